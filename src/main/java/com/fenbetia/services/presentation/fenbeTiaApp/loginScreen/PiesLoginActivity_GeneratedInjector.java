/*
 * Declares a single method that injects dependencies into a PiesLoginActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.loginScreen;

public interface PiesLoginActivity_GeneratedInjector {
  void injectPiesLoginActivity(PiesLoginActivity unused);
}
