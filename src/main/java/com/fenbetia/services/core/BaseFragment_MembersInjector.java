/*
 * Fills the globalPreferences field of a BaseFragment. injectMembers fetches a GlobalPreferences
 * from the provider held since construction and passes it to the static setter, which callers can
 * also use directly.
 */
package com.fenbetia.services.core;

import com.fenbetia.services.data.preferences.GlobalPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public BaseFragment_MembersInjector(Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new BaseFragment_MembersInjector(globalPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked again on every call, so whether fragments share one GlobalPreferences
    // depends on that provider.
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
  }

  public static void injectGlobalPreferences(BaseFragment instance,
      GlobalPreferences globalPreferences) {
    instance.globalPreferences = globalPreferences;
  }
}
