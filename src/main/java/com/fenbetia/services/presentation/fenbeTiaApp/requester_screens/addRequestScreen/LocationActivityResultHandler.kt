/*
 * On a successful result, stores the returned "location" extra on the activity, shows it in the
 * location text view and hides that field's error message.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import android.app.Activity.RESULT_OK

import androidx.activity.result.ActivityResult

import com.fenbetia.services.data.utlits.gone

class LocationActivityResultHandler(
    private val activity: AddRequestActivity
): Function1<ActivityResult, Unit> {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == RESULT_OK) {
            activity.locationOnMap = it.data?.getStringExtra("location")
            // If the intent or extra is missing, locationOnMap is null and the view shows the text
            // "null".
            activity.viewBinding.tvLocationOnMap.text =
                activity.locationOnMap.toString()
            activity.viewBinding.tvLocationOnMapError.gone()
        }
    }
}
