/*
 * Runs once per process before any activity or service starts. It publishes itself, completes
 * Hilt's setup, and then registers CHANNEL_ID, using the app name as the channel's visible label
 * and default importance.
 */
package com.fenbetia.services.data.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.fenbetia.services.R
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /** The running application; Constants.getContext() and getStringByLocal() read it. */
        lateinit var instance: App

        /** Channel of BackgroundLocationService's foreground notification. */
        const val CHANNEL_ID = "fenbetia_services_channel"
    }

    override fun onCreate() {
        // Set before super.onCreate(), which runs the injection, so anything built there can
        // already reach App.instance.
        instance = this
        super.onCreate()
        // Runs after injection, so the channel exists before any service started later posts to
        // CHANNEL_ID.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Notification channels exist from API 26; below that the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // With ?. a null NotificationManager means no channel is created and no error is
            // raised.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}
