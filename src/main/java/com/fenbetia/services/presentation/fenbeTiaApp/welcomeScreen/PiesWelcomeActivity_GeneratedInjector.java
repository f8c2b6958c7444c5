/*
 * Declares one method that supplies dependencies to a given PiesWelcomeActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen;

public interface PiesWelcomeActivity_GeneratedInjector {
  void injectPiesWelcomeActivity(PiesWelcomeActivity piesWelcomeActivity);
}
