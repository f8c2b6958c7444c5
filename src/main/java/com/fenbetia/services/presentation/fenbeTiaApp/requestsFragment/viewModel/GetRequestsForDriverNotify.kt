/*
 * Publishes the view model's current mainData by assigning it to requestsMainObserver.value.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel

fun RequestsViewModel.getRequestsForDriverNotify() {
    requestsMainObserver.value = mainData
}
