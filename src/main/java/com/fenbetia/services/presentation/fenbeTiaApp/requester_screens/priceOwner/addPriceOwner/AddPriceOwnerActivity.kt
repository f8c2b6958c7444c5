/*
 * Provides a screen that either creates a price owner or edits an existing one, using an Arabic
 * and an English name. initialization reads the intent extras, mirrors the back arrow, wires the
 * listeners and subscribes to the view model, and only then fills in the fields in edit mode. The
 * save button checks both fields, builds a request map and calls the view model's add or edit
 * method. A single observer on priceOwnerMainObserver shows the loading dialog, reports errors,
 * and closes the screen with RESULT_OK once a response succeeds.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.addPriceOwner

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityAddPriceOwnerBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.AddPriceOwnerResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddPriceOwnerActivity :
    Hilt_AddPriceOwnerActivity() {
    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()
    private lateinit var viewBinding: ActivityAddPriceOwnerBinding
    /**
     * Read from the "isEditable" extra. It selects the title, whether the fields are prefilled,
     * and whether saving sends an edit or an add request.
     */
    private var isEditable: Boolean = false
    /**
     * The item being edited, read from the "priceOwner" extra. It can be null even in edit mode;
     * then nothing is prefilled and the edit body carries no "ID".
     */
    private var priceOwner: PriceOwnerDetails? = null
    override fun setLoginTheme(): Boolean = false
    override fun setViewBinding(): View {
        viewBinding = ActivityAddPriceOwnerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        isEditable = intent.getBooleanExtra("isEditable", false)
        priceOwner = intent.getParcelableExtra("priceOwner")
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        if (isEditable){
            viewBinding.tvTile.text = getString(R.string.editPriceOwner)
            // Each name is set only when it is non-null, so a missing name leaves its field empty
            // and validation will then ask for it.
            priceOwner?.let {
                it.nameAr?.let {
                    viewBinding.etNameInArabic.setText(it)
                }
                it.nameEn?.let {
                    viewBinding.etNameinEnglish.setText(it)
                }
            }
        }
    }

    private fun setUpSomeViews() {
        // For Arabic the back arrow is flipped horizontally so it points the right way in a
        // right-to-left layout. Any other language keeps it unflipped.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1F
        else viewBinding.ivBack.scaleX = 1F

    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.btnAddPriceOwner.setOnClickListener {
            // Both fields are checked before anything is sent, so every empty field shows its own
            // error at once. Because of trim, a name made only of spaces counts as empty.
            var validate = true
            if (viewBinding.etNameInArabic.text.toString().trim() == ""){
                validate = false
                viewBinding.etNameInArabic.error = getString(R.string.enterName)
            }

            if (viewBinding.etNameinEnglish.text.toString().trim() == ""){
                validate = false
                viewBinding.etNameinEnglish.error = getString(R.string.enterName)
            }
            if (validate){
                val body = HashMap<String, Any>()
                if (isEditable){
                    // "ID" is added only when priceOwner exists. The names and language are sent
                    // in either case.
                    priceOwner?.let {  body["ID"] = it.id }
                    body["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    body["NameEn"] = viewBinding.etNameinEnglish.text.toString().trim()
                    body["Lang"] = langApiID
                    priceOwnerViewModel.editPriceOwner(body)
                }
                else {
                    // Adding needs stored user data; userData returning null here throws
                    // instead of sending a body without UserID and CompanyID.
                    body["UserID"] = globalPreferences.userData!!.userID
                    body["CompanyID"] = globalPreferences.userData!!.companyID
                    body["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    body["NameEn"] = viewBinding.etNameinEnglish.text.toString().trim()
                    body["Lang"] = langApiID
                    priceOwnerViewModel.addPriceOwner(body)
                }
            }
        }
    }

    private fun setUpUserObservers() {
        priceOwnerViewModel.priceOwnerMainObserver.observe(this) { response ->
            response?.let {
                // status: 0 loading, 1 success, 2 error
                when (it.status) {
                    0 -> loadingDialog.show()
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let { apiResult -> handlePriceOwnerResponse(apiResult) }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        // requestCode 0 shows the server's message. -9 is treated as unauthorized
                        // and signs the user out. Any other code is reported as a connection
                        // problem.
                        if (it.requestCode == 0)
                            toastShort("${it.message}", this)
                        else if (it.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        } else toastShort(
                            getString(R.string.network_check_connection),
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * Only an AddPriceOwnerResp is acted on. Success data of any other type is ignored and the
     * screen stays open.
     */
    private fun handlePriceOwnerResponse(apiResult: Any) {
         if (apiResult is AddPriceOwnerResp)
            handleAddPriceOwnerResp(apiResult)
    }
    private fun handleAddPriceOwnerResp(apiResult: AddPriceOwnerResp) {
        toastShort(apiResult.message, this@AddPriceOwnerActivity)
        // The server's message is shown whatever the status. Only status 1 sets RESULT_OK with an
        // empty intent for the caller and finishes; any other status keeps the form open for
        // another try.
        if (apiResult.status == 1){
            setResult(Activity.RESULT_OK, Intent())
            finish()
            loadTransitionAnimation()
        }
    }

}
