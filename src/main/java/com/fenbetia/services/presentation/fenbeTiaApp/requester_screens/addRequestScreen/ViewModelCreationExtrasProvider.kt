/*
 * Returns the caller's CreationExtras when a producer is given, and otherwise falls back to the
 * activity's default creation extras.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
