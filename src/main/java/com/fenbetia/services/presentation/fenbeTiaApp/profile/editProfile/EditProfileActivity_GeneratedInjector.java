/*
 * Declares a single method that injects dependencies into an EditProfileActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.editProfile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity unused);
}
