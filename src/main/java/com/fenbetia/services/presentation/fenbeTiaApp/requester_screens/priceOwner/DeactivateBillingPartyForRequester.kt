/*
 * Re-emits the view model's mainData by setting it as priceOwnerMainObserver's value.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deactivateBillingPartyForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
