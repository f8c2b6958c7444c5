/*
 * Creates ProfileViewModel objects for Dagger from two providers, one for TahweelaUseCases and one
 * for GlobalPreferences. get resolves each provider and passes the results, in constructor order,
 * to newInstance; create returns a new factory that wraps the given providers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public ProfileViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Nothing is cached here: every get call constructs a new ProfileViewModel from newly resolved
    // provider values.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new ProfileViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  /**
   * newInstance takes no providers, so callers can build the view model from dependencies they
   * have already resolved.
   */
  public static ProfileViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new ProfileViewModel(tahweelaUseCases, globalPreferences);
  }
}
