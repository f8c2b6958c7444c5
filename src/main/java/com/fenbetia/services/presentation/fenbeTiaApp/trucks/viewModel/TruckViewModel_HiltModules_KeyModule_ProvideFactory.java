/*
 * Supplies the TruckViewModel key string through one stateless factory. create hands out a single
 * instance that the holder builds lazily, and get and provide both delegate to KeyModule.provide.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TruckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing a null from the module method into the key set.
    return Preconditions.checkNotNullFromProvides(TruckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final TruckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TruckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
