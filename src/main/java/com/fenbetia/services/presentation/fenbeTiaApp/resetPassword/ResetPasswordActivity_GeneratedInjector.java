/*
 * Declares how a Hilt component injects a ResetPasswordActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.resetPassword;

public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
