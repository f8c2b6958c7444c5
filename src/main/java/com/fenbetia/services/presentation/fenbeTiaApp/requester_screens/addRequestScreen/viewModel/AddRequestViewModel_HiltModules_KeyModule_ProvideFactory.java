/*
 * Adapts KeyModule.provide into a Dagger Factory of String. create returns a single shared
 * instance from a holder class. get forwards to the static provide, which wraps the module call in
 * checkNotNullFromProvides so that a null key raises an error instead of entering the set.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddRequestViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily on the first create call, and the JVM's class initialization runs it
   * only once.
   */
  private static final class InstanceHolder {
    private static final AddRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
