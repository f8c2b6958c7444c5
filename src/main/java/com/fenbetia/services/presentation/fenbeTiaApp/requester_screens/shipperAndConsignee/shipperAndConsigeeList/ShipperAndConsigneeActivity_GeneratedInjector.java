/*
 * Declares the one method through which the shipper and consignee list activity receives its
 * injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.shipperAndConsigeeList;

public interface ShipperAndConsigneeActivity_GeneratedInjector {
  void injectShipperAndConsigneeActivity(ShipperAndConsigneeActivity shipperAndConsigneeActivity);
}
