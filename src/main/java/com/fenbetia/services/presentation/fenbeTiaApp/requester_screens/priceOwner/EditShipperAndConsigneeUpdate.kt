/*
 * Refreshes priceOwnerMainObserver with the view model's current mainData whenever this suspend
 * function runs.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

/**
 * Acts as a suspend function type taking a CoroutineScope.
 */
internal class EditShipperAndConsigneeUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
