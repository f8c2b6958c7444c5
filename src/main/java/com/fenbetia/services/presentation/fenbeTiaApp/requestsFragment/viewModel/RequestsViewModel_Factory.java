/*
 * Builds RequestsViewModel objects for Dagger from a TahweelaUseCases and a GlobalPreferences
 * taken from two providers. create only stores the providers. Each get call asks both providers
 * again and constructs a new view model, so whether those dependencies are shared depends on how
 * the providers are scoped.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestsViewModel_Factory implements Factory<RequestsViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public RequestsViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public RequestsViewModel get() {
    // Argument order must match the view model's constructor: use cases first, preferences second.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static RequestsViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new RequestsViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  public static RequestsViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new RequestsViewModel(tahweelaUseCases, globalPreferences);
  }
}
