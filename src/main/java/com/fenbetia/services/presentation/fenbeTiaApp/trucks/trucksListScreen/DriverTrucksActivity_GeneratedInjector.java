/*
 * Single method an implementing component uses to inject a DriverTrucksActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen;

public interface DriverTrucksActivity_GeneratedInjector {
  void injectDriverTrucksActivity(DriverTrucksActivity driverTrucksActivity);
}
