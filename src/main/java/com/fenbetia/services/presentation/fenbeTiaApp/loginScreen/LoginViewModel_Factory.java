/*
 * Creates LoginViewModel objects for Dagger from a stored TahweelaUseCases provider. get resolves
 * the provider and calls newInstance, while create wraps a provider in a new factory.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.loginScreen;

import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public LoginViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is resolved here rather than in the constructor, so each get call uses the
    // provider's current result.
    return newInstance(tahweelaUseCasesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new LoginViewModel_Factory(tahweelaUseCasesProvider);
  }

  public static LoginViewModel newInstance(TahweelaUseCases tahweelaUseCases) {
    return new LoginViewModel(tahweelaUseCases);
  }
}
