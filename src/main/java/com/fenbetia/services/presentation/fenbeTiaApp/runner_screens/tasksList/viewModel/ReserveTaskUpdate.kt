/*
 * After a task reservation, tasksMainObserver receives mainData again for its observers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.reserveTaskUpdate() {
    tasksMainObserver.value = mainData
}
