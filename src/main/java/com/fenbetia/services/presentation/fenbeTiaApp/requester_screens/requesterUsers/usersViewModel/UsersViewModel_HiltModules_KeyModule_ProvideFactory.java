/*
 * Supplies the UsersViewModel key string as a Factory by delegating to KeyModule.provide. A null
 * result is rejected, and every caller shares one stateless instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance, which is created the first time InstanceHolder is loaded. The
    // factory holds no state, so one copy serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null never reaches a consumer
    // of the key set.
    return Preconditions.checkNotNullFromProvides(UsersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
