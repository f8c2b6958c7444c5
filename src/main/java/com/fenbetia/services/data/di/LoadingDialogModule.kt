/*
 * Hilt module in the activity component that builds a LoadingDialog on the requesting activity's
 * context; being unscoped, each injection gets a new dialog.
 */
package com.fenbetia.services.data.di

import android.content.Context
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@InstallIn(ActivityComponent::class)
@Module
object LoadingDialogModule {

    @Provides
    fun getLoadingDialog(@ActivityContext context: Context): LoadingDialog {
        return LoadingDialog(context)
    }
}
