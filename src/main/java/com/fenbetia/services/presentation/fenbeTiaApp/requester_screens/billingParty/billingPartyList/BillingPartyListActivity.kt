/*
 * Shows the signed-in requester's billing parties and lets the user search, add, edit, delete,
 * activate and deactivate them. Two lists are kept: mainBillingPartyList holds the last full
 * server result, while billingPartyList holds the rows on screen and is the list given to the
 * adapter. Every server reply comes through one view model observer, which sends it to a handler
 * chosen by its runtime type. The lists and adapter must exist before onRefresh runs, so
 * initialization calls setUpSomeViews before anything else.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.billingPartyList

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityBillingPartyListBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.ActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeletePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerListResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.CustomAlertDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.addBillingParty.AddBillingPartyActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@AndroidEntryPoint
class BillingPartyListActivity : Hilt_BillingPartyListActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    BillingPartyListAdapter.SetBillingPartySelectListeners {

    private lateinit var viewBinding: ActivityBillingPartyListBinding
    /**
     * Rows currently displayed. It can be a filtered subset of mainBillingPartyList, so adapter
     * positions index this list.
     */
    private lateinit var billingPartyList: ArrayList<PriceOwnerDetails>
    private lateinit var billingPartyListAdapter: BillingPartyListAdapter
    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()
    private var lastSelectedPriceOwner = 0
    private var priceOwnerListResp: PriceOwnerListResp? = null
    /**
     * Unfiltered copy used as the source for search. Both lists are filled from the same response
     * list, so they hold the same item objects.
     */
    private lateinit var mainBillingPartyList: ArrayList<PriceOwnerDetails>

    override fun setLoginTheme() = false

    override fun setViewBinding(): View {
        viewBinding = ActivityBillingPartyListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        onRefresh()
        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // The field's trimmed text is tested, so whitespace-only input such as "  "
                // restores the full list instead of filtering. Otherwise the untrimmed text s is
                // the search term.
                if (viewBinding.etSearchText.text.toString().trim() == "") {
                    if (mainBillingPartyList.isNotEmpty()) updateList(mainBillingPartyList)
                } else {
                    if (s != null) {
                        filter(s)
                    }
                }
            }
        })
    }

    private fun setUpSomeViews() {
        mainBillingPartyList = ArrayList()
        billingPartyList = ArrayList()
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Mirrors the back icon horizontally for Arabic.
        if (globalPreferences.lang == "ar") viewBinding.ivBack.scaleX = -1f
        else viewBinding.ivBack.scaleX = 1f
        setupRecyclerView()
    }

    override fun onRefresh() {
        // Hides the swipe spinner at once; loading is shown by progressBar when the observer
        // reports status 0.
        viewBinding.swipeToRefresh.isRefreshing = false
        gone(viewBinding.tvError)
        // Clears both lists and the error text before the request, so stale rows are not left on
        // screen.
        billingPartyList.clear()
        mainBillingPartyList.clear()
        billingPartyListAdapter.notifyDataSetChanged()
        // No request is made when userData is null, which leaves the list empty with no message.
        globalPreferences.userData?.let {
            priceOwnerViewModel.getBillingPartyListForRequester(
                it.userID, langApiID
            )
        }
    }

    private fun setupRecyclerView() {
        billingPartyListAdapter = BillingPartyListAdapter(
            billingPartyList,
            globalPreferences, this
        )
        viewBinding.recycler.layoutManager = linearLayoutManager(viewBinding.recycler, 1)
        viewBinding.recycler.adapter = billingPartyListAdapter
    }

    private fun setActionListeners() {
        viewBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            btnAddPriceOwner.setOnClickListener {
                val intent = Intent(this@BillingPartyListActivity, AddBillingPartyActivity::class.java)
                // A refresh runs only when the add screen returns RESULT_OK; cancelling leaves the
                // list unchanged.
                activityLauncher.launch(intent) {
                    if (it.resultCode == Activity.RESULT_OK)
                        onRefresh()
                }
                loadTransitionAnimation()
            }
        }
    }

    private fun setUpUserObservers() {
        // status: 0 loading, 1 success, 2 error
        priceOwnerViewModel.priceOwnerMainObserver.observe(this) {
            when (it?.status) {
                0 -> {
                    visible(viewBinding.progressBar)
                }
                1 -> {
                    gone(viewBinding.progressBar)
                    it.data?.let { apiResult -> handlePriceOwnerResponse(apiResult) }
                }
                2 -> {
                    gone(viewBinding.progressBar)
                    // requestCode 0 shows the server's own message. -9 means the user is not
                    // authorized and signs out. Any other code shows a generic connection message.
                    if (it.requestCode == 0) showErrorMessage(it.message.toString())
                    else {
                        if (it.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        } else showErrorMessage(getString(R.string.network_check_connection))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * A single observer carries list, delete, activate and deactivate replies. Any other type is
     * ignored.
     */
    private fun handlePriceOwnerResponse(apiResult: Any){
        when(apiResult){
            is PriceOwnerListResp -> handlePriceOwnerListResp(apiResult)
            is DeletePriceOwnerRequesterResp -> handleDeletePriceOwnerResp(apiResult)
            is ActivatePriceOwnerRequesterResp -> handleActivatePriceOwnerResp(apiResult)
            is DeActivatePriceOwnerRequesterResp -> handleDeActivatePriceOwnerResp(apiResult)
        }
    }

    private fun handleActivatePriceOwnerResp(apiResult: ActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this)
        // On status 1 only the matching row in the displayed list is set to status 1. The item is
        // shared with mainBillingPartyList, so the full list also sees the change.
        if (apiResult.status == 1) {
            for (item in billingPartyList) {
                if (item.id == apiResult.id) {
                    val index = billingPartyList.indexOf(item)
                    val billingPartyRegisterData = billingPartyList[index]
                    billingPartyRegisterData.status = 1
                    billingPartyListAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    private fun handleDeActivatePriceOwnerResp(apiResult: DeActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this)
        // Same as activation, except that the row's status is set to -1.
        if (apiResult.status == 1) {
            for (item in billingPartyList) {
                if (item.id == apiResult.id) {
                    val index = billingPartyList.indexOf(item)
                    val billingPartyRegisterData = billingPartyList[index]
                    billingPartyRegisterData.status = -1
                    billingPartyListAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    private fun handleDeletePriceOwnerResp(apiResult: DeletePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this)
        // Each reply shows its message as a toast, but the list changes only when status is 1.
        if (apiResult.status == 1) {
            for (item in billingPartyList) {
                if (item.id == apiResult.id) {
                    // The row is removed from both the displayed and the full list.
                    billingPartyList.removeAt(billingPartyList.indexOf(item))
                    mainBillingPartyList.remove(item)
                    billingPartyListAdapter.notifyDataSetChanged()
                    break
                }
            }
            // Removing the last displayed row shows the no-data message. It stays visible until
            // the next onRefresh hides it.
            if (billingPartyList.isEmpty()) {
                showErrorMessage(getString(R.string.noDate))
            }
        }
    }

    private fun handlePriceOwnerListResp(apiResult: PriceOwnerListResp) {
        when (apiResult.status) {
            // A successful reply replaces both lists. A null dataList leaves them empty, because
            // they are cleared first.
            1 -> {
                priceOwnerListResp = apiResult
                billingPartyList.clear()
                mainBillingPartyList.clear()
                apiResult.dataList?.let {
                    billingPartyList.addAll(it)
                    mainBillingPartyList.addAll(it)
                    billingPartyListAdapter.notifyDataSetChanged()
                }
            }
            -14 -> {
                toastLong(apiResult.message, this)
                signOut()
            }
            else -> showErrorMessage(apiResult.message)
        }
    }

    override fun onBillingPartyEditListeners(position: Int) {
        lastSelectedPriceOwner = position
        val intent = Intent(this, AddBillingPartyActivity::class.java)
        // position comes from the adapter and indexes the displayed list, so the item sent is the
        // one on screen even while a filter is active.
        intent.putExtra("billingParty", billingPartyList[position])
        intent.putExtra("isEditable", true)

        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK)
                onRefresh()
        }
        loadTransitionAnimation()
    }

    override fun onBillingPartyDeleteListeners(position: Int) {
        // Nothing is sent until the user confirms. Cancelling does nothing.
        CustomAlertDialog(
            this@BillingPartyListActivity,
            this@BillingPartyListActivity.getString(R.string.deleteThisItem), false,
            object : CustomAlertDialog.SetOnAlertDialogSelected {
                override fun onConfirmSelected() {
                    lastSelectedPriceOwner = position
                    priceOwnerViewModel.deleteBillingPartyForRequester(
                        globalPreferences.userData!!.userID,
                        billingPartyList[position].id,
                        langApiID
                    )
                }

                override fun onCancelAlert() {

                }
            }).show()
    }

    override fun onBillingPartyActivatedListeners(position: Int) {
        lastSelectedPriceOwner = position
        // The row's status changes only after handleActivatePriceOwnerResp receives the reply.
        priceOwnerViewModel.activateBillingPartyForRequester(
            globalPreferences.userData!!.userID,
            billingPartyList[position].id,
            langApiID
        )
    }

    override fun onBillingPartyDeactivatedListeners(position: Int) {
        lastSelectedPriceOwner = position
        // The row's status changes only after handleDeActivatePriceOwnerResp receives the reply.
        priceOwnerViewModel.deactivateBillingPartyForRequester(
            globalPreferences.userData!!.userID,
            billingPartyList[position].id,
            langApiID
        )
    }

    /**
     * Searches mainBillingPartyList, not the displayed list, so each keystroke filters from the
     * full set. The match is a case-insensitive substring in the default locale: "Ab" matches a
     * name "CRAB". Items with a null name never match.
     */
    fun filter(text: CharSequence) {
        val temp: MutableList<PriceOwnerDetails> = ArrayList()
        for (d in mainBillingPartyList) {
            if (d.name?.lowercase(Locale.getDefault())?.contains(
                    "$text".lowercase(
                        Locale.getDefault()
                    )
                ) == true
            ) {
                temp.add(d)
            }
        }
        updateList(temp)
    }

    private fun updateList(temp: List<PriceOwnerDetails>) {
        // Clears the displayed list before copying temp into it, so the result replaces the rows
        // instead of being added to them.
        billingPartyList.clear()
        billingPartyList.addAll(temp)
        billingPartyListAdapter.notifyDataSetChanged()
    }

    private fun showErrorMessage(message: String?) {
        // Makes tvError visible. The list rows are not cleared.
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }
}
