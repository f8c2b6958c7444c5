/*
 * Builds VerificationCodeViewModel instances for Dagger from a single TahweelaUseCases provider.
 * get resolves that provider and passes the result to newInstance, while create wraps a provider
 * in a new factory.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen;

import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeViewModel_Factory implements Factory<VerificationCodeViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public VerificationCodeViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    // The provider is consulted on every call, so whether each view model receives the same use
    // cases object depends on its scoping.
    return newInstance(tahweelaUseCasesProvider.get());
  }

  public static VerificationCodeViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new VerificationCodeViewModel_Factory(tahweelaUseCasesProvider);
  }

  /**
   * Bypasses the provider, so callers must pass in an already resolved dependency.
   */
  public static VerificationCodeViewModel newInstance(TahweelaUseCases tahweelaUseCases) {
    return new VerificationCodeViewModel(tahweelaUseCases);
  }
}
