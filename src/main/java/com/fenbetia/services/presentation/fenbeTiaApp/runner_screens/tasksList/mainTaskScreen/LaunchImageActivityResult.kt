/*
 * Forwards an activity result to the activity's imagePicker with a request code fixed at
 * construction, since ActivityResult carries none; anything but RESULT_OK, such as a cancel, is
 * dropped.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class LaunchImageActivityResult(
    private val activity: RunnersTasksActivity,
    private val requestCode: Int
) : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity.imagePicker.handleActivityResult(
                activityResult.resultCode,
                requestCode,
                activityResult.data
            )
        }
    }
}
