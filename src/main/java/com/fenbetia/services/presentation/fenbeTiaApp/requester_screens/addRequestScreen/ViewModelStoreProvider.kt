/*
 * Exposes the activity's ViewModelStore as a no-argument function, so view models obtained through
 * it are scoped to that activity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() =
        activity.viewModelStore
}
