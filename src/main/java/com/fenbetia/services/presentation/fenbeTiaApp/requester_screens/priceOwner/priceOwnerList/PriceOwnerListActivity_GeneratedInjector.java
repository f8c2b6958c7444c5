/*
 * Declares the one method through which the price owner list activity receives its injected
 * dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.priceOwnerList;

public interface PriceOwnerListActivity_GeneratedInjector {
  void injectPriceOwnerListActivity(
      PriceOwnerListActivity priceOwnerListActivity);
}
