/*
 * Shows the signed-in user's profile and lets them open the screens for editing the profile and
 * changing the mobile number. Data comes from two places: the user object saved in
 * globalPreferences, which onResume draws at once, and a fresh copy fetched through
 * ProfileViewModel. The observer turns the fetch's loading, success and failure states into
 * dialog, toast and sign-out actions. A successful fetch is merged with stored credentials, saved
 * back to preferences and rendered by setUserData. setUserData also stores the object in
 * userDataObject, which every click listener reads, so those listeners do nothing useful until one
 * render has happened.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.loadGlideImageForUser
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityProfileBinding
import com.fenbetia.services.domain.models.pies.loginResponse.ProfileDataResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.profile.checkMobileScreen.CheckMobileActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.editProfile.EditProfileActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var viewBinding: ActivityProfileBinding
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Last object passed to setUserData. It stays null until the first render, and the edit button
     * and document views check it before acting.
     */
    private var userDataObject: UserDataObject? = null
    /**
     * Replaced by a new dialog on each image tap, so only the most recent zoom dialog is
     * referenced.
     */
    private var zoomImageDialog: ZoomImageDialog? = null

    override fun setViewBinding(): View {
        viewBinding = ActivityProfileBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Wires the views, listeners and observer before onRefresh starts the first fetch, so the
     * observer is already attached when the loading state arrives.
     */
    override fun initialization() {
        setUpSomeViews()
        setupActionClickListeners()
        setupViewModelObserver()
        onRefresh()

        val userData = globalPreferences.userData
        if (userData != null) {
            // Types 4 and 5 hide both company sections. Type 3 shows company data for role 1 and
            // hides it for role 2. Any other type or role leaves the layout's default visibility.
            when (userData.userType) {
                4, 5 -> {
                    gone(viewBinding.containerCompanyID)
                    gone(viewBinding.containerCompanyData)
                }
                3 -> {
                    if (userData.userType == 3) {
                        if (userData.roleID == 1) {
                            visible(viewBinding.containerCompanyData)
                        } else if (userData.roleID == 2) {
                            gone(viewBinding.containerCompanyData)
                        }
                    }
                }
            }
        }

    }

    private fun setUpSomeViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this) // Swiped

        // For Arabic, the back arrow is mirrored with scaleX -1 so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
    }

    /**
     * Redraws from the stored user each time the screen resumes, without waiting for the network.
     */
    override fun onResume() {
        super.onResume()
        val userData = globalPreferences.userData
        if (userData != null) {
            setUserData(userData)
        }

    }

    /**
     * The swipe spinner is cleared at once and loadingDialog shows progress instead. Nothing is
     * requested when no user is stored.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        val userData = globalPreferences.userData
        if (userData != null) {
            profileViewModel.getProfileData(userData.userID, userData.userType, langApiID)
        }
    }

    private fun setupActionClickListeners() {

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Edit needs a rendered profile to pass along. Before the first render it only shows a
        // toast asking the user to refresh.
        viewBinding.btnEditProfile.setOnClickListener {
            if (userDataObject != null) {

                val intent = Intent(this, EditProfileActivity::class.java)
                // The whole user object travels as an extra, so UserDataObject must be
                // Serializable or Parcelable for this putExtra overload to apply.
                intent.putExtra("USERID_KEY", userDataObject)
                startActivity(intent)
                loadTransitionAnimation()

            } else {
                val string = getString(R.string.refreshThePage)
                toastShort(string, this)
            }
        }

        viewBinding.containerEditPhone.setOnClickListener {
            startActivity(Intent(this, CheckMobileActivity::class.java))
            loadTransitionAnimation()
        }

        // Each document has a text link, which opens the file, and an image, which zooms it.
        // setUserData makes only one of the pair visible, based on the file extension. A null file
        // path makes the tap do nothing.
        viewBinding.tvCommercialRegistryFile.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.commericalRegisteryNoFile?.let {
                    showUploadedFile(it, this)
                }
            }
        }

        viewBinding.ivCommercialRegistryNumber.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.commericalRegisteryNoFile?.let {
                    zoomImageDialog = ZoomImageDialog(this, null, it)
                    zoomImageDialog?.show()
                }
            }
        }

        viewBinding.tvValueAddedTaxFile.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.vatFile?.let {
                    showUploadedFile(it, this)
                }
            }
        }

        viewBinding.ivValueAddedTax.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.vatFile?.let {
                    zoomImageDialog = ZoomImageDialog(this, null, it)
                    zoomImageDialog?.show()
                }
            }
        }

        viewBinding.tvTaxLicenceFile.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.taxLicenseNoFile?.let {
                    showUploadedFile(it, this)
                }
            }
        }

        viewBinding.ivTaxLicenceNumber.setOnClickListener {
            if (userDataObject != null) {
                userDataObject!!.taxLicenseNoFile?.let {
                    zoomImageDialog = ZoomImageDialog(this, null, it)
                    zoomImageDialog?.show()
                }
            }
        }

    }

    private fun setupViewModelObserver() {
        profileViewModel.profileMainObserver.observe(this) {

            if (it != null) {
                // 0 = loading, 1 = success, 2 = failure
                when (it.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        // requestCode 0 shows the server's own message, -9 signs the user out as
                        // unauthorized, and any other code is reported as a connection problem.
                        if (it.requestCode == 0)
                            toastShort(it.message.toString(), this)
                        else if (it.requestCode == -9) {
                            val string = getString(R.string.notAuthorizedMessage)
                            toastShort(string, this)
                            signOut()
                        } else {
                            val string = getString(R.string.network_check_connection)
                            toastShort(string, this)
                        }
                    }
                    1 -> {
                        loadingDialog.dismiss()

                        val data = it.data
                        // A null payload on success is ignored, and the dialog is still dismissed.
                        if (data != null)
                            handelProfileModelResponse(data)
                    }
                }
            }
        }

    }

    /**
     * Only ProfileDataResp payloads are handled. Other result types from the shared observer are
     * dropped silently.
     */
    private fun handelProfileModelResponse(apiResult: Any) {
        if (apiResult is ProfileDataResp) {
            handelGetProfileData(apiResult)
        }
    }

    private fun handelGetProfileData(profileDataResp: ProfileDataResp) {
        // Status 1 is success, -14 shows the message and signs out, and any other status only
        // shows the message.
        if (profileDataResp.status == 1) {
            val userData = globalPreferences.userData
            if (userData != null) {
                // The response lacks usable credentials, so password, token and userType are
                // copied from the stored user before saving. Without this, the save would
                // overwrite them and later requests would lose the token.
                profileDataResp.userObject.password = userData.password
                profileDataResp.userObject.token = userData.token
                profileDataResp.userObject.userType = userData.userType

                globalPreferences.saveUserData(profileDataResp.userObject)
            }

            // Renders even when no stored user exists, but then nothing is saved.
            setUserData(profileDataResp.userObject)

        } else if (profileDataResp.status == -14) {
            toastShort(profileDataResp.message, this)
            signOut()
        } else {
            toastShort(profileDataResp.message, this)
        }
    }

    /**
     * Fields that are null keep whatever text the views already had, so values from an earlier
     * render can remain. Email and address are the exception and fall back to notAvailable.
     */
    private fun setUserData(userObject: UserDataObject) {
        userDataObject = userObject
        val userName = userObject.userName
        if (userName != null)
            viewBinding.tvName.text = userName

        val companyID = userObject.companyID
        // The company line is always written with its label, whatever companyID holds.
        viewBinding.tvCompanyId.text = getString(R.string.companyID) + " : " + companyID

        viewBinding.tvMobileID.text = userObject.mobile

        val email = userObject.email
        // A blank value counts as missing. For example, an email of "  " trims to "" and shows
        // notAvailable.
        if (email == null)
            viewBinding.tvEmail.text = getString(R.string.notAvailable)
        else if (email.trim() == "")
            viewBinding.tvEmail.text = getString(R.string.notAvailable)
        else
            viewBinding.tvEmail.text = userObject.email

        val address = userObject.address
        if (address == null)
            viewBinding.tvAddress.text = getString(R.string.notAvailable)
        else if (address.trim() == "")
            viewBinding.tvAddress.text = getString(R.string.notAvailable)
        else
            viewBinding.tvAddress.text = userObject.address

        val commericalRegisteryNumber = userObject.commericalRegisteryNumber
        if (commericalRegisteryNumber != null)
            viewBinding.tvCommercialLicence.text =
                getString(R.string.commercialRegistryNumber) + " : " + commericalRegisteryNumber

        val taxLicenseNumber = userObject.taxLicenseNumber
        if (taxLicenseNumber != null)
            viewBinding.tvTaxLicense.text =
                getString(R.string.taxLicenseNumber) + " : " + taxLicenseNumber

        val vatNumber = userObject.vatNumber
        if (vatNumber != null)
            viewBinding.tvAddTaxFile.text = getString(R.string.valueAddedTax) + " : " + vatNumber

        // The extension is lowercased before comparing, so "PDF" and "pdf" both show the text
        // link. Any other extension, including null, shows the image view and loads the file into
        // it. When the file itself is null, neither view is touched.
        if (userObject.commericalRegisteryNoFile != null) {
            val extension = userObject.commericalRegisteryNoFileExtension?.lowercase(Locale.getDefault())
            if (extension == "pdf") {
                gone(viewBinding.ivCommercialRegistryNumber)
                visible(viewBinding.tvCommercialRegistryFile)
            } else {
                visible(viewBinding.ivCommercialRegistryNumber)
                gone(viewBinding.tvCommercialRegistryFile)
                userObject.commericalRegisteryNoFile?.let {
                    loadGlideImage(this, viewBinding.ivCommercialRegistryNumber, it)
                }
            }
        }

        if (userObject.taxLicenseNoFile != null) {
            val extension = userObject.taxLicenseNoFileExtension?.lowercase(Locale.getDefault())
            if (extension == "pdf") {
                gone(viewBinding.ivTaxLicenceNumber)
                visible(viewBinding.tvTaxLicenceFile)
            } else {
                visible(viewBinding.ivTaxLicenceNumber)
                gone(viewBinding.tvTaxLicenceFile)
                userObject.taxLicenseNoFile?.let {
                    loadGlideImage(this, viewBinding.ivTaxLicenceNumber, it)
                }
            }
        }

        if (userObject.vatFile != null) {
            val extension = userObject.vatFileExtension?.lowercase(Locale.getDefault())
            if (extension == "pdf") {
                gone(viewBinding.ivValueAddedTax)
                visible(viewBinding.tvValueAddedTaxFile)
            } else {
                visible(viewBinding.ivValueAddedTax)
                gone(viewBinding.tvValueAddedTaxFile)
                userObject.vatFile?.let {
                    loadGlideImage(this, viewBinding.ivValueAddedTax, it)
                }
            }
        }

        // The profile picture is loaded only when a path exists. Otherwise the current image
        // stays.
        userObject.profileImage?.let {
            loadGlideImageForUser(this, viewBinding.ivUserImage, it)
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

}
