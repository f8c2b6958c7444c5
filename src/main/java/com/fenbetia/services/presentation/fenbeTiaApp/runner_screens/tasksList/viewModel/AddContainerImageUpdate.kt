/*
 * Pushes the current mainData into tasksMainObserver so its observers receive it again.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.addContainerImageUpdate() {
    tasksMainObserver.value = mainData
}
