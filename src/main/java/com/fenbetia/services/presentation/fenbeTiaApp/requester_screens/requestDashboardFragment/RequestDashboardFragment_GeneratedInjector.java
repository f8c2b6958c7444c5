/*
 * Declares the one method through which the request dashboard fragment receives its injected
 * dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment;

public interface RequestDashboardFragment_GeneratedInjector {
  void injectRequestDashboardFragment(RequestDashboardFragment requestDashboardFragment);
}
