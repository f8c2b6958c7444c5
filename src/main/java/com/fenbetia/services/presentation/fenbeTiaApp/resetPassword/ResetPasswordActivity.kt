/*
 * Lets a user reset their password by entering a four-digit verification code and a new password,
 * checking them on the device and sending them through ResetPasswordViewModel. initialization
 * reads the user ID and type from the launching intent, then sets up the views, the click
 * listeners and the observer on resetPasswordObserver. The observer shows or dismisses the loading
 * dialog by request status and passes successful responses to handelResetResponse. That method
 * returns to PiesLoginActivity only when the server reports status 1. The four digit boxes move
 * focus forward as each one fills and back as each one empties.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.resetPassword

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityResetPasswordBinding
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.PiesLoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {

    /**
     * Sent as "ID" in the reset request and read from the intent extras, defaulting to 0 when the
     * extra is absent.
     */
    private var userID = 0
    /**
     * Recomputed on every button press: it is set true first and then cleared by any failing
     * check.
     */
    private var readyToChangePass = false
    private var userType: Int = 0
    private lateinit var viewBinding: ActivityResetPasswordBinding
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()

    override fun setViewBinding(): View {
        viewBinding = ActivityResetPasswordBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        userID = intent.getIntExtra("USERID_KEY", 0)
        // userType is also forwarded to the login screen, so the same type reaches it after a
        // successful reset.
        userType = intent.getIntExtra("USER_TYPE", 0)
        initSomeViews()
        setClickActionsListeners()
        setResetPasswordObserver()
    }

    private fun setResetPasswordObserver() {
        // A null state is ignored, and a status other than 0, 1 or 2 changes nothing, so the
        // loading dialog stays as it is.
        resetPasswordViewModel.resetPasswordObserver.observe(this) { piesRequestState ->
            piesRequestState?.let {
                // 0 = loading, 1 = success, 2 = error
                when (it.status) {
                    0 -> {
                        loadingDialog.show()
                    }

                    2 -> {
                        loadingDialog.dismiss()
                        // A requestCode of 0 shows the state's own message, and any other code
                        // shows the generic network message instead.
                        if (it.requestCode == 0) toastShort((it.message).toString(), this@ResetPasswordActivity)
                        else toastShort(getString(R.string.network_unexpected_response), this@ResetPasswordActivity)
                    }

                    1 -> {
                        loadingDialog.dismiss()
                        // A success state with null data only dismisses the dialog and shows
                        // nothing.
                        it.data?.let { handelResetResponse(it) }
                    }
                }
            }
        }
    }

    private fun handelResetResponse(loginResp: LoginResp) {
        // Only status 1 leaves this screen; any other status shows the server message and keeps
        // the input so the user can retry.
        if (loginResp.status == 1) {
            toastShort(loginResp.message, this@ResetPasswordActivity)
            goToLogin()
        } else
            toastShort(loginResp.message, this@ResetPasswordActivity)
    }

    private fun goToLogin() {
        val intent =
            Intent(this, PiesLoginActivity::class.java).apply {
                putExtra("USER_TYPE", this@ResetPasswordActivity.userType)
                // With CLEAR_TOP, an existing login activity in the task has every activity above
                // it, including this one, removed.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        startActivity(intent)
        loadTransitionAnimation()
    }

    private fun initSomeViews() {
        // Arabic mirrors the back icon and background for right-to-left layout; every other
        // language resets scaleX to 1.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
            viewBinding.lBackground.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
            viewBinding.lBackground.scaleX = 1f
        }
        setUpActivationCodeView()
    }

    private fun setClickActionsListeners() {
        viewBinding.btnChangePassword.setOnClickListener {
            checkDataOfResetPassword()
        }
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun setUpActivationCodeView() {

        viewBinding.etFirstDigit.requestFocus()

        viewBinding.etFirstDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Filling a box enables, makes focusable and focuses the next one, so typing moves
                // left to right; the first box has no previous box to return to.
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
                    // Emptying a box sends focus back to the previous one, so deleting walks
                    // leftward.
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
                // The last box only moves focus back; filling it leaves focus in place.
                if (viewBinding.etFourthDigit.text.isEmpty())
                    viewBinding.etThirdDigit.requestFocus()
            }
        })
    }

    private fun checkDataOfResetPassword() {
        // The password checks form an else-if chain, so only the first failing field gets an
        // error. The code check below runs on its own, so a password error and the code toast can
        // both appear.
        readyToChangePass = true

        if (viewBinding.etPassword.text.toString().trim() == "") {
            readyToChangePass = false
            viewBinding.etPassword.error = getString(R.string.enter_password_message)
        }
        else if (viewBinding.etPassword.text.toString().trim().length < 9) {
            readyToChangePass = false
            viewBinding.etPassword.error = getString(R.string.password_length_message)
        }
        else if (viewBinding.etConfirmPassword.text.toString().trim() == "") {
            readyToChangePass = false
            viewBinding.etConfirmPassword.error = getString(R.string.enter_confirm_password_message)
        }
        else if (viewBinding.etConfirmPassword.text.toString()
                .trim() != viewBinding.etPassword.text.toString().trim()
        ) {
            readyToChangePass = false
            viewBinding.etConfirmPassword.error = getString(R.string.wrong_confirm_password_message)
        }

        // Each digit box must be non-blank after trimming; this check does not look at the number
        // of characters in a box.
        if (viewBinding.etFirstDigit.text.toString().trim() == ""
            || viewBinding.etSecondDigit.text.toString().trim() == ""
            || viewBinding.etThirdDigit.text.toString().trim() == ""
            || viewBinding.etFourthDigit.text.toString().trim() == ""
        ) {
            readyToChangePass = false
            toastShort(getString(R.string.enter_validation_code_message), this)
        }
        if (readyToChangePass) {
            // Boxes holding 1, 2, 3 and 4 give the code "1234".
            val validationCode = viewBinding.etFirstDigit.text.toString().trim() +
                    viewBinding.etSecondDigit.text.toString().trim() +
                    viewBinding.etThirdDigit.text.toString().trim() +
                    viewBinding.etFourthDigit.text.toString().trim()

            // The password sent is the trimmed value, the same one that passed validation.
            val params = HashMap<String, Any>().apply {
                put("Type", userType)
                put("ID", userID)
                put("Lang", langApiID)
                put("verificationCode", validationCode)
                put("NewPassword", viewBinding.etPassword.text.toString().trim())
            }
            resetPasswordViewModel.resetPassword(params)
        }
    }
    override fun setLoginTheme(): Boolean {
        return true
    }
}
