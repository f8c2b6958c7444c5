/*
 * Lets the dependency graph inject its bindings into a ProfileActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
