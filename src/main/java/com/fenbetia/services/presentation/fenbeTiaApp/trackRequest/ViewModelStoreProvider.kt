/*
 * Defers reading the activity's ViewModelStore until invoked, exposing it as a no-argument
 * function.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
