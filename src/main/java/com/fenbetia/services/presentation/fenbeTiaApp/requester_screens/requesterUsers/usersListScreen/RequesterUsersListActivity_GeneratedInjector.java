/*
 * Declares the one method through which the requester users list activity receives its injected
 * dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen;

public interface RequesterUsersListActivity_GeneratedInjector {
  void injectRequesterUsersListActivity(RequesterUsersListActivity requesterUsersListActivity);
}
