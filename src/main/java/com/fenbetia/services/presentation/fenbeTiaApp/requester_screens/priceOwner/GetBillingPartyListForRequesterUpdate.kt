/*
 * Suspend callback that republishes the view model's current mainData through
 * priceOwnerMainObserver.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

internal class GetBillingPartyListForRequesterUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Reads mainData at call time, so earlier changes to it are included.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
