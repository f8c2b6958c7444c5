/*
 * Assigns the view model's current mainData to priceOwnerMainObserver; no other state is touched.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

fun addShipperAndConsignee(viewModel: PriceOwnerViewModel){
    viewModel.priceOwnerMainObserver.value = viewModel.mainData
}
