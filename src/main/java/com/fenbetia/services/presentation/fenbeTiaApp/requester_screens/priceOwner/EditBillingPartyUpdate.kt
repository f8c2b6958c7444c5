/*
 * Republishes the view model's current mainData to priceOwnerMainObserver from a suspendable
 * callback.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

/**
 * Can be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
 */
internal class EditBillingPartyUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
