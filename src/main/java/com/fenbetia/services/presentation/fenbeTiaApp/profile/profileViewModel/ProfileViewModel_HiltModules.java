/*
 * Registers ProfileViewModel for Hilt's view-model lookup. BindsModule binds the instance into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that name to a key
 * set.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide name the same class and must be
     * changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel";
    }
  }
}
