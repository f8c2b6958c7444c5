/*
 * Assembles TahweelaUseCases from two dependencies, a TahweelaDataRepository and
 * GlobalPreferences, each drawn from its own provider and passed to
 * TahweelaUseCasesModule.INSTANCE.providesUseCaseModule. The constructor and create() only store
 * the providers. Nothing is resolved until get() runs, and then both providers are queried on
 * every call.
 */
package com.fenbetia.services.data.di;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.data.repositories.TahweelaDataRepository;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TahweelaUseCasesModule_ProvidesUseCaseModuleFactory implements Factory<TahweelaUseCases> {
  private final Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public TahweelaUseCasesModule_ProvidesUseCaseModuleFactory(
      Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaDataRepositoryProvider = tahweelaDataRepositoryProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public TahweelaUseCases get() {
    // The repository provider is queried before the preferences provider, matching the module
    // method's parameter order. An exception from either provider ends the call before the module
    // is reached.
    return providesUseCaseModule(tahweelaDataRepositoryProvider.get(), globalPreferencesProvider.get());
  }

  public static TahweelaUseCasesModule_ProvidesUseCaseModuleFactory create(
      Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new TahweelaUseCasesModule_ProvidesUseCaseModuleFactory(tahweelaDataRepositoryProvider, globalPreferencesProvider);
  }

  public static TahweelaUseCases providesUseCaseModule(TahweelaDataRepository tahweelaDataRepository,
      GlobalPreferences globalPreferences) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TahweelaUseCasesModule.INSTANCE.providesUseCaseModule(tahweelaDataRepository, globalPreferences));
  }
}
