/*
 * Declares the method a Hilt component uses to inject a ContainerImagesTaskActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks;

public interface ContainerImagesTaskActivity_GeneratedInjector {
  void injectContainerImagesTaskActivity(
      ContainerImagesTaskActivity containerImagesTaskActivity);
}
