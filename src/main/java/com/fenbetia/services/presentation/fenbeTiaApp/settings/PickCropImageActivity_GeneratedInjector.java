/*
 * Single method an implementing component uses to inject a PickCropImageActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.settings;

public interface PickCropImageActivity_GeneratedInjector {
  void injectPickCropImageActivity(PickCropImageActivity pickCropImageActivity);
}
