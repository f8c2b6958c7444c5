/*
 * Single method an implementing component uses to inject a ContainerImagesActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest;

public interface ContainerImagesActivity_GeneratedInjector {
  void injectContainerImagesActivity(ContainerImagesActivity containerImagesActivity);
}
