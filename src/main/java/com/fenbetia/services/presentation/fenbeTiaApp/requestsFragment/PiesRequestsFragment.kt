/*
 * Shows a paged list of requests whose loading call depends on the stored user type (3, 4 or 5),
 * with a current tab and a previous tab, a request-id search and, for type 4, a shipping-lines
 * filter. Each row action saves the row's request id and task id in fields and then calls the view
 * model. The reply comes back through an observer and is routed by its runtime type to a handler,
 * which finds the row again by those saved ids and edits or removes it in place. When a driver
 * starts a delivery, the code checks location settings, then permissions, then starts the
 * background location service, and it also sends one fused location fix to the server.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.fenbetia.services.R
import com.fenbetia.services.data.services.BackgroundLocationService
import com.fenbetia.services.data.utlits.EndlessRecyclerViewScrollListener
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.getDrawableCompat
import com.fenbetia.services.data.utlits.hasPermissions
import com.fenbetia.services.data.utlits.hideKeyboard
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.FragmentRequestsPiesBinding
import com.fenbetia.services.domain.models.pies.driverAssignResponse.AcceptDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.RejectDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.StuffingDriverStatusResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails
import com.fenbetia.services.domain.models.pies.requestListResp.RequestListResp
import com.fenbetia.services.domain.models.pies.requestListResp.StartDeliveryResp
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.UploadDriverImageContainerResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LocationPermissionDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.RequestTypeDialog
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.SelectUploadAndDeliveryDriverDialog
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.UploadAndDeliveryDriverDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.AddRequestActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.adapter.RequesterOrdersAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel.RequestsViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen.AllTasksSectionsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackRequestActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The fragment is itself the listener for the request-type dialog, the adapter's row actions,
 * swipe-to-refresh, results from startActivityForResult, the shipping-lines dialog and the
 * image-method dialog. Each of those callbacks therefore lands in a method of this class.
 */
@AndroidEntryPoint
class PiesRequestsFragment : Hilt_PiesRequestsFragment(),
    RequestTypeDialog.SetOnSelectedRequestTypeListeners,
    RequesterOrdersAdapter.SetRequesterOrdersListeners,
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>,
    ShippingLinesDialog.GetSelectedShippingLines, PickImageMethodsDialog.OnAttachedImageMethodSelected {
    private lateinit var viewBinding: FragmentRequestsPiesBinding
    private lateinit var requestTypeDialog: RequestTypeDialog
    private lateinit var requesterOrdersAdapter: RequesterOrdersAdapter
    private lateinit var requestLayoutManger: LinearLayoutManager
    private val requestsViewModel: RequestsViewModel by viewModels()
    /**
     * The same list instance is handed to the adapter, so the UI changes only when this list is
     * edited and the adapter is then notified. It is created once in setupRequesterRecyclerView
     * and must not be replaced after that, or the adapter would keep the old list.
     */
    private lateinit var requestsArrayList: ArrayList<RequestDetails>
    private lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Page index sent with each list request. It is reset to 0 by onRefresh and by a search, and
     * it is set to the scroll listener's page when more rows are loaded.
     */
    private var currentPage = 0
    /**
     * 1 selects the current tab and 2 the previous tab. The value is sent with every list request
     * and is also given to the adapter.
     */
    private var currentRequestsOrNot = 1
    /**
     * The request id of the row that the last action targeted. Replies do not carry a list
     * position, so handlers use this value to find the row again. A later action on another row
     * overwrites it.
     */
    private var selectDriverRequest = 0
    /**
     * The task id paired with selectDriverRequest. Stuffing, delivery, accept and reject replies
     * match a row only when both ids agree.
     */
    private var selectedTaskId = 0
    /**
     * Set to true by a search or a filter. While it is true, onRefresh drops the search id and the
     * filter string before it reloads. Only a tab switch sets it back to false.
     */
    private var doSearch: Boolean = false
    /**
     * A null value means the list request carries no request-id filter.
     */
    private var searchRequestId: Int? = null

    private lateinit var shippingLinesIdsList: ArrayList<Int>
    /**
     * The selected shipping-line ids joined by commas, so [3, 7, 9] becomes "3,7,9". An empty
     * string means no filter. Only the user-type-4 request sends it.
     */
    private var shippingLinesIDs = ""
    private lateinit var shippingLinesDialog: ShippingLinesDialog

    /**
     * Registration happens in a property initializer, so it runs while the fragment is
     * constructed, as the Activity Result API requires. Results are delivered to onActivityResult
     * below.
     */
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

    /**
     * These two fields are kept so that picked images, upload replies and delivery replies can be
     * routed to whichever dialog is currently showing.
     */
    var uploadAndDeliveryDriverforStartDialog: UploadAndDeliveryDriverDialog? = null
    var uploadAndDeliveryDriverforEndDialog: UploadAndDeliveryDriverDialog? = null
    /**
     * Kept in a field because the launcher callback in setOnAttachedImageMethodSelected has to
     * pass the result back to this same picker.
     */
    var imagePicker: ImagePicker? = null

    //Location
    var PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Android 10 on, background location is also part of the array. Both the permission
        // request and the all-granted check in startLocationUpdates use this array, so on those
        // versions location updates start only when background access is granted too.
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    } else {
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
    private var locationPermissionDialog: LocationPermissionDialog? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Holds the most recent fix from the one-shot callback. It is only written and then sent to
     * the server.
     */
    private var latLngLocation: LatLng? = null

    @Inject
    lateinit var tahweelaUseCases: TahweelaUseCases

    override fun setViewBinding(container: ViewGroup?): View {
        viewBinding = FragmentRequestsPiesBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initialization(view: View) {
        //Location
        locationPermissionDialog = LocationPermissionDialog(requireActivity())
        // The location objects are built before setupRequestViewModel, because the location-send
        // observer and handleDeliveryResp call startLocationUpdates, which reads locationRequest
        // and mLocationCallback.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Interval in milliseconds. Because the callback removes itself after its first result,
        // each startLocationUpdates call normally sends one fix.
        locationRequest.interval = 1000
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                if (locationResult != null) {
                    latLngLocation = LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)
                    // Removing the callback inside its own first result makes each request
                    // one-shot, so a position is posted once and no stream of updates is produced.
                    mFusedLocationClient.removeLocationUpdates(this)
                    latLngLocation?.let { sendDriverLocation(it) }
                }
            }
        }
        // Views and the adapter must exist before the observers fire and before onRefresh clears
        // the list and loads page 0.
        setUpSomeViews()
        setClickActionsListeners()
        setupRequestViewModel()
        onRefresh() // get requests list
    }

    private fun sendDriverLocation(latlng: LatLng) {
        requestsViewModel.sendDriverLocation(latlng, langApiID)

    }

    /**
     * Sets up the list, the dialogs and the button visibility for the stored user type. Type 3
     * hides the filter. Type 4 hides the add button and shows the filter. Type 5 hides both. Any
     * other type, or missing user data, leaves the layout as inflated.
     */
    private fun setUpSomeViews() {
        shippingLinesIdsList = arrayListOf()
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        requestTypeDialog = RequestTypeDialog(requireActivity(), this)
        setupRequesterRecyclerView()
        globalPreferences.userData?.apply {
            when (userType) {
                3 -> {
                    gone(viewBinding.ivFilter)
                }
                4 -> {
                    gone(viewBinding.btnAddNewRequest)
                    visible(viewBinding.ivFilter)
                }
                5 -> {
                    gone(viewBinding.btnAddNewRequest)
                    gone(viewBinding.ivFilter)
                }
            }
        }
    }

    /**
     * Wires the adapter and a vertical layout manager to the list. The endless scroll listener
     * asks for the next page when the user nears the end of the list.
     */
    private fun setupRequesterRecyclerView() {
        requestsArrayList = ArrayList()
        requesterOrdersAdapter =
            RequesterOrdersAdapter(this, requestsArrayList, globalPreferences, currentRequestsOrNot)
        requestLayoutManger = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recycler.layoutManager = requestLayoutManger
        viewBinding.recycler.adapter = requesterOrdersAdapter
        endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(requestLayoutManger) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The page number comes from the listener. After resetState, the count of pages it
                // hands out starts again.
                currentPage = page
                sendGetRequestsListRequest()
            }
        }
        viewBinding.recycler.addOnScrollListener(endlessRecyclerViewScrollListener)
    }

    private fun setClickActionsListeners() {
        viewBinding.btnAddNewRequest.setOnClickListener {
            requestTypeDialog.show()
        }
        viewBinding.ivSearch.setOnClickListener {
            doSearch()
        }

        // The keyboard's search key runs the same search as the search icon. Returning true marks
        // the action as handled, and any other action is left to the default behavior.
        viewBinding.etSearchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch()
                    return true
                }
                return false
            }
        })

        // Switching tabs cancels the list job still in flight so that a late page from the other
        // tab is not added to the new list. It clears the search id and sets doSearch to false,
        // which keeps shippingLinesIDs, so a filter that is set stays on across tabs.
        viewBinding.btnCurrentRequest.setOnClickListener {
            currentRequestsOrNot = 1
            viewBinding.btnCurrentRequest.background =
                requireActivity().getDrawableCompat(R.drawable.tap_selected)
            viewBinding.btnPreviousRequest.background = null
            requestsViewModel.requestListJob?.cancel()
            searchRequestId = null
            doSearch = false
            onRefresh()
            // The adapter is told the new tab after the reload has been started. It received the
            // first tab value when it was built.
            requesterOrdersAdapter.updateCurrentTapSelected(currentRequestsOrNot)
        }
        viewBinding.btnPreviousRequest.setOnClickListener {
            currentRequestsOrNot = 2
            viewBinding.btnCurrentRequest.background = null
            viewBinding.btnPreviousRequest.background =
                requireActivity().getDrawableCompat(R.drawable.tap_selected)
            requestsViewModel.requestListJob?.cancel()
            searchRequestId = null
            doSearch = false
            onRefresh()
            requesterOrdersAdapter.updateCurrentTapSelected(currentRequestsOrNot)
        }

        viewBinding.ivFilter.setOnClickListener {
            openFilterDialog()
        }
    }

    private fun setupRequestViewModel() {
        // status: 0 loading, 1 success, 2 error, 4 loading more
        requestsViewModel.requestsMainObserver.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    0 -> {
                        visible(viewBinding.progressBar)
                    }
                    1 -> {
                        gone(viewBinding.progressBar)
                        gone(viewBinding.progressLoadingMore)
                        it.data?.let { baseResponse ->
                            handleRequestsViewModelResponse(baseResponse)
                        }
                    }
                    2 -> {
                        gone(viewBinding.progressBar)
                        gone(viewBinding.progressLoadingMore)
                        // A requestCode of 0 shows the server's message. A value of -9 shows the
                        // not-authorized toast and signs the user out. Any other code is shown as
                        // a connection problem.
                        if (it.requestCode == 0) {
                            showError(it.message.toString())
                        } else if (it.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), requireActivity())
                            signOut()
                        } else {
                            showError(getString(R.string.network_check_connection))
                        }
                    }
                    4 -> {
                        visible(viewBinding.progressLoadingMore)
                    }
                }
            }
        }
        // A single observer receives the replies to accept, reject, start, arrive, cancel, end,
        // stuffing and picture-upload calls. The loading dialog stays up until each reply arrives.
        // The reply data then goes through the same type dispatcher as the list reply.
        requestsViewModel.driverAssignObserver.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let { baseResponse ->
                            handleRequestsViewModelResponse(baseResponse)
                        }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        if (it.requestCode == 0) {
                            showError(it.message.toString())
                        } else if (it.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), requireActivity())
                            signOut()
                        } else {
                            showError(getString(R.string.network_check_connection))
                        }
                    }
                }
            }
        }
        //Driver Locations
        requestsViewModel.driverSendLocationObserver.observe(viewLifecycleOwner) {
            // On success, only a log line is printed. On failure, another one-shot fix is
            // requested, so the send is retried with a fresh position as long as every permission
            // in PERMISSIONS is granted.
            if (it != null) {
                when (it.status) {
                    1 -> {
                        println("hhhh update")
                    }
                    2 -> {
                        startLocationUpdates(*PERMISSIONS)
                    }
                }
            }
        }
    }

    /**
     * Clears the list and loads page 0 again. It is used for pull-to-refresh, tab switches, an
     * empty filter and a RESULT_OK from a launched screen. The spinner is turned off at once,
     * because the observer shows its own progress bar.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        if (doSearch) {
            searchRequestId = null
            shippingLinesIDs = ""
        }
        hideError()
        requestsArrayList.clear()
        requesterOrdersAdapter.notifyDataSetChanged()
        // Without this reset, the scroll listener would go on from its old page count and item
        // count after the list has been emptied.
        endlessRecyclerViewScrollListener.resetState()
        currentPage = 0
        sendGetRequestsListRequest()
    }

    /**
     * Chooses the list call by user type, each time with the current page, tab and search id. Only
     * type 4 passes the shipping-lines string, and type 5 always passes an empty filter. For other
     * types, or with no user data, nothing is requested.
     */
    private fun sendGetRequestsListRequest() {
        globalPreferences.userData?.apply {
            when (userType) {
                3 -> {
                    requestsViewModel.getRequests(userID, currentPage, langApiID, currentRequestsOrNot, searchRequestId)
                }
                4 -> {
                    requestsViewModel.getRequestsByType(
                        userID, userType, currentPage, langApiID, currentRequestsOrNot, searchRequestId, shippingLinesIDs
                    )
                }
                5 -> {
                    requestsViewModel.getRequestsForDriver(userID, currentPage, langApiID, currentRequestsOrNot, searchRequestId, "")
                }
            }
        }
    }

    /**
     * Routes a reply by its runtime class. A reply of any other type is ignored without a message.
     */
    private fun handleRequestsViewModelResponse(data: Any) {
        when (data) {
            is RequestListResp -> {
                handleRequestListData(data)
            }
            is AcceptDriverAssignResp -> {
                handleAcceptDriverAssign(data)
            }
            is RejectDriverAssignResp -> {
                handleRejectDriverAssign(data)
            }
            is StartDeliveryResp -> {
                handleDeliveryResp(data)
            }
            is StuffingDriverStatusResp -> {
                handleStuffingResp(data)
            }
            is UploadDriverImageContainerResp -> {
                handelUploadDriverImageContainerResp(data)
            }
        }
    }

    /**
     * The message is shown as a toast in every case. When status is 1, the row matching
     * selectDriverRequest, by request id only, gets its start-picture list or its end-picture
     * list. Which one is decided by which dialog is showing, and that dialog's picture grid is
     * refreshed too.
     */
    private fun handelUploadDriverImageContainerResp(uploadDriverImageContainerResp: UploadDriverImageContainerResp) {
        uploadDriverImageContainerResp.message?.let { toastShort(it, requireActivity()) }
        if (uploadAndDeliveryDriverforStartDialog != null && uploadAndDeliveryDriverforStartDialog!!.isShowing) {
            if (uploadDriverImageContainerResp.status == 1) {
                for (request in requestsArrayList) {
                    if (request.requestID != null && request.requestID == selectDriverRequest) {
                        request.containerPicturesUplodedByDriverOnStart =
                            uploadDriverImageContainerResp.containerPicturesUplodedByDriver
                        requesterOrdersAdapter.notifyDataSetChanged()
                        break
                    }
                }
                uploadAndDeliveryDriverforStartDialog!!.setContianerImagesList(
                    uploadDriverImageContainerResp.containerPicturesUplodedByDriver
                )
            }
        }
        if (uploadAndDeliveryDriverforEndDialog != null && uploadAndDeliveryDriverforEndDialog!!.isShowing) {
            if (uploadDriverImageContainerResp.status == 1) {
                for (request in requestsArrayList) {
                    if (request.requestID != null && request.requestID == selectDriverRequest) {
                        request.containerPicturesUplodedByDriverOnEnd =
                            uploadDriverImageContainerResp.containerPicturesUplodedByDriver
                        requesterOrdersAdapter.notifyDataSetChanged()
                        break
                    }
                }
                uploadAndDeliveryDriverforEndDialog!!.setContianerImagesList(
                    uploadDriverImageContainerResp.containerPicturesUplodedByDriver
                )
            }
        }
    }


    /**
     * A reply with status 1 copies only the delivery status into the row that matches both the
     * request id and selectedTaskId. forEach is inline, so the return leaves this whole function
     * after the first match.
     */
    private fun handleStuffingResp(stuffingResp: StuffingDriverStatusResp) {
        toastShort(stuffingResp.message, requireActivity())
        if (stuffingResp.status == 1) {
            stuffingResp.requestDetails?.let { requestNew ->
                requestsArrayList.forEach { requestOld ->
                    if (requestOld.requestID == requestNew.requestID && requestOld.taskID == selectedTaskId) {
                        requestOld.deliveryStatus = requestNew.deliveryStatus
                        requesterOrdersAdapter.notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }

    /**
     * When the start reply succeeds, it updates the matching row's delivery status and closes any
     * delivery dialog still open. It then asks for a one-shot location fix, which
     * sendDriverLocation posts. The return exits this function after the first matching row.
     */
    private fun handleDeliveryResp(deliveryResp: StartDeliveryResp) {
        toastShort(deliveryResp.message, requireActivity())
        if (deliveryResp.status == 1) {
            deliveryResp.request?.let { requestNew ->
                requestsArrayList.forEach { requestOld ->
                    if (requestOld.requestID == requestNew.requestID && requestOld.taskID == selectedTaskId) {
                        requestOld.deliveryStatus = requestNew.deliveryStatus
                        requesterOrdersAdapter.notifyDataSetChanged()
                        if (uploadAndDeliveryDriverforStartDialog != null && uploadAndDeliveryDriverforStartDialog!!.isShowing) {
                            uploadAndDeliveryDriverforStartDialog!!.dismiss()
                        }
                        if (uploadAndDeliveryDriverforEndDialog != null && uploadAndDeliveryDriverforEndDialog!!.isShowing) {
                            uploadAndDeliveryDriverforEndDialog!!.dismiss()
                        }
                        startLocationUpdates(*PERMISSIONS)
                        return
                    }
                }
            }
        }
    }

    private fun handleRejectDriverAssign(rejectDriverAssignResp: RejectDriverAssignResp) {
        toastShort(rejectDriverAssignResp.message, requireActivity())
        if (rejectDriverAssignResp.status == 1) {
            var requestPos = -1
            // The index is found first and the removal happens after the loop, so the list is
            // never changed while it is being iterated. If no row matches, nothing is removed.
            for (request in requestsArrayList) {
                if (request.requestID != null && request.requestID == selectDriverRequest && request.taskID == selectedTaskId) {
                    requestPos = requestsArrayList.indexOf(request)
                    break
                }
            }
            if (requestPos != -1) {
                requestsArrayList.removeAt(requestPos)
                requesterOrdersAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * On success, the matching row is marked accepted in the list held in memory rather than
     * reloaded from the server. The adapter is notified even when no row matched.
     */
    private fun handleAcceptDriverAssign(acceptDriverAssignResp: AcceptDriverAssignResp) {
        toastShort(acceptDriverAssignResp.message, requireActivity())
        if (acceptDriverAssignResp.status == 1) {
            for (request in requestsArrayList) {
                if (request.requestID != null && request.requestID == selectDriverRequest && request.taskID == selectedTaskId) {
                    request.acceptStatusDriver = 1
                    break
                }
            }
            requesterOrdersAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A status of 1 appends the page to the rows already loaded. A status of 0 shows its message
     * only while the list is empty, so an empty later page keeps the rows that are shown. A status
     * of -14 signs the user out, and any other status only shows a toast.
     */
    private fun handleRequestListData(requestListResp: RequestListResp) {
        if (requestListResp.status == 1) {
            //success
            requestsArrayList.addAll(requestListResp.requestsList)
            requesterOrdersAdapter.notifyDataSetChanged()

        } else if (requestListResp.status == 0) {
            if (requestsArrayList.isEmpty()) {
                showError(requestListResp.message)
            }
        } else if (requestListResp.status == -14) {
            toastShort(requestListResp.message, requireActivity())
            signOut()
        } else {
            toastShort(requestListResp.message, requireActivity())
        }
    }

    private fun showError(message: String?) {
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }

    private fun hideError() {
        gone(viewBinding.tvError)
    }

    /**
     * An empty box shows an error on the field. Text with spaces around a number, such as " 42 ",
     * searches for 42. Text that is not a number, such as "12a", makes toInt throw, and the catch
     * leaves the list as it was.
     */
    private fun doSearch() {
        if (viewBinding.etSearchText.text.toString().trim() == "") {
            viewBinding.etSearchText.error = getString(R.string.enterRequestID)
        } else {
            try {
                searchRequestId = viewBinding.etSearchText.text.toString().trim().toInt()
                context?.hideKeyboard(viewBinding.root)
                doSearchShippingLines()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sets doSearch to true, so the next onRefresh drops the search id and the filter. This
     * function does not go through onRefresh, so the search id and any shippingLinesIDs stay in
     * force here and for later pages.
     */
    private fun doSearchShippingLines() {
        doSearch = true
        hideError()
        // As in onRefresh, the adapter is told the list is empty right after clearing.
        requestsArrayList.clear()
        requesterOrdersAdapter.notifyDataSetChanged()
        endlessRecyclerViewScrollListener.resetState()
        currentPage = 0
        sendGetRequestsListRequest()
    }

    override fun onSelectedRequestType(selectedType: Int) {
        // 1 import , 2 export
        if (selectedType == 1) {
            // Any other type value opens nothing. A new request is opened as not editable, with id
            // 0.
            openImportAddRequestScreen(false, 0)
        } else if (selectedType == 2) {
            openExportAddRequestScreen(false, 0)
        }
    }

    private fun openExportAddRequestScreen(isEditAble: Boolean, requestID: Int) {
        val intent: Intent = Intent(requireActivity(), AddRequestActivity::class.java)
        intent.putExtra("RequestType", 2)//export
        intent.putExtra("editable", isEditAble)
        intent.putExtra("REQUEST_ID_KEY", requestID)
        // Opened for a result, so a RESULT_OK from the add or edit screen reloads the list through
        // onActivityResult.
        startActivityForResult.launch(intent)
        loadTransitionAnimation(requireActivity())
    }

    private fun openImportAddRequestScreen(isEditAble: Boolean, requestID: Int) {
        val intent: Intent = Intent(requireActivity(), AddRequestActivity::class.java)
        intent.putExtra("RequestType", 1)//Import
        intent.putExtra("editable", isEditAble)
        intent.putExtra("REQUEST_ID_KEY", requestID)
        startActivityForResult.launch(intent)
        loadTransitionAnimation(requireActivity())
    }

    /**
     * Any other result code leaves the list unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    /**
     * A row with a null request id ignores the tap. The details screen is opened for a result, so
     * a RESULT_OK there reloads the list. The track screen and the tasks screen below are opened
     * without a result.
     */
    override fun onSetRequesterOrderDetailsListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            val intent = Intent(requireActivity(), RequestDetailsActivity::class.java)
            intent.putExtra("REQUEST_ID_KEY", reqID)
            intent.putExtra("acceptDriverStatus", requestsArrayList[position].acceptStatusDriver)
            startActivityForResult.launch(intent)
            loadTransitionAnimation(requireActivity())
        }
    }

    override fun onSetRequesterOrderTrackListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            val intent = Intent(requireActivity(), TrackRequestActivity::class.java)
            intent.putExtra("REQUEST_ID_KEY", reqID)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }
    }

    override fun onSetRequestTasksListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            val intent = Intent(requireActivity(), AllTasksSectionsActivity::class.java)
            intent.putExtra("REQUEST_ID_KEY", reqID)
            intent.putExtra("requestType", requestsArrayList[position].requestType)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }
    }

    /**
     * The ids are saved before the call so that handleAcceptDriverAssign can find this row when
     * the reply arrives.
     */
    override fun onSetAcceptDriverAssignListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            selectedTaskId = requestsArrayList[position].taskID
            val userData = globalPreferences.userData
            if (userData != null) {
                requestsViewModel.acceptDriverAssign(userData.userID, selectDriverRequest, langApiID, selectedTaskId)
            }
        }
    }

    override fun onSetRejectDriverAssignListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            selectedTaskId = requestsArrayList[position].taskID
            val userData = globalPreferences.userData
            if (userData != null) {
                requestsViewModel.rejectDriverAssign(userData.userID, selectDriverRequest, langApiID, selectedTaskId)
            }
        }
    }

    /**
     * The request id is copied into a local value, so this dialog's callbacks keep using this
     * row's id even if another action changes selectDriverRequest in the meantime. Pictures saved
     * here are uploaded with phase 1. The arrival dialog below uses phase 2.
     */
    override fun onStartDeliveryListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            val driverRequestId = selectDriverRequest
            uploadAndDeliveryDriverforStartDialog =
                UploadAndDeliveryDriverDialog(requireActivity(), true, selectDriverRequest, requestsArrayList[position].containersPictures,
                    requestsArrayList[position].containerPicturesUplodedByDriverOnStart,
                    object : SelectUploadAndDeliveryDriverDialog {
                        override fun onUploadImageSelected() {
                            openImageChooser()
                        }

                        override fun onContainerImageSave(
                            imageBase64: String, imageException: String, imageNote: String,
                            picId: Int, containerId: Int, requestId: Int
                        ) {
                            globalPreferences.userData?.let {
                                requestsViewModel.uploadContainerImageForStartDelivery(
                                    it.userID, requestId, langApiID, picId, 1, containerId, imageBase64, imageException, imageNote
                                )
                            }
                        }

                        override fun onStartDeliverySelected() {
                            selectedTaskId = requestsArrayList[position].taskID
                            println("hhhh $selectedTaskId")
                            // selectDriverRequest and selectedTaskId are restored before the call,
                            // because handleDeliveryResp matches the row by them.
                            selectDriverRequest = driverRequestId
                            selectedTaskId = requestsArrayList[position].taskID
                            val userData = globalPreferences.userData
                            if (userData != null) {
                                requestsViewModel.startDeliveryForRequest(userData.userID, driverRequestId, langApiID, selectedTaskId)
                            }
                            // A running location service is stopped here. For user type 5, the
                            // settings and permission chain that follows can start it again
                            // through startService.
                            if (BackgroundLocationService.isServiceStarted) {
                                requireContext().stopService(Intent(requireContext(), BackgroundLocationService::class.java))
                            }

                            val userData1 = globalPreferences.userData
                            if (userData1 != null) {
                                if (userData1.userType == 5) {
                                    if (locationPermissionDialog?.isShowing != true) {
                                        checkLocationSetting()
                                    }
                                }
                            }
                        }
                    }
                )
            uploadAndDeliveryDriverforStartDialog!!.show()
        }
    }

    /**
     * This is the arrival counterpart of onStartDeliveryListeners. It uses the end dialog and the
     * end picture list. Its confirm callback calls arrivedRequest with this row's task id.
     */
    override fun onArrivedDeliveryListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            val driverRequestId = selectDriverRequest
            uploadAndDeliveryDriverforEndDialog =
                UploadAndDeliveryDriverDialog(requireActivity(), false, selectDriverRequest, requestsArrayList[position].containersPictures,
                    requestsArrayList[position].containerPicturesUplodedByDriverOnEnd,
                    object : SelectUploadAndDeliveryDriverDialog {
                        override fun onUploadImageSelected() {
                            openImageChooser()
                        }

                        override fun onContainerImageSave(
                            imageBase64: String, imageException: String, imageNote: String,
                            picId: Int, containerId: Int, requestId: Int
                        ) {
                            globalPreferences.userData?.let {
                                requestsViewModel.uploadContainerImageForStartDelivery(
                                    it.userID, requestId, langApiID, picId, 2, containerId, imageBase64, imageException, imageNote
                                )
                            }
                        }

                        override fun onStartDeliverySelected() {
                            selectedTaskId = requestsArrayList[position].taskID
                            val userData = globalPreferences.userData
                            if (userData != null) {
                                requestsViewModel.arrivedRequest(userData.userID, driverRequestId, langApiID,
                                    requestsArrayList[position].taskID)
                            }
                        }
                    }
                )
            uploadAndDeliveryDriverforEndDialog!!.show()

        }
    }

    /**
     * The ids are saved first so that handleStuffingResp can match this row by request id and task
     * id.
     */
    override fun onStuffingListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            selectedTaskId = requestsArrayList[position].taskID
            val userData = globalPreferences.userData
            if (userData != null) {
                requestsViewModel.updateStuffingDriverStatus(userData.userID, selectDriverRequest, langApiID, selectedTaskId)
            }
        }
    }

    /**
     * Opens the add screen in edit mode for the row's type: 2 is export and 1 is import. Any other
     * type, or a null id, does nothing.
     */
    override fun onEditRequestListeners(position: Int) {
        val requestType = requestsArrayList[position].requestType
        if (requestType == 2) {
            //export
            val reqId = requestsArrayList[position].requestID
            if (reqId != null) {
                openExportAddRequestScreen(true, reqId)
            }
        } else if (requestType == 1) {
            //import
            val reqId = requestsArrayList[position].requestID
            if (reqId != null) {
                openImportAddRequestScreen(true, reqId)
            }
        }
    }

    /**
     * selectedTaskId is saved here as well, although the task id is read straight from the row for
     * the call itself.
     */
    override fun onCancelDeliveryListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            selectedTaskId = requestsArrayList[position].taskID
            val userData = globalPreferences.userData
            if (userData != null) {
                requestsViewModel.cancelDeliveryForRequest(userData.userID, selectDriverRequest, langApiID,
                    requestsArrayList[position].taskID)
            }
        }
    }

    override fun onEndDeliveryListeners(position: Int) {
        val reqID = requestsArrayList[position].requestID
        if (reqID != null) {
            selectDriverRequest = reqID
            selectedTaskId = requestsArrayList[position].taskID
            val userData = globalPreferences.userData
            if (userData != null) {
                requestsViewModel.endDeliveryForRequest(userData.userID, selectDriverRequest, langApiID, selectedTaskId)
            }
        }
    }

    /**
     * A new dialog is built on each open and given shippingLinesIdsList, which holds the ids from
     * the previous selection.
     */
    private fun openFilterDialog() {
        shippingLinesDialog = ShippingLinesDialog(requireActivity(), tahweelaUseCases, globalPreferences, this, shippingLinesIdsList)
        shippingLinesDialog.show()
    }

    /**
     * Replaces the stored selection and rebuilds the comma string. The last id gets no trailing
     * comma, so [4, 11] gives "4,11".
     */
    override fun onGetSelectedShippingLines(shippingLinesIdsList: List<Int>) {
        shippingLinesDialog.dismiss()
        this.shippingLinesIdsList.clear()
        shippingLinesIDs = ""
        this.shippingLinesIdsList.addAll(shippingLinesIdsList)
        for (id in this.shippingLinesIdsList) {
            if (this.shippingLinesIdsList.indexOf(id) == this.shippingLinesIdsList.size - 1) {
                shippingLinesIDs += "$id"
            } else {
                shippingLinesIDs += "$id,"
            }
        }
        // A search id still typed in the box is kept with the filter. Text that is not a number,
        // or an empty box, clears searchRequestId.
        searchRequestId = viewBinding.etSearchText.text.toString().trim().toIntOrNull()
        // A non-empty filter reloads through the search path, which keeps the string. An empty
        // selection goes through onRefresh, which also drops the search id when a search is
        // active.
        if (shippingLinesIDs.isNotEmpty()) {
            doSearchShippingLines()
        } else {
            onRefresh()
        }
    }

    /**
     * Asks the settings client whether the device meets locationRequest, which is high accuracy.
     * On success it moves on to permissions. A resolvable failure opens the system's settings
     * dialog through resolutionForResult. Any other failure stops the chain.
     */
    private fun checkLocationSetting() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(requireActivity()) { locationSettingsResponse: LocationSettingsResponse? ->
            checkLocationPermission()
        }.addOnFailureListener(requireActivity()) { e ->
            if (e is ResolvableApiException) {
                try {
                    val intentSenderRequest: IntentSenderRequest = IntentSenderRequest.Builder(e.resolution).build()
                    resolutionForResult.launch(intentSenderRequest)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * If the user accepts the settings dialog, the chain continues to permissions. If the user
     * cancels, the settings check runs again, which shows the dialog again.
     */
    private val resolutionForResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                checkLocationPermission()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                checkLocationSetting()
            }
        }

    private fun checkLocationPermission() {
        if (hasPermissions(requireActivity(), *PERMISSIONS)) {
            startService()
        } else {
            // The request code 2000 is the one that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 2000)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2000) {
            if (grantResults.isNotEmpty()) {
                // On a grant of fine location the service is started, even if background location
                // was not granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startService()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                    if (locationPermissionDialog?.isShowing != true) {
                        locationPermissionDialog?.show()
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 2000)
                }
            }
        }
    }

    /**
     * Starts the background location service as a foreground service, unless its static flag says
     * it is already running.
     */
    private fun startService() {
        if (!BackgroundLocationService.isServiceStarted) {
            val startIntent = Intent(requireActivity(), BackgroundLocationService::class.java)
            ContextCompat.startForegroundService(requireActivity(), startIntent)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(vararg permissions: String) {
        // Every permission passed in must be granted, and on Android 10 and later that includes
        // background location. Otherwise the call returns without requesting anything. Updates are
        // delivered on the main looper, so the callback runs on the UI thread.
        if (permissions.all {
                ActivityCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
            }) {
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper())
        }
    }

    private fun openImageChooser() {
        // The chosen method comes back in setOnAttachedImageMethodSelected.
        PickImageMethodsDialog(requireActivity(), this).show()
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        // A new picker is built on each choice. Its activity launch goes through activityLauncher,
        // and the result is handed back to the picker with the request code the picker chose,
        // after which the picker calls onImagePicked.
        imagePicker = ImagePicker(requireActivity(), null, object : SetOnImagePickedListeners {
            override fun onImagePicked(imageUri: Uri) {
                setImage(imageUri)
            }

            override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                activityLauncher.launch(imageIntent) { result ->
                    imagePicker?.onActivityResult(requestCode, result.resultCode, result.data)
                }
            }
        })
        // 0 camera, otherwise storage
        if (attachedMethod == 0) {
            imagePicker?.choosePicture(1)
        } else {
            imagePicker?.choosePicture(2)
        }
    }

    private fun setImage(imageUri: Uri) {
        try {
            // Opening and decoding the stream is done before the dialogs are given the image. A
            // Uri that cannot be opened or decoded throws, the catch shows the pick-right-image
            // toast, and no dialog receives the Uri.
            val b = BitmapFactory.decodeStream(requireActivity().contentResolver.openInputStream(imageUri))
            val bitmap = Bitmap.createScaledBitmap(b, (b.width * 0.4f).roundToInt(), (b.height * 0.4f).roundToInt(), true)
            // The Uri is passed to whichever delivery dialog is showing, start or end.
            if (uploadAndDeliveryDriverforStartDialog != null && uploadAndDeliveryDriverforStartDialog!!.isShowing) {
                uploadAndDeliveryDriverforStartDialog!!.onGetImage(imageUri)
            }
            if (uploadAndDeliveryDriverforEndDialog != null && uploadAndDeliveryDriverforEndDialog!!.isShowing) {
                uploadAndDeliveryDriverforEndDialog!!.onGetImage(imageUri)
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), requireActivity())
        }
    }
}
