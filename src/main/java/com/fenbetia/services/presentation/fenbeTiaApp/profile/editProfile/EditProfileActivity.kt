/*
 * Lets the signed-in user edit their profile and attach documents: a profile image, plus
 * commercial registry, tax licence and VAT files or a driver licence, depending on user type. The
 * activity fills its views from the UserDataObject passed in the launching Intent, then tracks
 * each new pick in a per-document group of fields. Images come through PickImageMethodsDialog and
 * ImagePicker into setImage; PDFs come through AttachedFilesDialog, the storage permission check
 * and the system content picker into prepareUploadedFile. On save, prepareDateToUpdate checks the
 * form and sends a map to ProfileViewModel. The observer then shows the loading dialog, stores the
 * returned user, or reports the error.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.editProfile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.checkEmailValidation
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.loadGlideImageForUser
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityEditProfileBinding
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Locale

import kotlin.math.roundToInt

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(), AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected {
    /**
     * Assigned in setViewBinding, so every other method that touches views relies on that call
     * having run first.
     */
    lateinit var viewBinding: ActivityEditProfileBinding
    /**
     * Set to true at the start of each save attempt and cleared by any failed check, so every
     * check runs and all field errors appear together.
     */
    private var readyToUpdate = false
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    /**
     * Says which slot the next pick fills: 1 commercial registry, 2 tax licence, 3 VAT, 4 profile
     * image, 5 driver licence. Each attach click sets it before opening a dialog, and the
     * asynchronous pick results read it later.
     */
    private var attachedFileType = 0
    /**
     * Profile read from the Intent. It fills the form and serves as the fallback source of server
     * files when nothing has been picked locally.
     */
    private var userDataObject: UserDataObject? = null
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null
    /**
     * Created anew on each image-method choice, so onRequestPermissionsResult has to check whether
     * it is initialized before using it.
     */
    lateinit var imagePicker: ImagePicker
    /**
     * Holds the latest pick scaled to 40%. This scaled copy, not the original, is what gets
     * Base64-encoded for upload.
     */
    private var pickedImage: Bitmap? = null

    /**
     * Per-slot state for the profile image. A non-empty Base64 string is the only thing that adds
     * the image to the save payload.
     */
    private var userImageUri: Uri? = null
    private var userImageFileBase64: String = ""
    private var userImageFileExtension: String = ""

    /**
     * Per-slot state for the tax licence. The Uri is set for a picked image, and the File and MIME
     * type for a picked PDF. The reset method clears whichever kind was not picked last, while
     * Base64 and extension always hold the latest pick.
     */
    private var taxLicenceNumberImageUri: Uri? = null
    private var taxLicenceNumberFileBase64: String = ""
    private var taxLicenceNumberFileExtension: String = ""
    private var taxLicenceNumberFilePDF: File? = null
    private var taxLicenceNumberFileType: String = ""

    /**
     * Commercial registry slot. It follows the same image-or-PDF rules as the tax licence group.
     */
    private var commercialRegistryNumberImageUri: Uri? = null
    private var commercialRegistryNumberFileBase64: String = ""
    private var commercialRegistryNumberFileExtension: String = ""
    private var commercialRegistryNumberFilePDF: File? = null
    private var commercialRegistryNumberFileType: String = ""

    /**
     * VAT slot. It follows the same image-or-PDF rules as the tax licence group.
     */
    private var valueAddedTaxFileBase64: String = ""
    private var valueAddedTaxFileExtension: String = ""
    private var valueAddedTaxFileType: String = ""
    private var valueAddedTaxFileImageUri: Uri? = null
    private var valueAddedTaxFilePDF: File? = null

    /**
     * Driver licence slot. It follows the same image-or-PDF rules as the tax licence group and is
     * only sent when the stored user type is 5.
     */
    private var driverLicenceFileBase64: String = ""
    private var driverLicenceFileExtension: String = ""
    private var driverLicenceFileType: String = ""
    private var driverLicenceImageUri: Uri? = null
    private var driverLicenceFilePDF: File? = null


    /**
     * Request code that onRequestPermissionsResult uses to pick out the storage request. Any other
     * code is passed on to the image picker.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun setViewBinding(): View {
        viewBinding = ActivityEditProfileBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    /**
     * Order matters. setUpSomeViews creates attachedFilesDialog, which the click listeners use
     * later. userDataDetails runs after it so that its visibility choices win over the hidden
     * defaults set first.
     */
    override fun initialization() {
        // The company ID and company password are shown for reference only and cannot be edited.
        viewBinding.etCompanyID.isEnabled = false
        viewBinding.etCompanyPassword.isEnabled = false
        gone(viewBinding.ivValueAddedTax)
        gone(viewBinding.ivCommercialRegistryNumber)
        gone(viewBinding.ivTaxLicenceNumber)
        gone(viewBinding.tvValueAddedTaxFile)
        gone(viewBinding.tvCommercialRegistryFile)
        gone(viewBinding.tvTaxLicenceFile)
        gone(viewBinding.tvDriverLicenceError)
        gone(viewBinding.ivDriverLicence)
        gone(viewBinding.tvDriverLicenceFile)
        // May be null when the extra is missing. In that case the form stays empty, and the click
        // handlers' fallbacks to server files do nothing.
        userDataObject = intent.getParcelableExtra("USERID_KEY")
        setUpSomeViews()
        userDataObject?.run { userDataDetails(this) }
        setActionListeners()
        setupViewModelObserver()
    }

    /**
     * Copies each non-null profile text into its field, then sets container visibility from
     * userType and roleID. A user type other than 3, 4 or 5 leaves the visibility unchanged.
     */
    private fun userDataDetails(userDataObject: UserDataObject) {
        userDataObject.userName?.run {
            viewBinding.etName.setText(Editable.Factory.getInstance().newEditable(this))
        }
        val comapnyId = userDataObject.companyID
        viewBinding.etCompanyID.setText(
            Editable.Factory.getInstance().newEditable(comapnyId.toString())
        )
        userDataObject.companyPassword?.run {
            viewBinding.etCompanyPassword.setText(Editable.Factory.getInstance().newEditable(this))
        }
        userDataObject.email?.run {
            viewBinding.etEmail.setText(Editable.Factory.getInstance().newEditable(this))
        }
        userDataObject.address?.run {
            viewBinding.etAddress.setText(Editable.Factory.getInstance().newEditable(this))
        }
        userDataObject.nationalID?.run {
            viewBinding.etNationalID.setText(Editable.Factory.getInstance().newEditable(this))
        }

        // Type 3 hides the driver section and shows company data only for role 1. Type 4 hides the
        // driver, company ID and company data sections. Type 5 shows only the driver section.
        when (userDataObject.userType) {
            3 -> {
                gone(viewBinding.containerDriver)
                when (userDataObject.roleID) {

                    1 -> {
                        visible(viewBinding.containerCompanyData)

                        userDataObject.commericalRegisteryNumber?.run {
                            viewBinding.etCommercialRegistryNumber.setText(
                                Editable.Factory.getInstance().newEditable(this)
                            )
                        }
                        userDataObject.taxLicenseNumber?.run {
                            viewBinding.etTaxLicenceNumber.setText(
                                Editable.Factory.getInstance().newEditable(this)
                            )
                        }
                        userDataObject.vatNumber?.run {
                            viewBinding.etValueAddedTax.setText(
                                Editable.Factory.getInstance().newEditable(this)
                            )
                        }

                        // For each existing server document, the extension picks the view. A
                        // lowercased "pdf" shows the text label. Anything else, including a null
                        // extension, loads the file into the image view with Glide.
                        userDataObject.commericalRegisteryNoFile?.run {
                            if (userDataObject.commericalRegisteryNoFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                                gone(viewBinding.ivCommercialRegistryNumber)
                                visible(viewBinding.tvCommercialRegistryFile)

                            } else {
                                visible(viewBinding.ivCommercialRegistryNumber)
                                gone(viewBinding.tvCommercialRegistryFile)
                                userDataObject.commericalRegisteryNoFile?.run {
                                    loadGlideImage(
                                        this@EditProfileActivity, viewBinding.ivCommercialRegistryNumber,
                                        this
                                    )
                                }
                            }
                        }

                        userDataObject.taxLicenseNoFile?.run {
                            if (userDataObject.taxLicenseNoFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                                gone(viewBinding.ivTaxLicenceNumber)
                                visible(viewBinding.tvTaxLicenceFile)

                            } else {
                                visible(viewBinding.ivTaxLicenceNumber)
                                gone(viewBinding.tvTaxLicenceFile)
                                userDataObject.taxLicenseNoFile?.run {
                                    loadGlideImage(
                                        this@EditProfileActivity, viewBinding.ivTaxLicenceNumber,
                                        this
                                    )
                                }
                            }

                        }

                        userDataObject.vatFile?.run {
                            if (userDataObject.vatFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                                gone(viewBinding.ivValueAddedTax)
                                visible(viewBinding.tvValueAddedTaxFile)

                            } else {
                                visible(viewBinding.ivValueAddedTax)
                                gone(viewBinding.tvValueAddedTaxFile)
                                userDataObject.vatFile?.run {
                                    loadGlideImage(
                                        this@EditProfileActivity, viewBinding.ivValueAddedTax,
                                        this
                                    )
                                }
                            }
                        }


                    }

                    2 -> {
                        gone(viewBinding.containerCompanyData)
                    }
                }
            }
            4 -> {
                gone(viewBinding.containerDriver)
                gone(viewBinding.containerCompanyID)
                gone(viewBinding.containerCompanyData)

            }
            5 -> {
                gone(viewBinding.containerCompanyID)
                gone(viewBinding.containerCompanyData)
                visible(viewBinding.containerDriver)
            }
        }
        userDataObject.profileImage?.run {
            loadGlideImageForUser(
                this@EditProfileActivity, viewBinding.ivUserImage, this
            )
        }

        // Runs for every user type. The view choice depends only on whether an extension is
        // present, so a profile with no driver licence extension keeps both driver views hidden
        // from initialization.
        userDataObject.driverLicenseFileExtension?.run {
            if (this.lowercase() == "pdf") {
                visible(viewBinding.tvDriverLicenceFile)
                gone(viewBinding.ivDriverLicence)
            } else {
                visible(viewBinding.ivDriverLicence)
                gone(viewBinding.tvDriverLicenceFile)
                loadGlideImage(
                    this@EditProfileActivity, viewBinding.ivDriverLicence,
                    userDataObject.driverLicenseFile
                )
            }
        }
    }

    private fun setUpSomeViews() {
        // Flips the back arrow horizontally for Arabic, so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        attachedFilesDialog = AttachedFilesDialog(this, this)


        // These labels were already hidden in initialization; hiding them again here still happens
        // before userDataDetails can make them visible.
        gone(viewBinding.tvTaxLicenceFile)
        gone(viewBinding.tvCommercialRegistryFile)
        gone(viewBinding.tvValueAddedTaxFile)
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Each attach button records its slot code before showing the dialog, because the chosen
        // method is handled later in a callback that has no other way of knowing the target.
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
        // The profile image skips AttachedFilesDialog and goes straight to the image-method
        // chooser, so slot 4 never reaches the PDF path.
        viewBinding.containerImageUser.setOnClickListener {
            attachedFileType = 4
            openCameraChooser()
        }

        viewBinding.driverLicenceContainer.setOnClickListener {
            attachedFileType = 5
            attachedFilesDialog.show()
        }
        // Prefers a locally picked image over the server file. If neither exists, the tap does
        // nothing.
        viewBinding.ivDriverLicence.setOnClickListener {
            if (driverLicenceImageUri != null) {
                zoomImageDialog = ZoomImageDialog(this, driverLicenceImageUri, "").also {
                    it.show()
                }
            } else if (userDataObject != null && userDataObject!!.driverLicenseFile != null) {
                zoomImageDialog =
                    ZoomImageDialog(this, null, userDataObject!!.driverLicenseFile!!).also {
                        it.show()
                    }
            }
        }
        // Opens the locally picked PDF when both its File and MIME type are set; otherwise it
        // opens the server URL. A local image pick clears these PDF fields through
        // resetDriverLicenceFile, so a stale PDF is never shown after an image replaces it.
        viewBinding.tvDriverLicenceFile.setOnClickListener {
            if (driverLicenceFilePDF != null && driverLicenceFileType != "") {
                showLocalUploadedFile(
                    driverLicenceFilePDF!!, driverLicenceFileType, "com.fenbetia.services", this
                )
            } else if (userDataObject != null && userDataObject!!.driverLicenseFile != null) {
                showUploadedFile(userDataObject!!.driverLicenseFile!!, this)
            }
        }

        viewBinding.tvCommercialRegistryFile.setOnClickListener {
            if (commercialRegistryNumberFilePDF != null && commercialRegistryNumberFileType != "") {
                showLocalUploadedFile(
                    commercialRegistryNumberFilePDF!!,
                    commercialRegistryNumberFileType,
                    "com.fenbetia.services",
                    this
                )
            } else if (userDataObject != null && userDataObject!!.commericalRegisteryNoFile != null) {
                showUploadedFile(userDataObject!!.commericalRegisteryNoFile!!, this)
            }
        }

        // Unlike the driver licence handler, this one acts only when the loaded profile already
        // has a server file. Within that case, a locally picked image Uri wins over the server
        // file.
        viewBinding.ivCommercialRegistryNumber.setOnClickListener {
            if (userDataObject != null && userDataObject!!.commericalRegisteryNoFile != null) {
                if (commercialRegistryNumberImageUri == null) {
                    zoomImageDialog =
                        ZoomImageDialog(this, null, userDataObject!!.commericalRegisteryNoFile!!).also {
                            it.show()
                        }
                } else {
                    zoomImageDialog =
                        ZoomImageDialog(this, commercialRegistryNumberImageUri, "").also {
                            it.show()
                        }
                }
            }
        }
        viewBinding.tvValueAddedTaxFile.setOnClickListener {
            if (valueAddedTaxFilePDF != null && valueAddedTaxFileType != "") {
                showLocalUploadedFile(
                    valueAddedTaxFilePDF!!,
                    valueAddedTaxFileType,
                    "com.fenbetia.services",
                    this
                )
            } else if (userDataObject != null && userDataObject!!.vatFile != null) {
                showUploadedFile(userDataObject!!.vatFile!!, this)
            }
        }
        viewBinding.ivValueAddedTax.setOnClickListener {
            if (userDataObject != null && userDataObject!!.vatFile != null) {
                if (valueAddedTaxFileImageUri == null) {
                    zoomImageDialog =
                        ZoomImageDialog(this, null, userDataObject!!.vatFile!!).also {
                            it.show()
                        }
                } else {
                    zoomImageDialog =
                        ZoomImageDialog(this, valueAddedTaxFileImageUri, "").also {
                            it.show()
                        }
                }
            }
        }

        viewBinding.tvTaxLicenceFile.setOnClickListener {
            if (taxLicenceNumberFilePDF != null && taxLicenceNumberFileType != "") {
                showLocalUploadedFile(
                    taxLicenceNumberFilePDF!!,
                    taxLicenceNumberFileType,
                    "com.fenbetia.services",
                    this
                )
            } else if (userDataObject != null && userDataObject!!.taxLicenseNoFile != null) {
                showUploadedFile(userDataObject!!.taxLicenseNoFile!!, this)
            }
        }

        viewBinding.ivTaxLicenceNumber.setOnClickListener {
            if (userDataObject != null && userDataObject!!.taxLicenseNoFile != null) {
                if (taxLicenceNumberImageUri == null) {
                    zoomImageDialog =
                        ZoomImageDialog(this, null, userDataObject!!.taxLicenseNoFile!!).also {
                            it.show()
                        }
                } else {
                    zoomImageDialog =
                        ZoomImageDialog(this, taxLicenceNumberImageUri, "").also {
                            it.show()
                        }
                }
            }
        }
        // Validation and building the request happen in prepareDateToUpdate. The result arrives
        // through profileMainObserver.
        viewBinding.btnSave.setOnClickListener {
            prepareDateToUpdate()
        }
    }

    private fun setupViewModelObserver() {
        // Null emissions are skipped. Status 1 hands the payload to handelProfileModelResponse.
        // For status 2, requestCode -9 signs the user out, 0 shows the server message, and any
        // other value shows the connection message.
        profileViewModel.profileMainObserver.observe(this, {
            if (it == null) return@observe
            // status: 0 loading, 1 success, 2 error
            when (it.status) {
                1 -> {
                    loadingDialog.dismiss()
                    it.data?.run { handelProfileModelResponse(this) }
                }
                2 -> {
                    loadingDialog.dismiss()
                    if (it.requestCode == -9) {
                        toastShort(getString(R.string.notAuthorizedMessage), this)
                        signOut()
                    } else if (it.requestCode == 0) {
                        toastShort(it.message.toString(), this)
                    } else {
                        toastShort(getString(R.string.network_check_connection), this)
                    }
                }
                0 -> {
                    loadingDialog.show()
                }
            }
        })
    }

    /**
     * Only LoginResp payloads are handled; anything else the observer receives is ignored here.
     */
    private fun handelProfileModelResponse(apiResult: Any) {
        when (apiResult) {
            is LoginResp -> {
                handelUpdateProfileData(apiResult)
            }
        }
    }

    /**
     * Status 1 stores the returned user and closes the screen, -14 signs out, and every other
     * status just shows the message.
     */
    private fun handelUpdateProfileData(profileDataResp: LoginResp) {
        when (profileDataResp.status) {
            1 -> {
                val returnedData = profileDataResp.userObject
                val savedData = globalPreferences.userData
                // Password, token and userType are copied from the stored user onto the returned
                // object before saving, so these values are kept in storage. If no user is stored,
                // nothing is saved, but the toast and back navigation still happen.
                savedData?.run {
                    returnedData.password = this.password
                    returnedData.token = this.token
                    returnedData.userType = this.userType
                    globalPreferences.saveUserData(returnedData)
                }
                toastShort(profileDataResp.message, this)
                onBackPressed()
            }
            -14 -> {
                toastShort(profileDataResp.message, this)
                signOut()
            }
            else -> {
                toastShort(profileDataResp.message, this)
            }
        }
    }


    /**
     * Method 0 goes to the image-method chooser and 1 to the PDF picker; other values only close
     * the dialog. attachedFileType was already set by the click that opened the dialog.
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
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this).also {
            it.show()

        }
    }


    /**
     * Builds a fresh ImagePicker wired to this activity. Picked images arrive in setImage.
     * Activity results are sent back to the picker only on RESULT_OK, so a cancelled pick leaves
     * every slot unchanged. Method 0 maps to choosePicture(1) and any other value to
     * choosePicture(2).
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker = ImagePicker(
            this,
            null,
            object : SetOnImagePickedListeners {
                override fun onImagePicked(imageUri: Uri) {
                    setImage(imageUri)
                }

                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                    activityLauncher.launch(imageIntent) {
                        if (it.resultCode == RESULT_OK) {
                            imagePicker.handleActivityResult(it.resultCode, requestCode, it.data)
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
     * Decodes the picked image and scales both sides by 0.4, rounding to the nearest pixel; a
     * 2000x1500 photo becomes 800x600. That smaller bitmap is Base64-encoded for upload, while the
     * preview loads the full image from its Uri.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val inputSteam = this.contentResolver.openInputStream(imageUri)
            val originalBitmap = BitmapFactory.decodeStream(inputSteam)
            // Any exception from opening, decoding or scaling lands in the catch block, which
            // shows the pick-a-proper-image toast and leaves the slot fields as they were.
            pickedImage = Bitmap.createScaledBitmap(
                originalBitmap,
                (originalBitmap.width * 0.4f).roundToInt(),
                (originalBitmap.height * 0.4f).roundToInt(),
                true
            )

            // Stores the Uri, Base64 and "jpg" in the slot chosen by attachedFileType. Each
            // document slot then calls its reset with true, which switches to the image view and
            // drops any earlier PDF for that slot.
            when (attachedFileType) {
                4 -> {
                    userImageUri = imageUri
                    userImageFileBase64 = pickedImage!!.getStringBase64Image()
                    userImageFileExtension = "jpg"
                    Glide.with(this).asBitmap().load(imageUri).into(viewBinding.ivUserImage)
                }
                1 -> {
                    commercialRegistryNumberImageUri = imageUri
                    commercialRegistryNumberFileBase64 = pickedImage!!.getStringBase64Image()
                    commercialRegistryNumberFileExtension = "jpg"
                    Glide.with(this).asBitmap().load(imageUri)
                        .into(viewBinding.ivCommercialRegistryNumber)
                    resetCommercialRegistryNumberFile(true)

                }
                2 -> {
                    taxLicenceNumberImageUri = imageUri
                    taxLicenceNumberFileBase64 = pickedImage!!.getStringBase64Image()
                    taxLicenceNumberFileExtension = "jpg"
                    Glide.with(this).asBitmap().load(imageUri).into(viewBinding.ivTaxLicenceNumber)
                    resetTaxLicenceNumberFile(true)

                }

                3 -> {
                    valueAddedTaxFileImageUri = imageUri
                    valueAddedTaxFileBase64 = pickedImage!!.getStringBase64Image()
                    valueAddedTaxFileExtension = "jpg"
                    Glide.with(this).asBitmap().load(imageUri).into(viewBinding.ivValueAddedTax)
                    resetValueAddedTaxFile(true)
                }
                5 -> {
                    driverLicenceImageUri = imageUri
                    driverLicenceFileBase64 = pickedImage!!.getStringBase64Image()
                    driverLicenceFileExtension = "jpg"
                    Glide.with(this).asBitmap().load(imageUri).into(viewBinding.ivDriverLicence)
                    resetDriverLicenceFile(true)
                }
            }

        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    /**
     * Opens the picker at once if READ_EXTERNAL_STORAGE is already granted. Otherwise it asks for
     * it, and onRequestPermissionsResult opens the picker only after a grant.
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
        } else {
            openFileChooser()
        }
    }

    /**
     * Asks the system picker for PDF content only. A non-OK result is ignored, and a null data Uri
     * is dropped in prepareUploadedFile.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        activityLauncher.launch(intent) {
            if (it.resultCode == RESULT_OK) {
                val uri = it.data?.data
                prepareUploadedFile(uri)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied or empty result for the storage request does nothing. Other request codes
        // belong to ImagePicker, and the isInitialized check stops a crash when no picker has been
        // created yet.
        when (requestCode) {
            REQUEST_CHECK_PERMISSION_READ_STORAGE -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openFileChooser()
                    }
                }
            }
            else -> {
                if (::imagePicker.isInitialized)
                    imagePicker.handelPermissionsResult(requestCode, grantResults)
            }
        }
    }

    /**
     * Sends the Uri to the PDF handler for the current slot. Slot 4 has no PDF handler, so it is
     * ignored. Exceptions from copying or encoding show a generic error toast.
     */
    private fun prepareUploadedFile(uri: Uri?) {
        uri?.run {
            try {
                when (attachedFileType) {
                    1 -> {
                        prepareCommercialRegistryNumberFilePDf(this)
                    }
                    2 -> {
                        prepareTaxLicenceNumberFilePDf(this)

                    }
                    3 -> {
                        prepareValueAddedTaxFilePDf(this)

                    }
                    5 -> {
                        prepareDriverLicencePDF(this)
                    }
                }
            } catch (e: Exception) {
                toastShort(getString(R.string.error_happened), this@EditProfileActivity)
            }
        }
    }

    /**
     * Turns the Uri into a File through FileUtil and accepts it only if its extension, lowercased,
     * is "pdf". For example, "License.PDF" is accepted and "scan.png" is rejected. Rejection or a
     * null File shows the unsupported-extension toast, and the earlier Base64 for the slot is
     * kept.
     */
    private fun prepareDriverLicencePDF(uri: Uri) {
        driverLicenceFilePDF = FileUtil.from(this, uri)
        driverLicenceFilePDF?.run {
            val fileExtension = this.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {
                driverLicenceFileExtension = "pdf"
                driverLicenceFileBase64 = convertFileToBase64(this)
                // The MIME type from the content resolver is stored so the label's click handler
                // can open the local file with the right type.
                driverLicenceFileType = contentResolver.getType(uri).toString()
                resetDriverLicenceFile(false)
            } else {
                driverLicenceFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this@EditProfileActivity
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this@EditProfileActivity
            )
        }
    }

    /**
     * Same PDF flow as the driver licence, for the tax licence slot.
     */
    private fun prepareTaxLicenceNumberFilePDf(uri: Uri) {
        taxLicenceNumberFilePDF = FileUtil.from(this, uri)
        taxLicenceNumberFilePDF?.run {
            val fileExtension = this.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {
                taxLicenceNumberFileExtension = "pdf"
                taxLicenceNumberFileBase64 = convertFileToBase64(this)
                taxLicenceNumberFileType = contentResolver.getType(uri).toString()
                resetTaxLicenceNumberFile(false)
            } else {
                taxLicenceNumberFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this@EditProfileActivity
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this@EditProfileActivity
            )
        }
    }

    /**
     * Same PDF flow as the driver licence, for the commercial registry slot.
     */
    private fun prepareCommercialRegistryNumberFilePDf(uri: Uri) {
        commercialRegistryNumberFilePDF = FileUtil.from(this, uri)
        commercialRegistryNumberFilePDF?.run {
            val fileExtension = this.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {
                commercialRegistryNumberFileExtension = "pdf"
                commercialRegistryNumberFileBase64 = convertFileToBase64(this)
                commercialRegistryNumberFileType = contentResolver.getType(uri).toString()
                resetCommercialRegistryNumberFile(false)
            } else {
                commercialRegistryNumberFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this@EditProfileActivity
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this@EditProfileActivity
            )
        }
    }

    /**
     * Same PDF flow as the driver licence, for the VAT slot.
     */
    private fun prepareValueAddedTaxFilePDf(uri: Uri) {
        valueAddedTaxFilePDF = FileUtil.from(this, uri)
        valueAddedTaxFilePDF?.run {
            val fileExtension = this.extension.lowercase(Locale.getDefault())
            if (fileExtension == "pdf") {
                valueAddedTaxFileExtension = "pdf"
                valueAddedTaxFileBase64 = convertFileToBase64(this)
                valueAddedTaxFileType = contentResolver.getType(uri).toString()
                resetValueAddedTaxFile(false)
            } else {
                valueAddedTaxFilePDF = null
                toastShort(
                    getString(R.string.notsupportedExtension),
                    this@EditProfileActivity
                )
            }
        } ?: run {
            toastShort(
                getString(R.string.notsupportedExtension),
                this@EditProfileActivity
            )
        }
    }


    /**
     * Keeps the image and PDF state of the slot exclusive. true shows the image view and clears
     * the PDF File and type. false shows the PDF label and clears the image Uri. The label and
     * image click handlers rely on this to pick the local source.
     */
    private fun resetCommercialRegistryNumberFile(isImage: Boolean) {
        if (isImage) {
            gone(viewBinding.tvCommercialRegistryFile)
            visible(viewBinding.ivCommercialRegistryNumber)
            commercialRegistryNumberFilePDF = null
            commercialRegistryNumberFileType = ""
        } else {
            visible(viewBinding.tvCommercialRegistryFile)
            gone(viewBinding.ivCommercialRegistryNumber)
            commercialRegistryNumberImageUri = null
        }
    }

    /**
     * Same exclusive switch for the tax licence slot.
     */
    private fun resetTaxLicenceNumberFile(isImage: Boolean) {
        if (isImage) {
            gone(viewBinding.tvTaxLicenceFile)
            visible(viewBinding.ivTaxLicenceNumber)
            taxLicenceNumberFilePDF = null
            taxLicenceNumberFileType = ""
        } else {
            visible(viewBinding.tvTaxLicenceFile)
            gone(viewBinding.ivTaxLicenceNumber)
            taxLicenceNumberImageUri = null
        }
    }

    /**
     * Same exclusive switch for the VAT slot.
     */
    private fun resetValueAddedTaxFile(isImage: Boolean) {
        if (isImage) {
            gone(viewBinding.tvValueAddedTaxFile)
            visible(viewBinding.ivValueAddedTax)
            valueAddedTaxFilePDF = null
            valueAddedTaxFileType = ""
        } else {
            visible(viewBinding.tvValueAddedTaxFile)
            gone(viewBinding.ivValueAddedTax)
            valueAddedTaxFileImageUri = null
        }
    }

    /**
     * Same exclusive switch for the driver licence slot.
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

    /**
     * Runs every check before deciding, setting an error on each failing field. An empty national
     * ID is allowed, but a non-empty one must have at least 14 characters after trimming; "12345"
     * fails. Email is optional but must pass checkEmailValidation when filled.
     */
    private fun prepareDateToUpdate() {
        readyToUpdate = true
        if (viewBinding.etName.text.toString().trim() == "") {
            readyToUpdate = false
            viewBinding.etName.error = getString(R.string.enterName)
        }
        if (viewBinding.etNationalID.text.toString().trim() != "" &&
            viewBinding.etNationalID.text.toString().trim().length < 14
        ) {
            readyToUpdate = false
            viewBinding.etNationalID.error = getString(R.string.wrongNationalId)
        }
        if (viewBinding.etEmail.text.toString().trim() != "") {
            if (!checkEmailValidation(viewBinding.etEmail.text.toString().trim())) {
                readyToUpdate = false
                viewBinding.etEmail.error = getString(R.string.enter_valid_email_message)

            }
        }
        // The user type and role for the checks and the payload come from the stored user, not
        // from the Intent's userDataObject.
        val userType = globalPreferences.userData?.userType
        val roleID = globalPreferences.userData?.roleID
        // The three company numbers are required only for user type 3 with role 1.
        if (userType == 3) {
            if (roleID == 1) {
                if (viewBinding.etCommercialRegistryNumber.text.toString().trim() == "") {
                    readyToUpdate = false
                    viewBinding.etCommercialRegistryNumber.error =
                        getString(R.string.enterCommercialRegistryNumber)
                }
                if (viewBinding.etTaxLicenceNumber.text.toString().trim() == "") {
                    readyToUpdate = false
                    viewBinding.etTaxLicenceNumber.error = getString(R.string.enterTaxLicenseNumber)
                }
                if (viewBinding.etValueAddedTax.text.toString().trim() == "") {
                    readyToUpdate = false
                    viewBinding.etValueAddedTax.error = getString(R.string.enterValueAddedTax)
                }

            }
        }
        // If no user is stored, no request is sent even when every check passes.
        if (readyToUpdate) {
            val myData = HashMap<String, Any>()
            val userData = globalPreferences.userData
            userData?.run {
                myData["ID"] = this.userID
                myData["Type"] = this.userType
                myData["UserName"] = viewBinding.etName.text.toString().trim()
                myData["Email"] = viewBinding.etEmail.text.toString().trim()
                myData["Address"] = viewBinding.etAddress.text.toString().trim()
                myData["Address"] = viewBinding.etAddress.text.toString().trim()
                myData["Lang"] = langApiID


                // Type 3 always sends the three number fields, even when they are empty for role
                // 2. Document files are added only when a new one was picked, so a key missing
                // from the map means the document is unchanged.
                if (userType == 3) {

                    myData["CommericalRegisteryNumber"] =
                        viewBinding.etCommercialRegistryNumber.text.toString().trim()

                    myData["TaxLicenseNumber"] =
                        viewBinding.etTaxLicenceNumber.text.toString().trim()

                    myData["VatNumber"] =
                        viewBinding.etValueAddedTax.text.toString().trim()

                    //add CommercialRegistryNO
                    if (commercialRegistryNumberFileBase64 != "") {
                        myData["CommericalRegisteryNoFile"] = commercialRegistryNumberFileBase64
                        myData["CommericalRegisteryNoFileExtension"] =
                            commercialRegistryNumberFileExtension
                    }

                    //add TaxLicenseNo
                    if (taxLicenceNumberFileBase64 != "") {
                        myData["TaxLicenseNoFile"] = taxLicenceNumberFileBase64
                        myData["TaxLicenseNoFileExtension"] =
                            taxLicenceNumberFileExtension
                    }

                    //add vatFile
                    if (valueAddedTaxFileBase64 != "") {
                        myData["VatFile"] = valueAddedTaxFileBase64
                        myData["VatFileExtension"] = valueAddedTaxFileExtension
                    }
                }
                //add userProfile Image
                if (userImageFileBase64 != "") {
                    myData["ProfileImage"] = userImageFileBase64
                    myData["ProfileImageExtension"] = "jpg"
                }
                // The national ID and driver licence are sent only for type 5. The driver licence
                // extension is "jpg" or "pdf", whichever was picked last.
                if (userType == 5) {
                    myData["NationalID"] = viewBinding.etNationalID.text.toString().trim()
                    if (driverLicenceFileBase64 != "") {
                        myData["DriverLicenseFile"] = driverLicenceFileBase64
                        myData["DriverLicenseFileExtension"] = driverLicenceFileExtension
                    }
                }

                // The response comes back through profileMainObserver, which first shows the
                // loading dialog for status 0.
                profileViewModel.updateProfileData(myData)
            }
        }
    }

}
