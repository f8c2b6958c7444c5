/*
 * Hands Dagger the RequestsViewModel key string through one shared factory with no fields; get and
 * provide both return KeyModule's name.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(RequestsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, by class initialization, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final RequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
