/*
 * Declares the one method through which the add price owner activity receives its injected
 * dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.addPriceOwner;

public interface AddPriceOwnerActivity_GeneratedInjector {
  void injectAddPriceOwnerActivity(
      AddPriceOwnerActivity addPriceOwnerActivity);
}
