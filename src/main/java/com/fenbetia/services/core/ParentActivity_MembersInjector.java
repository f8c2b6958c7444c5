/*
 * Fills the globalPreferences field of a ParentActivity. create or the constructor keeps a
 * provider, and injectMembers fetches a GlobalPreferences from it and passes it to the static
 * setter.
 */
package com.fenbetia.services.core;

import com.fenbetia.services.data.preferences.GlobalPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentActivity_MembersInjector implements MembersInjector<ParentActivity> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public ParentActivity_MembersInjector(Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  public static MembersInjector<ParentActivity> create(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new ParentActivity_MembersInjector(globalPreferencesProvider);
  }

  @Override
  public void injectMembers(ParentActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice replaces the field
    // with whatever the provider returns then.
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
  }

  public static void injectGlobalPreferences(ParentActivity instance,
      GlobalPreferences globalPreferences) {
    instance.globalPreferences = globalPreferences;
  }
}
