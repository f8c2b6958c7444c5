/*
 * Declares a single method that injects dependencies into a DriversListActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList;

public interface DriversListActivity_GeneratedInjector {
  void injectDriversListActivity(DriversListActivity unused);
}
