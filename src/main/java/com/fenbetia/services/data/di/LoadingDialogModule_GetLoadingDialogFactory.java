package com.fenbetia.services.data.di;

import android.content.Context;

import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LoadingDialog by handing the provided Context to LoadingDialogModule. Nothing is
 * cached here, so each get() asks the module again.
 */
public final class LoadingDialogModule_GetLoadingDialogFactory implements Factory<LoadingDialog> {
  private final Provider<Context> appContextProvider;

  public LoadingDialogModule_GetLoadingDialogFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LoadingDialog get() {
    return getLoadingDialog(appContextProvider.get());
  }

  public static LoadingDialogModule_GetLoadingDialogFactory create(
      Provider<Context> appContextProvider) {
    return new LoadingDialogModule_GetLoadingDialogFactory(appContextProvider);
  }

  public static LoadingDialog getLoadingDialog(Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // dialog.
    return Preconditions.checkNotNullFromProvides(LoadingDialogModule.INSTANCE.getLoadingDialog(appContext));
  }
}
