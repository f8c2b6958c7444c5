/*
 * Assigns the view model's mainData, unchanged, to priceOwnerMainObserver's value in one
 * statement.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deleteBillingPartyForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
