/*
 * Asks the user about location in a non-cancelable dialog and reports the choice through
 * SetLocationAlertResponse. setViewBinding must run before initialization, which reads the binding
 * to wire the continue and close buttons.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogLocationAlertBinding

class LocationAlertDialog(
    context: Context,
    var setLocationAlertResponse: SetLocationAlertResponse): BaseDialog(context) {

    interface SetLocationAlertResponse{
        fun onLocationAlertAccepted()

        fun onLocationAlertCanceled()
    }

    private lateinit var viewBinding: DialogLocationAlertBinding

    override fun setViewBinding() {
        viewBinding = DialogLocationAlertBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        // Continue dismisses before calling the listener, so the dialog is already closing when
        // onLocationAlertAccepted runs.
        viewBinding.btnContinue.setOnClickListener {
            dismiss()
            setLocationAlertResponse.onLocationAlertAccepted()
        }

        // The close handler only reports the cancel and leaves dismissal to the listener.
        viewBinding.btnClose.setOnClickListener {
            setLocationAlertResponse.onLocationAlertCanceled()
        }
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
