/*
 * Shows a non-full-screen confirmation dialog with a caller-supplied message. Its cancel button
 * dismisses the dialog, and its delete button reports the choice through SetonDeleteListeners.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogDeleteConfirmBinding

class DialogConfirmDelete(
    context: Context, var message: String, var setonDeleteListeners: SetonDeleteListeners
) : BaseDialog(context) {
    lateinit var viewBinding: DialogDeleteConfirmBinding

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }

    override fun setViewBinding() {
        // Inflates with the dialog's own layoutInflater. initialization reads viewBinding, so it
        // must run after this.
        viewBinding = DialogDeleteConfirmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.btnDelete.setOnClickListener {
            // The dialog is not dismissed here; closing it after a delete is left to the listener.
            setonDeleteListeners.onSelectDelete()
        }
        viewBinding.tvMessage.text = message
    }

    interface SetonDeleteListeners {
        fun onSelectDelete()
    }
}
