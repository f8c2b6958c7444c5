/*
 * Builds TruckViewModel instances for Dagger. get pulls a TahweelaUseCases and a GlobalPreferences
 * from the stored providers and passes them to newInstance. create wires a factory from providers,
 * and newInstance builds a view model from dependencies that are already resolved.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruckViewModel_Factory implements Factory<TruckViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public TruckViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public TruckViewModel get() {
    // Both providers are asked again on each call, so any sharing of dependencies comes from the
    // providers' own scoping.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static TruckViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new TruckViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Skips the providers, so the caller supplies both dependencies directly.
   */
  public static TruckViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new TruckViewModel(tahweelaUseCases, globalPreferences);
  }
}
