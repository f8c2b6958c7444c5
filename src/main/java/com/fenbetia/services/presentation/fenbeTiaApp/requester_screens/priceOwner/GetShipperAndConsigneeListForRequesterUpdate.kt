/*
 * Suspendable step that republishes the view model's current mainData to priceOwnerMainObserver.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

internal class GetShipperAndConsigneeListForRequesterUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The assignment replaces the observer's previous value with mainData.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
