/*
 * Declares how a Hilt component injects an AllTasksSectionsActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen;

public interface AllTasksSectionsActivity_GeneratedInjector {
  void injectAllTasksSectionsActivity(AllTasksSectionsActivity allTasksSectionsActivity);
}
