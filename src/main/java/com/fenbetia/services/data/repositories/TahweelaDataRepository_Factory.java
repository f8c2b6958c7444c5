/*
 * Creates a TahweelaDataRepository by calling its constructor directly with the APIServices taken
 * from the provider, without going through a module.
 */
package com.fenbetia.services.data.repositories;

import com.fenbetia.services.data.serverGateway.APIServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TahweelaDataRepository_Factory implements Factory<TahweelaDataRepository> {
  private final Provider<APIServices> apiServicesProvider;

  public TahweelaDataRepository_Factory(Provider<APIServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public TahweelaDataRepository get() {
    return newInstance(apiServicesProvider.get());
  }

  public static TahweelaDataRepository_Factory create(
      Provider<APIServices> apiServicesProvider) {
    return new TahweelaDataRepository_Factory(apiServicesProvider);
  }

  public static TahweelaDataRepository newInstance(APIServices apiServices) {
    // A constructor cannot return null, so no null check is needed here, unlike in the
    // module-backed factories. Each call builds a new repository.
    return new TahweelaDataRepository(apiServices);
  }
}
