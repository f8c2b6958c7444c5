/*
 * Displays a container's saved photo, note and container number in a non-fullscreen, cancelable
 * dialog. The constructor values are applied in initialization after setViewBinding has inflated
 * the layout, and a null value leaves its view untouched. Tapping the photo opens a
 * ZoomImageDialog on the same URL.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.dialog

import android.content.Context
import android.net.Uri
import android.text.Editable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogShowContainerImagesBinding
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.adapter.TrucksSpinnerAdapter

class ShowContainerImageDialog(
    context: Context,
    var picImage: String? = null,
    var notes: String? = null,
    var containerNumb: String? = null
) :
    BaseDialog(context) {

    private lateinit var zoomImageDialog: ZoomImageDialog
    private lateinit var trucksSpinnerAdapter: TrucksSpinnerAdapter
    lateinit var viewBinding: DialogShowContainerImagesBinding


    override fun setViewBinding() {
        // initialization reads viewBinding, so this inflation has to happen before it.
        viewBinding = DialogShowContainerImagesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        viewBinding.ivAttachImage.setOnClickListener {
            // With no picImage the tap does nothing; the zoom dialog gets only the URL and a null
            // Uri.
            picImage?.let {
                openImageZoomDialog(it, null)
            }
        }
        picImage?.let {
            // Loaded as a bitmap; the same placeholder drawable shows while loading and when the
            // load fails.
            Glide.with(context).asBitmap().load(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.attach_image_place_holder)
                        .error(R.drawable.attach_image_place_holder)
                )
                .into(viewBinding.ivAttachImage)
        }
        notes?.let {
            // The string is wrapped in an Editable from the shared factory, the type the field's
            // text takes.
            viewBinding.etNote.text = Editable.Factory.getInstance().newEditable(it)
        }
        containerNumb?.let {
            viewBinding.etContainerNumber.text = Editable.Factory.getInstance().newEditable(it)
        }

    }


    private fun openImageZoomDialog(urlImage: String, imageUri: Uri?) {
        // A new zoom dialog is built on each tap, and the field keeps only the latest.
        zoomImageDialog =
            ZoomImageDialog(context, imageUri = imageUri, imageUrl = urlImage)
        zoomImageDialog.show()
    }


    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
