/*
 * Asks whether a request is an import or an export, hands the matching int code to
 * SetOnSelectedRequestTypeListeners, and then dismisses. The close button dismisses without
 * calling the listener, so a caller learns of a choice only through onSelectedRequestType. It
 * reports isCancelable as true.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogRequestTypeBinding

class RequestTypeDialog(
    context: Context,
    var setOnSelectedRequestTypeListeners: SetOnSelectedRequestTypeListeners): BaseDialog(context) {

    interface SetOnSelectedRequestTypeListeners{
        /**
         * Receives 1 or 2 from this dialog's buttons; no other value is sent.
         */
        fun onSelectedRequestType(selectedType: Int)
    }

    private lateinit var viewBinding: DialogRequestTypeBinding

    override fun setViewBinding() {
        viewBinding = DialogRequestTypeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        // There is no callback here, so closing the dialog leaves the caller's state untouched.
        viewBinding.btnClose.setOnClickListener { dismiss() }

        // 2 = export request
        viewBinding.btnExport.setOnClickListener {
            setOnSelectedRequestTypeListeners.onSelectedRequestType(2)
            dismiss()
        }

        // 1 = import request
        viewBinding.btnImport.setOnClickListener {
            setOnSelectedRequestTypeListeners.onSelectedRequestType(1)
            dismiss()
        }

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
