/*
 * Republishes the view model's existing mainData through priceOwnerMainObserver, with no filtering
 * or other changes.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deactivateShipperAndConsigneeForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
