/*
 * Registers RegisterViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the class into a map of ViewModel entries keyed by its fully qualified name.
 * KeyModule adds that same name to a set of keys. The map entry and the key string must refer to
 * the same name.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private RegisterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on the binding above exactly, so that the key set and
      // the map describe the same view model.
      return "com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen.RegisterViewModel";
    }
  }
}
