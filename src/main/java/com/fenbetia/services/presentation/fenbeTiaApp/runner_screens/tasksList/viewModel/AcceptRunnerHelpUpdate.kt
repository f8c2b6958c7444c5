/*
 * Republishes the view model's current mainData through tasksMainObserver after accepting runner
 * help.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.acceptRunnerHelpUpdate() {
    tasksMainObserver.value = mainData
}
