/*
 * Shows the shipper and consignee entries of one price owner for a requester, and lets the user
 * search, add, edit, delete, activate and deactivate them. Row actions from the adapter become
 * PriceOwnerViewModel requests. Every reply comes back through one observer and is sent to a
 * handler chosen by its response type. Two lists share the same item objects: the main list holds
 * the last full load, and the displayed list is the one instance the adapter reads, rewritten in
 * place by search and by each handler. The lists and adapter must exist before onRefresh runs,
 * which is why initialization calls setUpSomeViews first.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.shipperAndConsigeeList

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityShipperAndConsigneeBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.ActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeletePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerListResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.CustomAlertDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.addShiperAndConsignee.AddShipperAndConsigneeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implementing the refresh listener and the adapter's listener interface lets both the swipe
 * gesture and each row's buttons call back into this activity directly.
 */
@AndroidEntryPoint
class ShipperAndConsigneeActivity : Hilt_ShipperAndConsigneeActivity(), SwipeRefreshLayout.OnRefreshListener,
    ShipperAndConsigneeAdapter.SetShipperAndConsigneeSelectListeners {
    private lateinit var viewBinding: ActivityShipperAndConsigneeBinding
    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()
    private lateinit var shipperAndConsigneeAdapter: ShipperAndConsigneeAdapter
    private var shipperAndConsigneeListResp: PriceOwnerListResp? = null
    /**
     * Full result of the last successful load; search always filters from here, and delete removes
     * from here too.
     */
    private lateinit var mainShipperAndConsigneeList: ArrayList<PriceOwnerDetails>
    /**
     * The adapter was given this exact instance, so it must only be changed in place with clear,
     * addAll or removeAt; reassigning it would leave the adapter showing a stale list.
     */
    private lateinit var shipperAndConsigneeList: ArrayList<PriceOwnerDetails>
    /**
     * Read from the launching intent, 0 when the extra is absent; sent with every list request and
     * passed on to the add and edit screen.
     */
    private var priceOwnerId = 0
    /**
     * Row position of the latest edit, confirmed delete, activate or deactivate action.
     */
    private var lastSelectedShipperAndConsignee = 0
    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun setViewBinding(): View {
        viewBinding = ActivityShipperAndConsigneeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        priceOwnerId = intent.getIntExtra("priceOwnerId", 0)
        // setUpSomeViews must run before onRefresh, since onRefresh clears the lateinit lists and
        // notifies the adapter that setUpSomeViews creates.
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        onRefresh()

        // Text that trims to empty restores the full list, while any other text filters using the
        // untrimmed characters. For example, "  " restores every row, but " ab" only matches names
        // that contain a space followed by ab.
        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etSearchText.text.toString().trim() == "") {
                    if (mainShipperAndConsigneeList.isNotEmpty())
                        updateList(mainShipperAndConsigneeList)
                } else {
                    if (s != null)
                        filter(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setUpSomeViews() {
        mainShipperAndConsigneeList = ArrayList()
        shipperAndConsigneeList = ArrayList()
        viewBinding.swipeToRefresh.setOnRefreshListener(this@ShipperAndConsigneeActivity)
        // Flips the back arrow horizontally for Arabic so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1f
        else
            viewBinding.ivBack.scaleX = 1f
        setupRecyclerView()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        // The swipe spinner is stopped at once; from here on, loading is shown by the progress bar
        // driven by the observer's status 0.
        viewBinding.swipeToRefresh.isRefreshing = false
        viewBinding.tvError.gone()
        // Both lists are emptied and the adapter notified before the request, so old rows and any
        // earlier error text vanish while the new load runs.
        shipperAndConsigneeList.clear()
        mainShipperAndConsigneeList.clear()
        shipperAndConsigneeAdapter.notifyDataSetChanged()
        priceOwnerViewModel.getShipperAndConsigneeListForRequester(priceOwnerId, langApiID)
    }

    private fun setupRecyclerView() {
        shipperAndConsigneeAdapter =
            ShipperAndConsigneeAdapter(shipperAndConsigneeList, globalPreferences, this)
        viewBinding.recycler.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = shipperAndConsigneeAdapter
        }
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Opens the add screen with the price owner id; only a RESULT_OK return reloads the list,
        // and any other result leaves it unchanged.
        viewBinding.btnAddPriceOwner.setOnClickListener {
            val intent = Intent(this, AddShipperAndConsigneeActivity::class.java)
            intent.putExtra("priceOwnerId", priceOwnerId)
            activityLauncher.launch(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    onRefresh()
                }
            }
            loadTransitionAnimation()
        }
    }

    private fun setUpUserObservers() {
        // One observer serves the list, delete, activate and deactivate requests alike, so each
        // kind of reply is told apart later by its type in handlePriceOwnerResponse.
        priceOwnerViewModel.priceOwnerMainObserver.observe(this) {
            it?.let { it1 ->
                // status: 0 loading, 1 success, 2 error
                when (it1.status) {
                    0 -> {
                        viewBinding.progressBar.visible()
                    }
                    1 -> {
                        viewBinding.progressBar.gone()
                        // A success with null data only hides the progress bar and changes nothing
                        // else.
                        it1.data?.let { apiResult ->
                            handlePriceOwnerResponse(apiResult)
                        }

                    }
                    2 -> {
                        viewBinding.progressBar.gone()
                        // requestCode: 0 exception, -9 not authorized
                        when (it1.requestCode) {
                            0 ->
                                showErrorMessage(it1.message.toString())
                            -9 -> {
                                toastShort(getString(R.string.notAuthorizedMessage), this@ShipperAndConsigneeActivity)
                                signOut()
                            }
                            else ->
                                showErrorMessage(getString(R.string.network_check_connection))
                        }
                    }
                }
            }
        }

    }


    /**
     * Any result type not listed here is ignored with no message shown.
     */
    private fun handlePriceOwnerResponse(apiResult: Any) {
        when (apiResult) {
            is PriceOwnerListResp -> {
                handlePriceOwnerListResp(apiResult)
            }
            is DeletePriceOwnerRequesterResp -> {
                handleDeletePriceOwnerResp(apiResult)
            }
            is ActivatePriceOwnerRequesterResp -> {
                handleActivatePriceOwnerResp(apiResult)
            }
            is DeActivatePriceOwnerRequesterResp -> {
                handleDeActivatePriceOwnerResp(apiResult)
            }
        }
    }

    /**
     * The message is toasted whatever the status. On status 1, only the displayed list is searched
     * for the id, so a row hidden by the current search is left as it is. Because both lists hold
     * the same objects, setting status 1 here also shows in the main list.
     */
    private fun handleActivatePriceOwnerResp(apiResult: ActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this@ShipperAndConsigneeActivity)
        if (apiResult.status == 1) {
            for (priceOwnerDetails in shipperAndConsigneeList) {
                if (priceOwnerDetails.id == apiResult.id) {
                    shipperAndConsigneeList[shipperAndConsigneeList.indexOf(priceOwnerDetails)].status =
                        1
                    shipperAndConsigneeAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Same as activation, but sets status -1. The change reaches the main list only through the
     * shared object, and a row filtered out of view is not updated.
     */
    private fun handleDeActivatePriceOwnerResp(apiResult: DeActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this@ShipperAndConsigneeActivity)
        if (apiResult.status == 1) {
            for (priceOwnerDetails in shipperAndConsigneeList) {
                if (priceOwnerDetails.id == apiResult.id) {
                    shipperAndConsigneeList[shipperAndConsigneeList.indexOf(priceOwnerDetails)].status =
                        -1
                    shipperAndConsigneeAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    private fun handleDeletePriceOwnerResp(apiResult: DeletePriceOwnerRequesterResp) {
        toastShort(apiResult.message, this@ShipperAndConsigneeActivity)
        if (apiResult.status == 1) {
            for (priceOwnerDetails in shipperAndConsigneeList) {
                if (priceOwnerDetails.id == apiResult.id) {
                    // Only the first match is removed, from both the displayed and the full list.
                    shipperAndConsigneeList.removeAt(shipperAndConsigneeList.indexOf(priceOwnerDetails))
                    mainShipperAndConsigneeList.remove(priceOwnerDetails)
                    shipperAndConsigneeAdapter.notifyDataSetChanged()
                    break
                }
            }
            // This checks only the displayed list. With a search active, deleting the last visible
            // match shows the no-data text even though the main list may still hold other rows.
            if (shipperAndConsigneeList.isEmpty()) {
                showErrorMessage(getString(R.string.noDate))
            }
        }
    }

    /**
     * Status 1 replaces both lists with every item in the response, ignoring any text still in the
     * search field. A null dataList leaves both lists empty. Status -14 signs out, and any other
     * status shows the server message in the error view.
     */
    private fun handlePriceOwnerListResp(apiResult: PriceOwnerListResp) {
        when (apiResult.status) {
            1 -> {
                shipperAndConsigneeListResp = apiResult
                shipperAndConsigneeList.clear()
                mainShipperAndConsigneeList.clear()
                apiResult.dataList?.let {
                    shipperAndConsigneeList.addAll(it)
                    mainShipperAndConsigneeList.addAll(it)
                    shipperAndConsigneeAdapter.notifyDataSetChanged()
                }
            }
            // session no longer valid
            -14 -> {
                toastLong(apiResult.message, this@ShipperAndConsigneeActivity)
                signOut()
            }
            else -> {
                showErrorMessage(apiResult.message)
            }
        }
    }

    /**
     * The position refers to the displayed, possibly filtered list, so the row object sent to the
     * edit screen is the one the user sees. A RESULT_OK return triggers a full reload.
     */
    override fun onShipperAndConsigneeEditListeners(position: Int) {
        lastSelectedShipperAndConsignee = position
        val intent = Intent(this, AddShipperAndConsigneeActivity::class.java)
        intent.putExtra("priceOwnerId", priceOwnerId)
        intent.putExtra("shipperAndConsignee", shipperAndConsigneeList[position])
        intent.putExtra("isEditable", true)
        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }
        loadTransitionAnimation()
    }

    override fun onShipperAndConsigneeDeleteListeners(position: Int) {
        // The row's id is read from the displayed list at shipperAndConsigneeList[position] only
        // when the user confirms, not when the dialog opens.
        CustomAlertDialog(
            this@ShipperAndConsigneeActivity,
            getString(R.string.deleteThisItem),
            false,
            object : CustomAlertDialog.SetOnAlertDialogSelected {
                @SuppressLint("NotifyDataSetChanged")
                override fun onConfirmSelected() {
                    lastSelectedShipperAndConsignee = position
                    priceOwnerViewModel.deleteShipperAndConsigneeForRequester(
                        globalPreferences.userData!!.userID,
                        shipperAndConsigneeList[position].id,
                        langApiID
                    )
                }

                override fun onCancelAlert() {}

            }
        ).show()
    }

    /**
     * Sends the activation request for the row's id; the reply arrives through the observer and is
     * handled by handleActivatePriceOwnerResp.
     */
    override fun onShipperAndConsigneeActivatedListeners(position: Int) {
        lastSelectedShipperAndConsignee = position
        priceOwnerViewModel.activateShipperAndConsigneeForRequester(
            globalPreferences.userData!!.userID,
            shipperAndConsigneeList[position].id,
            langApiID
        )
    }

    /**
     * Sends the deactivation request for the row's id; the reply is handled by
     * handleDeActivatePriceOwnerResp, which sets the row's status to -1 on success.
     */
    override fun onShipperAndConsigneeDeactivatedListeners(position: Int) {
        lastSelectedShipperAndConsignee = position
        priceOwnerViewModel.deactivateShipperAndConsigneeForRequester(
            globalPreferences.userData!!.userID,
            shipperAndConsigneeList[position].id,
            langApiID
        )
    }

    /**
     * Matches a case-insensitive substring of each name, lowercased in the default locale; items
     * with a null name never match. For example, "AB" becomes "ab" and matches "Cabin", since
     * "cabin" contains "ab". The matches are gathered in a new list and then copied into the
     * displayed list.
     */
    fun filter(text: CharSequence) {
        val temp: MutableList<PriceOwnerDetails> = ArrayList()
        for (detailsPriceOwner in mainShipperAndConsigneeList) {
            if (detailsPriceOwner.name?.lowercase(Locale.getDefault())
                    ?.contains(text.toString().lowercase(Locale.getDefault())) == true
            ) {
                temp.add(detailsPriceOwner)
            }
        }
        updateList(temp)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList(temp: List<PriceOwnerDetails>) {
        shipperAndConsigneeList.clear()
        shipperAndConsigneeList.addAll(temp)
        shipperAndConsigneeAdapter.notifyDataSetChanged()
    }

    /**
     * The error text stays visible until the next onRefresh hides it, even if a later request
     * succeeds.
     */
    private fun showErrorMessage(message: String?) {
        viewBinding.tvError.visible()
        viewBinding.tvError.text = message
    }

}
