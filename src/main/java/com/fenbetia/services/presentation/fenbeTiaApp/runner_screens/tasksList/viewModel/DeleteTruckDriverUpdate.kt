/*
 * Publishes current mainData to tasksMainObserver after a truck driver is deleted.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.deleteTruckDriverUpdate() {
    tasksMainObserver.value = mainData
}
