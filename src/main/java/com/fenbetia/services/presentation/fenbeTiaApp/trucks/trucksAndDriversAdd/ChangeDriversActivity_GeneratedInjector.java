/*
 * Single method an implementing component uses to inject a ChangeDriversActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd;

public interface ChangeDriversActivity_GeneratedInjector {
  void injectChangeDriversActivity(ChangeDriversActivity changeDriversActivity);
}
