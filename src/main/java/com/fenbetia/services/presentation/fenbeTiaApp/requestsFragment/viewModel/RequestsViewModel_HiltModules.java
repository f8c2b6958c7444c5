/*
 * Registers RequestsViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule puts the instance into a string-keyed map of ViewModel. KeyModule adds the same name
 * to a key set. Both strings must stay identical to each other and to the class's real name, or
 * lookup by class name misses it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RequestsViewModel_HiltModules {
  /**
   * Private, so this holder of the two modules is never instantiated.
   */
  private RequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel.RequestsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RequestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel.RequestsViewModel";
    }
  }
}
