/*
 * Republishes the view model's mainData through priceOwnerMainObserver without reading or changing
 * it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun activatePriceOwnerForRequester(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
