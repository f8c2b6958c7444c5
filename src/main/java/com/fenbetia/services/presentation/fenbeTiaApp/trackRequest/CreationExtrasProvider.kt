/*
 * Supplies ViewModel creation extras on demand: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
