/*
 * Single method an implementing component uses to inject an EditTruckForDriverActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd;

public interface EditTruckForDriverActivity_GeneratedInjector {
  void injectEditTruckForDriverActivity(EditTruckForDriverActivity editTruckForDriverActivity);
}
