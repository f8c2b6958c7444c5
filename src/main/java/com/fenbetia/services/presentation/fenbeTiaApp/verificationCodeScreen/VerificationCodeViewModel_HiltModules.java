/*
 * Registers VerificationCodeViewModel with Hilt's view model map. BindsModule places the instance
 * under its fully qualified class name, and KeyModule adds that identical string to the key set,
 * so the two must always be changed together.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerificationCodeViewModel_HiltModules {
  private VerificationCodeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VerificationCodeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, or the map entry and the key set entry will not
      // line up.
      return "com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeViewModel";
    }
  }
}
