/*
 * Lets the dependency graph inject its bindings into a BillingPartyListActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.billingPartyList;

public interface BillingPartyListActivity_GeneratedInjector {
  void injectBillingPartyListActivity(BillingPartyListActivity billingPartyListActivity);
}
