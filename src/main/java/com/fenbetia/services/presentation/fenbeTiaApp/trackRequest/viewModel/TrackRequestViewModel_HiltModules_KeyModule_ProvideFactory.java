/*
 * Supplies the TrackRequestViewModel key string through one stateless factory. create returns a
 * single shared instance that the holder class builds lazily, and both get and provide delegate to
 * KeyModule.provide.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from the module method reach the key set.
    return Preconditions.checkNotNullFromProvides(TrackRequestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final TrackRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
