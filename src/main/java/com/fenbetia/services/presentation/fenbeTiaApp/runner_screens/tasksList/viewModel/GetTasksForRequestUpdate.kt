/*
 * Sets tasksMainObserver to mainData so observers see the tasks fetched for a request.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.getTasksForRequestUpdate() {
    tasksMainObserver.value = mainData
}
