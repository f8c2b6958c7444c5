/*
 * Shows one message with a close button. Because isCancelable returns false, the close button is
 * the intended way out, and it notifies the listener before dismissing.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogAlertBinding

class AlertDialog(
    context: Context,
    var message: String,
    var setOnAlertDialogSelected: SetOnAlertDialogSelected
) : BaseDialog(context) {

    lateinit var viewBindings: DialogAlertBinding

    override fun setViewBinding() {
        viewBindings = DialogAlertBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun initialization() {
        viewBindings.tvMessage.text = message

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        viewBindings.btnClose.setOnClickListener {
            setOnAlertDialogSelected.onCancelAlert()
            dismiss()
        }
    }

    interface SetOnAlertDialogSelected {
        fun onCancelAlert()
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
