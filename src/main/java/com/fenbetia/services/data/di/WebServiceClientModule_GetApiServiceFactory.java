/*
 * Supplies APIServices by taking GlobalPreferences from the provider and passing it to
 * WebServiceClientModule.INSTANCE.getApiService. The factory stores only that provider and creates
 * nothing until get() is called, and each get() repeats the work.
 */
package com.fenbetia.services.data.di;

import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.data.serverGateway.APIServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebServiceClientModule_GetApiServiceFactory implements Factory<APIServices> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public WebServiceClientModule_GetApiServiceFactory(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public APIServices get() {
    return getApiService(globalPreferencesProvider.get());
  }

  public static WebServiceClientModule_GetApiServiceFactory create(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new WebServiceClientModule_GetApiServiceFactory(globalPreferencesProvider);
  }

  public static APIServices getApiService(GlobalPreferences globalPreferences) {
    // A null APIServices from the module is reported as a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(WebServiceClientModule.INSTANCE.getApiService(globalPreferences));
  }
}
