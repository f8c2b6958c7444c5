/*
 * Task updates finish by assigning mainData to tasksMainObserver, notifying every observer.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.updateTaskUpdate() {
    tasksMainObserver.value = mainData
}
