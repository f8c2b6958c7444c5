/*
 * Copies the view model's mainData reference into priceOwnerMainObserver's value and does nothing
 * more.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun addPriceOwner(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
