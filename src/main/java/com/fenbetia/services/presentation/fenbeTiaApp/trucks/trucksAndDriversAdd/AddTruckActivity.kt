/*
 * Runs a screen that adds a truck: it collects the truck number, model and licence file, plus
 * either an existing driver picked from the list passed in the intent or a full new-driver form,
 * and sends it all as one map through TruckViewModel. Licence attachments come in two forms: a
 * picked image that is downscaled and Base64-encoded as jpg, or a PDF copied into a File and
 * Base64-encoded. attachedFileType is set by whichever upload container was tapped, and it routes
 * the shared dialog and picker callbacks to either the driver slot or the truck slot.
 * checkDataToAddNewTruck marks every failing field before deciding whether to submit. The view
 * model's status stream then shows loading, applies server field errors, or finishes the screen
 * with RESULT_OK.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd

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
import com.fenbetia.services.databinding.ActivityAddTruckBinding
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.truckList.DriverItem
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements three dialog callbacks (attach-method choice, camera/gallery choice and driver pick),
 * so each dialog reports its result back into this activity's fields.
 */
@AndroidEntryPoint
class AddTruckActivity : Hilt_AddTruckActivity(), AttachedFilesDialog.OnAttachedMethodSelected ,PickImageMethodsDialog.OnAttachedImageMethodSelected,
    TrucksDriversDialog.SetOnDriverSelected{
    /**
     * Bound in setupSomeViews to the picker in the layout; it supplies phone validity, the country
     * code labels and the full number sent on submit.
     */
    private lateinit var ccp_phone: CountryCodePicker
    /**
     * Changed only by the picker's validity listener as the mobile field is edited, and read by
     * validation; it starts false, so a number the picker never judged counts as invalid.
     */
    private var isPhoneNumberValid: Boolean= false

    private lateinit var viewBinding: ActivityAddTruckBinding

    /**
     * viewBinding is assigned only here, so every other use of the views depends on this having
     * run first.
     */
    override fun setViewBinding(): View {
        viewBinding= ActivityAddTruckBinding.inflate(layoutInflater)
        return viewBinding.root
    }

   /**
    * Null when the intent has no "driversList" extra; it is passed as is to TrucksDriversDialog.
    */
   private var driverList:List<DriverItem>?=null

    /**
     * driverList is read before the driver dialog can be opened, and the click handlers set up
     * next use the attachedFilesDialog that setupSomeViews creates.
     */
    override fun initialization() {
        driverList = intent.getParcelableArrayListExtra("driversList")
        setupSomeViews()
        setClickEventListeners()
        setupTruckViewModel()
    }


    private fun setupSomeViews() {
        // One dialog instance serves both licence slots; attachedFileType, set just before show(),
        // decides which slot the later pick fills.
        attachedFilesDialog = AttachedFilesDialog(this, this)
        // Mirrors the back arrow horizontally for Arabic so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang=="ar"){
            viewBinding.ivBack.scaleX =-1f
        }else {
            viewBinding.ivBack.scaleX =1f
        }
        // Both licence previews and all three error labels start hidden and appear only after a
        // pick or a failed validation.
        gone(viewBinding.ivDriverLicence)
        gone(viewBinding.tvDriverLicenceFile)
        gone(viewBinding.ivTruckLicence)
        gone(viewBinding.tvTruckLicenceFile)

        gone(viewBinding.tvTruckLicenceError)
        gone(viewBinding.tvDriverLicenceError)
        gone(viewBinding.tvErrorSelectOldDiver)

        ccp_phone = findViewById(R.id.ccp_phone)
        // Arabic shows tvCountryCode2 and English shows tvCountryCode; both labels are kept
        // filled, so switching which one is visible needs no text update.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX =-1f
            visible(viewBinding.tvCountryCode2)
            gone(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else {
            viewBinding.ivBack.scaleX =1f
            gone(viewBinding.tvCountryCode2)
            visible(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }
        // Links the picker to the mobile field so it can judge the typed digits and build
        // fullNumberWithPlus from them.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus


        ccp_phone.setPhoneNumberValidityChangeListener { isValidNumber ->
            this@AddTruckActivity.isPhoneNumberValid = isValidNumber
        }

        // A country change writes the new code to both labels and clears the typed number, so
        // digits entered for the old code are not validated against the new one.
        ccp_phone.setOnCountryChangeListener {
            this@AddTruckActivity.viewBinding.tvCountryCode.text =
                this@AddTruckActivity.ccp_phone.selectedCountryCodeWithPlus
            this@AddTruckActivity.viewBinding.tvCountryCode2.text =
                this@AddTruckActivity.ccp_phone.selectedCountryCodeWithPlus
            this@AddTruckActivity.viewBinding.etMobileNumber.text =
                Editable.Factory.getInstance().newEditable("")
        }
        setupEditTextListeners()
    }

    /**
     * Typing in either password field clears the error shown on its layout, so a message from the
     * last submit disappears as soon as the user edits.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (viewBinding.etPasswordLayout.isErrorEnabled)
                    viewBinding.etPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (viewBinding.etConfirmPasswordLayout.isErrorEnabled)
                    viewBinding.etConfirmPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // Sets the default radio state to an existing driver: the old-driver form is visible and
        // isNewDriver is false, and the validation and payload branches follow this flag.
        isNewDriver=false
        viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)
        viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_white)
        visible(viewBinding.containerOldDriverForm)
        gone(viewBinding.containerNewDriverForm)
        viewBinding.containerChooseOldDriverForm.setOnClickListener(View.OnClickListener {

            this@AddTruckActivity.isNewDriver=false
            this@AddTruckActivity.viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)
            this@AddTruckActivity.viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_white)
            visible(viewBinding.containerOldDriverForm)
            gone(viewBinding.containerNewDriverForm)

        })
        viewBinding.containerChooseNewDriverForm.setOnClickListener(View.OnClickListener {

            gone(viewBinding.containerOldDriverForm)
            visible(viewBinding.containerNewDriverForm)
            this@AddTruckActivity.isNewDriver=true
            this@AddTruckActivity.viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_white)
            this@AddTruckActivity.viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)

        })
        // Sets attachedFileType to 1 before opening the dialog; the image and PDF callbacks read
        // it later to fill the driver licence slot.
        viewBinding.containerUploadDriverLicence.setOnClickListener(View.OnClickListener {


            gone(viewBinding.tvDriverLicenceError)
            this@AddTruckActivity.attachedFileType = 1
            this@AddTruckActivity.attachedFilesDialog.show()
        })


        // Opens the zoom view only when the slot holds an image; a PDF pick clears the Uri, so
        // this does nothing in file mode.
        viewBinding.ivDriverLicence.setOnClickListener(View.OnClickListener {
            if (this@AddTruckActivity.driverLicenceImageUri != null) {
                this@AddTruckActivity.zoomImageDialog = ZoomImageDialog(
                    this@AddTruckActivity,
                    this@AddTruckActivity.driverLicenceImageUri,
                    ""
                )
                this@AddTruckActivity.zoomImageDialog!!.show()
            }
        })

        // Opens the copied PDF only when both the File and its MIME type are set; an image pick
        // clears both of them.
        viewBinding.tvDriverLicenceFile.setOnClickListener(View.OnClickListener {
            if (this@AddTruckActivity.driverLicenceFilePDF != null && this@AddTruckActivity.driverLicenceFileType != "") {
                this@AddTruckActivity.driverLicenceFilePDF?.let { pic ->
                    showLocalUploadedFile(
                        pic,
                        this@AddTruckActivity.driverLicenceFileType,
                        "com.fenbetia.services",
                        this@AddTruckActivity
                    )
                }

            }
        })

        // Same flow as the driver upload, with attachedFileType 2 routing the pick to the truck
        // licence slot.
        viewBinding.containerUploadTruckLicence.setOnClickListener(View.OnClickListener {


            gone(viewBinding.tvTruckLicenceError)
            this@AddTruckActivity.attachedFileType = 2
            this@AddTruckActivity.attachedFilesDialog.show()
        })


        viewBinding.ivTruckLicence.setOnClickListener(View.OnClickListener {
            if (this@AddTruckActivity.truckLicenceImageUri != null) {
                this@AddTruckActivity.zoomImageDialog = ZoomImageDialog(
                    this@AddTruckActivity,
                    this@AddTruckActivity.truckLicenceImageUri,
                    ""
                )
                this@AddTruckActivity.zoomImageDialog!!.show()
            }
        })

        viewBinding.tvTruckLicenceFile.setOnClickListener(View.OnClickListener {
            if (this@AddTruckActivity.truckLicenceFilePDF != null && this@AddTruckActivity.truckLicenceFileType != "") {
                this@AddTruckActivity.truckLicenceFilePDF?.let { pic ->
                    showLocalUploadedFile(
                        pic,
                        this@AddTruckActivity.truckLicenceFileType,
                        "com.fenbetia.services",
                        this@AddTruckActivity
                    )
                }

            }
        })

        viewBinding.btnAddNewTruck.setOnClickListener(View.OnClickListener {

            this@AddTruckActivity.checkDataToAddNewTruck()
        })

        // Builds a new dialog on each tap with the current list and selectedDriverID; the pick
        // comes back through onDriverSelected.
        viewBinding.tvPickedDriver.setOnClickListener(View.OnClickListener {

            this@AddTruckActivity.driversDialog = TrucksDriversDialog(this@AddTruckActivity, this@AddTruckActivity.driverList,selectedDriverID,  this@AddTruckActivity)
            this@AddTruckActivity.driversDialog!!.show()
        })



    }


    /**
     * 0 means no existing driver has been picked; in existing-driver mode, validation blocks the
     * submit while it is still 0.
     */
    private var selectedDriverID: Int = 0

    /**
     * Stores the id used for the DriverID key, shows the name, hides the missing-driver error and
     * closes the dialog.
     */
    override fun onDriverSelected(driverId: Int, driverName: String?) {
        gone(viewBinding.tvErrorSelectOldDiver)
        this@AddTruckActivity.selectedDriverID = driverId
        viewBinding.tvPickedDriver.text = driverName
        this@AddTruckActivity.driversDialog?.dismiss()
    }

    private val addTruckViewModel: TruckViewModel by viewModels()

    private fun setupTruckViewModel() {

        // Status 0 shows the loading dialog and 1 hides it and passes the data on. Status 2 hides
        // it and picks a message by requestCode: 0 shows the server message, -9 shows the
        // not-authorized text and signs out, and any other code shows the connection message.
        addTruckViewModel.truckResponseMainObserver.observe(this) {
            it?.let {
                // status: 0 loading, 1 success, 2 error
                when (it.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let { succObj ->
                            handleTruckViewModelResponse(succObj)
                        }
                    }

                    2 -> {
                        loadingDialog.dismiss()
                        if (it.requestCode == 0) {
                            toastShort("" + it.message, this@AddTruckActivity)
                        } else if (it.requestCode == -9) {
                            val errorMessage = getString(R.string.notAuthorizedMessage)
                            toastShort(errorMessage, this@AddTruckActivity)
                            signOut()

                        } else {
                            val errorMessage = getString(R.string.network_check_connection)
                            toastShort(errorMessage, this@AddTruckActivity)
                        }

                    }

                }
            }


        }

    }

    /**
     * Only AddTruckResp is acted on; any other data type arriving on the shared observer is
     * ignored.
     */
    private fun handleTruckViewModelResponse(response: Any) {
        when (response) {
            is AddTruckResp -> {
                handleAddTruckResponse(response)
            }

            else -> {

            }
        }
    }

    /**
     * Status 1 toasts the message, returns RESULT_OK to the caller and closes. -3, -4, -34 and -37
     * put the server message on the email, mobile, national ID and truck number fields and scroll
     * to them, and any unlisted status only shows a toast.
     */
    private fun handleAddTruckResponse(response: AddTruckResp) {

        when (response.status) {

            1 -> {
                toastShort(response.message, this)
                setResult(RESULT_OK, Intent())
                finish()

            }
            -3 -> {
                viewBinding.etEmail.error = response.message
                scrollMainLayoutToView(viewBinding.tvEmailTitle)
            }
            -4 -> {
                viewBinding.etMobileNumber.error = response.message
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            }
            -34 -> {
                viewBinding.etNationalID.error = response.message
                scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
            }
            -37 -> {
                viewBinding.etTruckNumber.error = response.message
                scrollMainLayoutToView(viewBinding.tvTuckNumberTitle)
            }
            -44 -> {
                // -44 rewrites the stored user's roleID (userType 5 becomes roleID 4, userType 4
                // becomes roleID 6), saves it and closes with the not-accessed message; a null
                // user or any other userType leaves the screen open with no message.
                val userData=globalPreferences.userData
                if (userData != null){
                    if(userData.userType==5){
                        userData.roleID=4
                        globalPreferences.saveUserData(userData)
                        val errorMessage=getString(R.string.notAccessedScreen)
                        toastLong(errorMessage,this)
                        finish()
                    }else if(userData.userType==4){
                        userData.roleID=6
                        globalPreferences.saveUserData(userData)
                        val errorMessage=getString(R.string.notAccessedScreen)
                        toastLong(errorMessage,this)
                        finish()
                    }

                }
            }

            else -> {
                toastShort(response.message, this)
            }
        }

    }

    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private lateinit var imageMethodsPickerDialog: PickImageMethodsDialog
    private var driversDialog: TrucksDriversDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null


    /**
     * Each licence slot holds either an image Uri or a PDF File: the reset helpers clear the other
     * one when a new pick arrives.
     */
    private var truckLicenceImageUri: Uri? = null
    private var truckLicenceFilePDF: File? = null
    private var driverLicenceImageUri: Uri? = null
    private var driverLicenceFilePDF: File? = null


    // 1 = driver licence, 2 = truck licence
    private var attachedFileType: Int = 0
    /**
     * Chooses the validation and payload branch: true sends the new-driver form, and false sends
     * selectedDriverID.
     */
    private var isNewDriver: Boolean = false

    /**
     * 0 opens the camera/gallery chooser, and 1 checks the storage permission before opening the
     * PDF chooser; any other value only closes the dialog.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        when (attachedMethod) {
            0 -> {
                this@AddTruckActivity.openCameraChooser()
            }
            1 -> {
                this@AddTruckActivity.checkStoragePermissions()
            }
        }
    }

    private fun openCameraChooser() {
        this@AddTruckActivity.imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        this@AddTruckActivity.imageMethodsPickerDialog.show()
    }

    /**
     * Built anew on each image-method pick; onRequestPermissionsResult checks isInitialized before
     * forwarding results to it.
     */
    lateinit var imagePicker: ImagePicker
    /**
     * Method 0 calls choosePicture(1) and any other value calls choosePicture(2). Picked images
     * arrive at setImage, and activity results go back through the picker's handleActivityResult
     * with the same requestCode.
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker = ImagePicker(this, null, object : SetOnImagePickedListeners {
            override fun onImagePicked(imageUri: Uri) {
                this@AddTruckActivity.setImage(imageUri)
            }

            override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                activityLauncher.launch(imageIntent) { activityResult ->
                    this@AddTruckActivity.imagePicker.handleActivityResult(activityResult.resultCode, requestCode, activityResult.data)
                }
            }
        })
        when (attachedMethod) {
            0 -> {
                this@AddTruckActivity.imagePicker.choosePicture(1)
            }
            else -> {
                this@AddTruckActivity.imagePicker.choosePicture(2)
            }
        }
    }
    private lateinit var pickedImage: Bitmap
    /**
     * Decodes the full image and scales each side to 40%, rounded (4000x3000 becomes 1600x1200),
     * then Base64-encodes the smaller bitmap for upload while Glide previews the original Uri. A
     * failure to open or decode jumps to the catch before any field changes and shows a
     * pick-right-image toast.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val bitmap: Bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
            pickedImage = Bitmap.createScaledBitmap(bitmap, (bitmap.width * 0.4f).roundToInt(), (bitmap.height * 0.4f).roundToInt(), true)
            // Any attachedFileType other than 1 or 2 keeps the scaled bitmap but stores nothing.
            when (this@AddTruckActivity.attachedFileType) {
                1 -> {
                    this@AddTruckActivity.driverLicenceImageUri=imageUri
                    driverLicenceFileBase64 = getStringBase64Image(pickedImage)
                    driverLicenceFileExtension = "jpg"
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivDriverLicence)

                    resetDriverLicenceFile(true)
                }

                2 -> {
                    this@AddTruckActivity.truckLicenceImageUri=imageUri
                    truckLicenceFileBase64 = getStringBase64Image(pickedImage)
                    truckLicenceFileExtension = "jpg"
                    Glide.with(this)
                        .asBitmap()
                        .load(imageUri)
                        .into(viewBinding.ivTruckLicence)

                    resetTruckLicenceFile(true)
                }
            }

        } catch (e: Exception) {
            val errorMessage= getString(R.string.pickRightImage)
            toastShort(errorMessage,this)
        }

    }

    /**
     * isImage true shows the image preview and drops the PDF File and type; false shows the file
     * label and drops the image Uri. Base64 and extension are left alone because each caller has
     * just overwritten them.
     */
    private fun resetTruckLicenceFile(isImage: Boolean) {
        if (isImage) {
            gone(viewBinding.tvTruckLicenceFile)
            visible(viewBinding.ivTruckLicence)
            truckLicenceFilePDF = null
            truckLicenceFileType = ""
        } else {
            visible(viewBinding.tvTruckLicenceFile)
            gone(viewBinding.ivTruckLicence)
            truckLicenceImageUri = null
        }
    }

    private fun resetDriverLicenceFile(isImage: Boolean) {
        if (isImage) {
            gone(viewBinding.tvDriverLicenceFile)
            visible(viewBinding.ivDriverLicence)
            driverLicenceFilePDF = null
            driverLicenceFileType = ""
        } else {
            visible(viewBinding.tvDriverLicenceFile)
            gone(viewBinding.ivDriverLicence)
            driverLicenceImageUri = null
        }
    }


    /**
     * Distinguishes the storage request from the picker's own permission requests in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    /**
     * Opens the chooser at once when READ_EXTERNAL_STORAGE is already granted; otherwise it asks,
     * and onRequestPermissionsResult opens the chooser on a grant.
     */
    private fun checkStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CHECK_PERMISSION_READ_STORAGE)
        } else {
            openFileChooser()
        }
    }

    /**
     * Limits the chooser to PDF through both the intent type and EXTRA_MIME_TYPES; a cancelled
     * pick does nothing.
     */
    private fun openFileChooser() {
        val pdfIntent = Intent(Intent.ACTION_GET_CONTENT)
        pdfIntent.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")
        pdfIntent.addCategory(Intent.CATEGORY_DEFAULT)
        pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        activityLauncher.launch(pdfIntent) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                this@AddTruckActivity.prepareUploadedFile(data?.data)
            }
        }
    }

    /**
     * A null Uri is ignored. Errors from copying or reading the file, including the IOException
     * the helpers declare, are caught and shown as a generic error toast.
     */
    private fun prepareUploadedFile(fileUri: Uri?) {
        try {

            if (fileUri != null) {
                when (this@AddTruckActivity.attachedFileType) {
                    1 -> {
                        prepareDriverLicenceFilePDf(fileUri)

                    }
                    2 -> {
                        prepareTruckLicenceFilePDf(fileUri)

                    }
                    else -> {
                    }
                }

            }

        } catch (exception: Exception) {
            val errorMessage= getString(R.string.error_happened)
            toastShort(errorMessage,this)
        }

    }

    /**
     * An empty Base64 string means nothing is attached, which is exactly what validation tests.
     * Extension is "jpg" or "pdf", and Type holds a MIME type only for PDFs, where it is used to
     * open the local copy.
     */
    private var driverLicenceFileBase64: String = ""
    private var driverLicenceFileExtension: String = ""
    private var driverLicenceFileType: String = ""


    private var truckLicenceFileBase64: String = ""
    private var truckLicenceFileExtension: String = ""
    private var truckLicenceFileType: String = ""



    /**
     * Copies the picked document into a File through FileUtil and accepts it only if the file's
     * lowercased extension is pdf; it then fills Base64, extension and MIME type and switches the
     * slot to file mode. A non-pdf or missing file shows a toast without touching the Base64 or
     * extension fields.
     */
    @Throws(IOException::class)
    private fun prepareTruckLicenceFilePDf(fileUri: Uri) {
        truckLicenceFilePDF = FileUtil.from(this, fileUri)
        if (truckLicenceFilePDF != null) {
            val extension = truckLicenceFilePDF!!.extension.lowercase(Locale.getDefault())
            if (extension == "pdf") {
                truckLicenceFileExtension="pdf"
                truckLicenceFileBase64 = convertFileToBase64(truckLicenceFilePDF)
                truckLicenceFileType = contentResolver.getType(fileUri).toString()

                resetTruckLicenceFile(false)
            } else {
                truckLicenceFilePDF = null
                val errorMessage= getString(R.string.notsupportedExtension)
                toastShort(errorMessage,this)
            }
        }else{
            val errorMessage= getString(R.string.notsupportedExtension)
            toastShort(errorMessage,this)
        }
    }

    /**
     * Same steps as prepareTruckLicenceFilePDf, but filling the driver licence slot.
     */
    @Throws(IOException::class)
    private fun prepareDriverLicenceFilePDf(fileUri: Uri) {
        driverLicenceFilePDF = FileUtil.from(this, fileUri)
        if (driverLicenceFilePDF != null) {
            val extension = driverLicenceFilePDF!!.extension.lowercase()
            if (extension == "pdf") {
                driverLicenceFileExtension="pdf"
                driverLicenceFileBase64 = convertFileToBase64(driverLicenceFilePDF)
                driverLicenceFileType = contentResolver.getType(fileUri).toString()

                resetDriverLicenceFile(false)
            } else {
                driverLicenceFilePDF = null
                val errorMessage= getString(R.string.notsupportedExtension)
                toastShort(errorMessage,this)
            }
        }else{
            val errorMessage= getString(R.string.notsupportedExtension)
            toastShort(errorMessage,this)
        }
    }

    /**
     * The storage request code opens the PDF chooser only on a grant, so a denial does nothing;
     * every other request code goes to the image picker if one has been built.
     */
    @Suppress("DEPRECATION")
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
     * Reset to true at the start of every check and cleared by any failing rule, so it reflects
     * only the latest attempt.
     */
    private var readyToAdd: Boolean = true

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show errors at
     * once. Each failure posts a scroll, and the scroll posted last, for the last failing check in
     * order, runs last.
     */
    private fun checkDataToAddNewTruck() {
        this@AddTruckActivity.readyToAdd  = true


        if (this@AddTruckActivity.truckLicenceFileBase64 == "") {
            this@AddTruckActivity.readyToAdd  = false
            visible(viewBinding.tvTruckLicenceError)
            scrollMainLayoutToView(viewBinding.tvTruckLicenceTitle)
        }

        if (this@AddTruckActivity.viewBinding.etTruckNumber.text.toString().trim() == "") {
            this@AddTruckActivity.readyToAdd  = false
            this@AddTruckActivity.viewBinding.etTruckNumber.error = getString(R.string.enterTruckNumber)
            scrollMainLayoutToView(viewBinding.tvTuckNumberTitle)
        }
        // New-driver mode checks the driver licence, the optional national ID and email, the
        // password pair, the mobile number and the name; existing-driver mode only needs a picked
        // driver.
        if(this@AddTruckActivity.isNewDriver){
            if (this@AddTruckActivity.driverLicenceFileBase64 == "") {
                this@AddTruckActivity.readyToAdd  = false
                visible(viewBinding.tvDriverLicenceError)
                scrollMainLayoutToView(viewBinding.tvDriverLicenceTitle)
            }
            // National ID is optional, but a non-blank value under 14 trimmed characters is
            // rejected: 13 fails and 14 passes.
            if (viewBinding.etNationalID.text.toString().trim() != ""){
                if (viewBinding.etNationalID.text.toString().trim().length < 14) {
                    this@AddTruckActivity.readyToAdd  = false
                    viewBinding.etNationalID.error = getString(R.string.wrongNationalId)
                    scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
                }
            }

            if (viewBinding.etEmail.text.toString().trim() != "") {
                if(!checkEmailValidation(viewBinding.etEmail.text.toString().trim())){
                    this@AddTruckActivity.readyToAdd  = false
                    viewBinding.etEmail.error=getString(R.string.enter_valid_email_message)
                    scrollMainLayoutToView(viewBinding.tvEmailTitle)

                }
            }

            // Only the first password problem is reported, checked in this order: blank, under 9
            // trimmed characters (8 fails, 9 passes), blank confirm, mismatch.
            if (viewBinding.etPassword.text.toString().trim() == "") {
                this@AddTruckActivity.readyToAdd = false
                viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordTitle)
            } else if (viewBinding.etPassword.text.toString().trim().length < 9) {
                this@AddTruckActivity.readyToAdd = false
                viewBinding.etPasswordLayout.error = getString(R.string.password_length_message)
                scrollMainLayoutToView(viewBinding.tvPasswordTitle)
            } else if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
                this@AddTruckActivity.readyToAdd = false
                viewBinding.etConfirmPasswordLayout.error = getString(R.string.enter_confirm_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
            } else if (viewBinding.etConfirmPassword.text.toString().trim() != viewBinding.etPassword.text.toString().trim()) {
                this@AddTruckActivity.readyToAdd = false
                viewBinding.etConfirmPasswordLayout.error =  getString(R.string.wrong_confirm_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
            }

            // An empty number gets the enter-phone message; otherwise the picker's last validity
            // result decides.
            if (viewBinding.etMobileNumber.text.toString().trim() ==  "") {
                readyToAdd = false
                viewBinding.etMobileNumber.error =  getString(R.string.enter_phone_message)
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            } else if (!isPhoneNumberValid && viewBinding.etMobileNumber.text.toString().trim() != "") {
                readyToAdd = false
                viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            }

            if (viewBinding.etName.text.toString().trim() == "") {
                readyToAdd = false
                viewBinding.etName.error = getString(R.string.enterName)
                scrollMainLayoutToView(viewBinding.tvNameTitle)
            }


        }else{
            if(this@AddTruckActivity.selectedDriverID==0){
                readyToAdd=false
                visible(viewBinding.tvErrorSelectOldDiver)

            }

        }


        // Optional Email, Address and NationalID keys are added only when non-blank, so the map
        // has no key rather than an empty string; CurrentUserID is added only when stored user
        // data exists.
        if (this@AddTruckActivity.readyToAdd ) {

            val addTruckData=HashMap<String,Any>()
            globalPreferences.userData?.let {data->
                addTruckData["CurrentUserID"]=data.userID
            }
            addTruckData["IsNewDriver"]=this@AddTruckActivity.isNewDriver
            if(this@AddTruckActivity.isNewDriver){
                addTruckData["UserName"]=this@AddTruckActivity.viewBinding.etName.text.toString().trim()
                // fullNumberWithPlus joins the chosen country code to the typed digits, and
                // MobilePrefix sends the code on its own.
                addTruckData["Mobile"]=this@AddTruckActivity.ccp_phone.fullNumberWithPlus
                addTruckData["MobilePrefix"]=this@AddTruckActivity.ccp_phone.selectedCountryCodeWithPlus
                if(this@AddTruckActivity.viewBinding.etEmail.text.toString().trim()!=""){
                    addTruckData["Email"]=this@AddTruckActivity.viewBinding.etEmail.text.toString().trim()
                }
                addTruckData["Password"]=this@AddTruckActivity.viewBinding.etPassword.text.toString().trim()
                if(this@AddTruckActivity.viewBinding.etAddress.text.toString().trim()!=""){
                    addTruckData["Address"]=this@AddTruckActivity.viewBinding.etAddress.text.toString().trim()
                }
                if(this@AddTruckActivity.viewBinding.etNationalID.text.toString().trim()!=""){
                    addTruckData["NationalID"]=this@AddTruckActivity.viewBinding.etNationalID.text.toString().trim()
                }
                addTruckData["DriverLicenseFile"]=this@AddTruckActivity.driverLicenceFileBase64
                addTruckData["DriverLicenseFileExtension"]=this@AddTruckActivity.driverLicenceFileExtension

            }else{
                // An existing driver is sent by id alone, with no driver licence or contact
                // fields.
                addTruckData["DriverID"]=this@AddTruckActivity.selectedDriverID

            }
            addTruckData["Model"]=this@AddTruckActivity.viewBinding.etTruckMode.text.toString().trim()
            addTruckData["TruckNumber"]=this@AddTruckActivity.viewBinding.etTruckNumber.text.toString().trim()
            addTruckData["LicenseFile"]=this@AddTruckActivity.truckLicenceFileBase64
            addTruckData["LicenseFileExtension"]=this@AddTruckActivity.truckLicenceFileExtension
            addTruckData["Lang"]=this@AddTruckActivity.langApiID

            // The result comes back through truckResponseMainObserver, which is set up in
            // setupTruckViewModel.
            addTruckViewModel.addNewTruck(addTruckData)



        }


    }


    /**
     * Posted so the scroll runs after pending layout passes, when view.top holds its laid-out
     * value.
     */
    private fun scrollMainLayoutToView(view: View) {
        viewBinding.mainScrollView.post {
            viewBinding.mainScrollView.smoothScrollTo(0, view.top)
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }
}
