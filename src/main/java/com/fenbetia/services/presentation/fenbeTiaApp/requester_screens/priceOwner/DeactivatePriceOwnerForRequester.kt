/*
 * Sets priceOwnerMainObserver's value to mainData; the view model's mainData itself stays as it
 * was.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun deactivatePriceOwnerForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
