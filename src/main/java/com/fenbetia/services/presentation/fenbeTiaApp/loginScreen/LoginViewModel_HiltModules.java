/*
 * Adds LoginViewModel to Hilt's view-model lookup. BindsModule maps its fully qualified class name
 * to the instance, and KeyModule adds the same name to the key set.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.loginScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, because the outer class only groups the two
   * nested modules.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on BindsModule.binds exactly.
      return "com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.LoginViewModel";
    }
  }
}
