/*
 * Shows a non-cancelable message dialog whose close button and optional confirm button each notify
 * a caller-supplied listener and then dismiss. setViewBinding inflates and attaches the layout,
 * and initialization reads that binding, so it must run after setViewBinding.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogAlertBinding

class CustomAlertDialog(
    context: Context,
    var message: String,
    var hideConfirmButton: Boolean,
    var setOnAlertDialogSelected: SetOnAlertDialogSelected): BaseDialog(context) {

    interface SetOnAlertDialogSelected{
        fun onConfirmSelected()

        fun onCancelAlert()
    }

    /**
     * Assigned in setViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBindings: DialogAlertBinding

    override fun setViewBinding() {
        viewBindings = DialogAlertBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun initialization() {
        viewBindings.tvMessage.text = message
        // Both branches set visibility explicitly, so the current flag always decides; true leaves
        // only the close button to choose.
        if (hideConfirmButton){
            viewBindings.btnConfirm.gone()
        }else{
            viewBindings.btnConfirm.visible()
        }

        viewBindings.btnClose.setOnClickListener {
            setOnAlertDialogSelected.onCancelAlert()
            dismiss()
        }

        viewBindings.btnConfirm.setOnClickListener {
            setOnAlertDialogSelected.onConfirmSelected()
            dismiss()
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
