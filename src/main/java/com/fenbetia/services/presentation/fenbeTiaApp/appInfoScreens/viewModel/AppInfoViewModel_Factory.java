/*
 * Supplies AppInfoViewModel objects built from a TahweelaUseCases and a GlobalPreferences taken
 * from two providers fixed at construction. create wraps the providers in a factory. get asks each
 * provider for a value on every call and hands both to newInstance, which runs the constructor, so
 * this class caches no view model.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoViewModel_Factory implements Factory<AppInfoViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public AppInfoViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public AppInfoViewModel get() {
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static AppInfoViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new AppInfoViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * providers.
   */
  public static AppInfoViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new AppInfoViewModel(tahweelaUseCases, globalPreferences);
  }
}
