/*
 * Creates ForgetPasswordViewModel objects for Dagger from one TahweelaUseCases provider held in a
 * final field. get resolves that provider and hands the result to newInstance, which calls the
 * constructor directly; create is a static way to build the factory.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword;

import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  public ForgetPasswordViewModel_Factory(Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // The provider is resolved on each get call, so every call builds a new view model around
    // whatever instance the provider returns.
    return newInstance(tahweelaUseCasesProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new ForgetPasswordViewModel_Factory(tahweelaUseCasesProvider);
  }

  public static ForgetPasswordViewModel newInstance(TahweelaUseCases tahweelaUseCases) {
    return new ForgetPasswordViewModel(tahweelaUseCases);
  }
}
