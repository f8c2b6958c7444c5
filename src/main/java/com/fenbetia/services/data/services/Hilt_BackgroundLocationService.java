/*
 * Builds the service's Hilt component lazily and injects BackgroundLocationService's fields from
 * it the first time onCreate runs. componentManager() creates the ServiceComponentManager once,
 * behind double-checked locking. generatedComponent() reads the component through that manager,
 * and inject() casts the component to the generated injector interface.
 */
package com.fenbetia.services.data.services;

import android.app.Service;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written in the form Hilt's processor generates for an @AndroidEntryPoint service (BackgroundLocationService). */
public abstract class Hilt_BackgroundLocationService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager built under the lock is fully visible to threads that pass the
   * unlocked null check.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject(), so repeat calls, for example from an override, inject only once.
   */
  private boolean injected = false;

  protected Hilt_BackgroundLocationService() {
    super();
  }

  @Override
  public void onCreate() {
    // Injection comes before Service.onCreate, so fields are already set when an overriding
    // onCreate returns from its super call.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((BackgroundLocationService_GeneratedInjector) generatedComponent()).injectBackgroundLocationService(UnsafeCasts.<BackgroundLocationService>unsafeCast(this));
    }
  }
}
