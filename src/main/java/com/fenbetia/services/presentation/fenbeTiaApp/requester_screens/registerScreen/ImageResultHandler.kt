/*
 * Handles an activity result by passing the result code, the request code fixed at construction
 * and the returned intent to the register activity's imagePicker. Results other than RESULT_OK,
 * such as a cancelled pick, are dropped without calling the picker.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult

class ImageResultHandler(private val activity: RegisterActivity, private val requestCode: Int) :
    Function1<ActivityResult, Unit> {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            activity.imagePicker.handleActivityResult(
                activityResult.resultCode,
                requestCode,
                activityResult.data
            )
        }
    }
}
