/*
 * Prints mainData to standard output, then republishes it through tasksMainObserver for observers.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

fun TasksViewModel.assignDriverUpdate() {
    println("hhhhh $mainData")
    tasksMainObserver.value = mainData
}
