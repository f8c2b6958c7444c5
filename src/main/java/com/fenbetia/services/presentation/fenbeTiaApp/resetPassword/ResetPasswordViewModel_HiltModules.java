/*
 * Registers ResetPasswordViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the instance into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a key set. Renaming or moving the class requires updating both strings together.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.resetPassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule.
      return "com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordViewModel";
    }
  }
}
