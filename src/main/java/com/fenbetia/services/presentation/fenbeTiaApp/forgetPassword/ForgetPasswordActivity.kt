/*
 * Collects a phone number, validates it with a country code picker, and asks the view model to
 * send a forget-password request for the user type given in the launching intent. initialization
 * sets up the picker and the language-dependent views first, then the click listeners, then the
 * observer. Tapping send runs checkMobileData, which builds the request only when the field is
 * non-blank and the picker reports a valid number. A successful response whose own status is 1
 * opens ResetPasswordActivity with the user ID and user type. Any other response status puts the
 * server message on the phone field as an error.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.forgetPassword

import android.content.Intent
import android.text.Editable
import android.view.View

import androidx.activity.viewModels

import com.hbb20.CountryCodePicker
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityForgetPasswordBinding
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity() {
    /**
     * checkMobileData resets this to true on each tap, so its starting value never decides
     * anything.
     */
    private var readyToSend = true
    /**
     * Starts false, so sending stays blocked until the picker's validity listener reports a valid
     * number.
     */
    private var isPhoneNumberValid = false
    private lateinit var viewBinding: ActivityForgetPasswordBinding
    /**
     * Assigned in setUpSomeViews, which must run before checkMobileData reads the full number.
     */
    lateinit var ccp_phone: CountryCodePicker
    private val forgetPasswordViewModel: ForgetPasswordViewModel by viewModels()
    /**
     * Falls back to 0 when the intent has no USER_TYPE extra. It is sent as Type and passed on to
     * the reset screen.
     */
    private var userType = 0

    override fun setViewBinding(): View {
        /*
         * inflates the activity layout and returns its root view
         * */
        viewBinding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        return viewBinding.root
    }
    override fun setLoginTheme() =true
    override fun initialization() {
        userType=intent.getIntExtra("USER_TYPE",0)
        setUpSomeViews()
        //method to set on click listeners
        setClickListeners()
        setForgetPasswordObserver()
    }
    private fun setForgetPasswordObserver(){
        // Bound to this activity's lifecycle, so updates are delivered only while the activity is
        // active.
        forgetPasswordViewModel.forgetPasswordObserver.observe(this) pagesObserver@{ dataResult ->

            // 0 loading, 1 success, 2 error
            when (dataResult?.status) {

                0 -> loadingDialog.show()

                1 -> {
                    loadingDialog.dismiss()
                    dataResult.data?.let { forgetPasswordResponse ->
                        handelForgetResponse(loginResponse=forgetPasswordResponse)
                    }
                }
                2 -> {
                    loadingDialog.dismiss()
                    // A requestCode of 0 shows the error's own message. Any other code shows the
                    // generic unexpected-response string instead.
                    if (dataResult.requestCode == 0) toastShort(
                        dataResult.message.toString(),
                        this@ForgetPasswordActivity
                    )
                    else toastShort(
                        getString(R.string.network_unexpected_response),
                        this@ForgetPasswordActivity
                    )

                }
            }
        }
    }

    private fun handelForgetResponse(loginResponse: LoginResp){
        // to know status of request we will check the [status Code]
        // 0 Errors , &  1 success
        when (loginResponse.status) {
            // Status 0 and any unknown status both show the server message on the phone field and
            // stay on this screen.
            0 -> {
                viewBinding.etMobileNumber.error = loginResponse.message
            }
            1 -> {
                toastShort(loginResponse.message,this@ForgetPasswordActivity)
                // Only a status of 1 navigates; the user ID comes from the response's userObject.
                goToResetPasswordActivity(loginResponse.userObject.userID)
            }
            else -> {
                viewBinding.etMobileNumber.error = loginResponse.message
            }

        }
    }

    private  fun goToResetPasswordActivity(userID:Int){
        val intent= Intent(this,ResetPasswordActivity::class.java)
        intent.putExtra("USERID_KEY",userID)
        intent.putExtra("USER_TYPE",userType)
        startActivity(intent)
        // This activity is not finished, so going back from the reset screen returns here.
        this.loadTransitionAnimation()
    }

    /*======================================================================
   * sets up the country code picker and the views that depend on the language
   * ============================*/
    private fun setUpSomeViews(){
        ccp_phone=findViewById(R.id.ccp_phone)
        //when it's arabic langue we will make the spinner items view to be arabic
        if (globalPreferences.lang=="ar"){
            // Mirrors the back icon and background horizontally to suit the right-to-left layout.
            viewBinding.ivBack.scaleX=-1f
            viewBinding.lBackground.scaleX=-1f
            visible(viewBinding.tvCountryCode2)
            gone(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ARABIC)
        }else {
            viewBinding.ivBack.scaleX=1f
            viewBinding.lBackground.scaleX=1f
            gone(viewBinding.tvCountryCode2)
            visible(viewBinding.tvCountryCode)
            ccp_phone.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH)
        }

        // Links the edit text to the picker, so validity and fullNumberWithPlus follow the digits
        // the user types.
        ccp_phone.registerCarrierNumberEditText(viewBinding.etMobileNumber)
        viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus
        viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
        ccp_phone.setPhoneNumberValidityChangeListener { isValid: Boolean ->
            isPhoneNumberValid = isValid
        }
        ccp_phone.setOnCountryChangeListener {
            viewBinding.tvCountryCode.text = ccp_phone.selectedCountryCodeWithPlus
            viewBinding.tvCountryCode2.text = ccp_phone.selectedCountryCodeWithPlus

            // Clears the typed number whenever the country changes, so digits entered for one
            // country code are not kept under another.
            viewBinding.etMobileNumber.text = Editable.Factory.getInstance().newEditable("")
        }
    }
    /*======================================================================
    * sets the click listeners of the back and send buttons
    * ============================*/
    private fun setClickListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.btnSend.setOnClickListener {
            checkMobileData()
        }


    }
    // checks the mobile number field and, when it is valid, sends the forget password request
    //* the [isPhoneNumberValid] flag is updated by the [ccp_phone] validity listener
    private  fun checkMobileData(){
        readyToSend=true
        // The blank check comes first, so an empty field shows the enter-phone message rather than
        // the invalid-number message.
        if(viewBinding.etMobileNumber.text.toString().trim() == "") {
            readyToSend=false
            viewBinding.etMobileNumber.error = getString(R.string.enter_phone_message)
        }else if(!isPhoneNumberValid){
            readyToSend=false
            viewBinding.etMobileNumber.error = getString(R.string.enter_valid_phone_message)
        }

        if (readyToSend){
            //request body
            val hashMapSampleCreate=HashMap<String,Any>()
            hashMapSampleCreate["Type"]=userType
            // Sends the picker's full number, including the plus sign and country code, rather
            // than the raw field text.
            hashMapSampleCreate["Mobile"]=ccp_phone.fullNumberWithPlus
            hashMapSampleCreate["Lang"]=langApiID
            forgetPasswordViewModel.forgetPassword(hashMapSampleCreate)
        }
    }

}
