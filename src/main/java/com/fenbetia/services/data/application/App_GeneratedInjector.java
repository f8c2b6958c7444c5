/*
 * Declares a single-method contract for supplying dependencies to an App instance.
 */
package com.fenbetia.services.data.application;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
