/*
 * Declares the one method through which the requests fragment receives its injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment;

public interface PiesRequestsFragment_GeneratedInjector {
  void injectPiesRequestsFragment(PiesRequestsFragment piesRequestsFragment);
}
