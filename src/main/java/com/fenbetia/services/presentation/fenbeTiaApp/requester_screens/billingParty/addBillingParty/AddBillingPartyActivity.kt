/*
 * Form screen that creates a billing party or edits one, using its Arabic and English names.
 * initialization reads the mode and the existing party from intent extras, sets up the views,
 * listeners and the observer, then pre-fills the names in edit mode. The submit button checks both
 * names, builds a request map and calls either addBillingParty or editBillingParty on the view
 * model. One observer on priceOwnerMainObserver shows the loading dialog, reports errors, and on a
 * response with status 1 closes the screen with RESULT_OK.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.addBillingParty

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityAddBillingPartyBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.AddPriceOwnerResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class AddBillingPartyActivity : Hilt_AddBillingPartyActivity() {

    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()

    private lateinit var viewBinding: ActivityAddBillingPartyBinding

    private var isEditable = false
    private var billingParty: PriceOwnerDetails? = null

    override fun setViewBinding():View {
        viewBinding = ActivityAddBillingPartyBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        // Both extras are optional: with isEditable true but no billingParty, nothing is
        // pre-filled and the edit request is sent without an ID.
        isEditable = intent.getBooleanExtra("isEditable", false)
        billingParty = intent.getParcelableExtra<PriceOwnerDetails>("billingParty")
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        if (isEditable){
            viewBinding.tvTile.text = getString(R.string.editBillingParty)
            (billingParty?.nameAr)?.let {
                viewBinding.etNameInArabic.setText(it)
            }
            (billingParty?.nameEn)?.let {
                viewBinding.etNameinEnglish.setText(it)
            }
        }
    }

    private fun setUpSomeViews() {
        val isArabic = globalPreferences.lang == "ar"
        // Mirror the back arrow for right-to-left layout
        if (isArabic)
            viewBinding.ivBack.scaleX = -1f
        else
            viewBinding.ivBack.scaleX = 1f
    }
    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener {
           onBackPressed()
        }
        viewBinding.btnAddPriceOwner.setOnClickListener {
            // Both fields are checked even after the first fails, so both error messages can show
            // at once.
            var isChecked = true
            // Trimming first means a name made only of spaces, such as "  ", counts as empty.
            if (viewBinding.etNameInArabic.text.toString().trim() == "") {
                viewBinding.etNameInArabic.error = getString(R.string.enterName)
                isChecked = false
            }
            if (viewBinding.etNameinEnglish.text.toString().trim() == "") {
                viewBinding.etNameinEnglish.error = getString(R.string.enterName)
                isChecked = false
            }
            if (isChecked) {
                val map  = HashMap<String,Any>()
                // An edit request sends ID, the names and Lang. An add request sends UserID and
                // CompanyID in place of ID.
                if (isEditable){
                    billingParty?.apply {
                        map["ID"] = id
                    }
                    map["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    map["NameEn"] = viewBinding.etNameinEnglish.text.toString().trim()
                    map["Lang"] = langApiID

                    priceOwnerViewModel.editBillingParty(map)
                }
                else{

                    // The !! throws if no user data is stored in preferences.
                    map["UserID"] = globalPreferences.userData!!.userID
                    map["CompanyID"] = globalPreferences.userData!!.companyID
                    map["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    map["NameEn"] =  viewBinding.etNameinEnglish.text.toString().trim()
                    map["Lang"] = langApiID

                    priceOwnerViewModel.addBillingParty(map)
                }
            }
        }
    }
    private fun setUpUserObservers() {
        // The observer is tied to this activity's lifecycle, so results only arrive while the
        // screen is active.
        priceOwnerViewModel.priceOwnerMainObserver.observe(this) { result ->

            result?.let{
                // status: 0 = loading, 1 = success, 2 = error
                when (result.status) {
                    0 -> loadingDialog.show()
                    1 -> {
                        loadingDialog.dismiss()
                        result.data?.let { handlePriceOwnerResponse(it) }
                    }

                    2 -> {
                        loadingDialog.dismiss()
                        // requestCode 0 shows the server's message, and -9 shows a not-authorized
                        // notice and signs the user out. Any other code is reported as a
                        // connection problem.
                        when (result.requestCode) {
                            0 -> toastShort(result.message.toString(), this)


                            -9 -> {
                                val message = getString(R.string.notAuthorizedMessage)
                                toastShort(message, this)
                                signOut()
                            }

                            else -> {
                                val message = getString(R.string.network_check_connection)
                                toastShort(message, this)
                            }

                        }
                    }
                }
            }

        }
    }

    private fun handlePriceOwnerResponse(apiResult: Any) {
        // Only an AddPriceOwnerResp is acted on. Any other data type delivered on this observer is
        // ignored.
        if (apiResult is AddPriceOwnerResp) {
            handleAddPriceOwnerResp(apiResult)
        }
    }

    private fun handleAddPriceOwnerResp(apiResult: AddPriceOwnerResp) {
        // The message is shown for every status, but the screen closes with RESULT_OK only when
        // status is 1. Otherwise the form stays open for another try.
        toastShort( apiResult.message, this)
        if (apiResult.status == 1) {
            setResult(RESULT_OK, Intent())
            finish()
            loadTransitionAnimation()
        }
    }
}
