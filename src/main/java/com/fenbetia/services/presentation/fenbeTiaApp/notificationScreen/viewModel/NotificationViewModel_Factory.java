/*
 * Creates NotificationViewModel objects for Dagger from providers of TahweelaUseCases and
 * GlobalPreferences, kept in final fields. get resolves both providers and forwards the values to
 * newInstance, which calls the two-argument constructor directly; create is the static way to
 * build the factory from providers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public NotificationViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Both providers are resolved on every get, so each call returns a new view model; whether the
    // dependencies are shared depends on the providers themselves.
    return newInstance(tahweelaUseCasesProvider.get(), globalPreferencesProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new NotificationViewModel_Factory(tahweelaUseCasesProvider, globalPreferencesProvider);
  }

  public static NotificationViewModel newInstance(TahweelaUseCases tahweelaUseCases,
      GlobalPreferences globalPreferences) {
    return new NotificationViewModel(tahweelaUseCases, globalPreferences);
  }
}
