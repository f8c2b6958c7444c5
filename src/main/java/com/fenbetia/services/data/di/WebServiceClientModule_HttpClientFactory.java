/*
 * Supplies an OkHttpClient by passing GlobalPreferences, taken from the provider on each get(), to
 * WebServiceClientModule.INSTANCE.httpClient. It uses the same static module object as the
 * APIServices and logging-interceptor factories, but keeps no client between calls.
 */
package com.fenbetia.services.data.di;

import com.fenbetia.services.data.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebServiceClientModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  public WebServiceClientModule_HttpClientFactory(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return httpClient(globalPreferencesProvider.get());
  }

  public static WebServiceClientModule_HttpClientFactory create(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    return new WebServiceClientModule_HttpClientFactory(globalPreferencesProvider);
  }

  public static OkHttpClient httpClient(GlobalPreferences globalPreferences) {
    // The client is checked for null before it is returned, and a null one raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(WebServiceClientModule.INSTANCE.httpClient(globalPreferences));
  }
}
