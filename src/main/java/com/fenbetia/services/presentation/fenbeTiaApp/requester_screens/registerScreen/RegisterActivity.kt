/*
 * Collects a company requester's sign-up form, checks every field on the device, and hands a
 * key/value map to RegisterViewModel, whose LiveData drives a loading dialog and the response
 * handling. Three document slots (1 commercial registry, 2 tax licence, 3 VAT) each hold either a
 * camera or gallery image, scaled to 40% and Base64-encoded as jpg, or a picked PDF, also
 * Base64-encoded. Tapping a slot's attach icon stores its number in attachedFileType before any
 * dialog opens; the image or file result is then routed by that number. The base class must call
 * setViewBinding before initialization, since every helper reads viewBinding.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.hbb20.CountryCodePicker
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.checkEmailValidation
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRegisterBinding
import com.fenbetia.services.domain.models.pies.registerResponse.RegisterResp
import com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.AppInfoActivity
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The activity implements both dialog callback interfaces itself, so the attach dialog and the
 * image-method dialog report their choice straight back here.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(),
    AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected {

    /**
     * Its registerObserver is observed in setRegisterViewModelObserver, and registerUser is called
     * on submit.
     */
    private val registerViewModel by viewModels<RegisterViewModel>()

    /**
     * Assigned in setViewBinding; every other method reads it, so none may run before that call.
     */
    private lateinit var viewBinding: ActivityRegisterBinding

    /**
     * Created once in setUpSomeViews and shared by all three document slots; attachedFileType
     * tells which slot a result belongs to.
     */
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    /**
     * Recreated each time the camera/gallery chooser is opened.
     */
    private lateinit var imageMethodsPickerDialog: PickImageMethodsDialog
    /**
     * Replaced with a new dialog each time an image preview is tapped.
     */
    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * Looked up by id rather than through the binding; it is linked to etMobileNumber so it can
     * judge and format the number typed there.
     */
    private lateinit var ccp_phone: CountryCodePicker

    /**
     * 0 means no slot chosen yet, 1 commercial registry, 2 tax licence, 3 VAT; any value other
     * than 1 to 3 makes setImage and prepareUploadedFile store nothing in a slot.
     */
    private var attachedFileType = 0

    /**
     * Written only by the picker's validity listener, so it stays false until the picker reports a
     * valid number for the selected country.
     */
    private var isPhoneNumberValid = false

    /**
     * Created in setOnAttachedImageMethodSelected; onRequestPermissionsResult checks isInitialized
     * before forwarding to it.
     */
    lateinit var imagePicker: ImagePicker
    /**
     * Holds the most recently scaled bitmap from setImage.
     */
    private var pickedImage: Bitmap? = null

    /**
     * Reset to true at the start of each submit and cleared by any failed check.
     */
    private var readyToRegister = true

    /**
     * Per slot, either the image Uri or the PDF File is kept, never both; a non-empty Base64
     * string is what makes the slot count as attached, and FileType holds the PDF's MIME type used
     * to open it, left empty for images.
     */
    private var commercialRegistryNumberImageUri: Uri? = null
    private var commercialRegistryNumberFilePDF: File? = null
    private var commercialRegistryNumberFileBase64: String = ""
    private var commercialRegistryNumberFileExtension: String = ""
    private var commercialRegistryNumberFileType: String = ""

    /**
     * Same layout as the commercial registry fields, for slot 2.
     */
    private var taxLicenceNumberImageUri: Uri? = null
    private var taxLicenceNumberFilePDF: File? = null
    private var taxLicenceNumberFileBase64: String = ""
    private var taxLicenceNumberFileExtension: String = ""
    private var taxLicenceNumberFileType: String = ""

    /**
     * Same layout as the commercial registry fields, for slot 3.
     */
    private var valueAddedTaxFileImageUri: Uri? = null
    private var valueAddedTaxFilePDF: File? = null
    private var valueAddedTaxFileBase64: String = ""
    private var valueAddedTaxFileExtension: String = ""
    private var valueAddedTaxFileType: String = ""

    /**
     * Tells this activity's storage permission result apart from the requests imagePicker makes.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE: Int = 1000

    /**
     * Inflates the binding and returns its root for the base class to use as content.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityRegisterBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * One-time setup: views and picker, click handlers, the response observer, then the password
     * error-clearing watchers.
     */
    override fun initialization() {
        setUpSomeViews()
        setActionListeners()
        setRegisterViewModelObserver()
        setupEditTextListeners()
    }

    /**
     * A password error set by checkRegisterData stays until the user edits that field; these
     * watchers drop it on the first keystroke, and it returns only on the next submit.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checking first avoids resetting the layout on every keystroke when no error is
                // shown.
                if (viewBinding.etPasswordLayout.isErrorEnabled)
                    viewBinding.etPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etConfirmPasswordLayout.isErrorEnabled)
                    viewBinding.etConfirmPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // observer
    private fun setRegisterViewModelObserver() {
        // Null values are skipped; the status value chooses the loading, success or error branch.
        registerViewModel.registerObserver.observe(this) { response ->
            if (response == null) return@observe
            when (response.status) {
                // loading state
                0 -> {
                    loadingDialog.show()
                }

                //success state
                1 -> {
                    loadingDialog.dismiss()
                    // A success without data only closes the loading dialog.
                    response.data?.let {
                        handelRegisterResponse(it)
                    }
                }

                //error state
                2 -> {
                    loadingDialog.dismiss()
                    // Request code 0 shows the message sent back; any other code shows the generic
                    // network string.
                    when (response.requestCode) {
                        // business error carries a server message
                        0 -> {
                            toastShort(response.message.toString(), this)
                        }
                        else ->
                            toastShort(getString(R.string.network_unexpected_response), this)
                    }
                }
            }
        }
    }

    /**
     * Reads the status inside a successful body: 1 moves on to verification, -3 and -4 put the
     * message on the email or mobile field, -26 puts it on both company fields, and any other
     * value is shown as a toast.
     */
    private fun handelRegisterResponse(registerResp: RegisterResp) {
        when (registerResp.status) {
            1 -> {
                toastLong(registerResp.message, this)
                // The password is read again from the field at this point and trimmed the same way
                // as when it was sent.
                goToVerificationCode(
                    registerResp.userID,
                    viewBinding.etPassword.text.toString().trim()
                )
            }
            -3 -> {
                viewBinding.etEmail.error = registerResp.message
            }
            -4 -> {
                viewBinding.etMobileNumber.error = registerResp.message
            }
            -26 -> {
                viewBinding.etCompanyID.error = registerResp.message
                viewBinding.etCompanyPassword.error = registerResp.message
            }
            else -> {
                toastLong(registerResp.message, this)
            }
        }
    }

    /**
     * Sets layout direction details, wires the country code picker to the mobile field, and hides
     * all document previews until something is attached.
     */
    private fun setUpSomeViews() {
        attachedFilesDialog = AttachedFilesDialog(this, this)

        ccp_phone = findViewById(R.id.ccp_phone)

        // For Arabic the back arrow and background are mirrored with scaleX -1 and the second
        // country code label is used; otherwise scale is 1 and the first label is shown.
        if (globalPreferences.lang == "ar") {

            viewBinding.ivBack.scaleX = -1F
            viewBinding.lBackground.scaleX = -1F

            viewBinding.tvCountryCode2.visible()
            viewBinding.tvCountryCode.gone()
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)

        } else {

            viewBinding.ivBack.scaleX = +1F
            viewBinding.lBackground.scaleX = +1F

            viewBinding.tvCountryCode2.gone()
            viewBinding.tvCountryCode.visible()
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }
        // Once linked, the picker checks the text in etMobileNumber and reports through the
        // validity listener below.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        // Both labels get the code so switching language visibility never shows a stale one.
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
        ccp_phone.setPhoneNumberValidityChangeListener {
            isPhoneNumberValid = it
        }

        // Changing country updates both labels and clears the typed number, so a number entered
        // under the old code is not submitted under the new one; the picker then reports validity
        // again.
        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable("")
        }

        // Previews stay hidden until a reset helper reveals the image or the file link for a slot.
        viewBinding.ivValueAddedTax.gone()
        viewBinding.ivCommercialRegistryNumber.gone()
        viewBinding.ivTaxLicenceNumber.gone()

        viewBinding.tvValueAddedTaxFile.gone()
        viewBinding.tvCommercialRegistryFile.gone()
        viewBinding.tvTaxLicenceFile.gone()
    }

    private fun setActionListeners() {
        viewBinding.tvGoLogin.setOnClickListener {
            onBackPressed()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The INFO_PAGE_KEY value chooses the page AppInfoActivity shows: 2 for this link, 3 for
        // the privacy link below.
        viewBinding.tvTerms.setOnClickListener {
            val intent = Intent(this, AppInfoActivity::class.java)
            intent.putExtra("INFO_PAGE_KEY", 2)
            this.startActivity(intent)
            loadTransitionAnimation()
        }

        viewBinding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, AppInfoActivity::class.java)
            intent.putExtra("INFO_PAGE_KEY", 3)
            this.startActivity(intent)
            loadTransitionAnimation()
        }

        // attach document files
        viewBinding.ivAttachCommercialRegistryNumber.setOnClickListener {
            attachedFileType = 1
            attachedFilesDialog.show()
        }

        viewBinding.ivAttachTaxLicenceNumber.setOnClickListener {
            attachedFileType = 2
            attachedFilesDialog.show()
        }

        viewBinding.ivAttachValueAddedTax.setOnClickListener {
            attachedFileType = 3
            attachedFilesDialog.show()
        }

        // view uploaded file
        viewBinding.tvCommercialRegistryFile.setOnClickListener {
            // Opens the attached PDF only if both the file and its MIME type are set; attaching an
            // image to the slot clears both.
            commercialRegistryNumberFilePDF?.let {
                if (commercialRegistryNumberFileType != "")
                    showLocalUploadedFile(
                        commercialRegistryNumberFilePDF!!,
                        commercialRegistryNumberFileType,
                        applicationContext.packageName,
                        this
                    )
            }
        }

        // view uploaded image
        viewBinding.ivCommercialRegistryNumber.setOnClickListener {
            // Shows the slot's picked image enlarged; does nothing if the slot holds a PDF or
            // nothing.
            commercialRegistryNumberImageUri?.let {
                zoomImageDialog = ZoomImageDialog(this, it, "")
                zoomImageDialog?.show()
            }
        }

        // view uploaded file
        viewBinding.tvTaxLicenceFile.setOnClickListener {
            taxLicenceNumberFilePDF?.let {
                if (taxLicenceNumberFileType != "")
                    showLocalUploadedFile(
                        taxLicenceNumberFilePDF!!,
                        taxLicenceNumberFileType,
                        applicationContext.packageName,
                        this
                    )
            }
        }

        // view uploaded image
        viewBinding.ivTaxLicenceNumber.setOnClickListener {
            taxLicenceNumberImageUri?.let {
                zoomImageDialog = ZoomImageDialog(this, it, "")
                zoomImageDialog?.show()
            }
        }

        // view uploaded file
        viewBinding.tvValueAddedTaxFile.setOnClickListener {
            valueAddedTaxFilePDF?.let {
                if (valueAddedTaxFileType != "")
                    showLocalUploadedFile(
                        valueAddedTaxFilePDF!!,
                        valueAddedTaxFileType,
                        applicationContext.packageName,
                        this
                    )
            }
        }

        // view uploaded image
        viewBinding.ivValueAddedTax.setOnClickListener {
            valueAddedTaxFileImageUri?.let {
                zoomImageDialog = ZoomImageDialog(this, it, "")
                zoomImageDialog?.show()
            }
        }

        // All validation and the request happen in checkRegisterData.
        viewBinding.btnRegister.setOnClickListener {
            checkRegisterData()
        }
    }

    /**
     * Called by the attach dialog: 0 opens the camera/gallery chooser, 1 goes to the PDF picker
     * after the storage check; other values only close the dialog.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        when (attachedMethod) {
            0 -> {
                openCameraChooser()
            }
            1 -> {
                checkStoragePermissions()
            }
        }
    }


    /**
     * A new dialog each time, so its callback always reaches the current activity instance.
     */
    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog.show()
    }

    /**
     * Builds a fresh ImagePicker for this selection; its callbacks launch the picker's intent
     * through activityLauncher and hand the result back to handleActivityResult with the same
     * request code, while a picked Uri goes to setImage. Method 0 maps to camera, any other value
     * to gallery.
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker =
            ImagePicker(this, null, object : SetOnImagePickedListeners {
                override fun onImagePicked(imageUri: Uri) {
                    setImage(imageUri)
                }

                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                    activityLauncher.launch(imageIntent) { result ->
                        imagePicker.handleActivityResult(result.resultCode, requestCode, result.data)
                    }
                }

            })

        // 1 = camera, 2 = gallery
        if (attachedMethod == 0) {
            imagePicker.choosePicture(1)
        } else {
            imagePicker.choosePicture(2)
        }

    }

    /**
     * Decodes the image, scales each side by 0.4 with rounding (3000x2000 becomes 1200x800),
     * Base64-encodes the scaled bitmap as the slot's jpg data, and previews the original Uri with
     * Glide. Any exception, such as a stream that decodes to no bitmap or a 1-pixel side rounding
     * to 0 and making createScaledBitmap fail, shows the pickRightImage toast and leaves the slot
     * unchanged.
     */
    private fun setImage(imageUri: Uri) {
        try {
            // Get the Bitmap from the Uri
            val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))

            // Calculate the new width and height based on the percentage
            val newWidth = (bitmap.width * 0.4F).roundToInt()
            val newHeight = (bitmap.height * 0.4F).roundToInt()

            // Scale the Bitmap
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

            pickedImage = scaledBitmap

            // With no slot chosen the scaled bitmap is kept only in pickedImage.
            when (attachedFileType) {
                1 -> {
                    commercialRegistryNumberImageUri = imageUri
                    commercialRegistryNumberFileBase64 = getStringBase64Image(scaledBitmap)
                    commercialRegistryNumberFileExtension = "jpg"

                    Glide
                        .with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivCommercialRegistryNumber)
                    // Switches the slot's preview to the image and drops any earlier PDF, so only
                    // the image is submitted.
                    resetCommercialRegistryNumberFile(true)
                }
                2 -> {
                    taxLicenceNumberImageUri = imageUri
                    taxLicenceNumberFileBase64 = getStringBase64Image(scaledBitmap)
                    taxLicenceNumberFileExtension = "jpg"

                    Glide
                        .with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivTaxLicenceNumber)
                    resetTaxLicenceNumberFile(true)
                }
                3 -> {
                    valueAddedTaxFileImageUri = imageUri
                    valueAddedTaxFileBase64 = getStringBase64Image(scaledBitmap)
                    valueAddedTaxFileExtension = "jpg"

                    Glide
                        .with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivValueAddedTax)
                    resetValueAddedTaxFile(true)
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    /**
     * If read access is missing it is requested and the chooser opens later from
     * onRequestPermissionsResult when granted; if already granted the chooser opens right away.
     */
    private fun checkStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CHECK_PERMISSION_READ_STORAGE
            )
        } else {
            openFileChooser()
        }
    }

    /**
     * Limits the picker to PDFs through both the intent type and EXTRA_MIME_TYPES; a cancelled or
     * failed result is ignored.
     */
    private fun openFileChooser() {
        val intentChooseFile = Intent(Intent.ACTION_GET_CONTENT)
        intentChooseFile.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")
        intentChooseFile.addCategory(Intent.CATEGORY_DEFAULT)
        intentChooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        activityLauncher.launch(intentChooseFile) { result ->
            if (result.resultCode == RESULT_OK) {
                prepareUploadedFile(result.data?.data)
            }
        }
    }

    /**
     * A null Uri is ignored; otherwise the stored slot number picks the handler. Any exception
     * from reading or encoding the file shows the error_happened toast.
     */
    private fun prepareUploadedFile(uri: Uri?) {
        try {
            uri?.let {
                when (attachedFileType) {
                    1 -> {
                        prepareCommercialRegistryNumberFilePDf(uri)
                    }
                    2 -> {
                        prepareTaxLicenceNumberFilePDf(uri)
                    }
                    3 -> {
                        prepareValueAddedTaxFilePDf(uri)
                    }
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this)
        }
    }

    /**
     * Turns the Uri into a File with FileUtil and accepts it only if its lowercased extension is
     * pdf ("Form.PDF" passes, "form.docx" does not). On success it stores extension, Base64 and
     * MIME type and shows the file link; on rejection the File is cleared and a toast shown, while
     * the slot's earlier Base64 and extension stay as they were.
     */
    @Throws(IOException::class)
    private fun prepareValueAddedTaxFilePDf(uri: Uri) {
        valueAddedTaxFilePDF = FileUtil.from(this, uri)
        valueAddedTaxFilePDF?.let {
            val fileExtension = it.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {

                // handle user attached pdf file
                valueAddedTaxFileExtension = fileExtension

                valueAddedTaxFileBase64 = convertFileToBase64(valueAddedTaxFilePDF)

                // Kept for showLocalUploadedFile when the user taps the file link.
                valueAddedTaxFileType = contentResolver.getType(uri).toString()

                resetValueAddedTaxFile(false)

            } else {
                valueAddedTaxFilePDF = null

                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } ?: run {
            toastShort(getString(R.string.notsupportedExtension), this)
        }
    }


    /**
     * Same steps as prepareValueAddedTaxFilePDf, applied to the tax licence slot.
     */
    @Throws(IOException::class)
    private fun prepareTaxLicenceNumberFilePDf(uri: Uri) {
        taxLicenceNumberFilePDF = FileUtil.from(this, uri)
        taxLicenceNumberFilePDF?.let {
            val fileExtension = it.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {

                // handle user attached pdf file
                taxLicenceNumberFileExtension = fileExtension

                taxLicenceNumberFileBase64 = convertFileToBase64(taxLicenceNumberFilePDF)

                taxLicenceNumberFileType = contentResolver.getType(uri).toString()

                resetTaxLicenceNumberFile(false)

            } else {
                taxLicenceNumberFilePDF = null

                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } ?: run {
            toastShort(getString(R.string.notsupportedExtension), this)
        }
    }

    /**
     * Same steps as prepareValueAddedTaxFilePDf, applied to the commercial registry slot.
     */
    @Throws(IOException::class)
    private fun prepareCommercialRegistryNumberFilePDf(uri: Uri) {
        commercialRegistryNumberFilePDF = FileUtil.from(this, uri)
        commercialRegistryNumberFilePDF?.let {
            val fileExtension = it.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {

                // handle user attached pdf file
                commercialRegistryNumberFileExtension = fileExtension

                commercialRegistryNumberFileBase64 =
                    convertFileToBase64(commercialRegistryNumberFilePDF)

                commercialRegistryNumberFileType = contentResolver.getType(uri).toString()

                resetCommercialRegistryNumberFile(false)

            } else {
                commercialRegistryNumberFilePDF = null

                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } ?: run {
            toastShort(getString(R.string.notsupportedExtension), this)
        }
    }

    /**
     * Keeps the slot single-kind: true shows the image and drops the PDF and its type, false shows
     * the file link and drops the image Uri. Base64 and extension are left alone; callers set them
     * first.
     */
    private fun resetCommercialRegistryNumberFile(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvCommercialRegistryFile.gone()

            viewBinding.ivCommercialRegistryNumber.visible()
            commercialRegistryNumberFilePDF = null
            commercialRegistryNumberFileType = ""
        } else {
            viewBinding.tvCommercialRegistryFile.visible()

            viewBinding.ivCommercialRegistryNumber.gone()
            commercialRegistryNumberImageUri = null
        }
    }

    /**
     * Same rule as resetCommercialRegistryNumberFile, for the tax licence slot.
     */
    private fun resetTaxLicenceNumberFile(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvTaxLicenceFile.gone()

            viewBinding.ivTaxLicenceNumber.visible()
            taxLicenceNumberFilePDF = null
            taxLicenceNumberFileType = ""
        } else {
            viewBinding.tvTaxLicenceFile.visible()

            viewBinding.ivTaxLicenceNumber.gone()
            taxLicenceNumberImageUri = null
        }
    }

    /**
     * Same rule as resetCommercialRegistryNumberFile, for the VAT slot.
     */
    private fun resetValueAddedTaxFile(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvValueAddedTaxFile.gone()

            viewBinding.ivValueAddedTax.visible()
            valueAddedTaxFilePDF = null
            valueAddedTaxFileType = ""
        } else {
            viewBinding.tvValueAddedTaxFile.visible()

            viewBinding.ivValueAddedTax.gone()
            valueAddedTaxFileImageUri = null
        }
    }

    /**
     * The storage request opens the PDF chooser only when the first result is granted; a denial or
     * empty result does nothing. Any other request code belongs to imagePicker and is forwarded
     * only if one has been created.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CHECK_PERMISSION_READ_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFileChooser()
            }
        } else {
            if (::imagePicker.isInitialized)
                imagePicker.handelPermissionsResult(requestCode, grantResults)
        }
    }

    /**
     * Passes the new user id, user type 3 and the password to verification, then finishes this
     * screen so back does not return to the form.
     */
    private fun goToVerificationCode(userID: Int, password: String) {
        val intent = Intent(this, VerificationCodeActivity::class.java)
        intent.putExtra("USERID_KEY", userID)
        intent.putExtra("USER_TYPE", 3)
        intent.putExtra("USER_PASSWORD_KEY", password)
        this.startActivity(intent)
        this.finish()
        loadTransitionAnimation()
    }

    /**
     * Every check runs even after one fails, so all field errors show at once; readyToRegister
     * collects the outcome, and the checkboxes are tested only when all fields pass.
     */
    private fun checkRegisterData() {
        readyToRegister = true

        if (viewBinding.etCompanyID.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etCompanyID.error = getString(R.string.enterCompanyID)
        }

        if (viewBinding.etCompanyPassword.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etCompanyPassword.error = getString(R.string.enterCompanyPassword)
        }
        if (viewBinding.etName.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etName.error = getString(R.string.enterName)
        }
        // An empty number reports the empty message; the validity message appears only when some
        // text is present.
        if (viewBinding.etMobileNumber.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
        } else if (!isPhoneNumberValid) {
            readyToRegister = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
        }

        if (viewBinding.etEmail.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etEmail.error = getString(R.string.enter_email_message)
        } else if (!checkEmailValidation(viewBinding.etEmail.text.toString().trim())) {
            readyToRegister = false
            viewBinding.etEmail.error = getString(R.string.enter_valid_email_message)
        }

        // Password checks are nested: length is tested only when the field is non-empty, and
        // confirmation only when length passes. For example, an 8-character trimmed password fails
        // with the length message, while 9 characters moves on to confirmation.
        if (viewBinding.etPassword.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
        } else {
            if (viewBinding.etPassword.text.toString().trim().length < 9) {
                readyToRegister = false
                viewBinding.etPasswordLayout.error = getString(R.string.password_length_message)
            } else {
                if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
                    readyToRegister = false
                    viewBinding.etConfirmPasswordLayout.error =
                        getString(R.string.enter_confirm_password_message)
                } else {
                    if (viewBinding.etConfirmPassword.text.toString()
                            .trim() != viewBinding.etPassword.text.toString().trim()
                    ) {
                        readyToRegister = false
                        viewBinding.etConfirmPasswordLayout.error =
                            getString(R.string.wrong_confirm_password_message)
                    }
                }
            }
        }

        if (viewBinding.etAddress.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etAddress.error = getString(R.string.enterAddress)
        }

        // Each document needs both its number and an attached file; the missing-file toast appears
        // only when the number is filled in.
        if (viewBinding.etCommercialRegistryNumber.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etCommercialRegistryNumber.error =
                getString(R.string.enterCommercialRegistryNumber)
        } else if (commercialRegistryNumberFileBase64 == "") {
            readyToRegister = false
            toastLong(getString(R.string.pleaseUploadCommercialRegistryFile), this)
        }

        if (viewBinding.etTaxLicenceNumber.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etTaxLicenceNumber.error =
                getString(R.string.enterTaxLicenseNumber)
        } else if (taxLicenceNumberFileBase64 == "") {
            readyToRegister = false
            toastLong(getString(R.string.pleaseUploadTaxLicenceFile), this)
        }

        if (viewBinding.etValueAddedTax.text.toString().trim() == "") {
            readyToRegister = false
            viewBinding.etValueAddedTax.error = getString(R.string.enterValueAddedTax)
        } else if (valueAddedTaxFileBase64 == "") {
            readyToRegister = false
            toastLong(getString(R.string.pleaseUploadValueAddedTaxFile), this)
        }

        // Both checkboxes must be ticked; either one missing shows a toast and nothing is sent.
        if (readyToRegister) {
            if (viewBinding.cbTermsAndCondition.isChecked) {
                if (viewBinding.cbPrivacyPolicy.isChecked) {
                    // Text values are trimmed; Mobile is the picker's full number with plus and
                    // MobilePrefix the country code alone; each file goes as Base64 with its jpg
                    // or pdf extension.
                    val registerUserData = HashMap<String, Any>()

                    registerUserData["CompanyID"] = viewBinding.etCompanyID.text.toString().trim()
                    registerUserData["CompanyPassword"] =
                        viewBinding.etCompanyPassword.text.toString().trim()
                    registerUserData["RequesterName"] = viewBinding.etName.text.toString().trim()
                    registerUserData["Mobile"] = ccp_phone.fullNumberWithPlus
                    registerUserData["MobilePrefix"] = ccp_phone.selectedCountryCodeWithPlus
                    registerUserData["Email"] = viewBinding.etEmail.text.toString().trim()
                    registerUserData["Password"] = viewBinding.etPassword.text.toString().trim()
                    registerUserData["Address"] = viewBinding.etAddress.text.toString().trim()
                    registerUserData["CommericalRegisteryNumber"] =
                        viewBinding.etCommercialRegistryNumber.text.toString().trim()
                    registerUserData["TaxLicenseNumber"] =
                        viewBinding.etTaxLicenceNumber.text.toString().trim()
                    registerUserData["VatNumber"] =
                        viewBinding.etValueAddedTax.text.toString().trim()

                    registerUserData["Lang"] = langApiID

                    registerUserData["CommericalRegisteryNoFile"] =
                        commercialRegistryNumberFileBase64
                    registerUserData["CommericalRegisteryNoFileExtension"] =
                        commercialRegistryNumberFileExtension
                    registerUserData["TaxLicenseNoFile"] = taxLicenceNumberFileBase64
                    registerUserData["TaxLicenseNoFileExtension"] = taxLicenceNumberFileExtension
                    registerUserData["VatFile"] = valueAddedTaxFileBase64
                    registerUserData["VatFileExtension"] = valueAddedTaxFileExtension

                    // Always sent as true from this screen.
                    registerUserData["IsCompamyOwner"] = true

                    registerUser(registerUserData)

                } else {
                    toastLong(getString(R.string.you_have_to_accept_terms_and_conditions), this)
                }
            } else {
                toastLong(getString(R.string.you_have_to_accept_terms_and_conditions), this)
            }
        }
    }

    /**
     * Only forwards the map; the result comes back through registerObserver.
     */
    private fun registerUser(registerUserData: HashMap<String, Any>) {
        registerViewModel.registerUser(registerUserData)
    }

    /**
     * Returns true to the base class for every instance.
     */
    override fun setLoginTheme(): Boolean {
        return true
    }
}
