/*
 * Builds TrackRequestViewModel instances for Dagger. get pulls a TahweelaUseCases and a
 * GlobalPreferences from the two stored providers and hands them to newInstance. create wires a
 * factory from providers, and newInstance builds a view model from dependencies the caller has
 * already resolved.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackRequestViewModel_Factory implements Factory<TrackRequestViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public TrackRequestViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public TrackRequestViewModel get() {
    // The providers are queried again on every call, so whether each view model shares its
    // dependencies depends on how those providers are scoped.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static TrackRequestViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new TrackRequestViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must supply both dependencies themselves.
   */
  public static TrackRequestViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new TrackRequestViewModel(tahweelaUseCases, globalPreferences);
  }
}
