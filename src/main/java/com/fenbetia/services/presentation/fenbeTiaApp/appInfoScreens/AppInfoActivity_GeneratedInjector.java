package com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens;

/**
 * A generated entry point for the Activity. This can be used to access the injected fields on the
 * Activity.
 */
public interface AppInfoActivity_GeneratedInjector {
  /**
   * Injects the dependencies into the Activity.
   */
  void injectAppInfoActivity(AppInfoActivity appInfoActivity);
}
