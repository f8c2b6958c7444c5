/*
 * Pushes PriceOwnerViewModel's mainData into priceOwnerMainObserver when invoked as a suspend
 * function.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

internal class EditPriceOwnerUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Observers see whatever mainData holds at call time.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
