/*
 * Bridges an activity-result callback to the activity's image picker, supplying the request code
 * fixed at construction.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd

import android.app.Activity
import androidx.activity.result.ActivityResult

class ImageActivityResultHandler(private val activity: AddTruckActivity, private val requestCode: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Cancelled or failed results never reach the picker.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.imagePicker.handleActivityResult(
                result.resultCode, requestCode, result.data
            )
        }
    }
}
