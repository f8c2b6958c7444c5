/*
 * Supplies GlobalPreferences to Dagger by taking an application Context from the provider and
 * passing it to SharePreferenceModule.INSTANCE.getGlobalPreference. get() repeats both steps on
 * every call and keeps no instance of its own.
 */
package com.fenbetia.services.data.di;

import android.content.Context;

import com.fenbetia.services.data.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharePreferenceModule_GetGlobalPreferenceFactory implements Factory<GlobalPreferences> {
  private final Provider<Context> appContextProvider;

  public SharePreferenceModule_GetGlobalPreferenceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GlobalPreferences get() {
    return getGlobalPreference(appContextProvider.get());
  }

  public static SharePreferenceModule_GetGlobalPreferenceFactory create(
      Provider<Context> appContextProvider) {
    return new SharePreferenceModule_GetGlobalPreferenceFactory(appContextProvider);
  }

  public static GlobalPreferences getGlobalPreference(Context appContext) {
    // A null result from the module is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(SharePreferenceModule.INSTANCE.getGlobalPreference(appContext));
  }
}
