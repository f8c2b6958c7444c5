/*
 * Registers AddRequestViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule contributes the injected instance to the ViewModel map, keyed by the class's fully
 * qualified name. KeyModule contributes that same name to the key set. If the two strings ever
 * differ, the map entry and its key no longer line up.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddRequestViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a namespace for the two nested modules.
   */
  private AddRequestViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel.AddRequestViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds character for character.
      return "com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel.AddRequestViewModel";    }
  }
}
