/*
 * Pushes the view model's current mainData into priceOwnerMainObserver; nothing is removed or
 * altered.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deletePriceOwnerForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
