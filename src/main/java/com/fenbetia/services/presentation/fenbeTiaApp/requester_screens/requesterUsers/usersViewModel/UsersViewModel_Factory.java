/*
 * Creates UsersViewModel instances from two providers, one for the use cases and one for the
 * global preferences. The get method resolves both providers every time it is called and hands the
 * results to newInstance. Static callers can also call newInstance directly, without any
 * providers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public UsersViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public UsersViewModel get() {
    // A new view model is built on each call. The use cases come first and the preferences second,
    // matching the constructor's parameter order.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static UsersViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new UsersViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * Constructs the view model from values the caller supplies, bypassing the providers.
   */
  public static UsersViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new UsersViewModel(tahweelaUseCases, globalPreferences);
  }
}
