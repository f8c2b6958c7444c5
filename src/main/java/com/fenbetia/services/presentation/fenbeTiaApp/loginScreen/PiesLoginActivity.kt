/*
 * Signs a user in with a mobile number and password, either typed in or read from a scanned QR
 * code, then routes the server's answer to the next screen. initialization wires up the views, the
 * click listeners and the LiveData observer. Both the login button and a successful scan build the
 * same Type/Mobile/Password/Lang map and pass it to LoginViewModel.loginUser. The observer shows
 * or hides the loading dialog and hands a successful LoginResp to handleLoginResponse, which saves
 * the user and opens the main screen, asks for a verification code, or shows errors.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.loginScreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.google.android.gms.vision.barcode.Barcode
import com.hbb20.CountryCodePicker
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.invisible
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityLoginPiesBinding
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword.ForgetPasswordActivity
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen.RegisterActivity
import com.fenbetia.services.presentation.fenbeTiaApp.scanQrCodeScreen.ScanQrCodeActivity
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PiesLoginActivity : Hilt_PiesLoginActivity() {

    /**
     * Set to true at the start of each checkLoginData call and cleared by any failing check, so it
     * only means something inside that call.
     */
    private var isReadyToLogin: Boolean = false
    /**
     * Kept current by the picker's validity listener while the number is typed, and starts false
     * so an untouched field cannot pass. Only the manual login path reads it.
     */
    private var isPhoneNumberValid = false
    lateinit var ccp_phone: CountryCodePicker
    private lateinit var viewBinding: ActivityLoginPiesBinding
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Matched in onRequestPermissionsResult to tell the camera request apart from other permission
     * results.
     */
    private var REQUEST_CHECK_PERMISSION_CAMERA = 1000
    /**
     * Sent as "Type" with every login, copied onto the saved user object, and forwarded to the
     * forgot-password, verification and restart intents.
     */
    private var userType: Int = 0

    override fun setViewBinding(): View? {
        // Creates viewBinding, which every other method here reads, and returns its root view.
        viewBinding = ActivityLoginPiesBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {

        // A missing extra gives 0, which matches neither 3 nor 5, so both sign-up and QR login are
        // hidden.
        userType = intent.getIntExtra("USER_TYPE", 0)
        setUpSomeViews()
        setActionListeners()
        setUpLoginViewModelObserver()
        viewBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears the layout-level error that checkLoginData sets for an empty password as
                // soon as the user types, so the message does not linger.
                if (viewBinding.etPasswordLayout.isErrorEnabled) viewBinding.etPasswordLayout.isErrorEnabled =
                    false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sign-up is only offered for user type 3, QR login only for user type 5
        if (userType != 3) gone(viewBinding.containerSignUp)
        if (userType != 5) invisible(viewBinding.tvLoginByQrCode)
    }

    override fun setLoginTheme(): Boolean = true

    private fun setUpLoginViewModelObserver() {
        // Observed with this activity as lifecycle owner, so updates are delivered only while the
        // screen is active.
        loginViewModel.loginUserObserver.observe(this) {
            // 0 = loading, 1 = success, 2 = failed
            when (it?.status) {
                0 -> {
                    loadingDialog.show()
                }

                2 -> {
                    loadingDialog.dismiss()
                    // A requestCode of 0 shows the message carried in the result. Any other code
                    // shows a generic unexpected-response string.
                    if (it.requestCode == 0) toastShort("${it.message} ", this)
                    else toastShort(getString(R.string.network_unexpected_response), this)

                }

                1 -> {
                    loadingDialog.dismiss()
                    loadingDialog.dismiss()
                    // If a success arrives with null data, nothing else happens and the user stays
                    // on this screen with the dialog closed.
                    it.data?.let { data -> handleLoginResponse(data) }
                }

                else -> {}
            }
        }
    }

    private fun handleLoginResponse(loginResp: LoginResp) {
        // -12 means verification is pending, so the user ID goes on with the trimmed password from
        // the field. -9 and -1 mark the input fields. 1 completes the login. -14 gets a long toast
        // and any other status a short one.
        when (loginResp.status) {
            -14 -> toastLong(loginResp.message, this)
            -12 -> {
                val userID = loginResp.userObject.userID
                val password = viewBinding.etPassword.text.toString().trim()
                goToVerificationCode(userID, password)
            }

            -9, -1 -> {
                // The same server message is put on both fields.
                viewBinding.etMobileNumber.error = loginResp.message
                viewBinding.etPassword.error = loginResp.message
            }

            1 -> {
                makeLogin(loginResp.userObject)
            }

            else -> {
                toastShort(loginResp.message, this)
            }
        }
    }

    private fun makeLogin(userObject: UserDataObject) {
        globalPreferences.saveLoginStatus(true)
        globalPreferences.isFireBaseTokenUpdate(true)
        // userType and the trimmed password are written onto userObject before saveUserData, so
        // the stored copy carries them.
        userObject.userType = userType
        userObject.password = viewBinding.etPassword.text.toString().trim()
        globalPreferences.saveUserData(userObject)
        goToMainActivity()
    }

    private fun goToMainActivity() {
        val intent = Intent(this, PiesaMainActivity::class.java)
        // Clearing the task means pressing back on the main screen does not return here.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        loadTransitionAnimation()
    }

    private fun setUpSomeViews() {
        ccp_phone = findViewById<View>(R.id.ccp_phone) as CountryCodePicker
        // Any language other than "ar" uses the left-to-right setup. "ar" mirrors the back icon
        // and background with scaleX -1 and swaps which country-code label is shown.
        if (globalPreferences.lang != "ar") {
            viewBinding.ivBack.scaleX = 1F
            viewBinding.lBackground.scaleX = 1F
            gone(viewBinding.tvCountryCode2)
            visible(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        } else {
            viewBinding.ivBack.scaleX = -1F
            viewBinding.lBackground.scaleX = -1F
            visible(viewBinding.tvCountryCode2)
            gone(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        }
        // Binding the picker to the number field is what makes fullNumberWithPlus and the validity
        // listener reflect what the user types.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
        ccp_phone.setPhoneNumberValidityChangeListener { isValidNumber ->
            isPhoneNumberValid = isValidNumber
        }
        ccp_phone.setOnCountryChangeListener { //register listener
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
            // Emptying the number on a country change stops a number typed for one country from
            // being sent with another code.
            viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable("")
        }
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.tvForgetPassword.setOnClickListener { goToForgetPasswordActivity() }
        viewBinding.btnLogin.setOnClickListener { checkLoginData() }
        viewBinding.tvGoSignUp.setOnClickListener { goToRegister() }
        viewBinding.tvLoginByQrCode.setOnClickListener { checkCameraPermissions() }
    }

    private fun checkCameraPermissions() {
        // When the permission is already granted the scanner opens at once. Otherwise the answer
        // arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CHECK_PERMISSION_CAMERA
            )
        } else {
            openScanScreen()
        }
    }

    private fun openScanScreen() {
        val intent = Intent(this, ScanQrCodeActivity::class.java)
        // The callback continues only for RESULT_OK with a parcelable "barcode" extra. A cancelled
        // scan or one with no display value does nothing.
        activityLauncher.launch(intent) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                val barcode: Barcode? = activityResult.data?.getParcelableExtra("barcode")
                val scanQrCode: String? = barcode?.displayValue
                scanQrCode?.let {
                    // QR content is expected as "<mobile>,<password>"
                    try {
                        val loginData = HashMap<String, Any>()
                        // Splits at the first comma: "555123, pw,x" gives phone "555123" and
                        // password "pw,x" after trimming. With no comma, indexOf returns -1 and
                        // substring(0, -1) throws, which the catch turns into the wrong-QR toast.
                        val phone: String = scanQrCode.substring(0, scanQrCode.indexOf(','))
                        val phoneNumber = phone.trim()
                        val password: String =
                            scanQrCode.substring(scanQrCode.indexOf(',') + 1, scanQrCode.length)
                        val finalPassword = password.trim()
                        // The fields are filled only for display. Unlike the button path, "Mobile"
                        // is the raw scanned text rather than the picker's full number, and
                        // isPhoneNumberValid is not checked.
                        viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable(phoneNumber)
                        viewBinding.etPassword.text = Editable.Factory.getInstance().newEditable(finalPassword)
                        loginData["Type"] = userType
                        loginData["Mobile"] = phoneNumber
                        loginData["Password"] = finalPassword
                        loginData["Lang"] = langApiID
                        loginViewModel.loginUser(loginData)
                    } catch (e: Exception) {
                        toastShort(getString(R.string.wrongQrcode), this)
                    }
                }
            }
        }

        // Runs right after the scanner is launched, not when its result comes back.
        loadTransitionAnimation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CHECK_PERMISSION_CAMERA)
            // A denial or an empty result, as when the request is interrupted, leaves the screen
            // unchanged.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openScanScreen()
    }

    private fun goToForgetPasswordActivity() {
        val intent = Intent(this, ForgetPasswordActivity::class.java)
        intent.putExtra("USER_TYPE", userType)
        startActivity(intent)
        loadTransitionAnimation()
    }

    private fun checkLoginData() {
        // All checks run in sequence, so every field that fails shows its own error in the same
        // tap.
        isReadyToLogin = true
        viewBinding.etMobileNumber.error = null
        viewBinding.etPassword.error = null
        // An empty number gets the "enter phone" message. The validity message is shown only for a
        // non-empty number.
        if (viewBinding.etMobileNumber.text.toString().trim() == "") {
            isReadyToLogin = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
        } else if (!isPhoneNumberValid) {
            isReadyToLogin = false
            viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
        }

        if (viewBinding.etPassword.text.toString().trim() == "") {
            isReadyToLogin = false
            // This error goes on the layout rather than the field, and the password TextWatcher
            // clears it on the next keystroke.
            viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
        }
        if (isReadyToLogin) {
            val data = HashMap<String, Any>()
            data["Type"] = userType
            // Uses the picker's international form: code +44 with "7700900123" typed is sent as
            // "+447700900123".
            data["Mobile"] = ccp_phone.fullNumberWithPlus
            data["Password"] = viewBinding.etPassword.text.toString().trim()
            data["Lang"] = langApiID
            loginUser(data)
        }
    }


    private fun loginUser(data: HashMap<String, Any>) {
        // Delegates to the ViewModel, whose loginUserObserver then reports loading, success or
        // failure to the observer above.
        loginViewModel.loginUser(data)
    }

    private fun goToRegister() {
        startActivity(Intent(this, RegisterActivity::class.java))
        loadTransitionAnimation()
    }

    private fun goToVerificationCode(userID: Int, password: String) {
        val intent = Intent(this, VerificationCodeActivity::class.java)
        // Carries the server's user ID, this screen's user type and the trimmed password to the
        // verification screen under these keys.
        intent.putExtra("USERID_KEY", userID)
        intent.putExtra("USER_TYPE", userType)
        intent.putExtra("USER_PASSWORD_KEY", password)
        startActivity(intent)
        loadTransitionAnimation()
    }

    private fun restartActivity() {
        // Opens a fresh instance of this screen with the same USER_TYPE. The current instance is
        // not finished here.
        val intent = Intent(this, PiesLoginActivity::class.java)
        intent.putExtra("USER_TYPE", userType)
        startActivity(intent)
        loadTransitionAnimation()
    }
}
