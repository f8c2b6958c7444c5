/*
 * Registers ChangeDriverStatuesViewModel for Hilt's view model lookup. BindsModule places the
 * instance in a ViewModel map keyed by the class's fully qualified name, and KeyModule adds that
 * identical name to a key set. The two strings are kept separately, so they must be edited
 * together.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeDriverStatuesViewModel_HiltModules {
  private ChangeDriverStatuesViewModel_HiltModules() {
  }

  /**
   * Abstract because a Binds method needs no body or module instance.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel.ChangeDriverStatuesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeDriverStatuesViewModel vm);
  }

  /**
   * Its provider method is static, so no KeyModule instance is ever needed.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel.ChangeDriverStatuesViewModel";
    }
  }
}
