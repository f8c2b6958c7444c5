/*
 * A dialog where a driver attaches a bill image and an optional note, then hands both to a
 * SetOnDriverBillUploaded host. Tapping the attach area asks the host to pick an image.
 * setBillImage then takes the picked Uri, scales it, stores it as Base64 with a jpg extension and
 * shows a preview. Save shows an error until that Base64 string is set; after that it sends the
 * image, the trimmed note and picId to onDriverBillImageSave. When the dialog is opened with
 * picImage and notes, the existing image and text are shown, and either image can be enlarged in a
 * zoom dialog.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogAddDriverBillsBinding
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.SetOnDriverBillUploaded
import kotlin.math.roundToInt

/**
 * When non-null, picImage and notes prefill the preview and the note field, and picId is handed
 * back unchanged on save.
 */
class AddDriverBillsDialog(
    context: Context ,
    var setOnDriverBillUploaded: SetOnDriverBillUploaded,
    var picId:Int=0,
    var picImage :String?=null,
    var notes :String?=null 

) : BaseDialog(context) {
    private lateinit var viewBinding: DialogAddDriverBillsBinding
    /**
     * Stays empty until setBillImage succeeds, so an existing picImage on its own does not pass
     * the save check.
     */
    private var attachBookingNumberFileBase64: String = ""
    private var attachBookingFileExtension: String = ""
    private var attachBookingImageUri: Uri? = null
    private var imageUri :Uri?=null

    private var zoomImageDialog: ZoomImageDialog? = null

    override fun setViewBinding() {

        viewBinding = DialogAddDriverBillsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

    }


    override fun initialization() {

       viewBinding.tvAttachImageBillError.gone()


        viewBinding.containerAttacheImage.setOnClickListener {
            viewBinding.tvAttachImageBillError.gone()
            setOnDriverBillUploaded.onDriverBillUploaded()

        }

        viewBinding.btnSave.setOnClickListener {

                    if (attachBookingNumberFileBase64 == "") {

                        viewBinding.tvAttachImageBillError.visible()

                    } else {

                        setOnDriverBillUploaded.onDriverBillImageSave(attachBookingNumberFileBase64 , attachBookingFileExtension,viewBinding.etNote.text.trim().toString(),picId)

                    }





       }


        viewBinding.ivAttachImage.setOnClickListener {

            // A newly picked local image takes priority over the remote picImage, and an empty url
            // is passed when zooming the Uri.
            if (imageUri!=null){


            openImageZoomDialog("",imageUri)

            }else{
                if (picImage!=null){
                    openImageZoomDialog(picImage!!, null)
                }

            }


        }

        if (picImage!=null){
            val options = RequestOptions()
                .placeholder(R.drawable.attach_image_place_holder)
                .error(R.drawable.attach_image_place_holder)
            Glide.with(context).asBitmap().load(picImage).apply(options).into(viewBinding.ivAttachImage)
        }

        if (notes!=null){
            viewBinding.etNote.text  = Editable.Factory.getInstance().newEditable(notes)

        }

    }

    fun setBillImage(imageUri: Uri) {

        try {
            this.imageUri = imageUri
            // If the stream cannot be opened or decoding yields null, the exception is caught and
            // a toast asks for another image.
            val baseImage: Bitmap = BitmapFactory.decodeStream(
                context.getContentResolver().openInputStream(imageUri)
            )
            // Downscale to 40% before encoding
            val finalImage: Bitmap = Bitmap.createScaledBitmap(
                baseImage, (baseImage.getWidth() * 0.4f).roundToInt(),
                (baseImage.getHeight() * 0.4f).roundToInt(), true
            )
            attachBookingImageUri = imageUri
            // Encodes the scaled copy, so a 1000x750 picture is stored as 400x300 after each side
            // is rounded.
            attachBookingNumberFileBase64 = getStringBase64Image(finalImage)
            // Always jpg, whatever the source type was.
            attachBookingFileExtension = "jpg"
            viewBinding.tvAttachImageBillError.gone()

            // The preview loads the original Uri, not the scaled bitmap.
            Glide.with(context).asBitmap().load(imageUri).into(viewBinding.ivAttachImage)

        } catch (e: Exception) {
            toastShort(context.getString(R.string.pickRightImage), context)
        }


    }


    private fun openImageZoomDialog( url : String,image : Uri?){

        // Each call creates a new ZoomImageDialog and replaces the held reference.
        zoomImageDialog=ZoomImageDialog(context,image,url)
        zoomImageDialog!!.show()

    }


    override fun isFullScreen() = false

    override fun isCancelable(): Boolean = true

    override fun isLoadingDialog(): Boolean  = false


}
