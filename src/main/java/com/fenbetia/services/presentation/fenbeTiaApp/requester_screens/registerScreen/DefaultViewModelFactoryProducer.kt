/*
 * Each call returns the activity's defaultViewModelProviderFactory, so ViewModels are built with
 * whatever factory the activity provides.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
