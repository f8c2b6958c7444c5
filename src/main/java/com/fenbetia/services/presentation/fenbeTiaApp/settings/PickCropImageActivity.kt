/*
 * Lets the user pick an image from the camera or the gallery, crops it, and runs on-device text
 * recognition on the cropped result, showing both the image and the text. The button opens
 * PickImageMethodsDialog. Its selection callback creates an ImagePicker whose listener routes
 * launched intents through activityLauncher and, once a URI arrives, decodes a scaled copy and
 * launches the crop contract. The crop result is loaded into ivImagePicked with Glide and also
 * passed as a Frame to a TextRecognizer, whose blocks are joined into a single line. Permission
 * results are forwarded to the same ImagePicker.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.databinding.ActivityPickCropImageBinding
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.roundToInt

@AndroidEntryPoint
class PickCropImageActivity : Hilt_PickCropImageActivity(), PickImageMethodsDialog.OnAttachedImageMethodSelected {

    lateinit var viewBinding: ActivityPickCropImageBinding
    private lateinit var imagePicker: ImagePicker

    override fun setViewBinding(): View {
        viewBinding = ActivityPickCropImageBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean = false

    override fun initialization() {
        viewBinding.btnPickImage.setOnClickListener { openCameraChooser() }
    }

    /**
     * Holds the most recent dialog, and each button press replaces it with a new one.
     */
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private fun openCameraChooser() {
        // This activity serves as both the context and the selection listener, so the chosen
        // method comes back through setOnAttachedImageMethodSelected.
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog?.show()
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        // A new ImagePicker is built on every selection and replaces the one that
        // onRequestPermissionsResult forwards to.
        imagePicker = ImagePicker(this, null, object : SetOnImagePickedListeners {
            override fun onImagePicked(imageUri: Uri) {

                setImage(imageUri)
                // The crop screen opens with an empty title and label, and with rotation and
                // flipping switched off, so the user can only move and resize the crop area.
                cropImage.launch(
                    CropImageContractOptions(imageUri, CropImageOptions().apply {
                        activityTitle = ""
                        cropperLabelText = ""
                        allowRotation = false
                        allowFlipping = false
                        allowCounterRotation = false
                    })
                )
            }

            override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                activityLauncher.launch(imageIntent) {
                    // The result is forwarded only on RESULT_OK, so a cancelled pick never reaches
                    // onImagePicked and no crop starts.
                    if (it.resultCode == RESULT_OK) {
                        imagePicker.handleActivityResult(it.resultCode, requestCode, it.data)
                    }
                }
            }
        })
        // A value of 0 maps to choosePicture(1) and any other value maps to choosePicture(2), and
        // ImagePicker defines what those codes select.
        if (attachedMethod == 0) {
            imagePicker.choosePicture(1)
        } else {
            imagePicker.choosePicture(2)
        }
    }

    private lateinit var pickedImage: Bitmap
    /**
     * Scales each side to 40 percent, so a 4000x3000 photo becomes 1600x1200, or 16 percent of the
     * pixels. Any failure to open or decode the image is caught, which leaves pickedImage unset.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val inputStream = contentResolver.openInputStream(imageUri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            val decodedImage = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * .4f).roundToInt(),
                (bitmap.height * .4f).roundToInt(), true
            )
            pickedImage = decodedImage
        } catch (ex: Exception) {
        }
    }

    /**
     * Registered as a field so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            val uriContent = result.uriContent
            val uriFilePath = result.getUriFilePath(this) // optional usage
            Glide.with(this)
                .asBitmap()
                .load(uriContent)
                .into(viewBinding.ivImagePicked)
            // Glide loads the preview asynchronously, while this line reads a full-size bitmap of
            // the same crop synchronously for recognition.
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uriContent)

            // A new recognizer is built for every crop result, and if it is not operational the
            // only output is an "error" toast.
            val textRecognizer = TextRecognizer.Builder(this).build()

            if (!textRecognizer.isOperational) {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
            } else {
                val frame = Frame.Builder().setBitmap(bitmap).build()
                val textBlocks: SparseArray<TextBlock> = textRecognizer.detect(frame)
                val stringBuilder = StringBuilder()
                // Blocks are read by index in the order the SparseArray keeps them, and each block
                // is followed by a newline.
                for (i in 0 until textBlocks.size()) {
                    val tBlock: TextBlock = textBlocks.valueAt(i)
                    stringBuilder.append(tBlock.value)
                    stringBuilder.append("\n")
                }
                // The newlines are then turned into spaces, so blocks "Hello" and "World" appear
                // as "Text:- Hello World " with a trailing space.
                val detectedText = stringBuilder.toString().replace("\n", " ")
                viewBinding.tvDetectedText.text = "Text:- $detectedText"
            }

        } else {
            // an error occurred
            val exception = result.error
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // imagePicker is set only after a method is chosen, so a permission result that comes
        // first is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (::imagePicker.isInitialized)
            imagePicker.handelPermissionsResult(requestCode, grantResults)
    }

}
