/*
 * Registers NotificationViewModel with Hilt in two modules. BindsModule puts the instance in a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a key
 * set.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key includes the viewModel subpackage and must stay equal to the string returned by
     * KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel.NotificationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel.NotificationViewModel";
    }
  }
}
