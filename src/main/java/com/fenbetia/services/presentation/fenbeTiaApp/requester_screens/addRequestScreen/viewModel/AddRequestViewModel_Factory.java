/*
 * Builds AddRequestViewModel instances for Dagger from a TahweelaUseCases provider and a
 * GlobalPreferences provider. create stores the two providers in a new factory. get resolves them
 * in that order on each call and passes both to newInstance, which invokes the view model's
 * constructor directly.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRequestViewModel_Factory implements Factory<AddRequestViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public AddRequestViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public AddRequestViewModel get() {
    // Each call asks both providers afresh, so sharing of the use cases or preferences across view
    // models follows the providers' scoping.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static AddRequestViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new AddRequestViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can skip the providers; the arguments
   * reach the constructor unchecked.
   */
  public static AddRequestViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences preferences) {
    return new AddRequestViewModel(tahweelaUseCases, preferences);
  }
}
