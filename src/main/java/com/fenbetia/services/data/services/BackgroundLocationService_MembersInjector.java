/*
 * Fills the GlobalPreferences and TahweelaUseCases fields of a BackgroundLocationService that has
 * already been constructed. injectMembers takes each value from its provider and hands it to a
 * static setter. The setters write the fields directly, so those fields cannot be private, and
 * they stay null until injectMembers has run.
 */
package com.fenbetia.services.data.services;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundLocationService_MembersInjector implements MembersInjector<BackgroundLocationService> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public BackgroundLocationService_MembersInjector(
      Provider<GlobalPreferences> globalPreferencesProvider,
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  public static MembersInjector<BackgroundLocationService> create(
      Provider<GlobalPreferences> globalPreferencesProvider,
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new BackgroundLocationService_MembersInjector(globalPreferencesProvider, tahweelaUseCasesProvider);
  }

  @Override
  public void injectMembers(BackgroundLocationService instance) {
    // Preferences are assigned before use cases. Each provider is asked again on every call, so
    // calling injectMembers again replaces both fields with whatever the providers return at that
    // time.
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
    injectTahweelaUseCases(instance, tahweelaUseCasesProvider.get());
  }

  /**
   * Assigns only this field, so it can be called without resolving the use cases.
   */
  public static void injectGlobalPreferences(BackgroundLocationService instance,
      GlobalPreferences globalPreferences) {
    instance.globalPreferences = globalPreferences;
  }

  public static void injectTahweelaUseCases(BackgroundLocationService instance,
      TahweelaUseCases tahweelaUseCases) {
    instance.tahweelaUseCases = tahweelaUseCases;
  }
}
