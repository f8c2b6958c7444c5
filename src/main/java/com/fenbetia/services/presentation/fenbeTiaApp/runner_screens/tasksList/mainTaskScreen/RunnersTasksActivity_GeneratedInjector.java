/*
 * Declares how a Hilt component injects a RunnersTasksActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen;

public interface RunnersTasksActivity_GeneratedInjector {
  void injectRunnersTasksActivity(RunnersTasksActivity runnersTasksActivity);
}
