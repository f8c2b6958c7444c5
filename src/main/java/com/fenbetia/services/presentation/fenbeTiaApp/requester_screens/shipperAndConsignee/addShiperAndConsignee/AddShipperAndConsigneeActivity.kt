/*
 * Collects an Arabic and an English name and, depending on the intent extras, either adds a new
 * shipper and consignee entry under a price owner or edits an existing one. initialization reads
 * the extras, then sets up the back arrow, click handlers and the observer, and prefills the
 * fields in edit mode. The save button checks both fields, builds a request map and sends it to
 * PriceOwnerViewModel. The view model's priceOwnerMainObserver then shows or hides the loading
 * dialog, shows error toasts and, on success, closes the screen with RESULT_OK.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.addShiperAndConsignee

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityAddShipperAndConsigneeBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.AddPriceOwnerResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddShipperAndConsigneeActivity : Hilt_AddShipperAndConsigneeActivity() {
    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()
    private lateinit var viewBinding: ActivityAddShipperAndConsigneeBinding
    /**
     * Falls back to 0 when the extra is absent and is sent only in add mode, as PriceOwnerID.
     */
    private var priceOwnerId = 0
    private var isEditable = false
    private var shipperAndConsignee: PriceOwnerDetails? = null
    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun setViewBinding(): View {
        viewBinding = ActivityAddShipperAndConsigneeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        priceOwnerId = intent.getIntExtra("priceOwnerId", 0)
        isEditable = intent.getBooleanExtra("isEditable", false)
        // Read in edit mode only, to prefill the fields and to supply the ID of the edited entry.
        shipperAndConsignee = intent.getParcelableExtra("shipperAndConsignee")
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        // Edit mode also changes the title; a null name leaves its field empty.
        if (isEditable) {
            viewBinding.tvTile.text = getString(R.string.editShipperANdConsignee)
            shipperAndConsignee?.let {
                it.nameAr?.let { it1 -> viewBinding.etNameInArabic.setText(it1) }
                it.nameEn?.let { it1 -> viewBinding.etNameinEnglish.setText(it1) }
            }
        }

    }

    private fun setUpSomeViews() {
        // With "ar", scaleX -1 mirrors the back arrow horizontally so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.btnAddPriceOwner.setOnClickListener {
            // Both checks always run, so both fields can show an error at once; a value of only
            // spaces counts as empty because it is trimmed.
            var valid = true
            if (viewBinding.etNameInArabic.text.toString().trim() == "") {
                viewBinding.etNameInArabic.error = getString(R.string.enterName)
                valid = false
            }
            if (viewBinding.etNameinEnglish.text.toString().trim() == "") {
                viewBinding.etNameinEnglish.error = getString(R.string.enterName)
                valid = false
            }
            if (valid) {
                val reqParam = HashMap<String, Any>()
                if (isEditable) {
                    // If no entry was passed, the edit request goes out without an "ID" key.
                    shipperAndConsignee?.let {
                        reqParam["ID"] = it.id
                    }
                    reqParam["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    reqParam["NameEn"] = viewBinding.etNameinEnglish.text.toString().trim()
                    reqParam["Lang"] = langApiID
                    priceOwnerViewModel.editShipperAndConsignee(reqParam)
                } else {
                    // The !! throws if no user data is stored in preferences.
                    reqParam["UserID"] = globalPreferences.userData!!.userID
                    reqParam["PriceOwnerID"] = priceOwnerId
                    reqParam["NameAr"] = viewBinding.etNameInArabic.text.toString().trim()
                    reqParam["NameEn"] = viewBinding.etNameinEnglish.text.toString().trim()
                    reqParam["Lang"] = langApiID
                    priceOwnerViewModel.addShipperAndConsignee(reqParam)
                }
            }
        }
    }

    private fun setUpUserObservers() {
        priceOwnerViewModel.priceOwnerMainObserver.observe(this) {
            if (it != null) {
                // status: 0 loading, 1 success, 2 error
                when (it.status) {
                    0 -> loadingDialog.show()
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let {
                            handlePriceOwnerResponse(it)
                        }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        // Error requestCode 0 shows the server message, -9 shows a not-authorized
                        // toast and signs out, and any other code is reported as a connection
                        // problem.
                        if (it.requestCode == 0) {
                            toastShort(it.message.toString(), this)
                        } else {
                            if (it.requestCode == -9) {
                                val msg = getString(R.string.notAuthorizedMessage)
                                toastShort(msg, this)
                                signOut()
                            } else {
                                val msg = getString(R.string.network_check_connection)
                                toastShort(msg, this)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Only AddPriceOwnerResp is handled; any other data type posted to the shared observer is
     * ignored.
     */
    private fun handlePriceOwnerResponse(apiResult: Any) {
        when (apiResult) {
            is AddPriceOwnerResp -> handleAddPriceOwnerResp(apiResult)
        }
    }

    private fun handleAddPriceOwnerResp(apiResult: AddPriceOwnerResp) {
        // The server message is shown whatever the status; only status 1 closes the screen.
        toastShort(apiResult.message, this)
        if (apiResult.status == 1) {
            val intent = Intent()
            // RESULT_OK lets the launching screen detect through its result that the save
            // succeeded.
            setResult(RESULT_OK, intent)
            finish()
            // Called after finish() so that the closing transition is applied as the activity
            // leaves.
            loadTransitionAnimation()
        }
    }


}
