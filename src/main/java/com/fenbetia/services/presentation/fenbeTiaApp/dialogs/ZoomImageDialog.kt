/*
 * Shows one image full screen, loaded from a local Uri when one is given and otherwise from a URL
 * string, with a back icon that dismisses the dialog. It reports both isFullScreen and
 * isCancelable as true.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.DialogZoomImageBinding

class ZoomImageDialog(context: Context, var imageUri: Uri?, var imageUrl: String): BaseDialog(context) {

    lateinit var viewBinding: DialogZoomImageBinding


    override fun setViewBinding() {
        viewBinding = DialogZoomImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        // The Uri wins whenever it is non-null, so imageUrl is read only when imageUri is null;
        // Glide decodes the Uri as a bitmap.
        if (imageUri != null) {
            Glide.with(context)
                .asBitmap()
                .load(imageUri)
                .into(viewBinding.ivZoomImage)
        }else{
            loadGlideImage(context, viewBinding.ivZoomImage, imageUrl)
        }
        viewBinding.ivBack.setOnClickListener { dismiss() }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
