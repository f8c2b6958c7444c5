/*
 * Declares a single method that injects dependencies into a PiesaMainActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.mainScreen;

public interface PiesaMainActivity_GeneratedInjector {
  void injectPiesaMainActivity(PiesaMainActivity unused);
}
