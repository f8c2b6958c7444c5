/*
 * Passes a successful activity result to the activity's image picker, along with the request code
 * given at construction, so the picker can match it to its launch.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import android.app.Activity.RESULT_OK

import androidx.activity.result.ActivityResult

import com.fenbetia.services.data.utlits.ImagePicker

class LaunchImageResultHandler(
    private val activity: AddRequestActivity,
    private val requestCode: Int
) : Function1<ActivityResult, Unit> {
    override fun invoke(it: ActivityResult) {
        // Cancelled or failed results never reach the picker.
        if (it.resultCode == RESULT_OK) {
            val picker: ImagePicker = activity.imagePicker
            picker.handleActivityResult(
                it.resultCode,
                requestCode,
                it.data
            )
        }
    }
}
