/*
 * Exposes KeyModule's view model key as a Factory of String. The class holds no state, so create
 * always returns one shared instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, which is the first create call.
     */
    private static final AppInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
