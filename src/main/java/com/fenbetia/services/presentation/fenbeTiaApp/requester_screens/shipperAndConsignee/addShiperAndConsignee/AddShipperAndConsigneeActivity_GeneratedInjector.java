/*
 * Declares the one method through which the add shipper and consignee activity receives its
 * injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.addShiperAndConsignee;

public interface AddShipperAndConsigneeActivity_GeneratedInjector {
  void injectAddShipperAndConsigneeActivity(
      AddShipperAndConsigneeActivity addShipperAndConsigneeActivity);
}
