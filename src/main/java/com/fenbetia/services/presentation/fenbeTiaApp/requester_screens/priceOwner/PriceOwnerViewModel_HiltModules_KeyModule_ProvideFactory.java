/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create returns one shared instance from a
 * holder class. get calls the static provide, which checks the module's result with
 * checkNotNullFromProvides so that a null key is rejected immediately.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceOwnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PriceOwnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PriceOwnerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create is first called, and JVM class
   * initialization makes it a single instance.
   */
  private static final class InstanceHolder {
    private static final PriceOwnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceOwnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
