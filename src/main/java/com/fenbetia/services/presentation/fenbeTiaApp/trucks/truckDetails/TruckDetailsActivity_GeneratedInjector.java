/*
 * Single method an implementing component uses to inject a TruckDetailsActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.truckDetails;

public interface TruckDetailsActivity_GeneratedInjector {
  void injectTruckDetailsActivity(TruckDetailsActivity truckDetailsActivity);
}
