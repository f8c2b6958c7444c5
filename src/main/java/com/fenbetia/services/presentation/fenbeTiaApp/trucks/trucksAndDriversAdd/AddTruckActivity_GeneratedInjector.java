/*
 * Single method an implementing component uses to inject an AddTruckActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd;

public interface AddTruckActivity_GeneratedInjector {
  void injectAddTruckActivity(AddTruckActivity addTruckActivity);
}
