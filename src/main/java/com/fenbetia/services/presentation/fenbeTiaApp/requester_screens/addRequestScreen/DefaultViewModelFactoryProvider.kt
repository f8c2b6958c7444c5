/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * on each call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() =
        activity.defaultViewModelProviderFactory
}
