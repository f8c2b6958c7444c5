/*
 * Supplies the CreationExtras for building a ViewModel. It returns the given producer's result
 * when one was passed, and falls back to the activity's defaultViewModelCreationExtras when the
 * producer is null or returns null.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
