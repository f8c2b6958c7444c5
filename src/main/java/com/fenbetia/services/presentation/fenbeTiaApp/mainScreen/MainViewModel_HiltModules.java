/*
 * Registers MainViewModel for Hilt. BindsModule binds it into the ViewModel map keyed by its fully
 * qualified class name, and KeyModule adds that name to the key set.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.mainScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one KeyModule.provide returns must match; update both if the class
     * moves.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.MainViewModel";
    }
  }
}
