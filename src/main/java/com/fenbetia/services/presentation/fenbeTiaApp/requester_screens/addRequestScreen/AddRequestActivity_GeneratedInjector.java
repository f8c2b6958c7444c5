/*
 * Lets the dependency graph inject its bindings into an AddRequestActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen;

public interface AddRequestActivity_GeneratedInjector {
  void injectAddRequestActivity(AddRequestActivity addRequestActivity);
}
