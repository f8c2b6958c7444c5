/*
 * Builds TahweelaUseCases objects for dependency injection from a TahweelaDataRepository and a
 * GlobalPreferences, each obtained through a provider stored in a final field. The container gets
 * a factory from create, and then every get call asks both providers for a value and passes them
 * to newInstance, which runs the constructor. Nothing is cached here, so each get returns a new
 * TahweelaUseCases.
 */
package com.fenbetia.services.domain.useCases;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.data.repositories.TahweelaDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TahweelaUseCases_Factory implements Factory<TahweelaUseCases> {
  private final Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public TahweelaUseCases_Factory(
      Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaDataRepositoryProvider = tahweelaDataRepositoryProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public TahweelaUseCases get() {
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the preferences provider.
    return newInstance(tahweelaDataRepositoryProvider.get(), globalPreferencesProvider.get());
  }

  public static TahweelaUseCases_Factory create(
      Provider<TahweelaDataRepository> tahweelaDataRepositoryProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new TahweelaUseCases_Factory(tahweelaDataRepositoryProvider, globalPreferencesProvider);
  }

  public static TahweelaUseCases newInstance(TahweelaDataRepository tahweelaDataRepository,
      GlobalPreferences globalPreferences) {
    return new TahweelaUseCases(tahweelaDataRepository, globalPreferences);
  }
}
