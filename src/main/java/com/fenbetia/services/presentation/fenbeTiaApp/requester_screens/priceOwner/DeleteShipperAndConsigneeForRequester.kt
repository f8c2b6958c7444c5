/*
 * Sets priceOwnerMainObserver's value to the view model's mainData, using only the view model
 * parameter.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deleteShipperAndConsigneeForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
