/*
 * Sets priceOwnerMainObserver's value to the view model's existing mainData, taking no other
 * input.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun activateShipperAndConsigneeForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
