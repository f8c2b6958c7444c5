/*
 * Collects a container image task: a container number, a truck chosen from a spinner, an optional
 * photo and notes. Save checks these fields in a fixed order and passes the result to the
 * SetOnContainersImagesTaskUploaded callback. Image picking happens outside the dialog. Tapping
 * either image area calls onContainersImagesTaskUploaded, and the host returns the result through
 * onGetImage or setDetectedContainerNumber. The shared getContainerNumberImage flag tells
 * onGetImage which request a returned image answers. The constructor values prefill the form, and
 * a nonzero picId lets Save go ahead without a newly picked photo.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogContainerImageBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.adapter.TrucksSpinnerAdapter
import kotlin.math.roundToInt

class ContainerImageDialog(
    context: Context,
    var setOnContainersImagesTaskUploaded: SetOnContainersImagesTaskUploaded,
    var picId: Int = 0,
    var picImage: String? = null,
    var notes: String? = null,
    var containerNumb: String? = null,
    var trackId: Int? = null,
    var trucksList: List<TruckDetailsInTasks>

) : BaseDialog(context) {
    lateinit var viewBinding: DialogContainerImageBinding
    /**
     * True while an image requested from the container-number area is pending; onGetImage then
     * skips attaching the image and clears the flag.
     */
    var getContainerNumberImage = false
    /**
     * Zero means no truck is chosen, and Save stops with a toast in that case. Only spinner
     * positions other than 0 change this value.
     */
    var selectedTruckId: Int = 0
    /**
     * Holds the latest picked attachment; while it is set, the zoom dialog shows it instead of
     * picImage.
     */
    private var imageUri: Uri? = null
    override fun setViewBinding() {
        viewBinding = DialogContainerImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    private lateinit var trucksSpinnerAdapter: TrucksSpinnerAdapter
    private var zoomImageDialog: ZoomImageDialog? = null
    /**
     * Stays empty until onGetImage encodes a pick. When picId is 0, an empty value makes Save show
     * the attach error instead of saving.
     */
    private var containerImageBase64: String = ""
    private val containerImageExtension = "jpg"
    private var numberOfAssign: Int = -1

    override fun initialization() {
        gone(viewBinding.tvAttachImageContainerError)
        gone(viewBinding.tvNumberOfAssign)
        // The adapter has to exist before the trackId preselection at the end of this method,
        // because setSelection works on the adapter's positions.
        setupContainersStatusSpinner()

        viewBinding.containerAttacheImage.setOnClickListener {
            getContainerNumberImage = false
            gone(viewBinding.tvAttachImageContainerError)
            setOnContainersImagesTaskUploaded.onContainersImagesTaskUploaded()
        }
        viewBinding.btnSave.setOnClickListener {
            // Checks run top to bottom: container number, then truck, then picId. For example,
            // with picId 5 and no new pick, Save sends an empty containerImageBase64 and never
            // reaches the attach-error branch.
            when {
                viewBinding.etContainerNumber.text.toString().trim() == "" -> {
                    viewBinding.etContainerNumber.error =
                        context.getString(R.string.enterContainerNumber)
                }
                selectedTruckId == 0 -> {
                    toastShort(context.getString(R.string.noTruckAssign), context)
                }
                picId != 0 -> {
                    setOnContainersImagesTaskUploaded.onContainerImageTaskSave(
                        containerImageBase64,
                        containerImageExtension,
                        viewBinding.etNote.text.toString().trim(),
                        picId,
                        viewBinding.etContainerNumber.text.toString()
                            .trim(),
                        selectedTruckId
                    )

                }
                containerImageBase64 == "" -> {
                    visible(viewBinding.tvAttachImageContainerError)
                }
                else -> {
                    setOnContainersImagesTaskUploaded.onContainerImageTaskSave(
                        containerImageBase64,
                        containerImageExtension,
                        viewBinding.etNote.text.toString().trim(),
                        picId,
                        viewBinding.etContainerNumber.text.toString()
                            .trim(),
                        selectedTruckId
                    )
                }
            }
        }

        viewBinding.ivAttachImage.setOnClickListener {
            // Prefers the newly picked URI and passes an empty url; otherwise it falls back to the
            // picImage url with a null URI. When both are null, nothing opens.
            imageUri?.let { it1 -> openImageZoomDialog("", it1) }
                ?: picImage?.let { it1 -> openImageZoomDialog(it1, null) }
        }

        viewBinding.ivContainerNumberImage.setOnClickListener {
            getContainerNumberImage = true
            setOnContainersImagesTaskUploaded.onContainersImagesTaskUploaded()
        }
        picImage?.let {
            Glide.with(context)
                .asBitmap()
                .load(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.attach_image_place_holder)
                        .error(R.drawable.attach_image_place_holder)
                )
                .into(viewBinding.ivAttachImage)
        }
        notes?.let {
            viewBinding.etNote.text = Editable.Factory.getInstance().newEditable(it)
        }

        containerNumb?.let {
            viewBinding.etContainerNumber.text = Editable.Factory.getInstance().newEditable(it)
        }

        // Selects the first truck whose id equals trackId, and the listener set in
        // setupContainersStatusSpinner then copies its id. If no truck matches, the spinner keeps
        // its default selection.
        trackId?.let { trackId ->
            trucksList.firstOrNull { it.id == trackId }
                ?.let { viewBinding.spinnerContainersTracks.setSelection(trucksList.indexOf(it)) }
        }
    }

    private fun setupContainersStatusSpinner() {
        trucksSpinnerAdapter = TrucksSpinnerAdapter(context, trucksList)

        viewBinding.spinnerContainersTracks.adapter = trucksSpinnerAdapter

        viewBinding.spinnerContainersTracks?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?, position: Int, p3: Long
                ) {
                    // Position 0 never updates the id, so choosing it after another truck leaves
                    // the earlier selectedTruckId in place.
                    if (position != 0) {
                        selectedTruckId =
                            trucksList[position].id
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

    }

    /**
     * Called by the host with a picked image. It previews the image and stores a scaled Base64
     * copy, unless the pick was for the container-number area.
     */
    fun onGetImage(imageUri: Uri) {
        if (!getContainerNumberImage) {
            this.imageUri = imageUri
            Glide.with(context).asBitmap().load(imageUri).into(viewBinding.ivAttachImage)
            try {
                val imageStream = context.contentResolver.openInputStream(imageUri)
                val selectedImage = BitmapFactory.decodeStream(imageStream)
                // Scales each side to 40% with rounding, so a 1000x800 image becomes 400x320
                // before encoding.
                val bitmapImage = Bitmap.createScaledBitmap(
                    selectedImage,
                    (selectedImage.width * 0.4f).roundToInt(),
                    (selectedImage.height * 0.4f).roundToInt(), true
                )
                containerImageBase64 = bitmapImage.getStringBase64Image()
            } catch (e: Exception) {
                containerImageBase64 = ""
                toastShort(context.getString(R.string.pickRightImage), context)
            }
        } else getContainerNumberImage = false

    }

    fun setNumberOfAssign(numberOfAssign: Int) {
        this.numberOfAssign = numberOfAssign
    }


    /**
     * Settings used by BaseDialog: this is not a loading dialog, it can be cancelled, and it is
     * not full screen.
     */
    override fun isLoadingDialog(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Each call creates a new ZoomImageDialog and replaces the stored reference.
     */
    private fun openImageZoomDialog(url: String, image: Uri?) {
        zoomImageDialog = ZoomImageDialog(context, image, url)
        zoomImageDialog?.show()
    }

    /**
     * Writes the detected text into the container number field and clears the pending flag, so a
     * later onGetImage call is treated as an attachment again.
     */
    fun setDetectedContainerNumber(containerNumber: String) {
        getContainerNumberImage = false
        viewBinding.etContainerNumber.setText(containerNumber)
    }
}
