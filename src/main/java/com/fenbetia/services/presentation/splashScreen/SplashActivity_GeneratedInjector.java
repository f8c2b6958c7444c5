package com.fenbetia.services.presentation.splashScreen;

/**
 * A generated entry point for the Activity. This can be used to access the injected fields on the
 * Activity.
 */
public interface SplashActivity_GeneratedInjector {
  /**
   * Injects the dependencies into the Activity.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
