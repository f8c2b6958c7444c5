/*
 * Lets a signed-in user change their password. The base class calls setViewBinding and then
 * initialization, which wires the back arrow, the button, the view-model observer and the text
 * watchers. A button tap validates the form locally and, if it passes, sends a request map through
 * ChangePasswordViewModel. The observer turns each reply into dialog, toast or field-error
 * changes, and a successful server status updates the stored user and closes the screen.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.changePassword

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityChangePasswordBinding
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity()  {

    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()
    /**
     * Assigned in setViewBinding; every other method reads it, so they can only run after that
     * call.
     */
    private lateinit var viewBinding: ActivityChangePasswordBinding

    //Valid fields
    private var readyToChangePass = false

    override fun setViewBinding(): View {
        viewBinding = ActivityChangePasswordBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme() = false

    override fun initialization() {
        // For Arabic the back arrow is mirrored with scaleX -1 so it points the right way in a
        // right-to-left layout; other languages keep scaleX 1.
        if (globalPreferences.lang == "ar"){
            viewBinding.ivBack.scaleX = -1f
        }else{
            viewBinding.ivBack.scaleX = 1f
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        setClickActionsListeners()
        setupViewModelObserver()
        setupEditTextListeners()

    }

    /**
     * Each watcher clears only its own field's error when the user types into that field. This
     * removes messages set by checkDataForChangePassWord or by a -11 reply.
     */
    private fun setupEditTextListeners() {
        viewBinding.etPassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etPasswordLayout.isErrorEnabled)
                    viewBinding.etPasswordLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.etNewPassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etNewPasswordLayout.isErrorEnabled)
                    viewBinding.etNewPasswordLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.etConfirmNewPassword.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etConfirmNewPasswordLayout.isErrorEnabled)
                    viewBinding.etConfirmNewPasswordLayout.isErrorEnabled = false
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Statuses 0, 1 and 2 show or dismiss loadingDialog; a null value or any other status leaves
     * the screen unchanged.
     */
    private fun setupViewModelObserver() {
        changePasswordViewModel.changePasswordObserver.observe(
            this){
            // 0 = loading, 1 = success, 2 = error
            when(it?.status){
                0 -> {
                    loadingDialog.show()
                }
                1 -> {
                    loadingDialog.dismiss()
                    val data = it.data
                    if (data != null) {
                        handelChangePasswordResponse(data)
                    }
                }
                2 -> {
                    loadingDialog.dismiss()
                    // requestCode 0 shows the error's own message, -9 signs out, and any other
                    // code is reported as a connection problem.
                    if(it.requestCode == 0){
                        toastShort("${it.message}", this)
                    } else if (it.requestCode == -9) {
                        // Not authorized
                        toastShort(getString(R.string.notAuthorizedMessage), this)
                        signOut()
                    } else {
                        toastShort(getString(R.string.network_check_connection), this)
                    }

                }
            }
        }
    }

    /**
     * Reads the status inside the server's reply, separate from the observer status. 1 is success,
     * -11 flags the current-password field, -14 ends the session, and anything else only shows the
     * message.
     */
    private fun handelChangePasswordResponse(data: LoginResp) {
        when(data.status){
            1 -> {
                toastShort(data.message, this)
                // The saved password is replaced only when stored user data exists. The screen
                // closes either way.
                val user = globalPreferences.userData
                if (user != null) {
                    user.password = viewBinding.etNewPassword.text.toString()
                    globalPreferences.saveUserData(user)
                }
                onBackPressed()
            }
            // Wrong current password
            -11 -> {
                viewBinding.etPasswordLayout.error =  data.message
            }

            // Session must end
            -14 -> {
                toastShort(data.message, this)
                signOut()
            }

            else ->{
                toastShort(data.message, this)
            }
        }
    }

    private fun setClickActionsListeners() {
        viewBinding.btnChangePassword.setOnClickListener {
            checkDataForChangePassWord()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so one field shows an error per tap. For
     * example, a new password "abc12345" is 8 characters after trimming, so the length error is
     * set and no request is sent.
     */
    private fun checkDataForChangePassWord() {
        // Reset to true on every tap and cleared by whichever check fails, so an earlier failure
        // never blocks a later valid tap.
        readyToChangePass = true

        if (viewBinding.etPassword.text.toString().trim()==""){
            readyToChangePass = false
            viewBinding.etPasswordLayout.error = getString(R.string.enter_password_message)
        } else if (viewBinding.etNewPassword.text.toString().trim()==""){
            readyToChangePass = false
            viewBinding.etNewPasswordLayout.error = getString(R.string.enter_password_message)
        } else if (viewBinding.etNewPassword.text.toString().trim().length < 9){
            readyToChangePass = false
            viewBinding.etNewPasswordLayout.error = getString(R.string.password_length_message)
        } else if (viewBinding.etPassword.text.toString().trim() == viewBinding.etNewPassword.text.toString().trim()){
            readyToChangePass = false
            viewBinding.etNewPasswordLayout.error = getString(R.string.oldPasswordNewPasswordIdenticalError)
        } else if (viewBinding.etConfirmNewPassword.text.toString().trim()==""){
            readyToChangePass = false
            viewBinding.etConfirmNewPasswordLayout.error = getString(R.string.enter_confirm_password_message)
        } else if (viewBinding.etConfirmNewPassword.text.toString().trim() != viewBinding.etNewPassword.text.toString().trim()){
            readyToChangePass = false
            viewBinding.etConfirmNewPasswordLayout.error = getString(R.string.wrong_confirm_password_message)
        }

        if (readyToChangePass){
            // Type and ID are added only when user data is stored. Both passwords are sent
            // trimmed, matching the values that were validated.
            val hashMap: HashMap<String, Any> = HashMap()
             val user = globalPreferences.userData
            if (user != null) {
                hashMap["Type"] = user.userType
                hashMap["ID"] = user.userID
            }
            hashMap["OldPassword"] = viewBinding.etPassword.text.toString().trim()
            hashMap["NewPassword"] = viewBinding.etNewPassword.text.toString().trim()
            hashMap["Lang"] = langApiID

            // The reply comes back through changePasswordObserver, set up in
            // setupViewModelObserver.
            changePasswordViewModel.changePassword(hashMap)
        }

    }


}
