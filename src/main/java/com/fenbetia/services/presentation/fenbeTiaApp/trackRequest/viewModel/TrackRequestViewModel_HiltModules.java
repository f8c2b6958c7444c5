/*
 * Registers TrackRequestViewModel with Hilt's view model map. BindsModule puts the instance into
 * the map under its fully qualified class name, and KeyModule adds that same string to the key
 * set, so the two strings must stay identical.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackRequestViewModel_HiltModules {
  private TrackRequestViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel.TrackRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TrackRequestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, or the key set and the map will disagree.
      return "com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel.TrackRequestViewModel";
    }
  }
}
