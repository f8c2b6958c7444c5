/*
 * Pushes the view model's unchanged mainData into priceOwnerMainObserver by direct value
 * assignment.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun addBillingParty(
    viewModel: PriceOwnerViewModel,
) {
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
