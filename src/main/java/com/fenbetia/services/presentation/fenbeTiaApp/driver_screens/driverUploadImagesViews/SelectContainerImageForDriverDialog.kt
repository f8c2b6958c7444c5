/*
 * Lets a driver attach or replace a photo for one container and pick that container from a
 * spinner, then hands the result back through SetOnContainersImagesTaskUploadedForDriver. The
 * attach button asks the host to pick an image, and the host returns the Uri through onGetImage,
 * which shows it and keeps a downscaled Base64 copy. Save checks the selected containerId and,
 * when picId is 0, that an image exists before calling onContainerImageTaskSave. picImage, notes
 * and mainContainerId prefill the view, and a non-zero picId lets Save proceed without a new
 * image.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews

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
import com.fenbetia.services.databinding.DialogSelectContainerImageForDriverBinding
import com.fenbetia.services.domain.models.pies.requestListResp.ContainerPictureItem
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.adapter.ContainersNumberAdapter
import kotlin.math.roundToInt

class SelectContainerImageForDriverDialog(

    context: Context,
    var containersPictures: List<ContainerPictureItem>?,
    var picId: Int = 0,
    var picImage: String? = null,
    var notes: String? = null,
    var mainContainerId: Int = 0,
    var setOnContainersImagesTaskUploaded: SetOnContainersImagesTaskUploadedForDriver
) :
    BaseDialog(context) {

    /**
     * Id of the chosen container; it stays 0 until the spinner selects a position other than the
     * first, and Save refuses while it is 0.
     */
    private var containerId = 0

    /**
     * When true, the next onGetImage call is ignored and the flag is cleared; the attach button
     * resets it to false before each pick request.
     */
    var getContainerNumberImage = false

    lateinit var viewBinding: DialogSelectContainerImageForDriverBinding

    private lateinit var containersNumberAdapter: ContainersNumberAdapter
    private lateinit var containerNumberArrayList: ArrayList<ContainerPictureItem>

    /**
     * Base64 of the last successfully decoded pick; it is empty until then or after a decode
     * failure, and Save treats empty as no image when picId is 0.
     */
    private var containerImageBase64 = ""

    private var imageUri: Uri? = null

    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * Fixed extension passed with every save call.
     */
    private val containerImageExtension = "jpg"

    override fun setViewBinding() {
        viewBinding = DialogSelectContainerImageForDriverBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    /**
     * Reads viewBinding throughout, so it must run after setViewBinding has inflated the layout.
     */
    override fun initialization() {
        gone(viewBinding.tvAttachImageContainerError)
        gone(viewBinding.tvNumberOfAssign)

        containerNumberArrayList = arrayListOf()

        // Placeholder entry shown as the spinner's first (unselectable) item
        containerNumberArrayList.add(
            ContainerPictureItem(
                0,
                0,
                "",
                "",
                "",
                context.getString(R.string.containerNumber),
                0
            )
        )

        // The placeholder stays at index 0, so spinner positions from 1 onward map to the supplied
        // pictures in their order.
        if (containersPictures != null)
            containerNumberArrayList.addAll(containersPictures!!)

        setupContainersStatusSpinner()

        viewBinding.containerAttacheImage.setOnClickListener {
            getContainerNumberImage = false
            gone(viewBinding.tvAttachImageContainerError)
            setOnContainersImagesTaskUploaded.onContainersImagesTaskUploaded()
        }

        viewBinding.btnSave.setOnClickListener {
            if (containerId == 0) {
                toastShort(
                    context.getString(R.string.enterContainerNumber), context
                )
            } else {
                // A non-zero picId saves even without a new pick, passing an empty Base64 string;
                // with picId 0 an image is required and the error label is shown instead. The last
                // argument is always 0.
                if (picId != 0) {
                    setOnContainersImagesTaskUploaded.onContainerImageTaskSave(
                        containerImageBase64,
                        containerImageExtension, viewBinding.etNote.text.toString().trim(), picId,
                        containerId, 0
                    )
                } else {
                    if (containerImageBase64 == "") {
                        visible(viewBinding.tvAttachImageContainerError)
                    } else {
                        setOnContainersImagesTaskUploaded.onContainerImageTaskSave(
                            containerImageBase64,
                            containerImageExtension, viewBinding.etNote.text.toString().trim(), picId,
                            containerId, 0
                        )
                    }
                }
            }
        }

        viewBinding.ivAttachImage.setOnClickListener {

            // A freshly picked image takes precedence over the original picImage URL.
            if (imageUri != null) {
                openImageZoomDialog("", imageUri)
            } else if (picImage != null) {
                openImageZoomDialog(picImage!!, null)
            }
        }

        if (picImage != null)
            Glide
                .with(context)
                .asBitmap()
                .load(picImage)
                .apply(RequestOptions()
                    .placeholder(R.drawable.attach_image_place_holder)
                    .error(R.drawable.attach_image_place_holder))
                .into(viewBinding.ivAttachImage)

        if (notes != null)
            viewBinding.etNote.text = Editable.Factory.getInstance().newEditable(notes)
    }

    private fun setupContainersStatusSpinner() {
        containersNumberAdapter = ContainersNumberAdapter(context, containerNumberArrayList)
        viewBinding.spinnerContainersNumbers.adapter = containersNumberAdapter
        viewBinding.spinnerContainersNumbers.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the placeholder, so selecting it leaves the previous
                    // containerId unchanged.
                    if (position != 0)
                        containerId = containerNumberArrayList[position].id
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Preselects the first entry whose id equals mainContainerId; the listener is attached
        // above first so that this selection can update containerId. If nothing matches, the
        // spinner keeps its default position.
        for (containerNumber in containerNumberArrayList) {
            if (containerNumber.id == mainContainerId) {
                viewBinding.spinnerContainersNumbers.setSelection(
                    containerNumberArrayList.indexOf(
                        containerNumber
                    )
                )
                break
            }
        }

    }

    override fun isCancelable() = true

    override fun isFullScreen() = false

    override fun isLoadingDialog() = false


    fun onGetImage(imageUri: Uri) {
        // The Uri is ignored once when getContainerNumberImage is set, and the flag is cleared.
        if (!getContainerNumberImage) {
            println("hhhh uuu")
            this.imageUri = imageUri


            Glide
                .with(context)
                .asBitmap()
                .load(imageUri)
                .into(viewBinding.ivAttachImage)

            try {
                val selectedImage =
                    BitmapFactory.decodeStream(
                        context
                            .contentResolver
                            .openInputStream(imageUri)
                    )

                // Scales both sides to 40% with rounding; for example, 4000x3000 becomes
                // 1600x1200, and a width of 1001 becomes 400.
                val bitmap = Bitmap.createScaledBitmap(
                    selectedImage,
                    (selectedImage.width * 0.4f).roundToInt(),
                    (selectedImage.height * 0.4f).roundToInt(),
                    true
                )
                containerImageBase64 = bitmap.getStringBase64Image()
            } catch (ex: java.lang.Exception) {
                containerImageBase64 = ""
                toastShort(
                    context.getString(R.string.pickRightImage), context
                )
            }
        } else
            getContainerNumberImage = false
    }


    private fun openImageZoomDialog(url: String, image: Uri?) {
        // Each tap builds a new dialog and uses either the Uri or the URL, with the other passed
        // empty or null.
        zoomImageDialog = ZoomImageDialog(context, image, url)
        zoomImageDialog?.show()
    }


}
