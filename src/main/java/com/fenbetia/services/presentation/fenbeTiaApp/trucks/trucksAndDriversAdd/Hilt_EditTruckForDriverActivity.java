/*
 * Injects EditTruckForDriverActivity's dependencies when its context becomes available and gives
 * access to the activity-scoped component they come from. A constructor-registered listener calls
 * inject(). inject() reaches the component through generatedComponent(), and that call goes to one
 * ActivityComponentManager created lazily by componentManager(). The default view model factory is
 * wrapped so view models obtained from this activity can receive injected dependencies.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.fenbetia.services.core.ParentActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written in the form Hilt's processor generates for an @AndroidEntryPoint activity (EditTruckForDriverActivity). */
public abstract class Hilt_EditTruckForDriverActivity extends ParentActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that threads reading it outside the lock see a manager that was fully
   * built under the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected Hilt_EditTruckForDriverActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Running inject() from this listener delays injection until the context exists, which is
        // during onCreate and before subclass code after super.onCreate.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      // The next cast throws ClassCastException if the component does not implement
      // EditTruckForDriverActivity_GeneratedInjector. By then injected is already true, so
      // inject() will not try again.
      injected = true;
      ((EditTruckForDriverActivity_GeneratedInjector) generatedComponent()).injectEditTruckForDriverActivity(UnsafeCasts.<EditTruckForDriverActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
