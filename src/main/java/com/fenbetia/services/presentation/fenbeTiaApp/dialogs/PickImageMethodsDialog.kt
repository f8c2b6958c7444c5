/*
 * Lets the user choose where an attached image comes from, gallery or camera, and passes the
 * choice to OnAttachedImageMethodSelected as an int before dismissing. Unlike the alert dialogs,
 * it reports isCancelable as true, and it sends no callback when it is closed any other way.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogPickImageBinding

class PickImageMethodsDialog(
    context: Context,
    var onAttachedImageMethodSelected: OnAttachedImageMethodSelected): BaseDialog(context) {

    /**
     * These codes go to the listener: camera is 0 and gallery is 1. They are private, so receivers
     * have to match the raw numbers.
     */
    companion object{
        private const val CAM = 0
        private const val GALLERY = 1
    }

    interface OnAttachedImageMethodSelected{
        fun setOnAttachedImageMethodSelected(attachedMethod: Int)
    }

    private lateinit var viewBinding: DialogPickImageBinding

    override fun setViewBinding() {
        viewBinding = DialogPickImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        viewBinding.btnSelectGallery.setOnClickListener {
            onAttachedImageMethodSelected.setOnAttachedImageMethodSelected(GALLERY)
            dismiss()
        }

        viewBinding.btnSelectCamera.setOnClickListener {
            onAttachedImageMethodSelected.setOnAttachedImageMethodSelected(CAM)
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
