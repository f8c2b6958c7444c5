/*
 * Declares the method a Hilt component uses to inject a ReleaseLettersTasksActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs;

public interface ReleaseLettersTasksActivity_GeneratedInjector {
  void injectReleaseLettersTasksActivity(
      ReleaseLettersTasksActivity releaseLettersTasksActivity);
}
