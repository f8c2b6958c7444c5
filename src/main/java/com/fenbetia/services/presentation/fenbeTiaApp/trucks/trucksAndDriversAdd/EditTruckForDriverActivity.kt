/*
 * Shows an edit form for an existing truck and its driver, prefilled from a TruckDetails passed in
 * the launching intent, and sends the edited values through TruckViewModel.editTruck. Each of the
 * two licence slots, driver and truck, can be given a new scaled JPEG image or a PDF. The chosen
 * file is turned into Base64 and sent only when a new one was picked. attachedFileType records
 * which slot the upload dialogs were opened for, and the image and PDF callbacks read it later to
 * know which fields to fill. On submit, checkDataToAddNewTruck runs every field check, and the
 * observed view-model result either closes the screen with RESULT_OK or marks the field the server
 * rejected.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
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
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityEditTruckForDriverBinding
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.truckList.TruckDetails
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.InputStream
import java.util.HashMap
import java.util.Locale
import kotlin.io.extension
import kotlin.math.roundToInt

/**
 * Also acts as the listener for both attachment dialogs: AttachedFilesDialog picks image or PDF,
 * and PickImageMethodsDialog picks how the image is obtained; both report back through the
 * overrides below.
 */
@AndroidEntryPoint
class EditTruckForDriverActivity : Hilt_EditTruckForDriverActivity(),
    AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected {

    /**
     * Set in setViewBinding and read by every other method, so nothing here may touch it before
     * setViewBinding has run.
     */
    lateinit var viewBinding: ActivityEditTruckForDriverBinding

    private val addTruckViewModel: TruckViewModel by viewModels()

    /**
     * Null when the intent carries no details; then no TruckID is sent and the licence checks in
     * checkDataToAddNewTruck are skipped.
     */
    private var truckDetails: TruckDetails? = null

    private lateinit var zoomImageDialog: ZoomImageDialog
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private lateinit var imageMethodsPickerDialog: PickImageMethodsDialog
    /**
     * 0 until an upload container is tapped, then 1 for the driver licence slot or 2 for the truck
     * licence slot; with 0, a picked image or PDF is stored in neither slot.
     */
    private var attachedFileType = 0

    /**
     * A local image picked in this session; when set, tapping the preview zooms it instead of the
     * stored server file.
     */
    private var driverLicenceImageUri: Uri? = null
    private var truckLicenceImageUri: Uri? = null
    private lateinit var pickedImage: Bitmap

    /**
     * A local PDF picked in this session; the preview label opens it only while
     * driverLicenceFileType is also non-empty.
     */
    private var driverLicenceFilePDF: File? = null
    private var truckLicenceFilePDF: File? = null

    /**
     * Also tells onRequestPermissionsResult whether to open the PDF chooser or hand the result to
     * imagePicker.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    /**
     * An empty Base64 string means no new driver licence was picked; only non-empty values go into
     * the request together with the extension.
     */
    private var driverLicenceFileBase64 = ""
    private var driverLicenceFileExtension = ""
    private var driverLicenceFileType = ""

    /**
     * Same rule as the driver fields: an empty string leaves LicenseFile and LicenseFileExtension
     * out of the request.
     */
    private var truckLicenceFileBase64 = ""
    private var truckLicenceFileExtension = ""
    private var truckLicenceFileType = ""

    private lateinit var ccp_phone: CountryCodePicker
    /**
     * Updated only by the picker's validity listener; it is false until the picker reports a valid
     * number for the selected country.
     */
    private var isPhoneNumberValid = false
    /**
     * Reset to true at the start of each submit; any failed check sets it to false and blocks the
     * request.
     */
    private var readyToAdd = true
    /**
     * Created anew for every image method choice; onRequestPermissionsResult checks isInitialized
     * before using it.
     */
    lateinit var imagePicker: ImagePicker

    override fun setViewBinding(): View {
        viewBinding = ActivityEditTruckForDriverBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The order matters: setupSomeViews creates ccp_phone and hides the previews before
     * setTruckData fills them, and the observer is registered before any request can be sent.
     */
    override fun initialization() {
        truckDetails = intent.getParcelableExtra("TRUCk_DETAILS")
        setupSomeViews()
        setClickEventListeners()
        setupTruckViewModel()
        truckDetails?.let {
            setTruckData(it)
        }
    }

    /**
     * Each text field is filled only when its value is non-null, so missing values leave the field
     * empty rather than showing null.
     */
    private fun setTruckData(truck: TruckDetails) {
        if (truck.userName != null) {
            viewBinding.etName.setText(Editable.Factory.getInstance().newEditable(truck.userName))
        }

        try {
            // The country is set before the number because the country-change listener from
            // setupSomeViews empties the number field. For example, prefix "+20" selects code 20,
            // and the prefix text is then cut out of the stored mobile to leave the local part. A
            // prefix that isn't numeric throws, and both steps are skipped.
            truck.mobilePrefix?.let {
                ccp_phone.setCountryForPhoneCode(
                    it.replace("+", "").toInt()
                )
            viewBinding.etMobileNumber.setText(
                Editable.Factory.getInstance().newEditable(truck.mobile?.replace(it, ""))
            )
            }

        } catch (e: Exception) {

        }
        if (truck.password != null) {
            viewBinding.etPassword.setText(Editable.Factory.getInstance().newEditable(truck.password))
            viewBinding.etConfirmPassword.setText(Editable.Factory.getInstance().newEditable(truck.password))
        }

        if (truck.email != null) {
            viewBinding.etEmail.setText(Editable.Factory.getInstance().newEditable(truck.email))
        }

        if (truck.address != null) {
            viewBinding.etAddress.setText(Editable.Factory.getInstance().newEditable(truck.address))
        }

        if (truck.nationalID != null) {
            viewBinding.etNationalID.setText(Editable.Factory.getInstance().newEditable(truck.nationalID))
        }

        if (truck.model != null) {
            viewBinding.etTruckMode.setText(Editable.Factory.getInstance().newEditable(truck.model))
        }

        if (truck.truckNumber != null) {
            viewBinding.etTruckNumber.setText(Editable.Factory.getInstance().newEditable(truck.truckNumber))
        }

        // An extension of "pdf", in any case, shows the file label; any other non-null extension
        // loads the stored path into the image view; a null extension leaves both hidden.
        truck.driverLicenseFileExtension?.let {
            if (it.lowercase() == "pdf") {
                viewBinding.tvDriverLicenceFile.visible()
                viewBinding.ivDriverLicence.gone()
            } else {
                viewBinding.ivDriverLicence.visible()
                viewBinding.tvDriverLicenceFile.gone()
                loadGlideImage(
                    this@EditTruckForDriverActivity,
                    viewBinding.ivDriverLicence,
                    truck.driverLicenseFile
                )
            }
        }

        truck.licenseFileExtension?.let {
            if (it.lowercase() == "pdf") {
                viewBinding.tvTruckLicenceFile.visible()
                viewBinding.ivTruckLicence.gone()
            } else {
                viewBinding.ivTruckLicence.visible()
                viewBinding.tvTruckLicenceFile.gone()
                loadGlideImage(
                    this@EditTruckForDriverActivity,
                    viewBinding.ivTruckLicence,
                    truck.licenseFile
                )
            }
        }

    }

    /**
     * Hides all licence previews and error labels first; setTruckData or a later pick shows the
     * right one.
     */
    private fun setupSomeViews() {
        attachedFilesDialog = AttachedFilesDialog(this, this)

        // In Arabic the back arrow is mirrored by flipping scaleX to -1, and 1 restores it for
        // other languages.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }

        viewBinding.ivDriverLicence.gone()
        viewBinding.tvDriverLicenceFile.gone()
        viewBinding.ivTruckLicence.gone()
        viewBinding.tvTruckLicenceFile.gone()
        viewBinding.tvTruckLicenceError.gone()
        viewBinding.tvDriverLicenceError.gone()

        ccp_phone = findViewById(R.id.ccp_phone)

        // Two country-code labels exist; only the one that fits the current language is shown, and
        // both receive the same text.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
            viewBinding.tvCountryCode2.visible()
            viewBinding.tvCountryCode.gone()
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else {
            viewBinding.ivBack.scaleX = 1f
            viewBinding.tvCountryCode2.gone()
            viewBinding.tvCountryCode.visible()
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }

        // Ties the picker to the number field so it can validate what is typed and fire the
        // validity listener below.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)

        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus

        ccp_phone.setPhoneNumberValidityChangeListener {
            isPhoneNumberValid = it
        }

        // Changing the country updates both labels and clears the typed number, so a number is
        // never kept under a different country code.
        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.etMobileNumber.setText(Editable.Factory.getInstance().newEditable(""))
        }

        setupEditTextListeners()
    }

    /**
     * Typing in either password field clears its layout error at once, so a stale message from the
     * last submit doesn't stay next to new input.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etPasswordLayout.isErrorEnabled) {
                    viewBinding.etPasswordLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etConfirmPasswordLayout.isErrorEnabled) {
                    viewBinding.etConfirmPasswordLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        //driver file
        viewBinding.containerUploadDriverLicence.setOnClickListener {
            viewBinding.tvDriverLicenceError.gone()
            attachedFileType = 1
            attachedFilesDialog.show()
        }

        // Prefers the image picked in this session; with none, falls back to the stored driver
        // licence value, and does nothing when both are missing.
        viewBinding.ivDriverLicence.setOnClickListener {

            if (driverLicenceImageUri != null) {
                zoomImageDialog =
                    ZoomImageDialog(
                        this,
                        driverLicenceImageUri,
                        ""
                    )
                zoomImageDialog.show()
            } else {
                truckDetails?.driverLicenseFile?.let {
                    zoomImageDialog =
                        ZoomImageDialog(
                            this,
                            null,
                            it
                        )
                    zoomImageDialog.show()
                }

            }
        }

        // Opens the local PDF with its MIME type when one was picked here; otherwise opens the
        // stored server file, if any.
        viewBinding.tvDriverLicenceFile.setOnClickListener {
            if (driverLicenceFilePDF != null &&
                driverLicenceFileType != ""
            ) {
                showLocalUploadedFile(
                    driverLicenceFilePDF!!,
                    driverLicenceFileType,
                    "com.fenbetia.services",
                    this
                )
            } else {
                truckDetails?.driverLicenseFile?.let {
                    showUploadedFile(it, this)
                }
            }
        }
        //truck file
        viewBinding.containerUploadTruckLicence.setOnClickListener {
            viewBinding.tvTruckLicenceError.gone()
            attachedFileType = 2
            attachedFilesDialog.show()
        }

        // Same fallback as the driver preview: a local image first, then the stored truck licence
        // value.
        viewBinding.ivTruckLicence.setOnClickListener {

            if (truckLicenceImageUri != null) {
                zoomImageDialog =
                    ZoomImageDialog(
                        this,
                        truckLicenceImageUri,
                        ""
                    )
                zoomImageDialog.show()
            } else {
                truckDetails?.licenseFile?.let {
                    zoomImageDialog =
                        ZoomImageDialog(
                            this,
                            null,
                            it
                        )
                    zoomImageDialog.show()
                }

            }
        }

        viewBinding.tvTruckLicenceFile.setOnClickListener {
            if (truckLicenceFilePDF != null &&
                truckLicenceFileType != ""
            ) {
                showLocalUploadedFile(
                    truckLicenceFilePDF!!,
                    truckLicenceFileType,
                    "com.fenbetia.services",
                    this
                )
            } else {
                truckDetails?.licenseFile?.let {
                    showUploadedFile(it, this)
                }
            }
        }

        viewBinding.btnAddNewTruck.setOnClickListener {
            checkDataToAddNewTruck()
        }

    }


    /**
     * Result status 0 shows the loading dialog, 1 dismisses it and passes the data on, and 2
     * dismisses it and picks a message by requestCode.
     */
    private fun setupTruckViewModel() {
        addTruckViewModel.truckResponseMainObserver.observe(this) {
            it?.let { result ->
                when (result.status) {
                    0 -> {
                        loadingDialog.show()
                    }

                    1 -> {
                        loadingDialog.dismiss()
                        result.data?.let { apiResult ->
                            handleTruckViewModelResponse(
                                apiResult
                            )
                        }
                    }

                    2 -> {
                        loadingDialog.dismiss()
                        // requestCode 0 shows the server's message, -9 shows the not-authorized
                        // text and signs the user out, and any other value shows the connection
                        // message.
                        when (result.requestCode) {
                            0 -> {
                                toastShort(result.message.toString(), this)
                            }

                            -9 -> {
                                toastShort(
                                    getString(R.string.notAuthorizedMessage),
                                    this
                                )
                                signOut()
                            }

                            else -> {
                                toastShort(
                                    getString(R.string.network_check_connection),
                                    this
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an AddTruckResp payload is acted on; any other result type is ignored silently.
     */
    private fun handleTruckViewModelResponse(apiResult: Any) {
        when (apiResult) {
            is AddTruckResp -> {
                handleAddTruckResponse(apiResult as AddTruckResp)
            }
        }
    }

    /**
     * Status 1 returns RESULT_OK with an empty intent and closes the screen. The negative codes
     * each mark one field with the server message and scroll to it. Any other status shows the
     * message followed by the status number.
     */
    private fun handleAddTruckResponse(serverResponse: AddTruckResp) {
        when (serverResponse.status) {
            1 -> {
                toastShort(
                    serverResponse.message,
                    this
                )
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

            -3 -> {
                viewBinding.etEmail.error = serverResponse.message
                scrollMainLayoutToView(viewBinding.tvEmailTitle)
            }

            -4 -> {
                viewBinding.etMobileNumber.error = serverResponse.message
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            }

            -34 -> {
                viewBinding.etNationalID.error = serverResponse.message
                scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
            }

            -37 -> {
                viewBinding.etTruckNumber.error = serverResponse.message
                scrollMainLayoutToView(viewBinding.tvTuckNumberTitle)
            }

            -44 -> {
                // The stored role no longer grants this screen: update it locally and leave
                val user = globalPreferences.userData
                // Only user types 5 and 4 are handled; for any other type, or with no stored user,
                // the screen stays open with no message.
                user?.let {
                    if (user.userType == 5) {
                        user.roleID = 4
                        globalPreferences.saveUserData(user)
                        toastLong(
                            getString(R.string.notAccessedScreen),
                            this
                        )
                        finish()
                    } else if (user.userType == 4) {

                        user.roleID = 6
                        globalPreferences.saveUserData(user)
                        toastLong(
                            getString(R.string.notAccessedScreen),
                            this
                        )
                        finish()
                    }
                }
            }

            else -> {
                toastShort(
                    serverResponse.message + " " + serverResponse.status,
                    this
                )
            }
        }
    }


    /**
     * Method 0 leads to the image flow through PickImageMethodsDialog, and 1 leads to the PDF flow
     * through the storage permission check; other values are ignored.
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

    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog.show()
    }

    /**
     * The callback reads the imagePicker field, which is safe because the field is assigned before
     * choosePicture starts the launch. Only RESULT_OK results reach handleActivityResult, so a
     * cancelled pick changes nothing. Method 0 maps to choosePicture(1), and any other value to
     * choosePicture(2).
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker =
            ImagePicker(this@EditTruckForDriverActivity, null, object : SetOnImagePickedListeners {
                override fun onImagePicked(imageUri: Uri) {
                    setImage(imageUri)
                }

                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                    activityLauncher.launch(imageIntent) { activityResult ->
                        if (activityResult.resultCode == Activity.RESULT_OK) {
                            imagePicker.handleActivityResult(
                                activityResult.resultCode,
                                requestCode,
                                activityResult.data
                            )
                        }
                    }
                }

            })
        if (attachedMethod == 0) {
            imagePicker.choosePicture(1)
        } else {
            imagePicker.choosePicture(2)
        }
    }

    /**
     * The Base64 sent to the server comes from a copy scaled to 40 percent, while the preview
     * loads the full image from the uri. For example, 4000x3000 becomes 1600x1200. A stream that
     * doesn't decode gives a null bitmap, the scaling then throws, and the catch shows the
     * pick-right-image toast.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val imageStream: InputStream? = contentResolver.openInputStream(imageUri)
            var selectedImage = BitmapFactory.decodeStream(imageStream)
            selectedImage = Bitmap.createScaledBitmap(
                selectedImage, (selectedImage.width * 0.4f).roundToInt(),
                (selectedImage.height * 0.4f).roundToInt(), true
            )
            pickedImage = selectedImage
            // Extension "jpg" is recorded for either slot, since the Base64 comes from
            // getStringBase64Image of the scaled bitmap. The reset call then drops any earlier PDF
            // for that slot.
            when (attachedFileType) {
                1 -> {
                    driverLicenceImageUri = imageUri
                    driverLicenceFileBase64 = getStringBase64Image(selectedImage)
                    driverLicenceFileExtension = "jpg"
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivDriverLicence)
                    resetDriverLicenceFile(true)
                }

                2 -> {
                    truckLicenceImageUri = imageUri
                    truckLicenceFileBase64 = getStringBase64Image(selectedImage)
                    truckLicenceFileExtension = "jpg"
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivTruckLicence)
                    resetTruckLicenceFile(true)
                }


            }

        } catch (e: Exception) {
            toastShort(
                getString(R.string.pickRightImage),
                this
            )
        }
    }

    /**
     * Keeps one kind of file per slot. An image clears the PDF file and its type so the label
     * can't open the old PDF, and a PDF clears the image uri so zoom falls back to the stored
     * file. The Base64 and extension are overwritten by the caller, not here.
     */
    private fun resetTruckLicenceFile(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvTruckLicenceFile.gone()
            viewBinding.ivTruckLicence.visible()
            truckLicenceFilePDF = null
            truckLicenceFileType = ""
        } else {
            viewBinding.tvTruckLicenceFile.visible()
            viewBinding.ivTruckLicence.gone()
            truckLicenceImageUri = null
        }
    }

    private fun resetDriverLicenceFile(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvDriverLicenceFile.gone()
            viewBinding.ivDriverLicence.visible()
            driverLicenceFilePDF = null
            driverLicenceFileType = ""

        } else {
            viewBinding.tvDriverLicenceFile.visible()
            viewBinding.ivDriverLicence.gone()
            driverLicenceImageUri = null
        }
    }


    /**
     * Without the permission it only asks and returns; the chooser opens later from
     * onRequestPermissionsResult if the user grants it.
     */
    private fun checkStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CHECK_PERMISSION_READ_STORAGE
            )
            return
        }
        openFileChooser()
    }

    /**
     * Asks the system for content limited to the PDF MIME type; only a RESULT_OK result passes its
     * uri on, and a cancelled chooser does nothing.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        activityLauncher.launch(intent) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                prepareUploadedFile(activityResult.data?.data)
            }
        }
    }

    /**
     * A null uri is ignored. Any exception while preparing the file shows the generic error toast
     * and leaves the slot as it was before the failing step.
     */
    private fun prepareUploadedFile(uri: Uri?) {
        uri?.let {
            try {

                when (attachedFileType) {
                    1 -> {
                        prepareDriverLicenceFilePDf(uri)
                    }
                    2 -> {
                        prepareTruckLicenceFilePDf(uri)
                    }
                }

            } catch (e: Exception) {
                toastShort(getString(R.string.error_happened), this)
            }
        }
    }

    /**
     * FileUtil.from turns the uri into a File. A null result, or a name whose extension isn't pdf
     * in any case, shows the unsupported-extension toast and leaves no truck PDF set. On success,
     * the Base64, extension and MIME type are stored and the file label is shown.
     */
    private fun prepareTruckLicenceFilePDf(uri: Uri) {
        truckLicenceFilePDF = FileUtil.from(this, uri)
        truckLicenceFilePDF?.let {
            if (truckLicenceFilePDF!!.extension.lowercase(Locale.getDefault()) == "pdf") {
                truckLicenceFileExtension = "pdf"
                truckLicenceFileBase64 = convertFileToBase64(truckLicenceFilePDF)
                truckLicenceFileType =
                    contentResolver.getType(uri).toString()
                resetTruckLicenceFile(false)
            } else {
                truckLicenceFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this
            )
        }
    }

    /**
     * Mirrors prepareTruckLicenceFilePDf for the driver slot, with the same outcomes for a null
     * result and a non-pdf extension.
     */
    private fun prepareDriverLicenceFilePDf(uri: Uri) {
        driverLicenceFilePDF = FileUtil.from(this, uri)
        driverLicenceFilePDF?.let {
            if (driverLicenceFilePDF!!.extension.lowercase() == "pdf") {
                driverLicenceFileExtension = "pdf"
                driverLicenceFileBase64 = convertFileToBase64(driverLicenceFilePDF)
                driverLicenceFileType =
                    contentResolver.getType(uri).toString()
                resetDriverLicenceFile(false)
            } else {
                driverLicenceFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this
            )
        }
    }

    /**
     * The storage request code opens the chooser only on a granted first result, and a denial does
     * nothing. Every other code goes to imagePicker, but only if an image flow has created it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CHECK_PERMISSION_READ_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openFileChooser()
        } else {
            if (::imagePicker.isInitialized)
                imagePicker.handelPermissionsResult(requestCode, grantResults)
        }

    }


    /**
     * Every check runs, even after one fails, so each bad field gets its own error. Each failure
     * also posts a scroll, and the scrolls run in the order posted, so the last failing check, the
     * name, decides where the view ends up.
     */
    private fun checkDataToAddNewTruck() {
        readyToAdd = true

        truckDetails?.let {

            // A licence counts as present when a new file was picked or the stored value exists
            // and isn't blank. For example, a stored value of spaces with no new pick shows the
            // error.
            if (it.licenseFile == null && truckLicenceFileBase64 == "") {
                readyToAdd = false
                viewBinding.tvTruckLicenceError.visible()
                scrollMainLayoutToView(viewBinding.tvTruckLicenceTitle)
            } else
                this.truckDetails?.licenseFile?.let { licenceFile ->
                    if (truckLicenceFileBase64 == "") {
                        if (licenceFile.trim() == "") {
                            readyToAdd = false
                            viewBinding.tvTruckLicenceError.visible()
                            scrollMainLayoutToView(viewBinding.tvTruckLicenceTitle)
                        }
                    }
                }
        }

        truckDetails?.let {

            if (it.driverLicenseFile == null && driverLicenceFileBase64 == "") {
                readyToAdd = false
                viewBinding.tvDriverLicenceError.visible()
                scrollMainLayoutToView(viewBinding.tvDriverLicenceTitle)
            } else
                this.truckDetails?.driverLicenseFile?.let { licenceFile ->
                    if (driverLicenceFileBase64 == "") {
                        if (licenceFile.trim() == "") {
                            readyToAdd = false
                            viewBinding.tvDriverLicenceError.visible()
                            scrollMainLayoutToView(viewBinding.tvDriverLicenceTitle)
                        }
                    }
                }
        }

        if (viewBinding.etTruckNumber.text.toString().trim() == "") {
            readyToAdd = false
            viewBinding.etTruckNumber.error = getString(R.string.enterTruckNumber)
            scrollMainLayoutToView(viewBinding.tvTuckNumberTitle)
        }

        // National ID is optional, but a non-empty value shorter than 14 characters after trimming
        // is rejected.
        if (viewBinding.etNationalID.text.toString().trim() != "") {
            if (viewBinding.etNationalID.text.toString().trim().length < 14) {
                readyToAdd = false
                viewBinding.etNationalID.error = getString(R.string.wrongNationalId)
                scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
            }
        }

        if (viewBinding.etEmail.text.toString().trim() != "") {
            if (!checkEmailValidation(viewBinding.etEmail.text.toString().trim())) {
                readyToAdd = false
                viewBinding.etEmail.error = getString(R.string.enter_valid_email_message)
                scrollMainLayoutToView(viewBinding.tvEmailTitle)
            }
        }

        // The password checks are chained with else-if, so only the first failure is shown. Nine
        // characters is the minimum, so 8 fails and 9 passes. The confirmation is compared only
        // after the password itself passes.
        if (viewBinding.etPassword.text.toString().trim() == "") {
            readyToAdd = false
            viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
            scrollMainLayoutToView(viewBinding.tvPasswordTitle)
        } else if (viewBinding.etPassword.text.toString().trim().length < 9) {
            readyToAdd = false
            viewBinding.etPasswordLayout.error = getString(R.string.password_length_message)
            scrollMainLayoutToView(viewBinding.tvPasswordTitle)
        } else if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
            readyToAdd = false
            viewBinding.etConfirmPasswordLayout.error =
                getString(R.string.enter_confirm_password_message)
            scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
        } else if (viewBinding.etConfirmPassword.text.toString()
                .trim() != viewBinding.etPassword.text.toString().trim()
        ) {
            readyToAdd = false
            viewBinding.etConfirmPasswordLayout.error =
                getString(R.string.wrong_confirm_password_message)
            scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
        }

        // An empty number gets the enter-phone error; a non-empty one fails when the picker has
        // not reported it valid for the selected country.
        if (viewBinding.etMobileNumber.text.toString().trim() == "") {
            readyToAdd = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
            scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
        } else {
            if (!isPhoneNumberValid) {
                if (viewBinding.etMobileNumber.text.toString().trim() != "") {
                    readyToAdd = false
                    viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
                    scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
                }
            }
        }

        if (viewBinding.etName.text.toString().trim() == "") {
            readyToAdd = false
            viewBinding.etName.error = getString(R.string.enterName)
            scrollMainLayoutToView(viewBinding.tvNameTitle)
        }


        // Optional fields are sent only when non-blank, and licence files only when newly picked.
        // An edit without new files therefore sends no file keys at all.
        if (readyToAdd) {
            val params = HashMap<String, Any>()
            truckDetails?.let {
                params["TruckID"] = it.truckID
            }

            globalPreferences.userData?.let {
                params["CurrentUserID"] = it.userID
            }

            params["UserName"] = viewBinding.etName.text.toString().trim()
            // Mobile is the full number with plus, built by the picker from the selected country
            // code and the registered number field, and MobilePrefix is the code on its own.
            params["Mobile"] = ccp_phone.fullNumberWithPlus
            params["MobilePrefix"] = ccp_phone.selectedCountryCodeWithPlus

            if (viewBinding.etEmail.text.toString().trim() != "")
                params["Email"] = viewBinding.etEmail.text.toString().trim()

            params["Password"] = viewBinding.etPassword.text.toString().trim()

            if (viewBinding.etAddress.text.toString().trim() != "")
                params["Address"] = viewBinding.etAddress.text.toString().trim()

            if (viewBinding.etNationalID.text.toString().trim() != "")
                params["NationalID"] = viewBinding.etNationalID.text.toString().trim()

            if (viewBinding.etTruckMode.text.toString().trim() != "")
                params["Model"] = viewBinding.etTruckMode.text.toString().trim()

            params["TruckNumber"] = viewBinding.etTruckNumber.text.toString().trim()

            params["Lang"] = langApiID

            if (driverLicenceFileBase64 != "") {
                params["DriverLicenseFile"] = driverLicenceFileBase64
                params["DriverLicenseFileExtension"] = driverLicenceFileExtension
            }

            if (truckLicenceFileBase64 != "") {
                params["LicenseFile"] = truckLicenceFileBase64
                params["LicenseFileExtension"] = truckLicenceFileExtension
            }

            addTruckViewModel.editTruck(params)
        }
    }

    /**
     * Posting delays the scroll until the message queue runs, after the error changes made in this
     * pass; it then scrolls to the view's top offset.
     */
    private fun scrollMainLayoutToView(view: View) {
        viewBinding.mainScrollView.post {
            viewBinding.mainScrollView.smoothScrollTo(
                0,
                view.top
            )
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }
}
