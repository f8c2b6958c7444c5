/*
 * Shows the signed-in requester's price owners in a swipe-to-refresh list with a search box. Each
 * row can be edited, deleted, activated, deactivated or opened to its shipper and consignee
 * screen. One view model observer reports progress, data or errors, and dispatches results by
 * response type to the list, delete, activate and deactivate handlers. mainPriceOwnerList keeps
 * the full loaded set, while priceOwnerList is what the adapter shows and is rebuilt by the
 * search. initialization must create both lists and the adapter before calling onRefresh, because
 * onRefresh clears the lists and notifies the adapter.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.priceOwnerList

import android.annotation.SuppressLint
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
import com.fenbetia.services.databinding.ActivityPriceOwnerListBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.ActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeletePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerListResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.CustomAlertDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.addPriceOwner.AddPriceOwnerActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.shipperAndConsigeeList.ShipperAndConsigneeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The row callbacks receive positions into priceOwnerList, the possibly filtered list on screen,
 * not into mainPriceOwnerList.
 */
@AndroidEntryPoint
class PriceOwnerListActivity: Hilt_PriceOwnerListActivity(), SwipeRefreshLayout.OnRefreshListener,
                                 PriceOwnerListAdapter.SetPriceOwnerSelectListeners {
    private lateinit var viewBinding: ActivityPriceOwnerListBinding
    private val priceOwnerViewModel: PriceOwnerViewModel by viewModels()

    /**
     * Full result of the last successful load; the search always filters from here, so removed
     * rows must be taken out of it too.
     */
    private lateinit var mainPriceOwnerList: ArrayList<PriceOwnerDetails>
    /**
     * The same instance is handed to the adapter, so it is only changed in place with clear,
     * addAll and removeAt; assigning a new list would leave the adapter showing the old one.
     */
    private lateinit var priceOwnerList: ArrayList<PriceOwnerDetails>
    private lateinit var priceOwnerListAdapter: PriceOwnerListAdapter

    private var priceOwnerListResp: PriceOwnerListResp? = null
    /**
     * Set by each row action, but the response handlers find their row by id rather than by this
     * position.
     */
    private var lastSelectedPriceOwner: Int = 0


    override fun setViewBinding(): View{
        viewBinding = ActivityPriceOwnerListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    /**
     * Order matters: setUpSomeViews creates the lists and the adapter that onRefresh clears and
     * notifies.
     */
    override fun initialization() {
        // set Up Some Views
        setUpSomeViews()
        // set Action Listeners
        setActionListeners()
        // SetUp User Observers
        setUpUserObservers()
        // load price owner list
        onRefresh()

        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //nothing to do
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A blank or whitespace-only query restores the full list. If nothing is loaded,
                // the shown list is left as it is.
                if (viewBinding.etSearchText.text.toString().trim() == "") {
                    if (mainPriceOwnerList.isNotEmpty())
                        updateList(mainPriceOwnerList)
                }else
                    s?.let { filter(it) }
            }
        })
    }

    private fun setUpSomeViews() {
        mainPriceOwnerList = arrayListOf()
        priceOwnerList = arrayListOf()
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Mirrors the back arrow for the right-to-left Arabic layout.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1F
        else
            viewBinding.ivBack.scaleX = 1F
        setupRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRefresh() {
        // Stops the swipe spinner at once; the progress bar driven by the observer shows loading
        // instead.
        viewBinding.swipeToRefresh.isRefreshing = false
        viewBinding.tvError.gone()
        // Both lists are emptied before the request so stale rows are not shown. With no stored
        // user no request is sent and the list stays empty.
        priceOwnerList.clear()
        mainPriceOwnerList.clear()
        priceOwnerListAdapter.notifyDataSetChanged()
        globalPreferences.userData?.let {
            priceOwnerViewModel.getPriceOwnersListForRequester(it.userID, langApiID)
        }
    }

    private fun setupRecyclerView() {
        priceOwnerListAdapter = PriceOwnerListAdapter(priceOwnerList,globalPreferences, this)
        viewBinding.recycler.apply {
            layoutManager = linearLayoutManager(this, RecyclerView.VERTICAL)
            adapter = priceOwnerListAdapter
        }
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnAddPriceOwner.setOnClickListener {
            val intent = Intent(this, AddPriceOwnerActivity::class.java)
            // Reloads only when the add screen returns RESULT_OK.
            activityLauncher.launch(intent){ activityResult ->
                if (activityResult.resultCode == RESULT_OK) onRefresh()
            }
            loadTransitionAnimation()
        }
    }

    private fun setUpUserObservers() {
        priceOwnerViewModel.priceOwnerMainObserver.observe(this){
            // Status 0 means loading, 1 means data arrived and 2 means failure.
            when(it?.status) {
                0 -> {
                    viewBinding.progressBar.visible()
                }
                1 -> {
                    viewBinding.progressBar.gone()
                    it.data?.let { apiResult ->
                        handlePriceOwnerResponse(apiResult)
                    }
                }
                2 -> {
                    viewBinding.progressBar.gone()
                    // requestCode 0 shows the server's message, -9 signs the user out, and any
                    // other code shows the connection message.
                    if (it.requestCode == 0)
                        showErrorMessage(it.message.toString())
                    else if (it.requestCode == -9){
                        toastShort(getString(R.string.notAuthorizedMessage),this)
                        signOut()
                    }else
                        showErrorMessage(getString(R.string.network_check_connection))
                }
            }
        }
    }

    private fun handlePriceOwnerResponse(apiResult: Any) {
        // Result types not listed here are ignored.
        when(apiResult){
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

    @SuppressLint("NotifyDataSetChanged")
    private fun handleActivatePriceOwnerResp(apiResult: ActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message,this)
        if (apiResult.status == 1){
            // Found by id, so it still works if the search changed positions since the tap. Both
            // lists hold the same objects, so setting status here also updates mainPriceOwnerList.
            // A missing id is ignored.
            val priceOwner = priceOwnerList.firstOrNull { it.id == apiResult.id } ?: return
            priceOwnerList[priceOwnerList.indexOf(priceOwner)].status = 1
            priceOwnerListAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleDeActivatePriceOwnerResp(apiResult: DeActivatePriceOwnerRequesterResp) {
        toastShort(apiResult.message,this)
        if (apiResult.status == 1){
            val priceOwner = priceOwnerList.firstOrNull { it.id == apiResult.id } ?: return
            // These handlers use status 1 for activated and -1 for deactivated.
            priceOwnerList[priceOwnerList.indexOf(priceOwner)].status = -1
            priceOwnerListAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleDeletePriceOwnerResp(apiResult: DeletePriceOwnerRequesterResp) {
        toastShort(apiResult.message,this)
        if (apiResult.status == 1){
            val priceOwner = priceOwnerList.firstOrNull { it.id == apiResult.id }
            if (priceOwner != null) {
                // Removed from both lists so that clearing the search does not bring the row back.
                priceOwnerList.removeAt(priceOwnerList.indexOf(priceOwner))
                mainPriceOwnerList.remove(priceOwner)
                priceOwnerListAdapter.notifyDataSetChanged()
            }
            // Checked even when the id was not found, so an already empty list also shows the
            // no-data message.
            if (priceOwnerList.isEmpty())
                 showErrorMessage(getString(R.string.noDate))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handlePriceOwnerListResp(apiResult: PriceOwnerListResp) {
        // Status 1 replaces both lists with the new data, and the whole list is shown even if
        // search text remains. A null dataList leaves both lists empty. -14 shows the message and
        // signs out.
        when(apiResult.status){
            1 -> {
                priceOwnerListResp = apiResult
                priceOwnerList.clear()
                mainPriceOwnerList.clear()
                apiResult.dataList?.let {
                    priceOwnerList.addAll(it)
                    mainPriceOwnerList.addAll(it)
                    priceOwnerListAdapter.notifyDataSetChanged()
                }
            }

            -14 -> {
                toastLong(apiResult.message,this)
                signOut()
            }

            else -> showErrorMessage(apiResult.message)
        }
    }

    /**
     * Sends the shown item with isEditable set, and reloads the whole list when the edit screen
     * returns RESULT_OK.
     */
    override fun onPriceOwnerEditListeners(position: Int) {
        lastSelectedPriceOwner = position
        val intent = Intent(this, AddPriceOwnerActivity::class.java)
        intent.putExtra("priceOwner",priceOwnerList[position])
        intent.putExtra("isEditable",true)
        activityLauncher.launch(intent){ activityResult ->
            if (activityResult.resultCode == RESULT_OK) onRefresh()
        }
        loadTransitionAnimation()
    }

    override fun onPriceOwnerDeleteListeners(position: Int) {
        // The delete request is sent only on confirm, and cancel does nothing. The user data is
        // force-unwrapped, so this throws if no user is stored.
        CustomAlertDialog(this, getString(R.string.deleteThisItem), false,
            object : CustomAlertDialog.SetOnAlertDialogSelected {
                override fun onConfirmSelected() {
                    lastSelectedPriceOwner = position
                    priceOwnerViewModel.deletePriceOwnerForRequester(
                        globalPreferences.userData!!.userID, priceOwnerList[position].id, langApiID
                    )
                }

                override fun onCancelAlert() {
                }

            }).show()
    }

    /**
     * The row is updated only when the activate response arrives with status 1.
     */
    override fun onPriceOwnerActivatedListeners(position: Int) {
        lastSelectedPriceOwner = position
        priceOwnerViewModel.activatePriceOwnerForRequester(
            globalPreferences.userData!!.userID, priceOwnerList[position].id, langApiID
        )
    }

    override fun onPriceOwnerDeactivatedListeners(position: Int) {
        lastSelectedPriceOwner = position
        priceOwnerViewModel.deactivatePriceOwnerForRequester(
            globalPreferences.userData!!.userID, priceOwnerList[position].id, langApiID
        )
    }

    /**
     * Passes only the id; the opened screen is not waited on for a result.
     */
    override fun openShipperAndConsignee(position: Int) {
        val intent = Intent(this,ShipperAndConsigneeActivity::class.java)
        intent.putExtra("priceOwnerId",priceOwnerList[position].id)
        startActivity(intent)
        loadTransitionAnimation()
    }

    //region search methods
    fun filter(text: CharSequence) {
        val temp = arrayListOf<PriceOwnerDetails>()
        // Case-insensitive substring match on name. For example, "AL" matches "Salem" because
        // "salem" contains "al". Items with a null name never match.
        for (d in mainPriceOwnerList) {
            // case-insensitive match on the name
            if (d.name?.lowercase(Locale.getDefault())?.contains(text.toString().lowercase(Locale.getDefault())) == true) {
                temp.add(d)
            }
        }
        //update recyclerview
        updateList(temp)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateList(temp: List<PriceOwnerDetails>) {
        priceOwnerList.clear()
        priceOwnerList.addAll(temp)
        priceOwnerListAdapter.notifyDataSetChanged()
    }
    //endregion


    private fun showErrorMessage(message: String) {
        // The error stays visible until onRefresh hides it again.
        viewBinding.tvError.visible()
        viewBinding.tvError.text = message
    }
}
