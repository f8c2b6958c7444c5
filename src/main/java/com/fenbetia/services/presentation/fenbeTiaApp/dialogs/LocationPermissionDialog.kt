/*
 * Prompts the user to open this app's system details screen, where location permission can be
 * granted. The dialog cannot be cancelled, and its one wired button dismisses it before launching
 * the settings activity through the dialog's context.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogLocationPermissionBinding

class LocationPermissionDialog(context: Context): BaseDialog(context) {

    private lateinit var viewBinding: DialogLocationPermissionBinding

    override fun setViewBinding() {
        viewBinding = DialogLocationPermissionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        viewBinding.btnOpen.setOnClickListener {
            dismiss()
            openLocationPermissionScreen()
        }
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose package: URI names the app, which
     * makes the system open that app's own settings page.
     */
    private fun openLocationPermissionScreen() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:com.fenbetia.services")
        )
        context.startActivity(intent)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
