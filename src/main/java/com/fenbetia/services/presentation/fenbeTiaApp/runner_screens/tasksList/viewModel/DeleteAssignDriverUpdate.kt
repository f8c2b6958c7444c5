/*
 * Re-emits mainData through tasksMainObserver once a driver assignment has been deleted.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.deleteAssignDriverUpdate() {
    tasksMainObserver.value = mainData
}
