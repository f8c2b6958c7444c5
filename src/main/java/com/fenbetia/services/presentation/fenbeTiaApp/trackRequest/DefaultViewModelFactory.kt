/*
 * Wraps the activity as a function, so the factory is read only when invoked, not when this object
 * is built.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
internal class DefaultViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
