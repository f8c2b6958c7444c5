/*
 * Shows the tracking state of one request, whose id comes from the intent, by loading it through
 * TrackRequestViewModel and drawing it as a step timeline, four collapsible grids of files and
 * pictures, and a set of detail buttons. initialization reads the extras, builds the views and
 * grids, wires the clicks and then registers the observer, which ends by calling onRefresh to
 * start the first fetch. Swipe-to-refresh repeats that fetch. The observer sorts responses into
 * loading, success and error. A successful body reaches setRequestData, which stores
 * requestTrackModel and refills the four lists in place, and the click handlers later read those
 * lists and that model.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getDrawableCompat
import com.fenbetia.services.data.utlits.getViewFormatForDateTrack
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityTrackRequestBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.AttachedFile
import com.fenbetia.services.domain.models.pies.trackRequestResponse.RequestTrackModel
import com.fenbetia.services.domain.models.pies.trackRequestResponse.TrackRequestResp
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.ImageContainerDriver
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter.AttachedFileAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter.AttachedFileByDriverAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.dialog.ShowTimeStampDialog
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel.TrackRequestViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class TrackRequestActivity : Hilt_TrackRequestActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in setViewBinding; every other method reaches views only through this binding.
     */
    private lateinit var viewBinding: ActivityTrackRequestBinding

    private val trackRequestViewModel: TrackRequestViewModel by viewModels()

    /**
     * Replaced by a new dialog on every image tap, so it only ever refers to the most recently
     * opened one.
     */
    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * Falls back to 0 when the intent has no REQUEST_ID_KEY extra, and that 0 is then passed
     * unchanged to getTrackRequestInfo and to the details screen.
     */
    private var requestID: Int = 0
    /**
     * When true, back navigation restarts the main screen in a fresh task instead of just closing
     * this screen; see onBackPressed.
     */
    private var comeFromNotification: Boolean = false

    /**
     * Null until the first successful load. The track and detail buttons read it through safe
     * calls, so a tap before then either does nothing or shows the no-data toast.
     */
    private var requestTrackModel: RequestTrackModel? = null

    /****
     * Licence Files
     ***/
    private lateinit var licencesFileList: ArrayList<AttachedFile>
    /**
     * Built over licencesFileList in setUpLicencesRecyclerViews; setRequestData refills that list
     * and then calls notifyDataSetChanged on this adapter.
     */
    private lateinit var licencesFileAdapter: AttachedFileAdapter
    private lateinit var licencesFileManager: GridLayoutManager

    /****
     * Driver Receipts Files
     ***/
    private lateinit var driverReceiptsList: ArrayList<AttachedFile>
    /**
     * Same pairing as the licence grid, over driverReceiptsList.
     */
    private lateinit var driverReceiptsFileAdapter: AttachedFileAdapter
    private lateinit var driverReceiptsManager: GridLayoutManager

    /****
     * Container Pictures Upload by driver at End of transaction
     ***/
    private lateinit var containerPicturesUplodedByDriverOnEndList: ArrayList<ImageContainerDriver>
    /**
     * The two driver picture grids hold ImageContainerDriver items, whose attachFile may be null,
     * instead of AttachedFile items.
     */
    private lateinit var containerPicturesUplodedByDriverOnEndAdapter: AttachedFileByDriverAdapter
    private lateinit var containerPicturesUplodedByDriverOnEndManager: GridLayoutManager

    /****
     * Container Pictures Upload by driver at Start of transaction
     ***/
    private lateinit var containerPicturesUplodedByDriverOnStartList: ArrayList<ImageContainerDriver>
    private lateinit var containerPicturesUplodedByDriverOnStartAdapter: AttachedFileByDriverAdapter
    private lateinit var containerPicturesUplodedByDriverOnStartManager: GridLayoutManager

    /**
     * Inflates the layout and keeps the binding before returning its root, so viewBinding is ready
     * for every method that runs later.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityTrackRequestBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        // Both extras have defaults, so a missing key gives request id 0 and a normal, not
        // notification, back behaviour.
        requestID = intent.getIntExtra("REQUEST_ID_KEY", 0)
        comeFromNotification = intent.getBooleanExtra("COME_FROM_Notification", false)

        // Order matters. setUpSomeViews creates the lateinit lists and adapters that the click
        // handlers and setRequestData use. The observer is registered last because it ends by
        // calling onRefresh, which starts the first fetch.
        setUpSomeViews()
        setClickActionListeners()
        setUpTrackMainObserverViewModel()
    }

    private fun setUpSomeViews() {
        // The content and the error text both start hidden; setRequestData or showError reveals
        // one of them once a response arrives.
        gone(viewBinding.tvError)
        gone(viewBinding.mainContainer)

        gone(viewBinding.rvLicences)
        gone(viewBinding.rvDriverReceipts)
        // The track button stays hidden until a loaded model has a non-empty driver list.
        gone(viewBinding.btnTrack)
        gone(viewBinding.rvContainerPicturesAfterDelivery)
        gone(viewBinding.rvContainerPicturesBeforeDelivery)

        // This activity is the refresh listener, so a pull calls onRefresh, which reloads the same
        // requestID.
        viewBinding.swipeToRefresh.setOnRefreshListener(this)

        setExpandArrows()

        // When the language preference is "ar", the back icon is flipped with scaleX -1 for
        // right-to-left reading; any other value restores the normal orientation.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1f
        else
            viewBinding.ivBack.scaleX = 1f

        setUpLicencesRecyclerViews()
        setUpDriverReceiptsRecyclerViews()
        setUpContainerPicturesUplodedByDriverOnEndRecyclerViews()
        setUpContainerPicturesUplodedByDriverOnStartRecyclerViews()
    }

    /**
     * Applies the same language flip to the four section arrows. It is called again after each
     * arrow image is swapped, so the flip keeps matching the language.
     */
    private fun setExpandArrows() {
        val isArabic = globalPreferences.lang == "ar"
        if (isArabic) {
            viewBinding.ivLicenceArrow.scaleX = -1f
            viewBinding.ivDriverReceiptsArrow.scaleX = -1f
            viewBinding.ivContainerPicturesBeforeDelivery.scaleX = -1f
            viewBinding.ivContainerPicturesAfterDelivery.scaleX = -1f
        } else {
            viewBinding.ivLicenceArrow.scaleX = 1f
            viewBinding.ivDriverReceiptsArrow.scaleX = 1f
            viewBinding.ivContainerPicturesBeforeDelivery.scaleX = 1f
            viewBinding.ivContainerPicturesAfterDelivery.scaleX = 1f
        }
    }

    private fun setClickActionListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // A section header toggles its grid only when its list has items, so taps on an empty
        // section do nothing. Collapsing shows the side arrow and expanding shows the down arrow.
        // The three headers below follow the same pattern, each with its own list, grid and arrow.
        viewBinding.containerLicences.setOnClickListener {
            if (licencesFileList.isNotEmpty()){
                if (viewBinding.rvLicences.visibility == View.VISIBLE) {
                    gone(viewBinding.rvLicences)
                    viewBinding.ivLicenceArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
                    setExpandArrows()
                } else {
                    visible(viewBinding.rvLicences)
                    viewBinding.ivLicenceArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_down))
                }
            }
        }

        // Checks driverReceiptsList, so receipts can be expanded only after a load returned at
        // least one receipt.
        viewBinding.containerDriverReceipts.setOnClickListener {
            if (driverReceiptsList.isNotEmpty()){
                if (viewBinding.rvDriverReceipts.visibility == View.VISIBLE) {
                    gone(viewBinding.rvDriverReceipts)
                    viewBinding.ivDriverReceiptsArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
                    setExpandArrows()
                } else {
                    visible(viewBinding.rvDriverReceipts)
                    viewBinding.ivDriverReceiptsArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_down))
                }
            }
        }

        // The before-delivery header is driven by containerPicturesUplodedByDriverOnStartList,
        // which setRequestData fills from containerPicturesUplodedByDriverOnStart.
        viewBinding.containerPicturesBeforeDelivery.setOnClickListener {
            if (containerPicturesUplodedByDriverOnStartList.isNotEmpty()){
                if (viewBinding.rvContainerPicturesBeforeDelivery.visibility == View.VISIBLE) {
                    gone(viewBinding.rvContainerPicturesBeforeDelivery)
                    viewBinding.ivContainerPicturesBeforeDelivery.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
                    setExpandArrows()
                } else {
                    visible(viewBinding.rvContainerPicturesBeforeDelivery)
                    viewBinding.ivContainerPicturesBeforeDelivery.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_down))
                }
            }
        }

        // The after-delivery header is driven by containerPicturesUplodedByDriverOnEndList, which
        // setRequestData fills from containerPicturesUplodedByDriverOnEnd.
        viewBinding.containerPicturesAfterDelivery.setOnClickListener {
            if (containerPicturesUplodedByDriverOnEndList.isNotEmpty()){
                if (viewBinding.rvContainerPicturesAfterDelivery.visibility == View.VISIBLE) {
                    gone(viewBinding.rvContainerPicturesAfterDelivery)
                    viewBinding.ivContainerPicturesAfterDelivery.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
                    setExpandArrows()
                } else {
                    visible(viewBinding.rvContainerPicturesAfterDelivery)
                    viewBinding.ivContainerPicturesAfterDelivery.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_down))
                }
            }
        }

        // Opens the details screen for the same requestID, under the same REQUEST_ID_KEY this
        // activity reads, then calls loadTransitionAnimation.
        viewBinding.containerSeeMore.setOnClickListener {
            val intent = Intent(this, RequestDetailsActivity::class.java)
            intent.putExtra("REQUEST_ID_KEY", requestID)
            startActivity(intent)
            loadTransitionAnimation()
        }

        // Does nothing while requestTrackModel or its driversTrackList is null; setRequestData
        // makes the button visible only when that list is non-empty.
        viewBinding.btnTrack.setOnClickListener {
            // The driver list is passed as a parcelable list extra.
            requestTrackModel?.driversTrackList?.let { trackDriverList ->
                val intent = Intent(this, TrackDriversListActivity::class.java)
                // putParcelableArrayListExtra takes an ArrayList, so the driver list is copied
                // into a new one and sent under the key "driversList".
                intent.putParcelableArrayListExtra("driversList", ArrayList(trackDriverList))
                startActivity(intent)
            }

        }

        // The five detail buttons share one pattern. A non-null status list, even an empty one,
        // opens ShowTimeStampDialog with that list. A null list, or no model yet, shows the
        // noDataFound toast.
        viewBinding.btnDetailsRequestSend.setOnClickListener {
            requestTrackModel?.statusRequestSentObj?.let { statusList ->
                val showTimeStampDialog =
                    ShowTimeStampDialog(this, statusList)

                showTimeStampDialog.show()
            } ?: kotlin.run {
                val message = getString(R.string.noDataFound)
                toastShort(message, this)
            }
        }

        // Same pattern, over statusOperationObj.
        viewBinding.btnDetailsOperationalStatus.setOnClickListener {
            requestTrackModel?.statusOperationObj?.let { statusList ->
                val showTimeStampDialog =
                    ShowTimeStampDialog(this, statusList)

                showTimeStampDialog.show()
            } ?: kotlin.run {
                val message = getString(R.string.noDataFound)
                toastShort(message, this)
            }
        }

        // Same pattern, over statusRunnerObj.
        viewBinding.btnDetailsRunnerStatus.setOnClickListener {
            requestTrackModel?.statusRunnerObj?.let { statusList ->
                val showTimeStampDialog =
                    ShowTimeStampDialog(this, statusList)

                showTimeStampDialog.show()
            } ?: kotlin.run {
                val message = getString(R.string.noDataFound)
                toastShort(message, this)
            }
        }

        // Same pattern, over statusDriverObj.
        viewBinding.btnDetailsDriverStatus.setOnClickListener {
            requestTrackModel?.statusDriverObj?.let { statusList ->
                val showTimeStampDialog =
                    ShowTimeStampDialog(this, statusList)

                showTimeStampDialog.show()
            } ?: kotlin.run {
                val message = getString(R.string.noDataFound)
                toastShort(message, this)
            }
        }

        // Same pattern, over statusDoneObj.
        viewBinding.btnDetailsRequestDone.setOnClickListener {
            requestTrackModel?.statusDoneObj?.let { statusList ->
                val showTimeStampDialog =
                    ShowTimeStampDialog(this, statusList)

                showTimeStampDialog.show()
            } ?: kotlin.run {
                val message = getString(R.string.noDataFound)
                toastShort(message, this)
            }
        }
    }

    /****
     * Set Up RecyclerViews
     ***/
    private fun setUpLicencesRecyclerViews() {
        // The list is created once here and kept for the activity's lifetime. Later loads clear
        // and refill it rather than replace it, so the click callback below always indexes the
        // list that was last loaded. The grid has four columns.
        licencesFileList = ArrayList()
        licencesFileManager = GridLayoutManager(this, 4)
        val setOnAttachedFileViewSelected =
            object : AttachedFileAdapter.SetOnAttachedFileViewSelected {
                override fun onAttachedFileSelected(position: Int) {
                    // The extension is lowercased before the check, so "PDF" and "pdf" both go to
                    // uploadFile. Any other extension, including an empty one, is treated as an
                    // image and opened in the zoom dialog.
                    if (licencesFileList[position].attachFileExtension.lowercase(Locale.getDefault()) == "pdf")
                        uploadFile(licencesFileList[position].attachFile)
                    else
                        openImageZoomDialog(licencesFileList[position].attachFile)
                }
            }
        licencesFileAdapter = AttachedFileAdapter(licencesFileList, setOnAttachedFileViewSelected)
        viewBinding.rvLicences.layoutManager = licencesFileManager
        viewBinding.rvLicences.adapter = licencesFileAdapter
        viewBinding.rvLicences.isNestedScrollingEnabled = true
    }

    private fun setUpDriverReceiptsRecyclerViews() {
        // Same setup as the licence grid: four columns, with PDF receipts sent to uploadFile and
        // every other extension shown as a zoomable image.
        driverReceiptsList = ArrayList()
        driverReceiptsManager = GridLayoutManager(this, 4)
        val setOnAttachedFileViewSelected =
            object : AttachedFileAdapter.SetOnAttachedFileViewSelected {
                override fun onAttachedFileSelected(position: Int) {
                    if (driverReceiptsList[position].attachFileExtension.lowercase(Locale.getDefault()) == "pdf")
                        uploadFile(driverReceiptsList[position].attachFile)
                    else
                        openImageZoomDialog(driverReceiptsList[position].attachFile)
                }
            }
        driverReceiptsFileAdapter =
            AttachedFileAdapter(driverReceiptsList, setOnAttachedFileViewSelected)
        viewBinding.rvDriverReceipts.layoutManager = driverReceiptsManager
        viewBinding.rvDriverReceipts.adapter = driverReceiptsFileAdapter
        viewBinding.rvDriverReceipts.isNestedScrollingEnabled = true
    }

    private fun setUpContainerPicturesUplodedByDriverOnEndRecyclerViews() {
        // Holds the pictures shown in the after-delivery grid; it is cleared and refilled by
        // setRequestData.
        containerPicturesUplodedByDriverOnEndList = ArrayList()
        containerPicturesUplodedByDriverOnEndManager = GridLayoutManager(this, 4)
        val setOnAttachedFileByDriverViewSelected =
            object : AttachedFileByDriverAdapter.SetOnAttachedFileByDriverViewSelected {
                override fun onAttachedFileByDriverViewSelected(position: Int) {
                    // Driver pictures always open as images with no extension check, and an item
                    // whose attachFile is null ignores the tap.
                    containerPicturesUplodedByDriverOnEndList[position].attachFile?.let {
                        openImageZoomDialog(it)
                    }

                }
            }
        containerPicturesUplodedByDriverOnEndAdapter =
            AttachedFileByDriverAdapter(
                containerPicturesUplodedByDriverOnEndList,
                setOnAttachedFileByDriverViewSelected
            )
        viewBinding.rvContainerPicturesAfterDelivery.layoutManager =
            containerPicturesUplodedByDriverOnEndManager
        viewBinding.rvContainerPicturesAfterDelivery.adapter =
            containerPicturesUplodedByDriverOnEndAdapter
        viewBinding.rvContainerPicturesAfterDelivery.isNestedScrollingEnabled = true
    }

    private fun setUpContainerPicturesUplodedByDriverOnStartRecyclerViews() {
        // Holds the pictures shown in the before-delivery grid; it is cleared and refilled by
        // setRequestData.
        containerPicturesUplodedByDriverOnStartList = ArrayList()
        containerPicturesUplodedByDriverOnStartManager = GridLayoutManager(this, 4)
        val setOnAttachedFileByDriverViewSelected =
            object : AttachedFileByDriverAdapter.SetOnAttachedFileByDriverViewSelected {
                override fun onAttachedFileByDriverViewSelected(position: Int) {
                    // Same rule as the after-delivery grid: a null attachFile ignores the tap.
                    containerPicturesUplodedByDriverOnStartList[position].attachFile?.let {
                        openImageZoomDialog(it)
                    }
                }
            }
        containerPicturesUplodedByDriverOnStartAdapter =
            AttachedFileByDriverAdapter(
                containerPicturesUplodedByDriverOnStartList,
                setOnAttachedFileByDriverViewSelected
            )
        viewBinding.rvContainerPicturesBeforeDelivery.layoutManager =
            containerPicturesUplodedByDriverOnStartManager
        viewBinding.rvContainerPicturesBeforeDelivery.adapter =
            containerPicturesUplodedByDriverOnStartAdapter
        viewBinding.rvContainerPicturesBeforeDelivery.isNestedScrollingEnabled = true
    }

    /****
     * View and download files
     ***/
    private fun uploadFile(url: String) {
        // Hands the url to showUploadedFile; only PDF items from the licence and receipt grids
        // reach this method.
        showUploadedFile(url, this)
    }

    private fun openImageZoomDialog(url: String) {
        // A new dialog is built for each tap and stored in zoomImageDialog, replacing any earlier
        // reference.
        zoomImageDialog = ZoomImageDialog(this, null, url)
        zoomImageDialog?.show()
    }

    private fun setUpTrackMainObserverViewModel() {
        // The activity is the lifecycle owner of this observer, and each emitted state is handled
        // by status.
        trackRequestViewModel.trackRequestMainObserver.observe(this) {
            // 0: loading, 1: success, 2: error
            when (it.status) {
                0 -> {
                    // The loading dialog stays up while the status is 0; both the success and the
                    // error branch dismiss it.
                    loadingDialog.show()
                }
                1 -> {
                    loadingDialog.dismiss()
                    // Success with null data only dismisses the loader. Because onRefresh hid both
                    // the content and the error text, the screen is then left blank.
                    it.data?.let { data ->
                        handelDataResponse(data)
                    }
                }
                2 -> {
                    loadingDialog.dismiss()

                    // requestCode picks the error handling. 0 shows the response message in the
                    // error view. -9 shows the not-authorized toast and calls signOut. Any other
                    // code shows the generic connection message.
                    if (it.requestCode == 0) {
                        showError(it.message.toString())
                    } else if (it.requestCode == -9) {
                        toastShort(getString(R.string.notAuthorizedMessage), this)
                        signOut()
                    } else {
                        val text = getString(R.string.network_check_connection)
                        showError(text)
                    }
                }
            }
        }

        // Starts the first fetch only after the observer above is registered.
        onRefresh()
    }

    /****
     * Handel onRefresh
     ***/
    override fun onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by loadingDialog through the
        // observer instead.
        viewBinding.swipeToRefresh.isRefreshing = false

        gone(viewBinding.tvError)
        gone(viewBinding.mainContainer)

        // Only the licence and receipt grids are collapsed and get their side arrows back. The two
        // picture grids keep their open or closed state across refreshes.
        gone(viewBinding.rvLicences)
        gone(viewBinding.rvDriverReceipts)

        viewBinding.ivLicenceArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
        viewBinding.ivDriverReceiptsArrow.setImageDrawable(this.getDrawableCompat(R.drawable.expandable_arrow_side))
        setExpandArrows()

        // Passes requestID together with langApiID; the result comes back through
        // trackRequestMainObserver.
        trackRequestViewModel.getTrackRequestInfo(requestID, langApiID)
    }

    /****
     * Handel Data Response from Api
     ***/
    private fun handelDataResponse(data: Any) {
        // Any data that is not a TrackRequestResp is ignored without any feedback.
        if (data is TrackRequestResp) {
            handelTrackDataResp(data)
        }
    }

    private fun handelTrackDataResp(trackRequestResp: TrackRequestResp) {
        // A second success check: the observer status 1 only means the call returned, while a body
        // status other than 1 sends the body's message to the error view.
        if (trackRequestResp.status == 1)
            setRequestData(trackRequestResp.requestTrackModel)
        else
            showError(trackRequestResp.message)
    }

    /****
     * Handel Data show in view
     ***/
    private fun setRequestData(requestTrackModel: RequestTrackModel) {
        // Stored before anything else so the track and detail button handlers see the newest
        // model.
        this.requestTrackModel = requestTrackModel

        gone(viewBinding.tvError)
        visible(viewBinding.mainContainer)

        // The title string and the id are joined directly, with no separator added; for id 42 the
        // text is the title immediately followed by "42".
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestTrackModel.id

        // A null statusDate leaves whatever date text was shown before.
        requestTrackModel.statusDate?.let {
            viewBinding.tvStatusDate.text = getViewFormatForDateTrack(it)
        }
        viewBinding.tvStatus.text = requestTrackModel.statusText
        setRequestStatus(requestTrackModel.statusCode)

        // Each of the four lists is cleared and then refilled, so a null section in the response
        // empties its grid and shows a count of "0"; three licence files give the count "3".
        licencesFileList.clear()
        requestTrackModel.attachedFiles?.let {
            licencesFileList.addAll(it)
        }
        licencesFileAdapter.notifyDataSetChanged()
        viewBinding.tvNumberOfLicences.text = licencesFileList.size.toString()

        driverReceiptsList.clear()
        requestTrackModel.driverReceipts?.let {
            driverReceiptsList.addAll(it)
        }
        driverReceiptsFileAdapter.notifyDataSetChanged()
        viewBinding.tvNumberOfvDriverReceipt.text = driverReceiptsList.size.toString()

        containerPicturesUplodedByDriverOnEndList.clear()
        requestTrackModel.containerPicturesUplodedByDriverOnEnd?.let {
            containerPicturesUplodedByDriverOnEndList.addAll(it)
        }
        containerPicturesUplodedByDriverOnEndAdapter.notifyDataSetChanged()
        viewBinding.tvContainerPicturesAfterDelivery.text =
            containerPicturesUplodedByDriverOnEndList.size.toString()

        containerPicturesUplodedByDriverOnStartList.clear()
        requestTrackModel.containerPicturesUplodedByDriverOnStart?.let {
            containerPicturesUplodedByDriverOnStartList.addAll(it)
        }
        containerPicturesUplodedByDriverOnStartAdapter.notifyDataSetChanged()
        viewBinding.tvContainerPicturesBeforeDelivery.text =
            containerPicturesUplodedByDriverOnStartList.size.toString()

        // The track button is visible only for a non-null, non-empty driver list; null and empty
        // lists both hide it.
        if (requestTrackModel.driversTrackList != null) {
            if (requestTrackModel.driversTrackList?.isNotEmpty() == true) {
                visible(viewBinding.btnTrack)
            } else {
                gone(viewBinding.btnTrack)
            }
        } else {
            gone(viewBinding.btnTrack)
        }

        // requestType 2 shows the booking number and 1 shows the bill of lading. Any other value
        // leaves both the title and the value text unchanged.
        if (requestTrackModel.requestType == 2) {
            viewBinding.tvBillOfLandingTitle.text = getString(R.string.bookingNumberTitle)
            viewBinding.tvBillOfLanding.text = requestTrackModel.bookingNumber
        } else if (requestTrackModel.requestType == 1) {
            viewBinding.tvBillOfLandingTitle.text = getString(R.string.billOfLadingTtile)
            viewBinding.tvBillOfLanding.text = requestTrackModel.billOfLading
        }

        // Detail buttons are only ever made visible here when their list is non-empty; this method
        // never hides them.
        requestTrackModel.statusRequestSentObj?.let { obj ->
            if (obj.isNotEmpty()) visible(viewBinding.btnDetailsRequestSend)
        }
        requestTrackModel.statusOperationObj?.let { obj ->
            if (obj.isNotEmpty()) visible(viewBinding.btnDetailsOperationalStatus)
        }
        requestTrackModel.statusRunnerObj?.let { obj ->
            if (obj.isNotEmpty()) visible(viewBinding.btnDetailsRunnerStatus)
        }
        requestTrackModel.statusDriverObj?.let { obj ->
            if (obj.isNotEmpty()) visible(viewBinding.btnDetailsDriverStatus)
        }
        requestTrackModel.statusDoneObj?.let { obj ->
            if (obj.isNotEmpty()) visible(viewBinding.btnDetailsRequestDone)
        }
    }

    /**
     * Colours the five-step timeline from statusCode. Each numbered case from 1 to 5 sets all nine
     * step and line views, so the result does not depend on the previous code. Any code without a
     * case leaves the timeline as it was.
     */
    private fun setRequestStatus(statusCode: Int) {
        when (statusCode) {
            // Code 2: the request-sent step and its line are black and the operational step uses
            // gray_2; the remaining steps are gray.
            2 -> {
                viewBinding.vRequestSentStatus.setBackgroundResource(R.drawable.status_background_black)
                viewBinding.vRequestSentLine.setBackgroundResource(R.drawable.status_background_black)

                viewBinding.vOperationalStatus.setBackgroundResource(R.drawable.status_background_gray_2)
                viewBinding.vOperationalStatusLine.setBackgroundResource(R.drawable.status_background_gray_2)

                viewBinding.vRunnerStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vRunnerStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vDriverStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vDriverStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vRequestDone.setBackgroundResource(R.drawable.status_background_gray)
            }
            // Code 3: same as 2, except that the runner step and its line are red.
            3 -> {
                viewBinding.vRequestSentStatus.setBackgroundResource(R.drawable.status_background_black)
                viewBinding.vRequestSentLine.setBackgroundResource(R.drawable.status_background_black)

                viewBinding.vOperationalStatus.setBackgroundResource(R.drawable.status_background_gray_2)
                viewBinding.vOperationalStatusLine.setBackgroundResource(R.drawable.status_background_gray_2)

                viewBinding.vRunnerStatus.setBackgroundResource(R.drawable.status_background_red)
                viewBinding.vRunnerStatusLine.setBackgroundResource(R.drawable.status_background_red)

                viewBinding.vDriverStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vDriverStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vRequestDone.setBackgroundResource(R.drawable.status_background_gray)
            }
            // Code 4: the runner line and the driver step turn dark red, while the driver line and
            // the done step stay gray.
            4 -> {
                viewBinding.vRequestSentStatus.setBackgroundResource(R.drawable.status_background_black)
                viewBinding.vRequestSentLine.setBackgroundResource(R.drawable.status_background_black)

                viewBinding.vOperationalStatus.setBackgroundResource(R.drawable.status_background_gray_2)
                viewBinding.vOperationalStatusLine.setBackgroundResource(R.drawable.status_background_gray_2)

                viewBinding.vRunnerStatus.setBackgroundResource(R.drawable.status_background_red)
                viewBinding.vRunnerStatusLine.setBackgroundResource(R.drawable.status_background_dark_red)

                viewBinding.vDriverStatus.setBackgroundResource(R.drawable.status_background_dark_red)
                viewBinding.vDriverStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vRequestDone.setBackgroundResource(R.drawable.status_background_gray)
            }
            // Code 5: the driver line is also dark red and the done step turns green.
            5 -> {
                viewBinding.vRequestSentStatus.setBackgroundResource(R.drawable.status_background_black)
                viewBinding.vRequestSentLine.setBackgroundResource(R.drawable.status_background_black)

                viewBinding.vOperationalStatus.setBackgroundResource(R.drawable.status_background_gray_2)
                viewBinding.vOperationalStatusLine.setBackgroundResource(R.drawable.status_background_gray_2)

                viewBinding.vRunnerStatus.setBackgroundResource(R.drawable.status_background_red)
                viewBinding.vRunnerStatusLine.setBackgroundResource(R.drawable.status_background_dark_red)

                viewBinding.vDriverStatus.setBackgroundResource(R.drawable.status_background_dark_red)
                viewBinding.vDriverStatusLine.setBackgroundResource(R.drawable.status_background_dark_red)

                viewBinding.vRequestDone.setBackgroundResource(R.drawable.status_background_green)
            }
            -3 -> {
                // Codes -3 and -4 hide the licence and receipt sections, their grids and the
                // status timeline, and set no step colours. Nothing in this class makes these
                // views visible again, so they stay hidden for the rest of this screen's life,
                // even after a refresh.
                gone(viewBinding.containerLicences)
                gone(viewBinding.containerDriverReceipts)
                gone(viewBinding.rvLicences)
                gone(viewBinding.rvDriverReceipts)
                gone(viewBinding.containerStatus)
            }
            -4 -> {
                gone(viewBinding.containerLicences)
                gone(viewBinding.containerDriverReceipts)
                gone(viewBinding.rvLicences)
                gone(viewBinding.rvDriverReceipts)
                gone(viewBinding.containerStatus)
            }
            // Code 1: only the request-sent step and its line are black; every other step is plain
            // gray.
            1 -> {
                viewBinding.vRequestSentStatus.setBackgroundResource(R.drawable.status_background_black)
                viewBinding.vRequestSentLine.setBackgroundResource(R.drawable.status_background_black)

                viewBinding.vOperationalStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vOperationalStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vRunnerStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vRunnerStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vDriverStatus.setBackgroundResource(R.drawable.status_background_gray)
                viewBinding.vDriverStatusLine.setBackgroundResource(R.drawable.status_background_gray)

                viewBinding.vRequestDone.setBackgroundResource(R.drawable.status_background_gray)
            }
        }
    }

    private fun openLocationInMap(lat: Double, langtiude: Double) {
        val gmmIntentUri =
            Uri.parse("http://maps.google.com/maps?saddr=&daddr=$lat,$langtiude&dirflg=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }

    /****
     * UI Helper
     ***/
    private fun showError(message: String) {
        // Hides the content and shows the message; setRequestData reverses this on the next
        // successful load.
        gone(viewBinding.mainContainer)
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }

    override fun onBackPressed() {
        // NEW_TASK combined with CLEAR_TASK clears the current task, including this screen, so
        // back from a notification lands on a fresh main screen. Without the notification flag,
        // the default back behaviour applies.
        if (comeFromNotification) {
            val intent = Intent(this, PiesaMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            loadTransitionAnimation()
        } else super.onBackPressed()
    }

}
