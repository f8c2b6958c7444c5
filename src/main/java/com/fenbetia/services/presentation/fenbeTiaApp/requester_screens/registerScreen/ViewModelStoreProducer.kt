/*
 * Each call returns the activity's viewModelStore, so ViewModels obtained through it are kept in
 * that activity's store.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
