/*
 * Builds PriceOwnerViewModel instances for Dagger from a TahweelaUseCases provider and a
 * GlobalPreferences provider. create wraps both providers in a factory. get resolves the use cases
 * and then the preferences on every call and forwards them to newInstance, which runs the view
 * model's constructor.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceOwnerViewModel_Factory implements Factory<PriceOwnerViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public PriceOwnerViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public PriceOwnerViewModel get() {
    // Providers are queried on each call, so instance sharing depends on their scoping rather than
    // on this factory.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static PriceOwnerViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new PriceOwnerViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Static, so the view model can be built from already-resolved dependencies without a factory;
   * no argument checks are done here.
   */
  public static PriceOwnerViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences preferences) {
    return new PriceOwnerViewModel(tahweelaUseCases, preferences);
  }
}
