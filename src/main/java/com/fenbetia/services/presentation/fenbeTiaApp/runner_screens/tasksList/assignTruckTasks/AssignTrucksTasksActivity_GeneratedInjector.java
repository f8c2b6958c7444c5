/*
 * Declares the method a Hilt component uses to inject an AssignTrucksTasksActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks;

public interface AssignTrucksTasksActivity_GeneratedInjector {
  void injectAssignTrucksTasksActivity(AssignTrucksTasksActivity assignTrucksTasksActivity);
}
