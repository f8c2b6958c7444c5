/*
 * Assigning a runner ends by re-emitting mainData as tasksMainObserver's new value.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.assignRunnerUpdate() {
    tasksMainObserver.value = mainData
}
