/*
 * Creates MainViewModel objects for Dagger from two stored providers, one for TahweelaUseCases and
 * one for GlobalPreferences. get resolves both providers on each call and passes them to
 * newInstance, which calls the two-argument constructor; create builds a factory from the
 * providers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.mainScreen;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public MainViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments follow constructor order, use cases first and preferences second; swapping
    // them would not compile because the types differ.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static MainViewModel_Factory create(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new MainViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  public static MainViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new MainViewModel(tahweelaUseCases, globalPreferences);
  }
}
