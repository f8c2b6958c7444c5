/*
 * Rejecting runner help ends by republishing mainData through tasksMainObserver to observers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.rejectRunnerHelpUpdate() {
    tasksMainObserver.value = mainData
}
