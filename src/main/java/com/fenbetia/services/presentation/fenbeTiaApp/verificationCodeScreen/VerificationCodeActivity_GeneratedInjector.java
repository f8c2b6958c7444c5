/*
 * Single method an implementing component uses to inject a VerificationCodeActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen;

public interface VerificationCodeActivity_GeneratedInjector {
  void injectVerificationCodeActivity(VerificationCodeActivity verificationCodeActivity);
}
