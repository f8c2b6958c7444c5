/*
 * Pushes the view model's current mainData into driverAssignObserver for its observers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel

suspend fun RequestsViewModel.notifyDriverAssignObserver() {
    driverAssignObserver.value = mainData
}
