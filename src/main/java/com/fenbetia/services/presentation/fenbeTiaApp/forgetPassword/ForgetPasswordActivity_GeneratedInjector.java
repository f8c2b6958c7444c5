/*
 * Declares a single method that injects dependencies into a ForgetPasswordActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword;

public interface ForgetPasswordActivity_GeneratedInjector {
  void injectForgetPasswordActivity(ForgetPasswordActivity unused);
}
