/*
 * Lets the dependency graph inject its bindings into a RequestDetailsActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails;

public interface RequestDetailsActivity_GeneratedInjector {
  void injectRequestDetailsActivity(RequestDetailsActivity requestDetailsActivity);
}
