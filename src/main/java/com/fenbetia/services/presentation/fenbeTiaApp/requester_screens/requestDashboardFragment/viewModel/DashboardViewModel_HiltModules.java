/*
 * Registers DashboardViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the class to a ViewModel map keyed by its fully qualified name. KeyModule
 * contributes the same name to the key set, so both modules must use an identical string.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel.DashboardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on the binding above, or the key set and the map
      // entry would refer to different names.
      return "com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel.DashboardViewModel";
    }
  }
}
