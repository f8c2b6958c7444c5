/*
 * Builds RequestDetailsViewModel instances for Dagger from a TahweelaUseCases provider and a
 * GlobalPreferences provider. create wraps the two providers in a factory. Each get call resolves
 * the use cases first, then the preferences, and hands both to newInstance, which calls the view
 * model's constructor directly.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestDetailsViewModel_Factory implements Factory<RequestDetailsViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public RequestDetailsViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public RequestDetailsViewModel get() {
    // Both providers are asked again on every call, so whether two view models share the same
    // dependencies depends on how those providers are scoped, not on this factory.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static RequestDetailsViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new RequestDetailsViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory instance; it passes its arguments through unchecked.
   */
  public static RequestDetailsViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences preferences) {
    return new RequestDetailsViewModel(tahweelaUseCases, preferences);
  }
}
