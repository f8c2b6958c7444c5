/*
 * Builds ResetPasswordViewModel objects for Dagger from one TahweelaUseCases provider. create only
 * stores the provider. Each get call asks it again and constructs a new view model, so whether the
 * use cases are shared depends on the provider's scope.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.resetPassword;

import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public ResetPasswordViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(tahweelaUseCasesProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new ResetPasswordViewModel_Factory(tahweelaUseCasesProvider);
  }

  /**
   * Direct path for callers that already hold the use cases.
   */
  public static ResetPasswordViewModel newInstance(TahweelaUseCases tahweelaUseCases) {
    return new ResetPasswordViewModel(tahweelaUseCases);
  }
}
