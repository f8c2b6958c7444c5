/*
 * Lets the dependency graph inject its bindings into an AddBillingPartyActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.addBillingParty;

public interface AddBillingPartyActivity_GeneratedInjector {
  void injectAddBillingPartyActivity(AddBillingPartyActivity addBillingPartyActivity);
}
