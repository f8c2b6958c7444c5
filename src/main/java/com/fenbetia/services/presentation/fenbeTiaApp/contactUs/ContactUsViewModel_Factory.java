/*
 * Supplies ContactUsViewModel objects from a TahweelaUseCases provider and a GlobalPreferences
 * provider kept as final fields. create builds the factory. Every get asks both providers again
 * and forwards the values to newInstance, which invokes the constructor, so a new view model
 * results from each call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.contactUs;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public ContactUsViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public ContactUsViewModel get() {
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new ContactUsViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Builds the view model directly when both dependencies are already in hand.
   */
  public static ContactUsViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new ContactUsViewModel(tahweelaUseCases, globalPreferences);
  }
}
