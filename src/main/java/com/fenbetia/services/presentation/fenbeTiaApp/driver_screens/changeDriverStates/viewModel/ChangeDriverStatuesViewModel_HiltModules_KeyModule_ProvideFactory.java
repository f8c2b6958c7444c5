/*
 * Wraps KeyModule's view model key in a stateless Factory of String. Both get and provide return
 * the key after a null check, and create hands out a single shared instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeDriverStatuesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeDriverStatuesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeDriverStatuesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom delays creation until the first create call.
     */
    private static final ChangeDriverStatuesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeDriverStatuesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
