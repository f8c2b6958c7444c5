/*
 * Builds RegisterViewModel instances for the dependency graph. It holds a provider for the use
 * cases and resolves it only when get is called, not at construction. The static create and
 * newInstance methods let callers build either the factory or the view model directly.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen;

import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public RegisterViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The provider is queried on every call, so each get returns a new view model built with
    // whatever instance the provider gives at that moment.
    return newInstance(tahweelaUseCasesProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new RegisterViewModel_Factory(tahweelaUseCasesProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds the use cases can construct the
   * view model itself.
   */
  public static RegisterViewModel newInstance(TahweelaUseCases tahweelaUseCases) {
    return new RegisterViewModel(tahweelaUseCases);
  }
}
