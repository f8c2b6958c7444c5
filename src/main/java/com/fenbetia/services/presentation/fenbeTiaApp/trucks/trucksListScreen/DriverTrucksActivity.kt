/*
 * Shows the user's trucks as a paged, searchable list and lets them add, edit, delete, inspect,
 * reassign a driver or open a QR code for each truck. onRefresh and doSearch reset the paging
 * state, then call sendGetAllTrucks, which asks TruckViewModel for one page. The scroll listener
 * requests each further page, and those rows are appended. Both list and delete results arrive
 * through the single truckResponseMainObserver. Status codes drive the loading and error UI, and
 * the runtime type of the data picks the handler. trucksList is shared with the adapter,
 * lastUpdatedItemId carries a truck from the delete tap to the response, and child screens
 * launched for a result trigger onRefresh when they return RESULT_OK.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.EndlessRecyclerViewScrollListener
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityDriverTrucksBinding
import com.fenbetia.services.domain.models.pies.truckList.DeleteTruckResp
import com.fenbetia.services.domain.models.pies.truckList.DriverItem
import com.fenbetia.services.domain.models.pies.truckList.TruckDetails
import com.fenbetia.services.domain.models.pies.truckList.TruckListResp
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.DialogConfirmDelete
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.qrCodeGenerateActivirty.QrCodeGenerateActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.truckDetails.TruckDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.AddTruckActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.ChangeDriversActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.EditTruckForDriverActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen.adapter.TrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel.TruckViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DriverTrucksActivity : Hilt_DriverTrucksActivity(), TrucksAdapter.SetOnDriverSelectListeners,
    SwipeRefreshLayout.OnRefreshListener , DialogConfirmDelete.SetonDeleteListeners {

    /**
     * Decides whether a loading status shows the modal loadingDialog or the inline progressBar;
     * onSelectDelete sets it to true.
     */
    private var showLoadingDialog: Boolean = false
    private var dialogConfirmDelete: DialogConfirmDelete? = null
    /**
     * Holds the truckID chosen for deletion, from the tap through confirmation to the delete
     * response; it is 0 until the first delete tap.
     */
    private var lastUpdatedItemId: Int = 0
    /**
     * Holds the drivers from the most recent list response that carried them; while it is null,
     * adding a truck and changing a driver are blocked.
     */
    private var driverList: List<DriverItem?>? = null
    private val truckViewModel: TruckViewModel by viewModels()
    private var doSearch: Boolean = false
    /**
     * Reset to 0 by refresh and search; otherwise it takes the page number reported by the scroll
     * listener.
     */
    private var currentPage = 0
    /**
     * Sent with every page request, so later pages keep the same filter; refresh clears it and
     * search sets it to the trimmed input.
     */
    private var searchTruckNumberText: String = ""
    lateinit var viewBinding: ActivityDriverTrucksBinding
    lateinit var trucksAdapter: TrucksAdapter
    private lateinit var requestLayoutManger: LinearLayoutManager
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener
    /**
     * This is the same ArrayList instance the adapter holds, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private lateinit var trucksList: ArrayList<TruckDetails>
    private var readyToAdd = true


    override fun setLoginTheme(): Boolean = false

    /**
     * The binding is stored before the root is returned so the setup methods can reach its views.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityDriverTrucksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The order matters: setupSomeViews creates trucksList, the adapter and the scroll listener
     * that onRefresh uses, and the observer is attached before the first request is sent.
     */
    override fun initialization() {
        setupSomeViews()
        setClickEventListeners()
        setupTruckViewModel()
        onRefresh()
    }

    private fun setupSomeViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Mirrors the back arrow horizontally when the language is "ar".
        viewBinding.ivBack.scaleX = if (globalPreferences.lang == "ar") -1f else 1f
        setupTrucksRecyclerView()

    }

    private fun setupTrucksRecyclerView() {
        trucksList = ArrayList()
        trucksAdapter =
            TrucksAdapter(this,trucksList)
        requestLayoutManger = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.recycler.apply {
            layoutManager = requestLayoutManger
            adapter = trucksAdapter
        }
        endlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(requestLayoutManger) {
                // Each page loaded this way is appended by handleTrucksListResp, using whatever
                // search text is current.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    currentPage = page
                    sendGetAllTrucks()
                }
            }
        viewBinding.recycler.addOnScrollListener(endlessRecyclerViewScrollListener)


    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnAddNewTruck.setOnClickListener {

            // driverList is only filled by a list response, so until one arrives the user is asked
            // to refresh.
            if (driverList == null)
                toastShort(getString(R.string.refreshThePage),this)

            else if (driverList != null) {
                Intent(this, AddTruckActivity::class.java).apply {
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // needs one; the non-null assertion is covered by the branch.
                    putParcelableArrayListExtra("driversList", ArrayList(driverList!!))
                    // When the add screen returns RESULT_OK, the list reloads from page 0.
                    activityLauncher.launch(this) {it->
                        if (it.resultCode == RESULT_OK)
                            onRefresh()
                    }
                    loadTransitionAnimation()
                }
            }

        }

        viewBinding.etSearchText.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionID: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a search and is consumed; any other
                // action returns false and is handled as usual.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch()
                    return true
                }
                return false
            }
        })


        viewBinding.ivSearch.setOnClickListener {
            doSearch()
        }
    }

    private fun setupTruckViewModel() {

        // Both list and delete requests report through this one observer, so the status sets the
        // UI and the type of the data chooses the handler.
        truckViewModel.truckResponseMainObserver.observe(this) {
            if (it == null) return@observe
            when (it.status) {

                // loading next page
                4 -> {
                    visible(viewBinding.progressLoadingMore)
                }

                // loading
                0 -> {
                    // After a delete has been confirmed, loading shows the modal dialog instead of
                    // the inline bar.
                    if (showLoadingDialog)
                        loadingDialog.show()
                    else
                        visible(viewBinding.progressBar)
                }

                // error
                2 -> {
                    if (loadingDialog.isShowing)
                        loadingDialog.dismiss()
                    gone(viewBinding.progressBar)
                    gone(viewBinding.progressLoadingMore)
                    // A requestCode of 0 shows the message from the response, -9 shows the
                    // not-authorized text and signs out, and any other code shows the connection
                    // message.
                    when (it.requestCode) {
                        0 -> toastShort(it.message.toString(),this)
                        -9 -> {
                            toastShort(getString(R.string.notAuthorizedMessage),this)
                            signOut()
                        }
                        else -> toastShort(getString(R.string.network_check_connection),this)
                    }
                }

                // success
                1 -> {

                    if (loadingDialog.isShowing)
                        loadingDialog.dismiss()

                    gone(viewBinding.progressBar)
                    gone(viewBinding.progressLoadingMore)
                    // Success with null data only hides the loading indicators.
                    it.data?.let {
                        handleTruckViewModelResponse(it)
                    }

                }


            }
        }

    }

    /**
     * Data of any type other than these two is ignored.
     */
    private fun handleTruckViewModelResponse(it:Any) {
        if (it is TruckListResp)
            handleTrucksListResp(it)
        else if (it is DeleteTruckResp)
            handleDeleteTruckResp(it)
    }

    private fun handleDeleteTruckResp(it: DeleteTruckResp) {
        when (it.status) {
            1 -> {
            toastShort(it.message, this)
            // The truck is found by matching its id to lastUpdatedItemId. For example, ids [7, 9,
            // 12] with 9 give pos 1, and that row is removed. If a refresh already dropped the
            // truck, firstOrNull returns null, indexOf gives -1 and nothing is removed.
            val pos = trucksList.indexOf(trucksList.firstOrNull { use->use.truckID == lastUpdatedItemId })
            if(pos != -1){
                trucksList.removeAt(pos)
                trucksAdapter.notifyDataSetChanged()
            }
            }

            -44-> {
                // A userType of 5 gets roleID 4 and a userType of 4 gets roleID 6; the change is
                // saved and the screen closes. Any other user type, or missing user data, leaves
                // the screen open with no message.
                globalPreferences.userData?.let {item->
                    if (item.userType == 5){
                    item.roleID = 4
                    globalPreferences.saveUserData(item)
                        toastLong(getString(R.string.notAccessedScreen),this)
                        finish()
                    }else if (item.userType == 4){
                        item.roleID = 6
                        globalPreferences.saveUserData(item)
                        toastLong(getString(R.string.notAccessedScreen),this)
                        finish()
                    }
                }

            }
            else->{
                // Any other delete status only shows the response message.
                toastShort(it.message, this)
            }

        }
    }

    private fun handleTrucksListResp(it: TruckListResp) {
        // A non-null driversList replaces driverList whatever the status is; a null one keeps the
        // previous list.
        it.driversList?.let { list ->
            driverList = list
        }
        when (it.status) {
            1 -> {
                // Rows are appended rather than replaced, so each page adds to the earlier ones;
                // refresh and search clear the list first.
                trucksList.addAll(it.trucksList)
                trucksAdapter.notifyDataSetChanged()
                if (trucksList.isEmpty())
                    showError(getString(R.string.noTrucksFound))
            }
            0 -> {
                // An empty later page leaves the earlier rows in place; the no-trucks message only
                // appears if nothing has loaded yet.
                if (trucksList.isEmpty())
                    showError(getString(R.string.noTrucksFound))
            }
            -14 -> {
                // This status signs out without showing a message.
                signOut()
            }
            -44->{
                // Same role change and close as the delete handler uses for this status.
                globalPreferences.userData?.let {item->
                    if (item.userType == 5){
                        item.roleID = 4
                        globalPreferences.saveUserData(item)
                        toastLong(getString(R.string.notAccessedScreen),this)
                        finish()
                    }else if (item.userType == 4){
                        item.roleID = 6
                        globalPreferences.saveUserData(item)
                        toastLong(getString(R.string.notAccessedScreen),this)
                        finish()
                    }
                }
            }
            else ->{
                // Any other status shows the response message in tvError.
                showError(it.message.toString())
            }
        }
    }


    /**
     * Serves the swipe gesture, the first load and the return from child screens. The swipe
     * spinner is stopped at once, and progress is shown by the observer instead. Resetting the
     * scroll listener makes paging start over from the beginning.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        searchTruckNumberText = ""
        currentPage = 0
        doSearch = false
        trucksList.clear()
        trucksAdapter.notifyDataSetChanged()
        hideError()
        endlessRecyclerViewScrollListener.resetState()
        sendGetAllTrucks()
    }


    /**
     * Blank or whitespace-only input sets a field error and sends nothing; otherwise the same
     * reset as onRefresh runs, with the trimmed text as the filter.
     */
    fun doSearch() {
        if (viewBinding.etSearchText.text.toString().trim() == "") {
            viewBinding.etSearchText.error = getString(R.string.enterTruckNumber)
        } else {
            searchTruckNumberText = viewBinding.etSearchText.text.toString().trim()
            currentPage = 0
            doSearch = true
            trucksList.clear()
            trucksAdapter.notifyDataSetChanged()
            hideError()
            endlessRecyclerViewScrollListener.resetState()
            sendGetAllTrucks()
        }
    }


    /**
     * Without stored user data no request is sent and no loading state is shown.
     */
    private fun sendGetAllTrucks() {
        globalPreferences.userData?.let { userData  ->
            truckViewModel.getAllTrucksList(
                userData.userID,
                userData.userType,
                langApiID,
                currentPage,
                searchTruckNumberText,
            )
        }
    }


    private fun showError(message: String) {
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }

    private fun hideError() {
        gone(viewBinding.tvError)
    }



    /**
     * The position indexes trucksList directly, so adapter positions must match this list.
     */
    override fun onDriverEditListeners(position: Int) {
        Intent(this, EditTruckForDriverActivity::class.java).apply {
               // The "TRUCk_DETAILS" key is used for the truck in every Intent here and must match
               // what the receiving screens read.
               putExtra("TRUCk_DETAILS",trucksList[position])
                   activityLauncher.launch( this ,) {
                          if (it.resultCode == RESULT_OK)
                              onRefresh()
                      }
                loadTransitionAnimation()
               }

              }


    /**
     * The truckID is stored instead of the position so the right truck is deleted even if the list
     * changes before confirmation.
     */
    override fun onDriverDeleteListeners(position: Int) {
        // ask for confirmation before deleting the truck
        lastUpdatedItemId = trucksList[position].truckID
        dialogConfirmDelete = DialogConfirmDelete(this,getString(R.string.deleteTruck),this)
        dialogConfirmDelete?.show()
    }

    /**
     * The map keys are the request field names. The dialog is dismissed even when there is no user
     * data, but then no delete is sent.
     */
    override fun onSelectDelete() {
        dialogConfirmDelete?.dismiss()
        globalPreferences.userData?.let {userData  ->
            val map = HashMap<String,Any>().apply {
                put("TruckID",lastUpdatedItemId)
                put("CurrentUserID",userData.userID)
                put("Lang",langApiID)
            }
            // Makes the next loading status show the modal dialog.
            showLoadingDialog = true
            truckViewModel.deleteTruck(map)
        }

    }

    /**
     * Opened without a result callback, so returning from details does not reload the list.
     */
    override fun onDriverDetailsSelectedListeners(position: Int) {
        Intent(this,TruckDetailsActivity::class.java).apply {
            putExtra("TRUCk_DETAILS",trucksList[position])
            startActivity(this)
            loadTransitionAnimation()
        }
    }

    /**
     * Nothing opens when the truck has no mobile number; the password from the same row is passed
     * along with it.
     */
    override fun onGenerateQrCode(position: Int) {
        //generate the qr code
        trucksList[position].mobile?.let {mobileLocal->
        Intent(this, QrCodeGenerateActivity::class.java).apply {
            putExtra("driverPhone",mobileLocal)
            putExtra("password",trucksList[position].password)
            startActivity(this)
            loadTransitionAnimation()
            }
        }
    }

    /**
     * When driverList is still null, tapping does nothing and shows no message, unlike the add
     * button. Both the id and the full truck are passed to the next screen.
     */
    override fun onChangeDriver(position: Int) {
        // send to select new driver
        driverList?.let {
            Intent(this, ChangeDriversActivity::class.java).apply {
                putParcelableArrayListExtra("driversList", ArrayList(it))
                putExtra("TRUCK_ID",trucksList[position].truckID)
                putExtra("TRUCk_DETAILS",trucksList[position])
                activityLauncher.launch(this) {
                        if (it.resultCode == RESULT_OK)
                            onRefresh()
                }
                loadTransitionAnimation()
            }
        }
    }
}
