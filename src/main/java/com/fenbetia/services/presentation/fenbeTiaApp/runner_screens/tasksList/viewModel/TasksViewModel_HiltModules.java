/*
 * Registers TasksViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule puts the instance into a string-keyed ViewModel map. KeyModule adds the same name to
 * a key set. The two strings must stay identical to each other and to the class's real name, or
 * lookup by class name misses it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TasksViewModel_HiltModules {
  private TasksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TasksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule.
      return "com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel";
    }
  }
}
