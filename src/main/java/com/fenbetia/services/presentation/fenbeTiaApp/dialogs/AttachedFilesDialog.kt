/*
 * Lets the user choose between attaching a file or an image and reports the choice as an integer
 * code through OnAttachedMethodSelected. The dialog does not dismiss itself, so closing it is left
 * to the listener or to a cancel, which isCancelable allows.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogAttachedFileBinding

class AttachedFilesDialog (
    context: Context,
    var onAttachedMethodSelected: OnAttachedMethodSelected

) : BaseDialog(context) {

    private lateinit var viewBinding: DialogAttachedFileBinding

    override fun setViewBinding() {
        viewBinding = DialogAttachedFileBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    // Attached method codes: 1 = file, 0 = image
    override fun initialization() {
        viewBinding.btnSelectFile.setOnClickListener {
            // Clears the selected state first, so the button is left unselected after each click
            // before the code is reported.
            if (viewBinding.btnSelectFile.isSelected) {
                viewBinding.btnSelectFile.isSelected = false
            }
            onAttachedMethodSelected.setOnAttachedMethodSelected(1)
        }

        viewBinding.btnSelectImage.setOnClickListener {
            if (viewBinding.btnSelectImage.isSelected) {
                viewBinding.btnSelectImage.isSelected = false
            }
            onAttachedMethodSelected.setOnAttachedMethodSelected(0)
        }
    }
    
    /**
     * Implemented by the caller, which decides what to do with the code and whether to close the
     * dialog.
     */
    interface OnAttachedMethodSelected{
        fun setOnAttachedMethodSelected(attachedMethod: Int)
    }


    override fun isFullScreen(): Boolean = false
    override fun isCancelable(): Boolean = true
    override fun isLoadingDialog(): Boolean = false


}
