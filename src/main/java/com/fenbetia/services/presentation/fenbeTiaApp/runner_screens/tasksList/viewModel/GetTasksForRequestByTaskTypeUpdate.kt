/*
 * Refreshes tasksMainObserver with mainData after tasks are fetched by task type.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.getTasksForRequestByTaskTypeUpdate() {
    tasksMainObserver.value = mainData
}
