/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create hands out one shared instance
 * kept in a holder class. get delegates to the static provide, which passes the module's result
 * through checkNotNullFromProvides so that a null key fails at once.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final RequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
