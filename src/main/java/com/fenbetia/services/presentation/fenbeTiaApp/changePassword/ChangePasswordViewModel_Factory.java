/*
 * Supplies ChangePasswordViewModel objects for injection from two providers, one for
 * TahweelaUseCases and one for GlobalPreferences, held in final fields. A factory is made through
 * create. Each get then pulls a fresh value from both providers, use cases first, and passes them
 * to newInstance, which calls the constructor, so every get produces a separate view model.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.changePassword;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public ChangePasswordViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new ChangePasswordViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Static entry point for callers that already have both dependencies and need no providers.
   */
  public static ChangePasswordViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new ChangePasswordViewModel(tahweelaUseCases, globalPreferences);
  }
}
