package com.fenbetia.services.presentation.fenbeTiaApp.contactUs;

/**
 * A generated entry point for the Activity. This can be used to access the injected fields on the
 * Activity.
 */
public interface ContactUsActivity_GeneratedInjector {
  /**
   * Injects the dependencies into the Activity.
   */
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
