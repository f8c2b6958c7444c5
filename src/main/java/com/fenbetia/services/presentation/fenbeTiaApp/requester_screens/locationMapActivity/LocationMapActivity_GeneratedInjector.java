/*
 * Lets the dependency graph inject its bindings into a LocationMapActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.locationMapActivity;

public interface LocationMapActivity_GeneratedInjector {
  void injectLocationMapActivity(LocationMapActivity locationMapActivity);
}
