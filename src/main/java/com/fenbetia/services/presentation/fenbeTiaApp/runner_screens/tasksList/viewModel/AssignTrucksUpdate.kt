/*
 * Hands the view model's mainData to tasksMainObserver, refreshing observers after truck
 * assignment.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.assignTrucksUpdate() {
    tasksMainObserver.value = mainData
}
