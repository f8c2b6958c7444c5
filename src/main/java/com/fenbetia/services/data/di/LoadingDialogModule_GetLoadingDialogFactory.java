/*
 * Builds a LoadingDialog for Dagger injection by taking a Context from the provider and passing it
 * to LoadingDialogModule.INSTANCE.getLoadingDialog. Each get() asks both the provider and the
 * module again, and nothing is cached.
 */
package com.fenbetia.services.data.di;

import android.content.Context;

import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadingDialogModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
  private final Provider<Context> contextProvider;

  public LoadingDialogModule_GetLoadingDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingDialog get() {
    return getLoadingDialog(contextProvider.get());
  }

  public static LoadingDialogModule_GetLoadingDialogFactory create(
      Provider<Context> contextProvider) {
    return new LoadingDialogModule_GetLoadingDialogFactory(contextProvider);
  }

  public static LoadingDialog getLoadingDialog(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // dialog never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(LoadingDialogModule.INSTANCE.getLoadingDialog(context));
  }
}
