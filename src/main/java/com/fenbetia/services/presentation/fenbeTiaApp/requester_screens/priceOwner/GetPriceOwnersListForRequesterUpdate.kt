/*
 * Sets priceOwnerMainObserver's value to the view model's mainData each time it is invoked.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the view model whose two members it links.
 */
internal class GetPriceOwnersListForRequesterUpdate(private val viewModel: PriceOwnerViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.priceOwnerMainObserver.value = viewModel.mainData
    }
}
