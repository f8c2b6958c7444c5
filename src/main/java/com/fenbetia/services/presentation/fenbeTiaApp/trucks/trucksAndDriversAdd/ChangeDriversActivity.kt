/*
 * Lets the user replace the driver of one truck, either by picking an existing driver from a list
 * passed in the launching intent or by filling a new-driver form with a licence image or PDF, and
 * sends the choice through TruckViewModel. initialization reads the intent extras first, then
 * wires views, click listeners and the view-model observer. Licence attachments arrive through
 * dialog callbacks, the image picker or the document chooser, and are kept as a Base64 string plus
 * an extension in fields that checkDataToAddNewTruck reads later. That check validates whichever
 * form isNewDriver selects, builds one parameter map and calls the matching view-model method. The
 * observer then shows loading, shows errors, or finishes with RESULT_OK.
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
import com.fenbetia.services.databinding.ActivityChangeDriversBinding
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.truckList.DriverItem
import com.fenbetia.services.domain.models.pies.truckList.TruckDetails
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
 * Hosts both driver forms and is the callback target for the attach-method, image-method and
 * driver-pick dialogs, so each of those dialogs is built with this activity as its listener.
 */
@AndroidEntryPoint
class ChangeDriversActivity : Hilt_ChangeDriversActivity(), AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected, TrucksDriversDialog.SetOnDriverSelected {

    /**
     * Stores the inflated binding in the lateinit viewBinding before returning its root, so
     * reading viewBinding before this runs throws.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityChangeDriversBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    lateinit var viewBinding: ActivityChangeDriversBinding
    /**
     * Request code for the storage permission; onRequestPermissionsResult hands every other code
     * to imagePicker.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    private lateinit var imagePicker: ImagePicker
    /**
     * Holds the last decoded image after scaling; only setImage writes it.
     */
    private lateinit var pickedImage: Bitmap
    /**
     * 1 marks the driver licence as the target of the next pick; setImage and prepareUploadedFile
     * act only on 1 and ignore any other value.
     */
    private var attachedFileType: Int = 0

    /**
     * Reset to true at the start of each check and cleared by any failing rule; the request is
     * sent only if it is still true at the end.
     */
    private var readyToAdd: Boolean = true
    private var isNewDriver = false

    /**
     * Base64 payload of whichever licence was picked last, image or PDF; an empty string means
     * none yet, which fails the new-driver check.
     */
    private var driverLicenceFileBase64: String = ""
    private var driverLicenceFileExtension: String = ""
    /**
     * MIME type from the content resolver for a picked PDF, cleared when an image replaces it; the
     * file label opens the PDF only when this is non-empty.
     */
    private var driverLicenceFileType: String = ""

    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null

    private var driverLicenceImageUri: Uri? = null

    private var driverLicenceFilePDF: File? = null

    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * Updated by the country picker's validity listener as the number is typed; read only in the
     * new-driver checks.
     */
    private var isPhoneNumberValid = false

    private var driverList: List<DriverItem>? = null

    /**
     * 0 means no existing driver is chosen; setupSomeViews may preset it from truckDetails.
     */
    private var selectedDriverID = 0

    private var driversDialog: TrucksDriversDialog? = null

    private var truckId = 0
    private var truckDetails: TruckDetails? = null
    private val truckViewModel: TruckViewModel by viewModels()

    private lateinit var ccp_phone: CountryCodePicker

    override fun initialization() {
        // Missing extras leave driverList and truckDetails null and truckId 0; the extras must be
        // read before setupSomeViews, which uses them to preselect the current driver.
        driverList = intent.getParcelableArrayListExtra("driversList")
        truckId = intent.getIntExtra("TRUCK_ID", 0)
        truckDetails = intent.getParcelableExtra("TRUCk_DETAILS")

        setupSomeViews()
        setClickEventListeners()
        setupTruckViewModel()
    }

    private fun setupSomeViews() {
        attachedFilesDialog = AttachedFilesDialog(this, this)

        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }

        gone(viewBinding.ivDriverLicence)
        gone(viewBinding.tvDriverLicenceFile)

        gone(viewBinding.tvErrorSelectOldDiver)
        gone(viewBinding.tvDriverLicenceError)

        // The picker is looked up by id rather than through viewBinding, and it must be found
        // before the language and number field are set on it.
        ccp_phone = findViewById(R.id.ccp_phone)

        if (globalPreferences.lang == "ar") {//arabic
            viewBinding.ivBack.scaleX = -1f
            visible(viewBinding.tvCountryCode2)
            gone(viewBinding.tvCountryCode)

            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else {
            viewBinding.ivBack.scaleX = 1f
            gone(viewBinding.tvCountryCode2)
            visible(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }

        // Binding the number field lets the picker report validity and build fullNumberWithPlus
        // from what is typed.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus

        ccp_phone.setPhoneNumberValidityChangeListener { isValidNumber: Boolean ->
            isPhoneNumberValid = isValidNumber
        }

        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus

            // Clearing the number on a country change means digits typed for one country are never
            // validated or sent with another prefix.
            viewBinding.etMobileNumber.text =
                Editable.Factory.getInstance().newEditable("")
        }

        setupEditTextListeners()

        // preselect the driver currently assigned to the truck
        truckDetails?.let { truck ->
            driverList?.firstOrNull { it.id == truck.driverID }?.let { driverItem ->
                selectedDriverID = driverItem.id
                // Only a driver whose id equals truck.driverID is preselected; if none matches,
                // selectedDriverID stays 0 and the existing-driver check asks for a choice.
                viewBinding.tvPickedDriver.text = driverItem.name.toString()
            }
        }
    }

    /**
     * Clears the password layouts' errors on the first edit after a failed check, so messages set
     * by checkDataToAddNewTruck go away as the user types.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The isErrorEnabled test avoids touching the layout on every keystroke once the
                // error is already off.
                if (viewBinding.etPasswordLayout.isErrorEnabled)
                    viewBinding.etPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etConfirmPasswordLayout.isErrorEnabled)
                    viewBinding.etConfirmPasswordLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Called back by TrucksDriversDialog; a null name leaves the picked-driver text empty.
     */
    override fun onDriverSelected(driverId: Int, driverName: String?) {
        gone(viewBinding.tvErrorSelectOldDiver)
        selectedDriverID = driverId
        viewBinding.tvPickedDriver.text = driverName
        driversDialog?.dismiss()
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Sets the starting state to the existing-driver form before any click, matching
        // isNewDriver false.
        isNewDriver = false
        viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)
        viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_white)
        visible(viewBinding.containerOldDriverForm)
        gone(viewBinding.containerNewDriverForm)

        viewBinding.containerChooseOldDriverForm.setOnClickListener {
            isNewDriver = false
            viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)
            viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_white)
            visible(viewBinding.containerOldDriverForm)
            gone(viewBinding.containerNewDriverForm)
        }
        viewBinding.containerChooseNewDriverForm.setOnClickListener {
            gone(viewBinding.containerOldDriverForm)
            visible(viewBinding.containerNewDriverForm)
            isNewDriver = true
            viewBinding.ivChooseOldDriver.setBackgroundResource(R.drawable.radio_circle_white)
            viewBinding.ivChooseNewDriver.setBackgroundResource(R.drawable.radio_circle_selected_red)
        }

        // Marks the licence as the attach target before the dialog opens, because the later image
        // and file callbacks check attachedFileType.
        viewBinding.driverLicenceContainer.setOnClickListener {
            gone(viewBinding.tvDriverLicenceError)
            attachedFileType = 1
            attachedFilesDialog.show()
        }
        viewBinding.ivDriverLicence.setOnClickListener {
            // Nothing opens until an image has been picked; choosing a PDF clears this uri.
            driverLicenceImageUri?.let { uri ->
                zoomImageDialog = ZoomImageDialog(this, uri, "")
                zoomImageDialog!!.show()
            }
        }
        viewBinding.tvDriverLicenceFile.setOnClickListener {
            driverLicenceFilePDF?.let {
                // Both the file and its MIME type must be set; picking an image clears both.
                if (driverLicenceFileType != "") {
                    showLocalUploadedFile(it, driverLicenceFileType, "com.fenbetia.services", this)
                }
            }
        }


        viewBinding.btnAddNewTruck.setOnClickListener {
            checkDataToAddNewTruck()
        }

        viewBinding.tvPickedDriver.setOnClickListener {
            // A new dialog is built on each tap with the current selectedDriverID, so it reflects
            // the latest pick.
            driversDialog =
                TrucksDriversDialog(this@ChangeDriversActivity, driverList, selectedDriverID, this)
            driversDialog!!.show()
        }
    }

    private fun setupTruckViewModel() {
        // Statuses 0, 1 and 2 are handled below; a null result or any other status is ignored.
        truckViewModel.truckResponseMainObserver.observe(this) { result ->
            result?.let {
                when (result.status) {
                    0 -> {// loading
                        loadingDialog.show()
                    }
                    1 -> {// success
                        loadingDialog.dismiss()
                        // A success with null data only closes the loading dialog.
                        result.data?.let { response ->
                            handleTruckViewModelResponse(response)
                        }
                    }
                    2 -> {// error
                        loadingDialog.dismiss()
                        // Error requestCode 0 shows the server message, -9 shows the
                        // not-authorized text and calls signOut, and any other code shows the
                        // connection message.
                        when (result.requestCode) {
                            0 -> {
                                toastShort(result.message.toString(), this)
                            }
                            -9 -> {// not authorized
                                toastShort(getString(R.string.notAuthorizedMessage), this)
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

    private fun handleTruckViewModelResponse(response: Any) {
        // Only AddTruckResp is handled; any other response type is dropped.
        when (response) {
            is AddTruckResp -> {
                handleAddTruckResponse(response)
            }
        }
    }

    private fun handleAddTruckResponse(addTruckResp: AddTruckResp) {
        // Statuses -3, -4 and -34 put the message on the email, mobile or national ID field and
        // scroll to it; 1 returns RESULT_OK and closes; -44 rewrites the stored role; anything
        // else only toasts the message.
        when (addTruckResp.status) {
            -3 -> {
                viewBinding.etEmail.error = addTruckResp.message
                scrollMainLayoutToView(viewBinding.tvEmailTitle)
            }
            -4 -> {
                viewBinding.etMobileNumber.error = addTruckResp.message
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            }
            -34 -> {
                viewBinding.etNationalID.error = addTruckResp.message
                scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
            }
            1 -> {
                toastShort(addTruckResp.message, this)
                val returnIntent = Intent()
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
            -44 -> {
                // userType 5 is saved with roleID 4 and userType 4 with roleID 6, then the screen
                // closes; any other type, or no stored user, leaves everything unchanged and the
                // screen open.
                globalPreferences.userData?.let { userData ->
                    if (userData.userType == 5) {
                        userData.roleID = 4
                        globalPreferences.saveUserData(userData)
                        toastLong(getString(R.string.notAccessedScreen), this)
                        finish()
                    } else if (userData.userType == 4) {
                        userData.roleID = 6
                        globalPreferences.saveUserData(userData)
                        toastLong(getString(R.string.notAccessedScreen), this)
                        finish()
                    }
                }
            }
            else -> {
                toastShort(addTruckResp.message, this)
            }
        }
    }


    /**
     * 0 opens the image-method chooser, 1 goes through the storage permission to the PDF chooser,
     * and other values only dismiss the dialog.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        when (attachedMethod) {
            0 -> openCameraChooser()
            1 -> {
                checkStoragePermissions()
            }
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog!!.show()
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        // A fresh ImagePicker is built for each choice; its result callback reads the imagePicker
        // field, which by then holds this same instance.
        imagePicker = ImagePicker(this@ChangeDriversActivity, null, object : SetOnImagePickedListeners {
            override fun onImagePicked(imageUri: Uri) {
                setImage(imageUri)
            }

            override fun launchImageActivityResult(imageIntent: Intent, REQUEST_CODE: Int) {
                // Cancelled or failed picks are not passed to the picker, so setImage is never
                // called for them.
                activityLauncher.launch(imageIntent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        imagePicker.handleActivityResult(
                            result.resultCode,
                            REQUEST_CODE,
                            result.data
                        )
                    }
                }
            }
        })

        // Method 0 maps to choosePicture(1) and every other value to choosePicture(2).
        if (attachedMethod == 0) {
            imagePicker.choosePicture(1)
        } else {
            imagePicker.choosePicture(2)
        }

    }

    private fun setImage(imageUri: Uri) {
        try {
            // decodeStream returns null for data it cannot decode; storing that in the non-null
            // field throws and lands in the catch.
            pickedImage = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
            // Scales both sides to 40 percent before encoding, so a 1000x750 image becomes
            // 400x300. A 1-pixel side rounds to 0, which createScaledBitmap rejects by throwing,
            // giving the same toast.
            pickedImage = Bitmap.createScaledBitmap(
                pickedImage,
                (pickedImage.width * 0.4f).roundToInt(), (pickedImage.height * 0.4f).roundToInt(),
                true
            )

            if (attachedFileType == 1) {
                driverLicenceImageUri = imageUri
                // The Base64 comes from the scaled bitmap while Glide below shows the full image
                // from the uri; the extension is set to jpg whatever the source format.
                driverLicenceFileBase64 = getStringBase64Image(pickedImage)

                driverLicenceFileExtension = "jpg"
                Glide.with(this).asBitmap().load(imageUri).into(viewBinding.ivDriverLicence)

                // Switching to the image view drops any earlier PDF, so only one kind of licence
                // is kept.
                resetDriverLicenceFile(true)

            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }


    /**
     * Keeps the image view and the file label exclusive: true clears the PDF file and its type,
     * false clears the image uri. The Base64 and extension are left to the caller.
     */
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

    private fun checkStoragePermissions() {
        // Without the read permission, the request goes out and the chooser opens only from
        // onRequestPermissionsResult once permission is granted; a denial shows nothing.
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
        } else {
            openFileChooser()
        }
    }

    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Both the type and EXTRA_MIME_TYPES limit the chooser to PDF documents.
        intent.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                prepareUploadedFile(result.data?.data)
            }
        }

    }

    /**
     * A null uri is ignored; any exception from copying or encoding shows a generic error toast
     * instead of crashing.
     */
    private fun prepareUploadedFile(selectedContent: Uri?) {
        try {
            if (selectedContent != null) {
                when (attachedFileType) {
                    1 -> {//driver licence
                        prepareDriverLicenceFilePDf(selectedContent)
                    }
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this@ChangeDriversActivity)
        }
    }

    @Throws(IOException::class)
    private fun prepareDriverLicenceFilePDf(selectedContent: Uri) {
        // The extension of the File from FileUtil.from is checked case-insensitively, so
        // licence.PDF passes and licence.docx is rejected.
        driverLicenceFilePDF = FileUtil.from(this@ChangeDriversActivity, selectedContent)
        if (driverLicenceFilePDF != null) {
            if (driverLicenceFilePDF?.extension?.lowercase(Locale.getDefault()) == "pdf") {
                driverLicenceFileExtension = "pdf"
                driverLicenceFileBase64 = convertFileToBase64(driverLicenceFilePDF)
                driverLicenceFileType = contentResolver.getType(selectedContent).toString()

                resetDriverLicenceFile(false)
            } else {
                // On rejection only the file is cleared; Base64 and extension from an earlier pick
                // stay and are still sent.
                driverLicenceFilePDF = null

                toastShort(
                    getString(R.string.notsupportedExtension),
                    this
                )
            }
        } else {
            toastShort(
                getString(R.string.notsupportedExtension),
                this@ChangeDriversActivity
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CHECK_PERMISSION_READ_STORAGE -> {
                // An empty grantResults, which comes when the request is interrupted, is treated
                // as not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFileChooser()
                }
            }
            else -> {
                // The isInitialized check keeps a permission result that arrives before any image
                // method was chosen from throwing on the lateinit field.
                if (::imagePicker.isInitialized)
                    imagePicker.handelPermissionsResult(requestCode, grantResults)
            }
        }
    }

    private fun checkDataToAddNewTruck() {
        // Every rule in the chosen branch runs even after one fails, so every bad field shows its
        // error at once.
        readyToAdd = true

        if (isNewDriver) {
            //driver licence
            if (driverLicenceFileBase64 == "") {
                readyToAdd = false
                //have error
                visible(viewBinding.tvDriverLicenceError)
                scrollMainLayoutToView(viewBinding.tvDriverLicenceTitle)
            }

            //national id
            if (viewBinding.etNationalID.text.toString()
                    .trim() != "" && viewBinding.etNationalID.text.toString()
                    .trim().length < 14
            ) {
                // National ID is optional: empty passes, but a non-empty value shorter than 14
                // characters after trimming, such as 12345, fails.
                readyToAdd = false
                //have error
                viewBinding.etNationalID.error = getString(R.string.wrongNationalId)
                scrollMainLayoutToView(viewBinding.tvNationalIDTitle)
            } //email
            if (viewBinding.etEmail.text.toString().trim() != ""
                && !checkEmailValidation(viewBinding.etEmail.text.toString().trim())
            ) {
                // Email is optional too and is checked only when something is typed.
                readyToAdd = false
                //have error
                viewBinding.etEmail.error = getString(R.string.enter_valid_email_message)
                scrollMainLayoutToView(viewBinding.tvEmailTitle)
            }
            //password
            if (viewBinding.etPassword.text.toString().trim() == "") {
                // Password rules stop at the first failure: empty, then under 9 characters (8
                // fails, 9 passes), then empty confirmation, then mismatch. Both values are
                // compared and sent trimmed.
                readyToAdd = false
                //have error
                viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordTitle)
            } else if (viewBinding.etPassword.text.toString().trim().length < 9) {
                readyToAdd = false
                //have error
                viewBinding.etPasswordLayout.error = getString(R.string.password_length_message)
                scrollMainLayoutToView(viewBinding.tvPasswordTitle)
            } else if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
                readyToAdd = false
                //have error
                viewBinding.etConfirmPasswordLayout.error =
                    getString(R.string.enter_confirm_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
            } else if (viewBinding.etConfirmPassword.text.toString()
                    .trim() != viewBinding.etPassword.text.toString()
                    .trim()
            ) {
                readyToAdd = false
                //have error
                viewBinding.etConfirmPasswordLayout.error =
                    getString(R.string.wrong_confirm_password_message)
                scrollMainLayoutToView(viewBinding.tvPasswordConfirmTitle)
            }
            //mobile number
            if (viewBinding.etMobileNumber.text.toString().trim() == "") {
                readyToAdd = false
                //have error
                viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            } else if (!isPhoneNumberValid && viewBinding.etMobileNumber.text.toString().trim() != "") {
                // The validity flag is read only for a non-empty number, so an empty field gets
                // the enter-phone message rather than the invalid-number one.
                readyToAdd = false
                //have error
                viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
                scrollMainLayoutToView(viewBinding.tvMobileNumberTitle)
            } //name
            if (viewBinding.etName.text.toString().trim() == "") {
                readyToAdd = false
                //have error
                viewBinding.etName.error = getString(R.string.enterName)
                // Each failing rule posts its own scroll, and the one from the last failing rule
                // runs last; with both a licence error and a name error, the view ends at the name
                // title.
                scrollMainLayoutToView(viewBinding.tvNameTitle)
            }

        } else {//old driver
            // 0 means nothing was picked and nothing was preselected.
            if (selectedDriverID == 0) {
                readyToAdd = false
                visible(viewBinding.tvErrorSelectOldDiver)
            } else {
                //chosen the same driver
                truckDetails?.let { truck ->
                    if (selectedDriverID == truck.driverID) {
                        // Keeping the preselected current driver counts as no change, so
                        // submitting without picking a different driver is rejected here.
                        readyToAdd = false
                        toastShort(getString(R.string.driverAssignedBefore), this)
                    }
                }
            }
        }

        if (readyToAdd) {
            val jsonParamMap = HashMap<String, Any>()
            // CurrentUserID is added only when user data is stored, and TruckID is 0 if the intent
            // carried none.
            jsonParamMap["TruckID"] = truckId
            globalPreferences.userData?.let {
                jsonParamMap["CurrentUserID"] = it.userID
            }
            jsonParamMap["Lang"] = langApiID

            if (isNewDriver) {
                // Mobile holds the full number with its country code while MobilePrefix holds only
                // the code; empty optional fields such as email, address and national ID are sent
                // as empty strings.
                jsonParamMap.putAll(
                    hashMapOf(
                        "UserName" to viewBinding.etName.text.toString().trim(),
                        "Mobile" to ccp_phone.fullNumberWithPlus,
                        "MobilePrefix" to ccp_phone.selectedCountryCodeWithPlus,
                        "Email" to viewBinding.etEmail.text.toString().trim(),
                        "Password" to viewBinding.etPassword.text.toString().trim(),
                        "Address" to viewBinding.etAddress.text.toString().trim(),
                        "NationalID" to viewBinding.etNationalID.text.toString().trim(),
                        "DriverLicenseFile" to driverLicenceFileBase64,
                        "DriverLicenseFileExtension" to driverLicenceFileExtension,
                    )
                )

                //add new driver
                truckViewModel.changeTruckDriverNewOne(jsonParamMap)
            } else {
                //add old driver
                jsonParamMap["DriverID"] = selectedDriverID
                // The existing-driver request carries only DriverID on top of the shared TruckID,
                // CurrentUserID and Lang keys.
                truckViewModel.changeTruckDriverOldOne(jsonParamMap)
            }


        }
    }

    private fun scrollMainLayoutToView(ref: View) {
        // Posting defers the scroll until pending layout has run, then scrolls to the view's top
        // offset within its parent.
        viewBinding.mainScrollView.post {
            viewBinding.mainScrollView.smoothScrollTo(0, ref.top)
        }
    }

}
