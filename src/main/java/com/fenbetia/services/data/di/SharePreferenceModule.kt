/*
 * Provides GlobalPreferences built on the application context; with no scope annotation every
 * injection site gets its own instance, all backed by the same named preferences file.
 */
package com.fenbetia.services.data.di

import android.content.Context
import com.fenbetia.services.data.preferences.GlobalPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object SharePreferenceModule {

    @Provides
    fun getGlobalPreference(@ApplicationContext appContext: Context): GlobalPreferences {
        return GlobalPreferences(appContext)
    }
}
