/*
 * Registers TruckViewModel with Hilt's view model map. BindsModule binds the instance under its
 * fully qualified class name, and KeyModule contributes the same string to the key set, so both
 * strings must stay in step.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TruckViewModel_HiltModules {
  private TruckViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TruckViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above, or the map and the key set will diverge.
      return "com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel";
    }
  }
}
