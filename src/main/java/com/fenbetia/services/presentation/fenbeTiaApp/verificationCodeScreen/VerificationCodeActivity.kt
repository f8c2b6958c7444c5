/*
 * Runs a four-box verification-code screen that either completes a login or confirms a
 * phone-number change, depending on the EDIT_PHONE_KEY extra read in initialization. The typed
 * digits are joined into one code and sent through VerificationCodeViewModel, which also handles
 * resend requests. One observer on verificationCodeMainObserver receives every result, shows or
 * hides the loading dialog by status, and routes each successful payload by its runtime type to
 * the resend, login or mobile-change handler. A 60-second countdown locks the resend link when the
 * screen opens and again after each successful resend.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityVerificationCodeBinding
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.pies.checkMobileResponse.CheckMobileResp
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile.ProfileActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationCodeActivity : Hilt_VerificationCodeActivity() {

    private lateinit var viewBinding: ActivityVerificationCodeBinding
    /**
     * Reset on every verify tap by checkDataToVerify, and true only when all four digit boxes hold
     * non-blank text.
     */
    private var readyToVerify = false
    private val verificationCodeViewModel: VerificationCodeViewModel by viewModels()
    /**
     * Read from a launch extra and 0 when it is absent; sent as ID in every request.
     */
    private var userID = 0
    private var userType = 0
    /**
     * Copied into the stored user object by makeLogin when verification succeeds.
     */
    private var userPassword: String = ""
    /**
     * When true, verify calls changeUserMobile and resend adds NewMobile; when false, verify calls
     * verifyUser.
     */
    private var editUserPhone: Boolean = false
    /**
     * Empty when the extra is missing; written into the stored user data once a phone change
     * succeeds.
     */
    private var newPhone: String = ""

    override fun setViewBinding(): View {
        viewBinding = ActivityVerificationCodeBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun setLoginTheme(): Boolean {
        return true
    }

    override fun initialization() {
        // The extras are read before the views, listeners and observer are set up, because the
        // request builders and result handlers all read these fields.
        userID = intent.getIntExtra("USERID_KEY", 0)
        userType = intent.getIntExtra("USER_TYPE", 0)
        userPassword = intent.getStringExtra("USER_PASSWORD_KEY").toString()
        editUserPhone = intent.getBooleanExtra("EDIT_PHONE_KEY", false)
        newPhone = intent.getStringExtra("USER_PHONE").orEmpty()
        // setupSomeViews starts the countdown, so the resend link is locked from the first frame.
        setupSomeViews()
        setViewClickListeners()
        setVerifyCodeViewModelObserver()
    }

    /**
     * Status 0 shows the loading dialog. Status 1 dismisses it and passes non-null data to
     * onSuccess. Status 2 dismisses it and shows the server message when requestCode is 0, or a
     * generic unexpected-response string otherwise. Null results and any other status are ignored.
     */
    private fun setVerifyCodeViewModelObserver() {
        verificationCodeViewModel.verificationCodeMainObserver.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        val data = result.data
                        data?.let { onSuccess(it) }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        if (result.requestCode == 0) {
                            toastShort(result.message.toString(), this)

                        } else {
                            toastShort(getString(R.string.network_unexpected_response), this)

                        }
                    }
                }
            }

        }
    }

    /**
     * One observer serves three requests, so the payload type chooses the handler, and any other
     * type is dropped. Since when takes the first matching branch, a payload that is also a
     * BaseResponse would go to the resend handler.
     */
    private fun onSuccess(data: Any?) {
        when (data) {
            is BaseResponse -> {
                onResendCodeSuccess(data)
            }

            is LoginResp -> {
                onVerifyUSerSuccess(data)
            }

            is CheckMobileResp -> {
                onChangeMobileSuccess(data,)
            }
        }

    }

    /**
     * On status 1, the stored user's mobile is replaced with newPhone and saved. ProfileActivity
     * then starts in a cleared task, so back does not return here. If no user data is stored,
     * nothing happens, not even the toast. Status -14 shows the message and signs out, and any
     * other status only shows the message.
     */
    private fun onChangeMobileSuccess(changeMobileResp: CheckMobileResp) {
        when (changeMobileResp.status) {
            1 -> {
                val userData = globalPreferences.userData
                if (userData != null) {
                    toastShort(changeMobileResp.message, this@VerificationCodeActivity)
                    userData.mobile = newPhone
                    globalPreferences.saveUserData(userData)
                    Intent(this@VerificationCodeActivity, ProfileActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                        loadTransitionAnimation()
                    }
                }

            }
            -14 -> {
                toastShort(changeMobileResp.message, this)
                signOut()
            }

            else -> {
                toastShort(changeMobileResp.message, this)

            }
        }
    }

    /**
     * Status 1 logs in, -14 shows the message and signs out, and -25 and -22 show the message as a
     * long toast. Any other status gives no feedback.
     */
    private fun onVerifyUSerSuccess(data: LoginResp) {
        when (data.status) {
            1 -> {
                makeLogin(data.userObject)
            }

            -14 -> {
                toastShort(data.message, this)
                signOut()
            }

            -25 -> {
                toastLong(data.message, this)
            }

            -22 -> {
                toastLong(data.message, this)
            }
        }
    }

    /**
     * The userType and password from this screen overwrite those fields in the returned object
     * before it is saved. The login and token-update flags are stored first, then the user data,
     * and only then does navigation happen.
     */
    private fun makeLogin(userObject: UserDataObject) {

        with(globalPreferences) {
            saveLoginStatus(true)
            isFireBaseTokenUpdate(true)
            userObject.userType = this@VerificationCodeActivity.userType
            userObject.password = this@VerificationCodeActivity.userPassword
            saveUserData(userObject)
        }
        goToMainActivity()
    }


    /**
     * Only status 1 restarts the countdown. After a failed resend the link keeps whatever state
     * the last countdown left, which is enabled once it has finished.
     */
    private fun onResendCodeSuccess(data: BaseResponse) {
        when (data.status) {
            1 -> {
                toastShort(data.message, this)
                timer()
            }

            -14 -> {
                toastShort(data.message, this)
                signOut()
            }

            else -> {
                toastShort(data.message, this)
            }
        }

    }


    private fun setupSomeViews() {

        // For "ar" the back arrow and background are mirrored horizontally to suit right-to-left
        // layout. Every other language resets the scale to 1, so it never stays mirrored.
        if (globalPreferences.lang == "ar") {
            viewBinding.apply {
                ivBack.scaleX = -1f
                lBackground.scaleX = -1f
            }
        } else {
            viewBinding.apply {
                ivBack.scaleX = 1f
                lBackground.scaleX = 1f
            }
        }
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        setUpActivationCodeView()
        timer()
    }


    private fun setUpActivationCodeView() {
        // Each box's watcher moves focus forward when it gets text, first enabling the next box
        // and making it focusable, and moves focus back when it is cleared. For example, typing 7
        // in the first box enables and focuses the second, and clearing the second sends focus
        // back to the first.
        viewBinding.etFirstDigit.requestFocus()
        viewBinding.etFirstDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (viewBinding.etFirstDigit.text.isNotEmpty()) {
                    viewBinding.etSecondDigit.isEnabled = true
                    viewBinding.etSecondDigit.isFocusable = true
                    viewBinding.etSecondDigit.requestFocus()
                }
            }
        })

        viewBinding.etSecondDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (viewBinding.etSecondDigit.text.isNotEmpty()) {
                    viewBinding.etThirdDigit.isEnabled = true
                    viewBinding.etThirdDigit.isFocusable = true
                    viewBinding.etThirdDigit.requestFocus()
                } else {
                    viewBinding.etFirstDigit.requestFocus()
                }
            }

        })
        viewBinding.etThirdDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (viewBinding.etThirdDigit.text.isNotEmpty()) {
                    viewBinding.etFourthDigit.isEnabled = true
                    viewBinding.etFourthDigit.isFocusable = true
                    viewBinding.etFourthDigit.requestFocus()
                } else {
                    viewBinding.etSecondDigit.requestFocus()
                }
            }

        })
        viewBinding.etFourthDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The fourth box has no forward step, because submission happens only through
                // btnVerify.
                if (viewBinding.etFourthDigit.text.isEmpty()) {
                    viewBinding.etThirdDigit.requestFocus()
                }
            }
        })

    }

    // Disables resending for a 60-second countdown, then re-enables it
    private fun timer() {
        viewBinding.tvResend.isEnabled = false
        viewBinding.tvResend.setTextColor(getColorCompat(this, R.color.gray1))
        viewBinding.lineResendCode.setBackgroundColor(getColorCompat(this, R.color.gray1))

        // The timer ticks every 1000 ms and remTime is in milliseconds, so 42500 shows as 00:42
        // and 9000 is padded to 00:09. The minutes part is fixed at 00 because the total is 60
        // seconds.
        object : CountDownTimer(60000L, 1000L) {
            override fun onTick(remTime: Long) {
                viewBinding.tvVerifyTimeCount.text = "${getString(R.string.activationCodeAfterTime)} 00:${(remTime / 1000).toString().padStart(2, '0')}"
            }

            // Restores the dark color on the link and its underline, then re-enables the link,
            // undoing the steps at the start of timer.
            override fun onFinish() {
                viewBinding.tvVerifyTimeCount.text = "${getString(R.string.activationCodeAfterTime)} 00:00"
                viewBinding.tvResend.setTextColor(getColorCompat(this@VerificationCodeActivity, R.color.appDarkBlack))
                viewBinding.lineResendCode.setBackgroundColor(getColorCompat(this@VerificationCodeActivity, R.color.appDarkBlack))
                viewBinding.tvResend.isEnabled = true
            }

        }.start()
    }

    private fun setViewClickListeners() {
        // Each tap sends Type, ID and Lang, plus NewMobile only during a phone change. The verify
        // request uses the key NewMobileNo for the same value.
        viewBinding.tvResend.setOnClickListener {
            HashMap<String, Any>().apply {
                put("Type", userType)
                put("ID", userID)
                put("Lang", langApiID)
                if (editUserPhone){
                    put("NewMobile",newPhone)
                }
                verificationCodeViewModel.resendActivationCode(this)

            }

        }
        viewBinding.btnVerify.setOnClickListener {
            checkDataToVerify()
        }
    }


    /**
     * Because of trim, a box holding only spaces counts as empty. With boxes "1", "2", " ", "4", a
     * toast appears and no request is sent. With "1", "2", "3", "4", the code is "1234", which
     * goes to changeUserMobile with NewMobileNo during a phone change, or to verifyUser otherwise.
     */
    private fun checkDataToVerify() {
        readyToVerify = true
        with(viewBinding) {
            if (etFirstDigit.text.toString().trim().isEmpty()
                || etSecondDigit.text.toString().trim().isEmpty()
                || etThirdDigit.text.toString().trim().isEmpty()
                || etFourthDigit.text.toString().trim().isEmpty()
            ) {
                readyToVerify = false
                toastShort(getString(R.string.enter_validation_code_message), this@VerificationCodeActivity)
            }

        }
        if (readyToVerify) {
            val code = viewBinding.etFirstDigit.text.toString().trim() +
                    viewBinding.etSecondDigit.text.toString().trim() +
                    viewBinding.etThirdDigit.text.toString().trim() +
                    viewBinding.etFourthDigit.text.toString().trim()
            val params = HashMap<String, Any>()
            if (editUserPhone){
                params.apply {
                    put("Type", userType)
                    put("ID", userID)
                    put("Lang", langApiID)
                    put("verificationCode", code)
                    put("NewMobileNo", newPhone)

                }
                verificationCodeViewModel.changeUserMobile(params)
            }else {
                params.apply {
                    put("Type", userType)
                    put("ID", userID)
                    put("Lang", langApiID)
                    put("verificationCode", code)
                }
                verificationCodeViewModel.verifyUser(params)
            }



        }

    }

    /**
     * The clear-task and new-task flags make the main screen the root of a fresh task, so back
     * cannot return to this verification screen or to any screen before it.
     */
    private fun goToMainActivity() {
        Intent(this, PiesaMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            loadTransitionAnimation()
        }
    }


}
