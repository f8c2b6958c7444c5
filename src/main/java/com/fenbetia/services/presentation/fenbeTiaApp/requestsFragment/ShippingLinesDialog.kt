/*
 * Shows a cancelable, non-full-screen dialog that loads a lookup list of shipping lines in the
 * background, lets the user toggle entries and hands the chosen ids to a GetSelectedShippingLines
 * callback. initialization builds the lists and adapter first, then starts getShippingLines.
 * getShippingLines fetches on the IO dispatcher, refreshes the token and retries once on status 3,
 * and switches to Main to render. handelLkpsResponse fills the shared shippingLineList, re-selects
 * ids given in shippingLinesIDsOldList and reveals the search button. Taps go through
 * onSelectShippingLine, which keeps each item's isSelected flag and shippingLineIdsList in step.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment

import android.content.Context
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogShippingLinesBinding
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsByTypeResponse
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.adapter.ShippingLinesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShippingLinesDialog(context:Context, var tahweelaUseCases:TahweelaUseCases, var globalPreferences: GlobalPreferences,
                          var getSelectedShippingLines:GetSelectedShippingLines, var shippingLinesIDsOldList:ArrayList<Int>): BaseDialog(context), ShippingLinesAdapter.SetOnShippingLineSelect {
    override fun isFullScreen(): Boolean =false
    override fun isLoadingDialog(): Boolean {return false }
    override fun isCancelable(): Boolean {return true }
    /**
     * Kept so the running load can be cancelled; it stays null until getShippingLines starts.
     */
    var shippingLinesJop: Job? = null
    private lateinit var shippingLinesAdapter: ShippingLinesAdapter
    /**
     * Ids of the currently selected lines; this same list instance is passed to the callback on
     * search and on reset.
     */
    private lateinit var shippingLineIdsList: ArrayList<Int>
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private lateinit var shippingLineList: ArrayList<BaseLkpsModel>
    lateinit var viewBinding: DialogShippingLinesBinding
    /**
     * Assigned on the IO thread and read on Main inside the same coroutine.
     */
    lateinit var mainData: ApiResult<LkpsByTypeResponse>


    override fun setViewBinding() {
        viewBinding = DialogShippingLinesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        // Search stays hidden until a non-empty list has loaded in handelLkpsResponse.
        viewBinding.btnSearch.gone()
        // Must run before getShippingLines, because the response handler uses the lists and
        // adapter created here.
        setUpRecyclerView()
        // Arabic maps to 1, any other language to 2.
        getShippingLines(if (globalPreferences.lang == "ar") 1 else 2)

        viewBinding.btnClose.setOnClickListener { dismiss() }
        viewBinding.btnSearch.setOnClickListener {
            // Search never reports an empty selection; only reset sends an empty list to the
            // callback.
            if (shippingLineIdsList.isNotEmpty()){
                getSelectedShippingLines.onGetSelectedShippingLines(shippingLineIdsList)
            }else{
                toastShort(context.getString(R.string.enterShippingLine), context)
            }

        }

        viewBinding.btnResetFilter.setOnClickListener {
            shippingLineIdsList.clear()
            getSelectedShippingLines.onGetSelectedShippingLines(shippingLineIdsList)
        }
    }

    private fun setUpRecyclerView() {
        shippingLineIdsList = arrayListOf()
        shippingLineList = arrayListOf()
        shippingLinesAdapter = ShippingLinesAdapter(shippingLineList, this)
        viewBinding.recycler.apply {
            layoutManager = linearLayoutManager(viewBinding.recycler, RecyclerView.VERTICAL)
            isNestedScrollingEnabled = true
            adapter = shippingLinesAdapter
        }
    }


    /**
     * Toggles one row. Example: tapping an unselected row with id 15 marks it and appends 15;
     * tapping it again removes the first 15 found in shippingLineIdsList and clears the flag.
     */
    override fun onSelectShippingLine(position: Int) {
        if (shippingLineList[position].isSelected) {
            for (item in shippingLineIdsList) {
                if (item == shippingLineList[position].id) {
                    shippingLineIdsList.removeAt(shippingLineIdsList.indexOf(item))
                    break
                }
            }
            shippingLineList[position].isSelected = false
        } else {
            shippingLineList[position].isSelected = true
            shippingLineIdsList.add(shippingLineList[position].id)
        }
        shippingLinesAdapter.notifyDataSetChanged()
    }


    /**
     * Only reveals and fills the error text; callers hide the progress bar themselves.
     */
    fun showError(message: String?) {
        viewBinding.tvError.visible()
        viewBinding.tvError.text = message
    }

    fun interface GetSelectedShippingLines {
        fun onGetSelectedShippingLines(shippingLinesIdsList: List<Int>)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        shippingLinesJop?.cancel()
    }


    private fun getShippingLines(lang:Int){
        viewBinding.progressBar.visible()
        // The fetch runs off the main thread, and views are only touched after switching to Main
        // below.
        shippingLinesJop = GlobalScope.launch(Dispatchers.IO) {
            mainData = tahweelaUseCases.getLkpsByTypes(7, lang)
            // On status 3 refresh the token and retry once
            if (mainData.status == 3) {
                val authorization = getAuthorization(tahweelaUseCases, globalPreferences)
                // If the token refresh fails, the result is replaced with an error whose status is
                // never 1 or 2, so the when below falls to its else branch and shows an error.
                mainData = if (authorization) tahweelaUseCases.getLkpsByTypes(7, lang) else ApiResult.error("", -1, null)
            }
            withContext(Dispatchers.Main){
                // Status 1 means the request succeeded and 2 means it failed; any other status
                // hides the progress bar and shows a connection error.
                when (mainData.status) {
                    1 -> {
                        viewBinding.progressBar.gone()
                        mainData.data?.handelLkpsResponse()
                    }
                    2 -> {
                        viewBinding.progressBar.gone()
                        // A requestCode of 0 shows the server's own message; any other code shows
                        // the generic connection text.
                        if (mainData.requestCode == 0)
                            showError(mainData.message.toString())
                        else
                            showError(context.getString(R.string.network_check_connection))
                    }
                    else -> {
                        viewBinding.progressBar.gone()
                        showError(context.getString(R.string.network_check_connection))
                    }
                }
            }
        }
    }

    private suspend fun getAuthorization(tahweelaUseCases: TahweelaUseCases, globalPreferences: GlobalPreferences): Boolean {
        val result = tahweelaUseCases.refreshToken()
        // Both the call and its payload must report status 1; a missing payload counts as failure.
        return if (result.status == 1 && result.data?.status == 1) {
            updateUserToken(globalPreferences, result.data!!.userObject.token)
            true
        } else false
    }

    private fun updateUserToken(globalPreferences: GlobalPreferences, userNewToken: String) {
        val userData = globalPreferences.userData
        userData?.token = userNewToken
        // The new token is saved only when stored user data exists; otherwise nothing is written.
        if (userData != null)
            globalPreferences.saveUserData(userData)
    }



    /**
     * Runs on Main. A status other than 1 shows the response message and leaves the list
     * unchanged.
     */
    fun LkpsByTypeResponse.handelLkpsResponse(){
        if (this.status == 1) {
            this.lkps?.let { lkps ->
                shippingLineList.clear()
                shippingLineList.addAll(lkps)
                // Restores earlier choices. Example: old ids [4, 9] and loaded ids [2, 4, 7] mark
                // only the row with id 4 and add 4 to the selection; 9 is dropped because no
                // loaded row has it.
                for (items in shippingLineList){
                    for (ids in shippingLinesIDsOldList){
                        if (ids == items.id){
                            shippingLineList[shippingLineList.indexOf(items)].isSelected = true
                            shippingLineIdsList.add(ids)
                            break
                        }
                    }
                }
                shippingLinesAdapter.notifyDataSetChanged()
                // Search appears only when there is at least one line to choose.
                if (shippingLineList.isNotEmpty())
                    viewBinding.btnSearch.visible()
            }
        }else{
            showError(this.message)
        }
    }



}
