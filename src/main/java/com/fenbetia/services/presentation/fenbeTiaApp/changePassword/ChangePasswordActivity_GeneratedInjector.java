package com.fenbetia.services.presentation.fenbeTiaApp.changePassword;

/**
 * A generated entry point for the Activity. This can be used to access the injected fields on the
 * Activity.
 */
public interface ChangePasswordActivity_GeneratedInjector {
  /**
   * Injects the dependencies into the Activity.
   */
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
