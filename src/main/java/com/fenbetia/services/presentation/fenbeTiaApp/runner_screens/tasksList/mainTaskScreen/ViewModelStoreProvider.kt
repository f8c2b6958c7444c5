/*
 * Exposes the activity's ViewModelStore as a no-argument function, looked up on each invoke.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
