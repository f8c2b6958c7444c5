/*
 * Lets a requester add a new user or edit an existing one. `initialization` reads the edit flag
 * and the user to edit from the launching intent, then wires the views, text listeners and the
 * view model observer before prefilling fields in edit mode. The submit button runs
 * `checkToAddNewUser`, which validates the fields, shows errors on each invalid one and, only when
 * all pass, builds a request map for the view model's add or edit call. Results come back through
 * `usersMainObserver`, and an `AddedUserResp` status decides whether the screen finishes with
 * `RESULT_OK`, signs out or marks a field. The phone validity flag is written by the country code
 * picker's listener and read during validation.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.addUserScreen

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.hbb20.CountryCodePicker
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.checkEmailValidation
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityAddUserBinding
import com.fenbetia.services.domain.models.pies.addedUserResponse.AddedUserResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel.UsersViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen used for both adding and editing; `edituser` picks the mode once, when `initialization`
 * reads the intent.
 */
@AndroidEntryPoint
class AddUserActivity : Hilt_AddUserActivity() {

    /**
     * Assigned in `setViewBinding`, which must run before any other method touches the views.
     */
    private lateinit var viewBinding: ActivityAddUserBinding

    /**
     * Looked up in `setUpSomeViews`; `setUserData` calls into it, so `setUpSomeViews` has to run
     * first, as `initialization` does.
     */
    private lateinit var ccp_phone: CountryCodePicker

    /**
     * Written by the picker's validity listener as the user types; it is only checked when the
     * mobile field is not blank.
     */
    private var isPhoneNumberValid = false
    /**
     * Reset to true at the start of every submit, and any failed check sets it to false, so one
     * bad field blocks the request.
     */
    private var readyToAddUser = true
    /**
     * In edit mode the password section is hidden, password checks are skipped and the edit call
     * is used instead of the add call.
     */
    private var edituser = false
    /**
     * Supplies prefilled values and the `UserID` for the edit request; if it is null in edit mode,
     * nothing is prefilled and no `UserID` is sent.
     */
    private var editUserObject: UserDataObject? = null

    private val usersViewModel: UsersViewModel by viewModels()

    override fun setViewBinding(): View {
        viewBinding = ActivityAddUserBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Listeners and observers are registered before prefilling, and `setUpSomeViews` sets up the
     * picker that `setUserData` depends on.
     */
    override fun initialization() {
        edituser = intent.getBooleanExtra("USER_EDIT_KEY", false)
        editUserObject = intent.getParcelableExtra("USERID_KEY")
        setUpSomeViews()
        setActionListeners()
        setupEditTextListeners()
        setUpUserObservers()
        if (edituser) {
            editUserObject?.let {
                setUserData(it)
            }
        }
    }


    override fun setLoginTheme(): Boolean {
        return false
    }

    /**
     * Typing in either password field removes the error that validation put on its layout, so a
     * stale message does not stay while the user corrects it.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etPasswordLayout.isErrorEnabled) {
                    viewBinding.etPasswordLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not needed
            }
        })

        viewBinding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etConfirmPasswordLayout.isErrorEnabled) {
                    viewBinding.etConfirmPasswordLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not needed
            }
        })
    }

    /**
     * Password fields are hidden because an edit request never carries a password; address and
     * national ID are filled only when present.
     */
    private fun setUserData(editUserObject: UserDataObject) {
        gone(viewBinding.passwordContainer)


        viewBinding.etName.text =
            Editable.Factory.getInstance().newEditable(editUserObject.userName)
        viewBinding.etEmail.text =
            Editable.Factory.getInstance().newEditable(editUserObject.email)
        editUserObject.address?.let {
            viewBinding.etAddress.text =
                Editable.Factory.getInstance().newEditable(it)
        }
        editUserObject.nationalID?.let {
            viewBinding.etNationalID.text =
                Editable.Factory.getInstance().newEditable(it)
        }

        // The prefix picks the country, and its digits are removed from the stored mobile, e.g.
        // prefix "+20" gives code 20 and mobile "+201001234567" becomes "1001234567". The number
        // is written after the country so the country change listener's clearing of the field
        // comes first. If the prefix is not numeric, the exception is swallowed and country and
        // number stay as they were.
        editUserObject.mobilePrefix?.let {
            try {
                val countryCode = it.replace("+", "").toInt()
                ccp_phone.setCountryForPhoneCode(countryCode)
                viewBinding.etMobileNumber.text =
                    Editable.Factory.getInstance()
                        .newEditable(editUserObject.mobile.replace(it, ""))
            } catch (_: Exception) {

            }
        }

    }

    /**
     * Arabic flips the back arrow horizontally and shows the second country code label instead of
     * the first; each language also sets the picker's own language.
     */
    private fun setUpSomeViews() {
        ccp_phone = findViewById(R.id.ccp_phone)
        if (globalPreferences.lang == "ar") {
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

        // Binding the field lets the picker read the typed number for `fullNumberWithPlus` and
        // report validity changes.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)

        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus

        ccp_phone.setPhoneNumberValidityChangeListener { isValidNumber ->
            isPhoneNumberValid = isValidNumber
        }

        // Changing the country updates both code labels and clears the number, since digits typed
        // for the old country are judged against the new one.
        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnAddNewUser.setOnClickListener {
            checkToAddNewUser()
        }
    }


    /**
     * On error, `requestCode` 0 shows the server message, -9 shows the not-authorized message and
     * signs out, and any other code shows the network message.
     */
    private fun setUpUserObservers() {
        val mainObserver = usersViewModel.usersMainObserver
        mainObserver.observe(this) {
            it?.let { result ->
                // 0 = loading, 1 = success, 2 = error
                when (result.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        result.data?.let { data ->
                            handelUserModelResponse(data)
                        }
                    }

                    2 -> {
                        loadingDialog.dismiss()
                        if (result.requestCode == 0) {
                            toastShort(result.message.toString(), this)
                        } else {
                            if (result.requestCode == -9) {
                                toastShort(getString(R.string.notAuthorizedMessage), this)
                                signOut()
                            } else {
                                toastShort(getString(R.string.network_check_connection), this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only `AddedUserResp` is acted on; any other success payload is ignored.
     */
    private fun handelUserModelResponse(response: Any) {
        if (response is AddedUserResp) {
            handelOnAddUser(response)
        }
    }

    /**
     * Status 1 is success and returns `RESULT_OK` to the caller. -14 signs out, -34, -3 and -4 put
     * the message on the national ID, email or mobile field, and any other status is only shown as
     * a toast.
     */
    private fun handelOnAddUser(temp: AddedUserResp) {
        when (temp.status) {
            1 -> {
                toastLong(temp.message, this)
                setResult(RESULT_OK, Intent())
                finish()
                loadTransitionAnimation()
            }
            -14 -> {
                toastLong(temp.message, this)
                signOut()
            }
            -34 -> {
                viewBinding.etNationalID.error = temp.message
            }
            -3 -> {
                viewBinding.etEmail.error = temp.message
            }
            -4 -> {
                viewBinding.etMobileNumber.error = temp.message
            }
            else -> {
                toastShort(temp.message, this)
            }
        }
    }

    /**
     * Every field check runs instead of stopping at the first failure, so all invalid fields show
     * their errors at once.
     */
    private fun checkToAddNewUser() {
        readyToAddUser = true

        if (viewBinding.etName.text.toString().trim() == "") {
            readyToAddUser = false
            viewBinding.etName.error = getString(R.string.enterName)
        }

        // A blank number gets the "enter phone" error; a non-blank one is then rejected if the
        // picker last reported it invalid.
        if (viewBinding.etMobileNumber.text.toString().trim() == "") {
            readyToAddUser = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)

        } else if (!isPhoneNumberValid) {
            if (viewBinding.etMobileNumber.text.toString().trim() != "") {
                readyToAddUser = false
                viewBinding.etMobileNumber.error =
                    getString(R.string.enter_valid_phone_message)
            }
        }

        if (viewBinding.etEmail.text.toString().trim() == "") {
            readyToAddUser = false
            viewBinding.etEmail.error = getString(R.string.enter_email_message)

        } else if (!checkEmailValidation(viewBinding.etEmail.text.toString().trim())) {
            readyToAddUser = false
            viewBinding.etEmail.error =
                getString(R.string.enter_valid_email_message)
        }

        // The password checks stop at the first failure: blank, then shorter than 9 characters
        // after trimming (e.g. "abc12345" has 8 and fails), then blank confirmation, then a
        // mismatch.
        if (!edituser) {
            if (viewBinding.etPassword.text.toString().trim() == "") {
                readyToAddUser = false
                viewBinding.etPasswordLayout.error =
                    getString(R.string.enter_password_message)
            } else if (viewBinding.etPassword.text.toString().trim().length < 9) {
                readyToAddUser = false
                viewBinding.etPasswordLayout.error =
                    getString(R.string.password_length_message)
            } else if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
                readyToAddUser = false
                viewBinding.etConfirmPasswordLayout.error =
                    getString(R.string.enter_confirm_password_message)
            } else if (viewBinding.etConfirmPassword.text.toString()
                    .trim() != viewBinding.etPassword.text.toString().trim()
            ) {
                readyToAddUser = false
                viewBinding.etConfirmPasswordLayout.error =
                    getString(R.string.wrong_confirm_password_message)
            }
        }

        if (viewBinding.etAddress.text.toString().trim() == "") {
            readyToAddUser = false
            viewBinding.etAddress.error =
                getString(R.string.enterAddress)
        }

        // A non-blank national ID must be exactly 14 characters, counted on the text before
        // trimming.
        if (viewBinding.etNationalID.text.toString().trim() == "") {
            readyToAddUser = false
            viewBinding.etNationalID.error =
                getString(R.string.enterNationalID)
        } else if (viewBinding.etNationalID.text.toString().length != 14) {
            readyToAddUser = false
            viewBinding.etNationalID.error =
                getString(R.string.nationalIDCont)
        }

        // `Type` is always 3, and `Mobile` is the picker's full number with the plus while
        // `MobilePrefix` holds only the country code. The add call also sends `RequesterID` and
        // `Password`, and the edit call sends `UserID`.
        if (readyToAddUser) {
            //Handel The Request Data
            val requestBodyMap = HashMap<String, Any>()
            requestBodyMap["Type"] = 3
            requestBodyMap["UserName"] = viewBinding.etName.text.toString().trim()
            requestBodyMap["Email"] = viewBinding.etEmail.text.toString().trim()
            requestBodyMap["Address"] = viewBinding.etAddress.text.toString().trim()
            requestBodyMap["NationalID"] = viewBinding.etNationalID.text.toString().trim()
            requestBodyMap["Lang"] = langApiID
            requestBodyMap["Mobile"] = ccp_phone.fullNumberWithPlus
            requestBodyMap["MobilePrefix"] = ccp_phone.selectedCountryCodeWithPlus
            if (!edituser) {
                // If no user data is stored, the add request goes out without a `RequesterID`.
                globalPreferences.userData?.let {
                    requestBodyMap["RequesterID"] = it.userID
                }
                requestBodyMap["Password"] = viewBinding.etPassword.text.toString().trim()
                usersViewModel.addUserForRequester(requestBodyMap)
            } else {
                editUserObject?.let {
                    requestBodyMap["UserID"] = it.userID
                }
                usersViewModel.editUserForRequester(requestBodyMap)
            }
        }
    }
}
