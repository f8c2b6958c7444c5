package com.fenbetia.services.data.di

import android.content.Context
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object LoadingDialogModule {

    /**
     * Unscoped, so every injection point gets its own dialog instead of sharing one across
     * screens.
     */
    @Provides
    fun getLoadingDialog(@ApplicationContext appContext: Context): LoadingDialog {
        return LoadingDialog(appContext)
    }
}
