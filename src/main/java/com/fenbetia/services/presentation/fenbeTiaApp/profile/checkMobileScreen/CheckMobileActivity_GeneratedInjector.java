/*
 * Declares a single method that injects dependencies into a CheckMobileActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.checkMobileScreen;

public interface CheckMobileActivity_GeneratedInjector {
  void injectCheckMobileActivity(CheckMobileActivity unused);
}
