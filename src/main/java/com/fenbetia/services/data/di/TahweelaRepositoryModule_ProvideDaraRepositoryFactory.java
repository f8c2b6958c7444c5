/*
 * Provides a TahweelaDataRepository by taking APIServices from the injected provider and passing
 * it to TahweelaRepositoryModule.INSTANCE.provideDaraRepository. No result is cached, so each
 * get() goes through the provider and the module again.
 */
package com.fenbetia.services.data.di;

import com.fenbetia.services.data.repositories.TahweelaDataRepository;
import com.fenbetia.services.data.serverGateway.APIServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TahweelaRepositoryModule_ProvideDaraRepositoryFactory implements Factory<TahweelaDataRepository> {
  private final Provider<APIServices> apiServicesProvider;

  public TahweelaRepositoryModule_ProvideDaraRepositoryFactory(
      Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public TahweelaDataRepository get() {
    return provideDaraRepository(apiServicesProvider.get());
  }

  public static TahweelaRepositoryModule_ProvideDaraRepositoryFactory create(
      Provider<APIServices> apiServicesProvider) {
    return new TahweelaRepositoryModule_ProvideDaraRepositoryFactory(apiServicesProvider);
  }

  public static TahweelaDataRepository provideDaraRepository(APIServices apiServices) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so
    // callers can rely on getting a non-null repository.
    return Preconditions.checkNotNullFromProvides(TahweelaRepositoryModule.INSTANCE.provideDaraRepository(apiServices));
  }
}
