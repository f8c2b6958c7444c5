/*
 * Declares the one method through which the add user activity receives its injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.addUserScreen;

public interface AddUserActivity_GeneratedInjector {
  void injectAddUserActivity(AddUserActivity addUserActivity);
}
