/*
 * Creates DashboardViewModel instances for the dependency graph from two providers, one for the
 * use cases and one for the global preferences. The instance method get resolves both providers on
 * each call and passes the results to newInstance. Static callers can also call newInstance
 * directly with values they already hold.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public DashboardViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Each call resolves both providers again. The argument order must follow the constructor,
    // with the use cases first and the preferences second.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new DashboardViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Builds the view model without any provider, so the caller is responsible for passing both
   * dependencies.
   */
  public static DashboardViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new DashboardViewModel(tahweelaUseCases, globalPreferences);
  }
}
