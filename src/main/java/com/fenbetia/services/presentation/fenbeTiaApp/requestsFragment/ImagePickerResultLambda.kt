/*
 * Passes an activity result, with the stored request code, to the fragment's imagePicker, but only
 * when the result code is RESULT_OK. Other results are ignored, and nothing happens if imagePicker
 * is null.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Lambda

internal class ImagePickerResultLambda(
        private val fragment: PiesRequestsFragment, private val requestCode: Int) :
        Lambda<Unit>(1), (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fragment.imagePicker
                    ?.handleActivityResult(activityResult.resultCode, requestCode, activityResult.data)
        }
    }
}
