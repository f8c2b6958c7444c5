/*
 * Supplies ChangeDriverStatuesViewModel objects for injection. A TahweelaUseCases provider and a
 * GlobalPreferences provider are fixed at construction, normally through create. Each get call
 * asks both providers for a value, with use cases first since arguments are evaluated left to
 * right, then passes them to newInstance, which calls the constructor. No instance is kept, so
 * repeated get calls give distinct view models.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDriverStatuesViewModel_Factory implements Factory<ChangeDriverStatuesViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public ChangeDriverStatuesViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public ChangeDriverStatuesViewModel get() {
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static ChangeDriverStatuesViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new ChangeDriverStatuesViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Usable without providers when the caller already owns both dependencies.
   */
  public static ChangeDriverStatuesViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new ChangeDriverStatuesViewModel(tahweelaUseCases, globalPreferences);
  }
}
