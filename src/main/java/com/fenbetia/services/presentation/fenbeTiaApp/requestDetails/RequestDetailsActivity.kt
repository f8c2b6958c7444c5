/*
 * Shows one request's details and lets the user act on it. The request id and two flags come from
 * the launching intent, RequestDetailsViewModel fetches the details, and one observed result
 * stream fills the views. That same stream also carries the results of adding a driver bill,
 * reporting a problem and cancelling the request, so every action sends a parameter map to the
 * view model and waits for the observer. The payload's runtime type then picks the handler. Driver
 * bills pass through three dialogs: AddDriverBillsDialog calls back to open
 * PickImageMethodsDialog, whose choice builds an ImagePicker that hands the picked Uri back to the
 * open bill dialog, whose save callback posts the bill.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.getViewFormatForDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRequestDetailsBinding
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.DriverAddBillsResp
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.Receipt
import com.fenbetia.services.domain.models.pies.driverReportProblem.DriverReportProblemResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetailsResp
import com.fenbetia.services.domain.models.pies.requestListResp.Truck
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.adapter.AttachedDriverBillsAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.adapter.TrucksRequestDetailsAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.dialog.AddDriverBillsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.viewModel.RequestDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements five listener interfaces so the refresh layout, the bills adapter and the dialogs all
 * call back into this one instance; each dialog is built with this as its listener.
 */
@AndroidEntryPoint
class RequestDetailsActivity : Hilt_RequestDetailsActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    AttachedDriverBillsAdapter.SetOnAttachedDriverBillsViewSelected,
    SetOnDriverBillUploaded, PickImageMethodsDialog.OnAttachedImageMethodSelected,
    AttachedFilesDialog.OnAttachedMethodSelected {

    /**
     * Read from the REQUEST_ID_KEY extra; it is 0 when the extra is missing and is sent unchanged
     * in every request map, including the details fetch.
     */
    private var requestId: Int = 0
    /**
     * Null until the first successful details response; until then the attachment click handlers
     * do nothing and the map button shows the no-location toast.
     */
    private var requestDetails: RequestDetails? = null
    /**
     * Owned by attachedDriverBillsAdapter: it is cleared and refilled in place and never
     * reassigned after setup, so the adapter keeps seeing the same list object.
     */
    private lateinit var driversBillsList: ArrayList<Receipt>
    /**
     * Same in-place ownership rule as driversBillsList, shared with trucksAdapter.
     */
    private lateinit var trucksList: ArrayList<Truck>
    private lateinit var attachedDriverBillsAdapter: AttachedDriverBillsAdapter
    private lateinit var trucksAdapter: TrucksRequestDetailsAdapter
    /**
     * Holds the most recently opened bill dialog, new or editing; onImagePicked and the add-bill
     * success path act only on this one.
     */
    private var addDriverBillsDialog: AddDriverBillsDialog? = null
    /**
     * Scoped to this activity through viewModels, so it and its observed results survive
     * configuration changes.
     */
    private val requestDetailsViewModel by viewModels<RequestDetailsViewModel>()
    /**
     * Read from the acceptDriverStatus extra; only the value 1, together with user type 5, shows
     * the driver actions container.
     */
    private var acceptDriverStatus: Int = 0
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    lateinit var imagePicker: ImagePicker
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null
    private lateinit var driverBillsFileManager: GridLayoutManager
    /**
     * Read from the COME_FROM_Notification extra; when true, back navigation starts the main
     * screen in a new task instead of simply leaving this screen.
     */
    private var comeFromNotification = false
    lateinit var viewBinding: ActivityRequestDetailsBinding
    /**
     * Inflates the binding and stores it in viewBinding; initialization and every later call read
     * that lateinit field, which throws if this has not run first.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityRequestDetailsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    /**
     * Reads the extras before setUpSomeViews, because that method's first fetch uses requestId and
     * its driver container check uses acceptDriverStatus.
     */
    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        acceptDriverStatus = intent.getIntExtra("acceptDriverStatus", 0)
        comeFromNotification = intent.getBooleanExtra("COME_FROM_Notification", false)
        setUpSomeViews()
    }

    /**
     * Starts with the main container, error text, trucks list, booking attachment views and cancel
     * button hidden; setRequestDetailsData later reveals what the response calls for.
     */
    private fun setUpSomeViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        viewBinding.lMianConatiner.gone()
        viewBinding.tvError.gone()
        viewBinding.rvTrucks.gone()
        viewBinding.tvAttackedBookingFile.gone()
        viewBinding.ivAttachBookingPlaceHolder.gone()
        viewBinding.btnCancelRequest.gone()
        // Mirrors the back arrow horizontally for Arabic so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1f
        else
            viewBinding.ivBack.scaleX = 1f
        attachedFilesDialog = AttachedFilesDialog(this, this)
        setupTrackRecyclerView()
        setupActionClickListeners()
        setupViewModelObserver()
        setupDriverBillsRecyclerView()
        // Fires the first details fetch only after the observer and both adapters exist, because
        // the result handlers write into driversBillsList and trucksList.
        onRefresh()
        // When no user data is stored this block is skipped and containerDriver keeps its layout
        // visibility.
        globalPreferences.userData?.let {
            if (it.userType == 5 && acceptDriverStatus == 1)
                viewBinding.containerDriver.visible()
            else
                viewBinding.containerDriver.gone()
        }
    }


    /**
     * A 4-column grid; the adapter holds driversBillsList itself, so later clear, addAll and
     * notifyDataSetChanged calls redraw it.
     */
    private fun setupDriverBillsRecyclerView() {
        driversBillsList = ArrayList()
        attachedDriverBillsAdapter = AttachedDriverBillsAdapter(this, driversBillsList)
        driverBillsFileManager = GridLayoutManager(this, 4)
        viewBinding.rvDriverBills.apply {
            layoutManager = driverBillsFileManager
            adapter = attachedDriverBillsAdapter
        }
    }

    private fun setupActionClickListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Opens the booking file with showUploadedFile; setRequestDetailsData shows this label
        // only for a pdf booking attachment on request type 2.
        viewBinding.tvAttackedBookingFile.setOnClickListener {
            requestDetails?.let {
                it.bookingAttachment?.let {
                    showUploadedFile(
                        it,
                        this
                    )
                }
            }

        }
        // For a non-pdf booking attachment the image opens in ZoomImageDialog, which replaces any
        // earlier dialog kept in zoomImageDialog.
        viewBinding.ivAttachBookingPlaceHolder.setOnClickListener {
            requestDetails?.let {
                it.bookingAttachment?.let { bookingAttacheFile ->
                    zoomImageDialog = ZoomImageDialog(this, null, bookingAttacheFile)
                    zoomImageDialog?.show()
                }
            }
        }
        // Bill of lading counterpart of the booking label, shown only for a pdf attachment on
        // request type 1.
        viewBinding.tvAttacheBillOfLadingFile.setOnClickListener {
            requestDetails?.let {
                it.billOfLadingAttachment?.let {
                    showUploadedFile(
                        it,
                        this
                    )
                }
            }
        }
        // Non-pdf bill of lading attachments open zoomed, the same way as the booking image.
        viewBinding.ivAttacheBillOfLadingPlaceHolder.setOnClickListener {
            requestDetails?.let {
                it.billOfLadingAttachment?.let { billOfLadingFile ->
                    zoomImageDialog = ZoomImageDialog(this, null, billOfLadingFile)
                    zoomImageDialog?.show()
                }
            }
        }
        // Opens an empty bill dialog with no receipt id, which is the add path;
        // onAttachedDriverBillsSelected opens the same dialog prefilled for editing.
        viewBinding.btnAddBill.setOnClickListener {
            addDriverBillsDialog = AddDriverBillsDialog(this, this)
            addDriverBillsDialog?.show()
        }

        // DriverID is left out when no user is stored, while RequestID and Lang are always sent;
        // the reply comes back as DriverReportProblemResp through the shared observer.
        viewBinding.btnReportProblem.setOnClickListener {
            val reportProblemParams = HashMap<String, Any>()
            globalPreferences.userData?.let {
                reportProblemParams["DriverID"] = it.userID
            }
            reportProblemParams["RequestID"] = requestId
            reportProblemParams["Lang"] = langApiID
            requestDetailsViewModel.reportDriverProblem(reportProblemParams)
        }
        viewBinding.ivOpenLocation.setOnClickListener {
            if (requestDetails?.locationOnMap != null) {
                requestDetails?.locationOnMap?.let {
                    // Builds a directions URI with an empty start point and the stored location as
                    // the destination.
                    val gmmIntentUri = Uri.parse(
                        "http://maps.google.com/maps?saddr" +
                                "=&daddr=$it&dirflg=d"
                    )
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Targets the maps app package so the intent is not offered to other viewers.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    startActivity(mapIntent)
                }
            } else {
                toastShort(getString(R.string.noLocationFound), this)
            }
        }
        // setRequestDetailsData shows this button only for request status 1 and user type 3; the
        // reply is handled as a BaseResponse.
        viewBinding.btnCancelRequest.setOnClickListener {
            globalPreferences.userData?.let {
                val cancelRequestParams = HashMap<String, Any>()
                cancelRequestParams["RequestID"] = it.userID
                cancelRequestParams["ID"] = requestId
                requestDetailsViewModel.cancelRequest(cancelRequestParams)
            }

        }
    }

    /**
     * Stops the pull spinner at once, because loading is shown by loadingDialog when the observer
     * sees status 0, then refetches the details.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        viewBinding.tvError.gone()
        requestDetailsViewModel.getRequestDetails(requestId, langApiID)
    }

    /**
     * The vertical trucks list stays hidden until a response arrives with divided trucks and a
     * non-null trucks list.
     */
    private fun setupTrackRecyclerView() {
        trucksList = ArrayList()
        trucksAdapter = TrucksRequestDetailsAdapter(trucksList)

        viewBinding.rvTrucks.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = trucksAdapter
            isNestedScrollingEnabled = true
        }
    }


    private fun setupViewModelObserver() {
        // One stream carries the results of all four calls; the payload type, not the call that
        // started it, decides which handler runs.
        requestDetailsViewModel.requestDetailsMainObserver.observe(this) {
            // status: 0 loading, 1 success, 2 failed
            when (it?.status) {
                1 -> {
                    loadingDialog.dismiss()
                    // A success whose data is null only dismisses the loading dialog.
                    it.data?.let { data -> handleApiResultData(data) }
                }
                2 -> {
                    loadingDialog.dismiss()
                    // Code 0 and any code other than -9 both show the error text; only -9 shows
                    // the not-authorized toast and calls signOut.
                    if (it.requestCode == 0)
                        showErrorText(it.message.toString())
                    else if (it.requestCode == -9) {
                        toastShort(getString(R.string.notAuthorizedMessage), this)
                        signOut()
                    } else
                        showErrorText(it.message.toString())
                }
                0 -> {
                    loadingDialog.show()
                }
            }
        }
    }

    /**
     * Types are tested top to bottom and the first match wins; BaseResponse is last, so a payload
     * matching an earlier type never reaches handleCancelRequest, and payloads of any other type
     * are ignored.
     */
    private fun handleApiResultData(data: Any) {
        when (data) {
            is RequestDetailsResp -> handleRequestDetailsData(data)
            is DriverAddBillsResp -> handleDriverAddBillsData(data)
            is DriverReportProblemResp -> {
                handleDriverReportProblemData(data)
            }
            is BaseResponse -> {
                handleCancelRequest(data)

            }
        }
    }

    /**
     * Toasts the server message either way; only status 1 returns RESULT_OK and closes the screen,
     * so the caller can react to the cancellation.
     */
    private fun handleCancelRequest(data: BaseResponse) {
        toastLong(data.message, this)
        if (data.status == 1) {
            setResult(RESULT_OK,Intent())
            finish()
        }
    }

    private fun handleDriverReportProblemData(driverReportProblem: DriverReportProblemResp) {
        toastShort(driverReportProblem.message, this)
    }

    /**
     * Other statuses only toast and leave the dialog open. On status 1, a null receipts list
     * leaves the current bills as they were; otherwise the returned receipts replace the whole
     * list.
     */
    private fun handleDriverAddBillsData(driverAddBills: DriverAddBillsResp) {
        toastShort(driverAddBills.message, this)
        if (driverAddBills.status == 1) {
            addDriverBillsDialog?.let { dialog ->
                if (dialog.isShowing)
                    dialog.dismiss()
            }
            driverAddBills.receipts?.let {
                driversBillsList.clear()
                driversBillsList.addAll(it)
                attachedDriverBillsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any status other than 1 hides the main container and shows the response message instead.
     */
    private fun handleRequestDetailsData(requestDetailsResp: RequestDetailsResp) {
        if (requestDetailsResp.status == 1) {
            setRequestDetailsData(requestDetailsResp.requestDetails)
        } else {
            showErrorText(requestDetailsResp.message)
        }
    }

    /**
     * Most fields are written only when non-null, so a null field keeps whatever text its view
     * already had, including text from an earlier refresh.
     */
    private fun setRequestDetailsData(requestDetails: RequestDetails) {
        this.requestDetails = requestDetails
        showRequestDataView()
        requestDetails.requestID?.let {
            // For a requestID of 57 the text becomes the title string, a space, then 57.
            viewBinding.tvRequestID.text = "${getString(R.string.requestIDTitle)} ${it}"
        }
        requestDetails.priceOwnerName?.let {
            viewBinding.tvPriceOwner.text = it
        }
        requestDetails.shipperConsigneeName.let {
            viewBinding.tvDependOnPriceOwner.text = it
        }
        requestDetails.containerTypeText?.let {
            viewBinding.tvContainerType.text = it
        }
        requestDetails.quantity?.let {
            viewBinding.tvQuantity.text = " ${it}"
        }
        // When no genset is needed the three generator rows are hidden; otherwise only their
        // non-null texts are filled.
        if (requestDetails.isGensetNeeded) {
            viewBinding.tvIsGensetNeeded.text = getString(R.string.yes)
            requestDetails.gensetVendorText?.let {
                viewBinding.tvGeneratorVendor.text = it
            }
            requestDetails.generatorLeftOffText?.let {
                viewBinding.tvGeneratorLeftOff.text = it
            }
            requestDetails.generatorLeftOnText?.let {
                viewBinding.tvGeneratorLeftOn.text = it
            }
        } else {
            viewBinding.tvIsGensetNeeded.text = getString(R.string.no)
            viewBinding.containerGeneratorVendor.gone()
            viewBinding.containerGeneratorLeftOn.gone()
            viewBinding.containerGeneratorLeftOff.gone()
        }
        requestDetails.numberOfTrucks?.let {
            viewBinding.tvNumberOfTracks.text = it.toString()
        }
        requestDetails.loadingWeightText?.let {
            viewBinding.tvLoadingWeight.text = it
        }
        requestDetails.shippingLineText?.let {
            viewBinding.tvShippingLine.text = it
        }
        requestDetails.customCertificateNo?.let {
            viewBinding.tvCustomCertificateNo.text = it
        }
        // When the request is not divided the trucks list is left untouched; when it is divided
        // the list is cleared first and refilled and shown only if the response carries trucks.
        if (requestDetails.isTrucksDivided) {
            trucksList.clear()
            requestDetails.trucksList?.let {
                viewBinding.rvTrucks.visible()
                trucksList.addAll(it)
                trucksAdapter.notifyDataSetChanged()
            }
        }
        requestDetails.destinationText?.let {
            viewBinding.tvDestination.text = it
        }
        requestDetails.billingPartyName?.let {
            viewBinding.tvBillingParty.text = it
        }
        requestDetails.customProceduresText?.let {
            viewBinding.tvCustomProcedures.text = it
        }
        requestDetails.requestedDeliveryDate?.let {
            viewBinding.tvRequestedDeliveryDate.text = getViewFormatForDate(it)
        }
        requestDetails.requestedDeliveryTime?.let {
            viewBinding.tvRequestedDeliveryTime.text = it
        }
        requestDetails.gatewayPortText?.let {
            viewBinding.tvGatewayPort.text = it
        }
        requestDetails.dropOff_PickUpText?.let {
            viewBinding.tvDropPickUp.text = it
        }
        // requestType picks the variant: 1 relabels four titles and hides the booking and
        // special-request rows, 2 relabels them differently and hides the bill of lading, arrival,
        // empties and estimated cost rows, and any other value or null changes none of them.
        requestDetails.requestType?.let {
            when (it) {
                1 -> {
                    viewBinding.tvDependOnPriceOwnerTitle.text = getString(R.string.consigneeTitle)
                    viewBinding.tvDestinationTitle.text = getString(R.string.stuffingLocationTitle)
                    viewBinding.tvDropPickUpTitle.text = getString(R.string.dropOffTitle)
                    viewBinding.tvGatewayPortTitle.text = getString(R.string.gatewayPortTitle)
                    hideExportContainers()
                    requestDetails.billOfLanding?.let {
                        viewBinding.tvBillOfLading.text = it
                    }
                    val arrivingDate = requestDetails.arrivingDate
                    // Any exception while formatting the arrival date is caught and dropped,
                    // leaving that view's previous text in place.
                    try {
                        viewBinding.tvArrivalDate.text = getViewFormatForDate(arrivingDate)
                    } catch (e: Exception) {

                    }
                    requestDetails.billOfLadingExtension?.let {
                        // Lowercasing makes the check case-insensitive, so "PDF" becomes "pdf" and
                        // shows the tappable file label; any other extension shows the image view
                        // and loads the attachment into it.
                        if (it.lowercase(Locale.getDefault()) == "pdf") {
                            viewBinding.ivAttacheBillOfLadingPlaceHolder.gone()
                            viewBinding.tvAttacheBillOfLadingFile.visible()
                        } else {
                            viewBinding.ivAttacheBillOfLadingPlaceHolder.visible()
                            viewBinding.tvAttacheBillOfLadingFile.gone()
                            requestDetails.billOfLadingAttachment?.let { logoUrl ->
                                loadGlideImage(
                                    this@RequestDetailsActivity,
                                    viewBinding.ivAttacheBillOfLadingPlaceHolder,
                                    logoUrl
                                )
                            }
                        }
                    }

                    requestDetails.emptiesLeftOff?.let {
                        viewBinding.tvEmptiesLeftOff.text = it
                    }
                }
                2 -> {
                    viewBinding.tvDependOnPriceOwnerTitle.text = getString(R.string.shipperTitle)
                    viewBinding.tvDestinationTitle.text =
                        getString(R.string.targetedLocationTitle)
                    viewBinding.tvDropPickUpTitle.text = getString(R.string.dropOff2)
                    viewBinding.tvGatewayPortTitle.text = getString(R.string.gatewayPort2)
                    hideImportContainers()
                    requestDetails.bookingNumber?.let {
                        viewBinding.tvBookingNumber.text = it
                    }

                    requestDetails.stuffingDate?.let {
                        viewBinding.tvStuffingDate.text = getViewFormatForDate(it)
                    }
                    // Same pdf-or-image choice as for the bill of lading, applied to the booking
                    // attachment.
                    requestDetails.bookingAttachmentExtension?.let {
                        if (it.lowercase(Locale.getDefault()) == "pdf") {
                            viewBinding.ivAttachBookingPlaceHolder.gone()
                            viewBinding.tvAttackedBookingFile.visible()
                        } else {
                            viewBinding.ivAttachBookingPlaceHolder.visible()
                            viewBinding.tvAttackedBookingFile.gone()
                            requestDetails.bookingAttachment?.let { logoUrl ->
                                loadGlideImage(
                                    this@RequestDetailsActivity,
                                    viewBinding.ivAttachBookingPlaceHolder,
                                    logoUrl
                                )
                            }
                        }
                    }
                    // A special request shows its container and fills type and notes when present;
                    // otherwise both special-request containers are hidden and only the "no" text
                    // remains.
                    if (requestDetails.isSpecialRequest) {
                        viewBinding.containerSpecialRequest.visible()
                        viewBinding.tvIsSpecialRequest.text = getString(R.string.yes)
                        requestDetails.specialRequestTypeText?.let {
                            viewBinding.tvSpecialRequestType.text = it
                        }
                        requestDetails.specialRequestNotes?.let {
                            viewBinding.tvSpecialRequestTypeNote.text = it
                        }
                    } else {
                        viewBinding.tvIsSpecialRequest.text = getString(R.string.no)
                        viewBinding.containerSpecialRequestNote.gone()
                        viewBinding.containerSpecialRequest.gone()
                    }
                }
                else -> {}
            }
        }
        // Bills from the details response replace the adapter's list in place; when bills is null
        // the current list is kept.
        requestDetails.bills?.let {
            driversBillsList.clear()
            driversBillsList.addAll(it)
            attachedDriverBillsAdapter.notifyDataSetChanged()
        }

        globalPreferences.userData?.let {
            // The cancel button appears only for request status 1 and user type 3; every other
            // combination hides it. With no stored user it keeps its earlier state.
            if (requestDetails.requestStatus != null && requestDetails.requestStatus == 1) {
                if (it.userType == 3)
                    viewBinding.btnCancelRequest.visible()
                else
                    viewBinding.btnCancelRequest.gone()

            } else
                viewBinding.btnCancelRequest.gone()
        }
    }

    /**
     * Called only for request type 1; afterwards, only a type 2 special request makes
     * containerSpecialRequest visible again.
     */
    private fun hideExportContainers() {
        viewBinding.containerBookingNumber.gone()
        viewBinding.containerStuffingDate.gone()
        viewBinding.containerAttachedBooking.gone()
        viewBinding.containerSpecialRequest.gone()
        viewBinding.containerSpecialRequestNote.gone()
        viewBinding.containerIsSpecialRequest.gone()
    }

    /**
     * Called only for request type 2; these rows are never made visible again in this class.
     */
    private fun hideImportContainers() {
        viewBinding.containerBillOfLading.gone()
        viewBinding.containerArrivalDate.gone()
        viewBinding.containerEmptiesLeftOff.gone()
        viewBinding.containerEstimatedCost.gone()
        viewBinding.containerAttacheBillOfLading.gone()
    }

    /**
     * This and showRequestDataView are the only switches between the main container and the error
     * text, and each keeps the two mutually exclusive.
     */
    private fun showErrorText(message: String?) {
        viewBinding.tvError.visible()
        viewBinding.lMianConatiner.gone()
        viewBinding.tvError.text = message
    }

    private fun showRequestDataView() {
        viewBinding.lMianConatiner.visible()
        viewBinding.tvError.gone()
    }

    /**
     * Reads the receipt id, file and note from the tapped row and opens a prefilled bill dialog,
     * so saving reports that id back as picId; position must be a valid index in driversBillsList.
     */
    override fun onAttachedDriverBillsSelected(position: Int) {
        val freightInvoiceId = driversBillsList[position].id
        val image = driversBillsList[position].attachFile
        val description = driversBillsList[position].note

        addDriverBillsDialog =
            AddDriverBillsDialog(
                this,
                this,
                freightInvoiceId,
                image,
                description
            )
        addDriverBillsDialog?.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (::imagePicker.isInitialized)
            imagePicker.handelPermissionsResult(requestCode, grantResults)
    }


    /**
     * The bill dialog's upload callback opens the image method chooser directly, without going
     * through attachedFilesDialog.
     */
    override fun onDriverBillUploaded() {
        openCameraChooser()
    }

    /**
     * Dismisses the chooser first; method 0 opens the image method dialog, 1 calls
     * checkStoragePermissions, and any other value does nothing more.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        // 0: camera, 1: storage
        when (attachedMethod) {
            0 -> {
                openCameraChooser()
            }
            1 -> {
                checkStoragePermissions()
            }
        }
    }

    /**
     * Builds a new PickImageMethodsDialog each time, reporting back through
     * setOnAttachedImageMethodSelected.
     */
    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog?.show()
    }

    /**
     * Rebuilt on every pick so the listener always reaches the current addDriverBillsDialog.
     * Method 0 maps to choosePicture(1) and any other value to choosePicture(2).
     * onRequestPermissionsResult uses this same field and ignores a permission result that
     * arrives before it is set.
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker = ImagePicker(this, null, object : SetOnImagePickedListeners {
            override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                // Only RESULT_OK results reach the picker, together with the request code captured
                // from this launch; a cancelled pick leaves the bill dialog's image unchanged.
                activityLauncher.launch(imageIntent) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // imagePicker is read when the result arrives, so if another pick has
                        // rebuilt it in the meantime, the newer picker handles this result.
                        imagePicker.handleActivityResult(
                            it.resultCode, requestCode, it.data
                        )
                    }
                }
            }

            override fun onImagePicked(imageUri: Uri) {
                // If no bill dialog is stored, the picked image is dropped.
                addDriverBillsDialog?.setBillImage(imageUri)
            }

        })
        if (attachedMethod == 0)
            imagePicker.choosePicture(1)
        else
            imagePicker.choosePicture(2)
    }


    /**
     * Called by the bill dialog on save. picId 0 marks a new bill and leaves out ReceiptID; any
     * other value, such as 12 from an edited row, is sent as ReceiptID 12.
     */
    override fun onDriverBillImageSave(
        imageBase64: String,
        imageExtension: String,
        imageNote: String,
        picId: Int
    ) {
        val driveBillParams = HashMap<String, Any>()
        if (picId != 0)
            driveBillParams["ReceiptID"] = picId
        // DriverID is left out when no user data is stored.
        globalPreferences.userData?.let { driveBillParams["DriverID"] = it.userID }
        driveBillParams["RequestID"] = requestId
        driveBillParams["AttachFile"] = imageBase64
        driveBillParams["AttachFileExtension"] = imageExtension
        driveBillParams["Notes"] = imageNote
        driveBillParams["Lang"] = langApiID

        // The reply comes back as DriverAddBillsResp through the shared observer, which closes the
        // dialog and refreshes the bills on success.
        requestDetailsViewModel.addDriverBills(driveBillParams)
    }

    override fun onBackPressed() {

        // From a notification, back starts PiesaMainActivity with flags that clear the existing
        // task and make it the new root, then plays the transition; in that case
        // super.onBackPressed is not called.
        if (comeFromNotification) {

            val intent =
                Intent(this, PiesaMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            startActivity(intent)
            loadTransitionAnimation()
        }
        else{
            super.onBackPressed()

        }
    }

    private fun checkStoragePermissions() {
    }
}
