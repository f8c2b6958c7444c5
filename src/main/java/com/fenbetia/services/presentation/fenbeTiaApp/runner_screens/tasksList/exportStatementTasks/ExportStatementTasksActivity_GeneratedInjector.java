/*
 * Declares how a Hilt component fills the injected fields of an ExportStatementTasksActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks;

public interface ExportStatementTasksActivity_GeneratedInjector {
  void injectExportStatementTasksActivity(
      ExportStatementTasksActivity exportStatementTasksActivity);
}
