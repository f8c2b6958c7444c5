/*
 * Declares the one method through which the register activity receives its injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
