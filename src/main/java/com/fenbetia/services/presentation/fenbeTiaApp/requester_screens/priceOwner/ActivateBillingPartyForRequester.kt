/*
 * Assigns the view model's current mainData to priceOwnerMainObserver's value, with nothing else
 * changed.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun activateBillingPartyForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
