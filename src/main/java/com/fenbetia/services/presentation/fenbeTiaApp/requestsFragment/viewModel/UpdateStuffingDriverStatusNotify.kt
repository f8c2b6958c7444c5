/*
 * Publishes the view model's current mainData by assigning it to driverAssignObserver.value.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel

fun RequestsViewModel.updateStuffingDriverStatusNotify() {
    driverAssignObserver.value = mainData
}
