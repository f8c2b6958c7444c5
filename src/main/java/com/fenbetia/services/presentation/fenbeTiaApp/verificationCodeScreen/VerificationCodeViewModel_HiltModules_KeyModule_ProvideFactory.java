/*
 * Supplies the VerificationCodeViewModel key string through one stateless factory. create returns
 * a single shared instance that the holder builds lazily, and get and provide both delegate to
 * KeyModule.provide.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from the module method enter the key set.
    return Preconditions.checkNotNullFromProvides(VerificationCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder postpones building the instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
