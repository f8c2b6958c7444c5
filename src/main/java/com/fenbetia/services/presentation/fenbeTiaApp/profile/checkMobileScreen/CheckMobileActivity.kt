/*
 * Lets the stored user submit a new mobile number and, once the server accepts it, moves on to
 * code verification. initialization sets up the views, the observer and the click handlers. The
 * country picker keeps the typed number's validity in isPhoneNumberValid, and checkUserPhone reads
 * that flag before sending the request through ProfileViewModel. Replies arrive on
 * profileMainObserver, whose status drives the loading dialog, and a CheckMobileResp payload goes
 * to handelCheckUserMobile.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.checkMobileScreen

import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import com.hbb20.CountryCodePicker
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityCheckMobileBinding
import com.fenbetia.services.domain.models.pies.checkMobileResponse.CheckMobileResp
import com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel.ProfileViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckMobileActivity : Hilt_CheckMobileActivity() {
    private lateinit var viewBinding: ActivityCheckMobileBinding
    /**
     * Starts false and changes only through the picker's validity listener, so the number counts
     * as invalid until the picker reports it valid.
     */
    private var isPhoneNumberValid = false
    /**
     * Reset to true at the start of every check, then cleared by any failed validation.
     */
    private var readToCheck = true
    private lateinit var ccp_phone: CountryCodePicker
    private val profileViewModel: ProfileViewModel by viewModels()
    override fun setViewBinding(): View {
        viewBinding = ActivityCheckMobileBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        setUpSomeViews()
        setupViewModelObserver()
        viewBinding.btnCheckPhone.setOnClickListener {
            checkUserPhone()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpSomeViews() {
        ccp_phone = findViewById(R.id.ccp_phone)
        // For Arabic, the back arrow is mirrored with scaleX -1, tvCountryCode2 is shown in place
        // of tvCountryCode, and the picker switches to Arabic names.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = (-1).toFloat()
            visible(viewBinding.tvCountryCode2)
            gone(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        } else {
            viewBinding.ivBack.scaleX = 1F
            gone(viewBinding.tvCountryCode2)
            visible(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }
        // Registering the field lets the picker validate the typed digits and build
        // fullNumberWithPlus from the selected country code plus those digits.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
        ccp_phone.setPhoneNumberValidityChangeListener { isValidNumber ->
            isPhoneNumberValid = isValidNumber
        }

        // Both code labels are refreshed and the typed number is cleared, so digits entered for
        // the old country are not checked against the new one.
        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable("")

        }
    }

    private fun setupViewModelObserver() {
        profileViewModel.profileMainObserver.observe(this) { response ->
            if (response != null) {
                // 0 = loading, 1 = success, 2 = failed
                when (response.status) {
                    0 ->
                        loadingDialog.show()

                    1 -> {
                        loadingDialog.dismiss()
                        response.data?.let { it1 -> handelProfileModelResponse(it1) }
                    }
                    // On failure, requestCode 0 shows the server message, -9 shows the
                    // not-authorized text and then signs out, and any other code shows the
                    // connection message.
                    2 -> {
                        loadingDialog.dismiss()
                        if (response.requestCode == 0)
                            toastShort(response.message.toString(), this)
                        else if (response.requestCode == -9)
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            .also { signOut() }
                        else
                            toastShort(getString(R.string.network_check_connection), this)

                    }
                }
            }

        }
    }

    /**
     * Only a CheckMobileResp is acted on; any other payload type is ignored.
     */
    private fun handelProfileModelResponse(apiResult: Any) {
        when (apiResult) {
            is CheckMobileResp -> handelCheckUserMobile(apiResult)
        }
    }

    private fun handelCheckUserMobile(checkMobileResp: CheckMobileResp) {
        // Status 1 opens verification in edit-phone mode and passes the stored user's ID, type and
        // password plus the new full number. If no user data is stored, nothing happens.
        if (checkMobileResp.status == 1) {
            val userData = globalPreferences.userData
            if (userData != null) {
                val intent = Intent(this, VerificationCodeActivity::class.java)
                intent.putExtra("EDIT_PHONE_KEY", true)
                intent.putExtra("USERID_KEY", userData.userID)
                intent.putExtra("USER_TYPE", userData.userType)
                intent.putExtra("USER_PASSWORD_KEY", userData.password)
                intent.putExtra("USER_PHONE", ccp_phone.fullNumberWithPlus)
                startActivity(intent)
            }
        } else if (checkMobileResp.status == -4) {
            viewBinding.etMobileNumber.error = checkMobileResp.message
        } else {
            toastShort(checkMobileResp.message, this)
        }
    }
    private fun checkUserPhone() {
        readToCheck = true
        // The empty check runs first, so a blank field gets the enter-phone message rather than
        // the invalid-number one. Either failure stops the request.
        if (viewBinding.etMobileNumber.text.toString().trim() == "") {
            readToCheck = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
        } else if (!isPhoneNumberValid) {
            readToCheck = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
        }
        if (readToCheck) {
            val map = HashMap<String, Any>()
            val userData = globalPreferences.userData
            // Without stored user data, Type and ID are left out of the map, but the request is
            // still sent with Lang and NewMobileNo.
            if (userData != null) {
                map["Type"] = userData.userType
                map["ID"] = userData.userID
            }
            map["Lang"] = langApiID
            map["NewMobileNo"] = ccp_phone.fullNumberWithPlus
            profileViewModel.checkUserMobile(map)
        }
    }
}
