/*
 * Suspends while publishing mainData through driverSendLocationObserver.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RequestsViewModel.sendDriverLocationNotify() {
    // The assignment runs on Dispatchers.Main, whatever dispatcher the calling coroutine uses.
    withContext(Dispatchers.Main) {
        driverSendLocationObserver.value = mainData
    }
}
