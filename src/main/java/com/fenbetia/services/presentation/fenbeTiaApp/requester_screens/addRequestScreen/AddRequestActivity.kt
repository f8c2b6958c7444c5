/*
 * Drives the add and edit request form. initialization reads the request type, edit flag and id
 * from the intent and wires the views. It then loads lookups, whose arrival fills the spinners
 * and, in edit mode, triggers a details load that fills the form. Every ViewModel result arrives
 * through one LiveData observer and is dispatched by its data type. Submitting validates all
 * fields into readyToSubmit, builds the body, keeps it in pendingBody and asks for the estimated
 * cost; accepting the cost in the dialog sends an add or edit call, whose success finishes with
 * RESULT_OK. Attachments fill one of two slots chosen by attachedFileType and are held as Base64
 * until submit.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.getAcceptedDate
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.loadGlideImageAsBitmap
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityAddRequestBinding
import com.fenbetia.services.domain.models.pies.cosigneeShippers.ConsigneeShippersResp
import com.fenbetia.services.domain.models.pies.estimatedCostResponse.EstimatedCostResp
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsExportResp
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.TruckDetails
import com.fenbetia.services.domain.models.pies.requestAddedResponse.RequestAddedResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetailsResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AddTruckDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter.NumberOfTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter.SpinnerBaseLkpsAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.dialogs.EstimatedCostDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel.AddRequestViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.locationMapActivity.LocationMapActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Adds (or, with "editable", edits) an import (RequestType 1) or export (RequestType 2) request.
 * Submitting first asks for the estimated cost, shows it in EstimatedCostDialog, and sends the
 * request once the user continues.
 */
@AndroidEntryPoint
class AddRequestActivity : Hilt_AddRequestActivity(),
    NumberOfTrucksAdapter.SetOnDeleteTrackItem,
    AddTruckDialog.SetOnAddTruck,
    EstimatedCostDialog.SetOnAcceptAddRequest,
    AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnImagePickedListeners {

    private val addRequestViewModel: AddRequestViewModel by viewModels()

    lateinit var viewBinding: ActivityAddRequestBinding
    lateinit var imagePicker: ImagePicker

    /** "latitude,longitude" from LocationMapActivity, written by LocationActivityResultHandler. */
    var locationOnMap: String? = null

    /**
     * 1 is import; every other value takes the export branches below. Defaults to 1 when the
     * intent carries no RequestType.
     */
    private var requestType = 1
    /**
     * When true, the lookups are followed by a details load, the body gets ID, and the accepted
     * body goes to editRequest instead of addRequest.
     */
    private var editable = false
    /**
     * Used only in edit mode, for the details load and the body's ID; it is 0 when the extra is
     * absent.
     */
    private var requestId = 0

    /**
     * Set by an edit load, so the shipper/consignee is selected when its owner's list arrives (kept,
     * as the owner's selection can be reported twice on the first layout, reloading the list).
     */
    private var pendingShipperConsigneeID: Int? = null

    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    /**
     * Kept so onAcceptAddRequest can dismiss the dialog whose accept it is handling.
     */
    private var estimatedCostDialog: EstimatedCostDialog? = null

    /**
     * The adapter is built on this same list, so every change is made in place and followed by
     * notifyDataSetChanged rather than by replacing the list.
     */
    private val trucksList = ArrayList<TruckDetails>()
    private lateinit var numberOfTrucksAdapter: NumberOfTrucksAdapter

    /** 1 = bill of lading (import), 2 = booking (export): the slot the next attachment goes to. */
    private var attachedFileType = 0

    /**
     * Base64 of a newly picked image or PDF for this slot. Empty means nothing new was picked:
     * submit leaves the attachment out of the body, and validation falls back to billOfLadingUrl.
     */
    private var billOfLadingFileBase64 = ""
    private var billOfLadingFileExtension = ""
    /**
     * Set only by a PDF pick, so the file can be opened locally; an image pick sets it back to
     * null.
     */
    private var billOfLadingFile: File? = null
    /**
     * The MIME type the content resolver reported for the picked PDF, passed along when the PDF is
     * opened.
     */
    private var billOfLadingFileType = ""
    /**
     * The attachment an edited request already has on the server; it satisfies validation and is
     * opened when no local PDF has been picked.
     */
    private var billOfLadingUrl: String? = null

    /**
     * The booking slot mirrors the bill-of-lading fields and is used only for export requests.
     */
    private var bookingFileBase64 = ""
    private var bookingFileExtension = ""
    private var bookingFile: File? = null
    private var bookingFileType = ""
    private var bookingUrl: String? = null

    /**
     * Reset to true at the start of each submit and cleared by any failing check, so a single bad
     * field stops the body from being built.
     */
    private var readyToSubmit = true

    /** The body waiting for the user to accept its estimated cost. */
    private var pendingBody: HashMap<String, Any>? = null

    /**
     * Lets onRequestPermissionsResult tell the storage request apart from the codes imagePicker
     * uses.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE: Int = 1000

    override fun setLoginTheme(): Boolean = false

    override fun setViewBinding(): View {
        viewBinding = ActivityAddRequestBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Order matters: the spinners get their hint-only adapters and the listeners are in place
     * before getLkps starts the chain of responses that refills them.
     */
    override fun initialization() {
        requestType = intent.getIntExtra("RequestType", 1)
        editable = intent.getBooleanExtra("editable", false)
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        imagePicker = ImagePicker(this, null, this)
        attachedFilesDialog = AttachedFilesDialog(this, this)
        setUpSomeViews()
        setActionListeners()
        setUpAddRequestObserver()
        getLkps()
    }

    private fun getLkps() {
        // Without saved user data nothing is requested, and every lookup spinner keeps only its
        // hint.
        globalPreferences.userData?.let {
            addRequestViewModel.getExportLkps(it.userID, requestType, langApiID)
        }
    }

    private fun setUpSomeViews() {
        // Flips the back arrow horizontally for Arabic, whose layout runs right to left.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1F
        else viewBinding.ivBack.scaleX = 1F

        if (editable) viewBinding.tvTile.text = getString(R.string.title_edit_request)

        // The same titles and sections as RequestDetailsActivity shows for each request type.
        if (requestType == 1) {
            viewBinding.tvDependOnOwnerPriceTitle.text = getString(R.string.consigneeTitle)
            viewBinding.tvDestinationsTitle.text = getString(R.string.stuffingLocationTitle)
            viewBinding.tvDropOffPickUpTitle.text = getString(R.string.dropOffTitle)
            viewBinding.tvGatewayPortTitle.text = getString(R.string.gatewayPortTitle)
            // Each type hides the sections the other type uses, matching which fields
            // checkRequestData checks and which keys go into the body.
            viewBinding.containerExport1.gone()
            viewBinding.cbSpecialRequest.gone()
        } else {
            viewBinding.tvDependOnOwnerPriceTitle.text = getString(R.string.shipperTitle)
            viewBinding.tvDestinationsTitle.text = getString(R.string.targetedLocationTitle)
            viewBinding.tvDropOffPickUpTitle.text = getString(R.string.dropOff2)
            viewBinding.tvGatewayPortTitle.text = getString(R.string.gatewayPort2)
            viewBinding.containerBillOfLoading.gone()
            viewBinding.containerArrivalDate.gone()
            viewBinding.containerEmptiesLeftOff.gone()
        }
        // The estimated cost shows only for an edited import request that already has one; the
        // genset, special request and truck-split sections open from their checkboxes.
        viewBinding.containerEstimatedCost.gone()
        viewBinding.specialRequestContainer.gone()
        viewBinding.gensetContainer.gone()
        viewBinding.ivAddDivideTrack.gone()
        viewBinding.trackRecyclerView.gone()

        viewBinding.ivAttachedBillOfLadingPlaceHolder.gone()
        viewBinding.tvAttachedBillOfLadingFile.gone()
        viewBinding.ivAttachBookingPlaceHolder.gone()
        viewBinding.tvAttackedBookingFile.gone()
        // These fields are not focusable, so a tap goes to the click listener that opens the
        // attach dialog instead of raising the keyboard.
        viewBinding.etAttachedBillOfLading.isFocusable = false
        viewBinding.etAttachBooking.isFocusable = false

        numberOfTrucksAdapter = NumberOfTrucksAdapter(this, trucksList)
        linearLayoutManager(viewBinding.trackRecyclerView, RecyclerView.VERTICAL)
        viewBinding.trackRecyclerView.adapter = numberOfTrucksAdapter

        // Starts with only the hint; it is filled once a price owner is picked.
        fillSpinner(viewBinding.spinnerDependOnOwnerPrice, null, R.string.lbl_shipper_consignee)
        // Truck types are fixed local ids 1 and 2, not server lookups, so selectById restores an
        // edited request's truckType only when it is one of these.
        fillSpinner(
            viewBinding.spinnerTrucksType, listOf(
                BaseLkpsModel(1, langApiID, getString(R.string.truckTypeMarket), getString(R.string.truckTypeMarket), 0),
                BaseLkpsModel(2, langApiID, getString(R.string.truckTypeLease), getString(R.string.truckTypeLease), 0)
            ), R.string.lbl_trucks_type
        )
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.btnCancel.setOnClickListener { onBackPressed() }
        viewBinding.swipeToRefresh.setOnRefreshListener {
            // The pull indicator is stopped at once because loading shows through loadingDialog. A
            // refresh resets every lookup spinner to its hint and, in edit mode, reloads the
            // request.
            viewBinding.swipeToRefresh.isRefreshing = false
            getLkps()
        }

        viewBinding.spinnerOwnerPrice.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                    // Position 0 is the hint; a real owner loads its shippers / consignees.
                    if (position > 0) {
                        // The dependent list is cleared first so that a shipper or consignee of
                        // the previous owner can't stay selected while the new list loads.
                        fillSpinner(viewBinding.spinnerDependOnOwnerPrice, null, R.string.lbl_shipper_consignee)
                        addRequestViewModel.getCosigneeShippersLkps(
                            selectedId(viewBinding.spinnerOwnerPrice),
                            langApiID
                        )
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        // Both the row and its text open the map picker through the shared launcher.
        val openLocationMap = View.OnClickListener {
            activityLauncher.launch(
                Intent(this, LocationMapActivity::class.java),
                LocationActivityResultHandler(this)
            )
        }
        viewBinding.containerLocationOnMap.setOnClickListener(openLocationMap)
        viewBinding.tvLocationOnMap.setOnClickListener(openLocationMap)

        // Each date picker writes to its own field and hides its own error; pickDate sets the
        // format and the earliest day allowed.
        viewBinding.tvArrivalDate.setOnClickListener {
            pickDate(viewBinding.tvArrivalDate, viewBinding.tvArrivalDateError)
        }
        viewBinding.tvStuffingDate.setOnClickListener {
            pickDate(viewBinding.tvStuffingDate, viewBinding.tvStuffingDateError)
        }
        viewBinding.tvRequestedDeliveryDate.setOnClickListener {
            pickDate(viewBinding.tvRequestedDeliveryDate, viewBinding.tvRequestedDeliveryDateError)
        }
        viewBinding.tvRequestedDeliveryTime.setOnClickListener { pickTime() }

        viewBinding.cbIsGensetNeeded.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewBinding.gensetContainer.visible() else viewBinding.gensetContainer.gone()
        }
        viewBinding.cbSpecialRequest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewBinding.specialRequestContainer.visible()
            else viewBinding.specialRequestContainer.gone()
        }
        viewBinding.cbDivideTracks.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.ivAddDivideTrack.visible()
                viewBinding.trackRecyclerView.visible()
            } else {
                viewBinding.ivAddDivideTrack.gone()
                viewBinding.trackRecyclerView.gone()
            }
        }
        // A split needs the total first. AddTruckDialog gets the total and the current list, and
        // -1 asks for a new row, which onAddTruck appends.
        viewBinding.ivAddDivideTrack.setOnClickListener {
            // Blank or non-numeric text counts as 0. For example, "abc" becomes null and then 0,
            // which shows the error instead of the dialog.
            val numberOfTrucks = viewBinding.etNumberOfTrucks.text.toString().trim().toIntOrNull() ?: 0
            if (numberOfTrucks == 0)
                viewBinding.etNumberOfTrucks.error = getString(R.string.enterNumberOfTrucks)
            else AddTruckDialog(this, numberOfTrucks, this, trucksList, -1).show()
        }

        // attach files
        val attachBillOfLading = View.OnClickListener {
            // Remembered so that the image or PDF coming back later lands in the bill-of-lading
            // slot (1) and not in the booking slot (2).
            attachedFileType = 1
            attachedFilesDialog.show()
        }
        viewBinding.btnAttachedBillOfLading.setOnClickListener(attachBillOfLading)
        viewBinding.etAttachedBillOfLading.setOnClickListener(attachBillOfLading)
        val attachBooking = View.OnClickListener {
            attachedFileType = 2
            attachedFilesDialog.show()
        }
        viewBinding.btnAttachBooking.setOnClickListener(attachBooking)
        viewBinding.etAttachBooking.setOnClickListener(attachBooking)

        // view attached files
        viewBinding.tvAttachedBillOfLadingFile.setOnClickListener {
            openAttachedFile(billOfLadingFile, billOfLadingFileType, billOfLadingUrl)
        }
        viewBinding.tvAttackedBookingFile.setOnClickListener {
            openAttachedFile(bookingFile, bookingFileType, bookingUrl)
        }

        viewBinding.btnSubmit.setOnClickListener { checkRequestData() }
    }

    private fun setUpAddRequestObserver() {
        addRequestViewModel.addRequestMainObserver.observe(this) { response ->
            response?.let {
                // status: 0 loading, 1 success, 2 error
                when (it.status) {
                    0 -> loadingDialog.show()
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let { data -> handleAddRequestResponse(data) }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        // requestCode 0 carries a message from the server. -9 means the user is
                        // not authorized, so the session ends with signOut. Any other code is
                        // shown as a connection problem.
                        if (it.requestCode == 0)
                            toastShort(it.message.toString(), this)
                        else if (it.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        } else toastShort(getString(R.string.network_check_connection), this)
                    }
                }
            }
        }
    }

    /** The one observer carries every call's result; each result type has its own handler. */
    private fun handleAddRequestResponse(data: Any) {
        // Results of any other type are ignored.
        when (data) {
            is LkpsExportResp -> handleLkpsResp(data)
            is ConsigneeShippersResp -> handleConsigneeShippersResp(data)
            is RequestDetailsResp -> handleRequestDetailsResp(data)
            is EstimatedCostResp -> handleEstimatedCostResp(data)
            is RequestAddedResp -> handleRequestAddedResp(data)
        }
    }

    private fun handleLkpsResp(lkpsExportResp: LkpsExportResp) {
        // On a failed status the spinners keep what they had, and in edit mode no details are
        // requested.
        if (lkpsExportResp.status != 1) {
            toastShort(lkpsExportResp.message, this)
            return
        }
        val lkps = lkpsExportResp.lkps
        // Each spinner is rebuilt with its hint at position 0, so earlier selections are lost. The
        // shipper/consignee list is emptied because it depends on the owner.
        fillSpinner(viewBinding.spinnerOwnerPrice, lkps.priceOwnersList, R.string.lbl_price_owner)
        fillSpinner(viewBinding.spinnerDependOnOwnerPrice, null, R.string.lbl_shipper_consignee)
        fillSpinner(viewBinding.spinnerBillingPartyPrice, lkps.billingPartiesList, R.string.lbl_billing_party)
        fillSpinner(viewBinding.spinnerContainerType, lkps.containersTypes, R.string.containerType)
        fillSpinner(viewBinding.spinnerGatewayPort, lkps.gatewayPortsList, R.string.gatewayPort)
        fillSpinner(viewBinding.spinnerDestinations, lkps.destinationsList, R.string.destination)
        fillSpinner(viewBinding.spinnerDropOffPickUp, lkps.dropOffPickUp, R.string.dropOffTitle)
        fillSpinner(viewBinding.spinnerCustomProcedures, lkps.customProceduresList, R.string.lbl_custom_procedures)
        fillSpinner(viewBinding.spinnerShippingLine, lkps.shippingLines, R.string.shippingLine)
        fillSpinner(viewBinding.spinnerLoadingWeight, lkps.loadingWeights, R.string.lbl_loading_weight)
        fillSpinner(viewBinding.spinnerGensetVendor, lkps.genestVendors, R.string.lbl_genset_vendor)
        fillSpinner(viewBinding.spinnerGeneratorLeftOnLocation, lkps.generators_Left_On_Location, R.string.lbl_generator_left_on)
        fillSpinner(viewBinding.spinnerGeneratorLeftOffLocation, lkps.generators_Left_Off_Location, R.string.lbl_generator_left_off)
        fillSpinner(viewBinding.spinnerSpecialRequestType, lkps.specialRequests, R.string.lbl_special_request_type)
        // The details are requested only after the lookups arrive, because selectById can select
        // only rows the adapters already hold.
        if (editable)
            addRequestViewModel.getRequestDetails(requestId, langApiID)
    }

    private fun handleConsigneeShippersResp(consigneeShippersResp: ConsigneeShippersResp) {
        // On failure the list stays as the owner listener left it, with only the hint.
        if (consigneeShippersResp.status != 1) {
            toastShort(consigneeShippersResp.message, this)
            return
        }
        fillSpinner(
            viewBinding.spinnerDependOnOwnerPrice,
            consigneeShippersResp.consigneeList,
            R.string.lbl_shipper_consignee
        )
        // selectById leaves the hint in place when the id is not in the list.
        pendingShipperConsigneeID?.let { selectById(viewBinding.spinnerDependOnOwnerPrice, it) }
    }

    /**
     * On failure the form keeps the loaded lookups with nothing selected, and the message is
     * shown.
     */
    private fun handleRequestDetailsResp(requestDetailsResp: RequestDetailsResp) {
        if (requestDetailsResp.status == 1)
            setRequestDetailsData(requestDetailsResp.requestDetails)
        else toastShort(requestDetailsResp.message, this)
    }

    /** Fills the form with the request being edited; null fields are left as they are. */
    private fun setRequestDetailsData(requestDetails: RequestDetails) {
        // Stored before the owner is selected, because that selection fires the owner listener,
        // whose shipper/consignee list comes back later through handleConsigneeShippersResp.
        pendingShipperConsigneeID = requestDetails.shipperConsigneeID
        selectById(viewBinding.spinnerOwnerPrice, requestDetails.priceOwnerID)
        selectById(viewBinding.spinnerBillingPartyPrice, requestDetails.billingPartyID)
        selectById(viewBinding.spinnerContainerType, requestDetails.containerType)
        selectById(viewBinding.spinnerGatewayPort, requestDetails.gatewayPort)
        selectById(viewBinding.spinnerDestinations, requestDetails.destinationID)
        selectById(viewBinding.spinnerDropOffPickUp, requestDetails.dropOff_PickUp)
        selectById(viewBinding.spinnerCustomProcedures, requestDetails.customProceduresID)
        selectById(viewBinding.spinnerShippingLine, requestDetails.shippingLineID)
        selectById(viewBinding.spinnerLoadingWeight, requestDetails.loadingWeightID)
        selectById(viewBinding.spinnerTrucksType, requestDetails.truckType)
        requestDetails.quantity?.let { viewBinding.etQuantity.setText(it.toString()) }
        requestDetails.customCertificateNo?.let { viewBinding.etCustomProceduresNumber.setText(it) }
        requestDetails.locationOnMap?.let {
            locationOnMap = it
            viewBinding.tvLocationOnMap.text = it
        }
        // Server dates are cut to their first ten characters. For example, a value shaped
        // yyyy-MM-ddTHH:mm:ss keeps yyyy-MM-dd, the same form pickDate writes.
        requestDetails.requestedDeliveryDate?.let { viewBinding.tvRequestedDeliveryDate.text = it.take(10) }
        requestDetails.requestedDeliveryTime?.let { viewBinding.tvRequestedDeliveryTime.text = it }
        requestDetails.notes?.let { viewBinding.etNotes.setText(it) }
        requestDetails.numberOfTrucks?.let { viewBinding.etNumberOfTrucks.setText(it.toString()) }

        // Setting the checkbox runs its listener, which shows or hides the genset section.
        viewBinding.cbIsGensetNeeded.isChecked = requestDetails.isGensetNeeded
        if (requestDetails.isGensetNeeded) {
            selectById(viewBinding.spinnerGensetVendor, requestDetails.gensetVendor)
            selectById(viewBinding.spinnerGeneratorLeftOnLocation, requestDetails.generatorLeftOn)
            selectById(viewBinding.spinnerGeneratorLeftOffLocation, requestDetails.generatorLeftOff)
        }

        // Rebuilt in place because the adapter holds this same list instance.
        trucksList.clear()
        requestDetails.trucksList?.let { trucks ->
            trucks.forEach { trucksList.add(TruckDetails(it.TruckDate.take(10), it.NumberOfTrucks)) }
        }
        // Checked only when the request has splits; this also shows the split views through the
        // checkbox listener.
        viewBinding.cbDivideTracks.isChecked = trucksList.isNotEmpty()
        numberOfTrucksAdapter.notifyDataSetChanged()

        if (requestType == 1) {
            requestDetails.billOfLanding?.let { viewBinding.etBillOfLading.setText(it) }
            requestDetails.arrivingDate?.let { viewBinding.tvArrivalDate.text = it.take(10) }
            requestDetails.emptiesLeftOff?.let { viewBinding.etEmptiesLeftOff.setText(it) }
            requestDetails.estimatedCost?.let {
                viewBinding.containerEstimatedCost.visible()
                // Rounds to two decimals. For example, 12.3456 gives 1234.56, which rounds to 1235
                // and is shown as 12.35.
                viewBinding.tvEstimatedCost.text =
                    "${getString(R.string.lbl_estimated_cost)}: ${(100 * it).roundToInt() / 100.0}"
            }
            // The URL is kept so validation passes and the file can be viewed without a new pick.
            // The Base64 stays empty, so the file is not sent again.
            requestDetails.billOfLadingAttachment?.let {
                billOfLadingUrl = it
                showAttachedUrl(
                    it, requestDetails.billOfLadingExtension,
                    viewBinding.ivAttachedBillOfLadingPlaceHolder, viewBinding.tvAttachedBillOfLadingFile
                )
            }
        } else {
            requestDetails.bookingNumber?.let { viewBinding.etBookingNumber.setText(it) }
            requestDetails.stuffingDate?.let { viewBinding.tvStuffingDate.text = it.take(10) }
            requestDetails.bookingAttachment?.let {
                bookingUrl = it
                showAttachedUrl(
                    it, requestDetails.bookingAttachmentExtension,
                    viewBinding.ivAttachBookingPlaceHolder, viewBinding.tvAttackedBookingFile
                )
            }
            // As with the other checkboxes, this shows or hides the special request section
            // through its listener.
            viewBinding.cbSpecialRequest.isChecked = requestDetails.isSpecialRequest
            if (requestDetails.isSpecialRequest) {
                selectById(viewBinding.spinnerSpecialRequestType, requestDetails.SpecialRequestType)
                requestDetails.specialRequestNotes?.let {
                    viewBinding.etDescriptionTitleSpecialRequest.setText(it)
                }
            }
        }
    }

    private fun handleEstimatedCostResp(estimatedCostResp: EstimatedCostResp) {
        if (estimatedCostResp.status == 1) {
            // The dialog gets the body built by checkRequestData; with no body waiting, the cost
            // is dropped.
            pendingBody?.let {
                estimatedCostDialog =
                    EstimatedCostDialog(this, estimatedCostResp.estimatedCost, it, editable, this)
                estimatedCostDialog?.show()
            }
        } else toastShort(estimatedCostResp.message, this)
    }

    private fun handleRequestAddedResp(requestAddedResp: RequestAddedResp) {
        // The server message shows either way; only status 1 returns RESULT_OK and closes the
        // form.
        toastShort(requestAddedResp.message, this)
        if (requestAddedResp.status == 1) {
            // The empty Intent only carries RESULT_OK back to the screen that launched this one.
            setResult(Activity.RESULT_OK, Intent())
            finish()
            loadTransitionAnimation()
        }
    }

    override fun onAcceptAddRequest(data: HashMap<String, Any>, estimatedCost: Float) {
        estimatedCostDialog?.dismiss()
        // The cost the user accepted is added to the map the dialog hands back, so the server
        // receives the submitted body plus EstimatedCost.
        data["EstimatedCost"] = estimatedCost
        if (editable) addRequestViewModel.editRequest(data)
        else addRequestViewModel.addRequest(data)
    }

    private fun checkRequestData() {
        // Every check runs instead of stopping at the first, so all missing fields show their
        // errors at once.
        readyToSubmit = true
        checkSpinner(viewBinding.spinnerOwnerPrice, viewBinding.tvOwnerPriceError)
        checkSpinner(viewBinding.spinnerDependOnOwnerPrice, viewBinding.tvDependOnOwnerPriceError)
        checkSpinner(viewBinding.spinnerBillingPartyPrice, viewBinding.tvBillingPartyError)
        checkSpinner(viewBinding.spinnerContainerType, viewBinding.tvContainerTypeError)
        checkSpinner(viewBinding.spinnerGatewayPort, viewBinding.tvGatewayPortError)
        checkSpinner(viewBinding.spinnerDestinations, viewBinding.tvDestinationsError)
        checkSpinner(viewBinding.spinnerDropOffPickUp, viewBinding.tvDropOffPickUpError)
        checkSpinner(viewBinding.spinnerCustomProcedures, viewBinding.tvCustomProceduresError)
        checkSpinner(viewBinding.spinnerShippingLine, viewBinding.tvShippingLineError)
        checkSpinner(viewBinding.spinnerLoadingWeight, viewBinding.tvLoadingWeightError)
        checkSpinner(viewBinding.spinnerTrucksType, viewBinding.tvTrucksTypeError)

        // Blank, non-numeric and zero values all fail as required. For example, "  " trims to
        // empty, gives null and then 0.
        val quantity = viewBinding.etQuantity.text.toString().trim().toIntOrNull() ?: 0
        if (quantity == 0) {
            readyToSubmit = false
            viewBinding.etQuantity.error = getString(R.string.field_required)
        }
        val numberOfTrucks = viewBinding.etNumberOfTrucks.text.toString().trim().toIntOrNull() ?: 0
        if (numberOfTrucks == 0) {
            readyToSubmit = false
            viewBinding.etNumberOfTrucks.error = getString(R.string.enterNumberOfTrucks)
        } else if (viewBinding.cbDivideTracks.isChecked && trucksList.sumOf { it.numberOfTrucks } != numberOfTrucks) {
            // Divided trucks must add up to the number of trucks.
            readyToSubmit = false
            // For example, 5 trucks split as 2 and 2 sums to 4 and fails, while 2 and 3 passes.
            viewBinding.etNumberOfTrucks.error = getString(R.string.trucksNotDivided)
        }
        // These count as missing when they are null or blank.
        checkText(locationOnMap, viewBinding.tvLocationOnMapError)
        checkText(viewBinding.tvRequestedDeliveryDate.text.toString(), viewBinding.tvRequestedDeliveryDateError)
        checkText(viewBinding.tvRequestedDeliveryTime.text.toString(), viewBinding.tvRequestedDeliveryTimeError)

        if (viewBinding.cbIsGensetNeeded.isChecked) {
            checkSpinner(viewBinding.spinnerGensetVendor, viewBinding.tvGensetVendorError)
            checkSpinner(viewBinding.spinnerGeneratorLeftOnLocation, viewBinding.tvGeneratorLeftOnError)
            checkSpinner(viewBinding.spinnerGeneratorLeftOffLocation, viewBinding.tvGeneratorLeftOffError)
        }

        if (requestType == 1) {
            if (viewBinding.etBillOfLading.text.toString().trim() == "") {
                readyToSubmit = false
                viewBinding.etBillOfLading.error = getString(R.string.field_required)
            }
            // A new pick's Base64 counts first. With none, an edited request's existing URL
            // passes; with neither, the error shows.
            checkText(billOfLadingFileBase64.ifEmpty { billOfLadingUrl }, viewBinding.tvAttachedBillOfLadingFileError)
            checkText(viewBinding.tvArrivalDate.text.toString(), viewBinding.tvArrivalDateError)
        } else {
            if (viewBinding.etBookingNumber.text.toString().trim() == "") {
                readyToSubmit = false
                viewBinding.etBookingNumber.error = getString(R.string.field_required)
            }
            checkText(bookingFileBase64.ifEmpty { bookingUrl }, viewBinding.tvAttackedBookingFileError)
            checkText(viewBinding.tvStuffingDate.text.toString(), viewBinding.tvStuffingDateError)
            if (viewBinding.cbSpecialRequest.isChecked)
                checkSpinner(viewBinding.spinnerSpecialRequestType, viewBinding.tvSpecialRequestError)
        }

        // Any failing check stops here, with its errors already on screen.
        if (!readyToSubmit) return
        // Without saved user data the submit stops with no message, because the body needs
        // RequesterID.
        val userData = globalPreferences.userData ?: return

        // Keys are RequestDetails' JSON names.
        val body = HashMap<String, Any>()
        // ID is the only key that marks an edit; a new request leaves it out.
        if (editable) body["ID"] = requestId
        body["RequesterID"] = userData.userID
        body["RequestType"] = requestType
        body["Lang"] = langApiID
        // Every id comes from selectedId, so these are the lookup ids of the chosen rows, never
        // positions.
        body["PriceOwnerID"] = selectedId(viewBinding.spinnerOwnerPrice)
        body["ShipperConsigneeID"] = selectedId(viewBinding.spinnerDependOnOwnerPrice)
        body["BillingPartyID"] = selectedId(viewBinding.spinnerBillingPartyPrice)
        body["ContainerType"] = selectedId(viewBinding.spinnerContainerType)
        body["Quantity"] = quantity
        body["Gatewayport"] = selectedId(viewBinding.spinnerGatewayPort)
        body["DestinationID"] = selectedId(viewBinding.spinnerDestinations)
        // locationOnMap has passed checkText above, so it is not null here.
        body["LocationOnMap"] = locationOnMap.toString()
        body["DropOff_PickUp"] = selectedId(viewBinding.spinnerDropOffPickUp)
        body["CustomProceduresID"] = selectedId(viewBinding.spinnerCustomProcedures)
        body["CustomCertificateNo"] = viewBinding.etCustomProceduresNumber.text.toString().trim()
        body["ShippinLineID"] = selectedId(viewBinding.spinnerShippingLine)
        body["LoadingWeightID"] = selectedId(viewBinding.spinnerLoadingWeight)
        body["TruckType"] = selectedId(viewBinding.spinnerTrucksType)
        body["RequestedDeliveryDate"] = viewBinding.tvRequestedDeliveryDate.text.toString()
        body["RequestedDeliveryTime"] = viewBinding.tvRequestedDeliveryTime.text.toString()
        body["IsGensetNeeded"] = viewBinding.cbIsGensetNeeded.isChecked
        // Genset details are sent only when the box is checked, matching the checks above.
        if (viewBinding.cbIsGensetNeeded.isChecked) {
            body["GensetVendor"] = selectedId(viewBinding.spinnerGensetVendor)
            body["GeneratorLeftOn"] = selectedId(viewBinding.spinnerGeneratorLeftOnLocation)
            body["GeneratorLeftOff"] = selectedId(viewBinding.spinnerGeneratorLeftOffLocation)
        }
        body["NumberOfTrucks"] = numberOfTrucks
        body["isTrucksDivided"] = viewBinding.cbDivideTracks.isChecked
        // A copy, so changes to trucksList while the cost dialog is open don't alter the pending
        // body.
        if (viewBinding.cbDivideTracks.isChecked) body["Trucks"] = ArrayList(trucksList)
        body["Notes"] = viewBinding.etNotes.text.toString().trim()
        if (requestType == 1) {
            body["BillOfLanding"] = viewBinding.etBillOfLading.text.toString().trim()
            body["ArrivingDate"] = viewBinding.tvArrivalDate.text.toString()
            body["EmptiesLeftOff"] = viewBinding.etEmptiesLeftOff.text.toString().trim()
            // An unchanged attachment of an edited request is not sent again.
            if (billOfLadingFileBase64 != "") {
                body["BillOfLadingAttachment"] = billOfLadingFileBase64
                body["BillOfLadingExtension"] = billOfLadingFileExtension
            }
        } else {
            body["BookingNumber"] = viewBinding.etBookingNumber.text.toString().trim()
            body["StuffingDate"] = viewBinding.tvStuffingDate.text.toString()
            if (bookingFileBase64 != "") {
                body["BookingAttachment"] = bookingFileBase64
                body["BookingAttachmentExtension"] = bookingFileExtension
            }
            body["IsSpecialRequest"] = viewBinding.cbSpecialRequest.isChecked
            if (viewBinding.cbSpecialRequest.isChecked) {
                body["SpecialRequestType"] = selectedId(viewBinding.spinnerSpecialRequestType)
                body["SpecialRequestNotes"] =
                    viewBinding.etDescriptionTitleSpecialRequest.text.toString().trim()
            }
        }
        // Held until the estimated cost returns, when handleEstimatedCostResp hands it to the
        // dialog.
        pendingBody = body
        // Only these fields go to the cost call; the full body is sent after the user accepts the
        // cost.
        addRequestViewModel.getEstimatedCostForRequest(
            userData.userID,
            requestType,
            selectedId(viewBinding.spinnerContainerType),
            selectedId(viewBinding.spinnerGatewayPort),
            quantity,
            langApiID,
            selectedId(viewBinding.spinnerOwnerPrice),
            selectedId(viewBinding.spinnerDestinations)
        )
    }

    private fun checkSpinner(spinner: Spinner, errorView: TextView) {
        // The hint row gives id 0, so a spinner left on its hint fails.
        if (selectedId(spinner) == 0) {
            readyToSubmit = false
            errorView.visible()
        } else errorView.gone()
    }

    private fun checkText(text: String?, errorView: TextView) {
        if (text.isNullOrBlank()) {
            readyToSubmit = false
            errorView.visible()
        } else errorView.gone()
    }

    /** A spinner's rows: a hint first, then the lookups. */
    private fun fillSpinner(spinner: Spinner, items: List<BaseLkpsModel>?, hint: Int) {
        val list = ArrayList<BaseLkpsModel>()
        // The hint row has id 0, which selectedId and selectById both treat as no choice.
        list.add(BaseLkpsModel(0, langApiID, getString(hint), getString(hint), 0))
        items?.let { list.addAll(it) }
        // A new adapter also puts the spinner back on position 0, the hint.
        spinner.adapter = SpinnerBaseLkpsAdapter(this, list)
    }

    /**
     * Reads the id from the row's model, not the position. For example, row 3 holding id 17 gives
     * 17, and the hint gives 0.
     */
    private fun selectedId(spinner: Spinner): Int =
        if (spinner.selectedItemPosition > 0) (spinner.selectedItem as BaseLkpsModel).id else 0

    private fun selectById(spinner: Spinner, id: Int?) {
        // Does nothing until an adapter of this type is set.
        val adapter = spinner.adapter as? SpinnerBaseLkpsAdapter ?: return
        val position = adapter.dataList.indexOfFirst { it.id == id }
        // Only rows past the hint are selected; a null or unknown id (index -1) leaves the spinner
        // as it is.
        if (position > 0) spinner.setSelection(position)
    }

    private fun pickDate(target: TextView, errorView: TextView) {
        // Opens on today; the picked day is written into this same calendar before formatting.
        val calendar = GregorianCalendar()
        val datePickerDialog = DatePickerDialog(
            this, { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // Locale.ENGLISH keeps the digits independent of the device language, since this
                // text goes straight into the body.
                target.text = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
                errorView.gone()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before the date getAcceptedDate returns can't be picked.
        datePickerDialog.datePicker.minDate = getAcceptedDate().time
        datePickerDialog.show()
    }

    private fun pickTime() {
        val calendar = Calendar.getInstance()
        // Uses a 24-hour clock with zero padding, so 9:05 is written as 09:05.
        TimePickerDialog(
            this, { _, hourOfDay, minute ->
                viewBinding.tvRequestedDeliveryTime.text =
                    String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)
                viewBinding.tvRequestedDeliveryTimeError.gone()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    // trucks divided by release date
    override fun onAddTruck(trackItem: TruckDetails, position: Int) {
        // -1 appends a new split; any other position replaces that row.
        if (position == -1) trucksList.add(trackItem)
        else trucksList[position] = trackItem
        numberOfTrucksAdapter.notifyDataSetChanged()
    }

    override fun onDeleteTrackItem(position: Int) {
        // The list shrinks in place, so the adapter only needs to be told to redraw.
        trucksList.removeAt(position)
        numberOfTrucksAdapter.notifyDataSetChanged()
    }

    override fun onEditTrackItem(position: Int) {
        val numberOfTrucks = viewBinding.etNumberOfTrucks.text.toString().trim().toIntOrNull() ?: 0
        // Reopens the dialog on the existing row, so its result returns through onAddTruck with
        // that same position and replaces the row.
        AddTruckDialog(this, numberOfTrucks, this, trucksList, position).show()
    }

    // attachments: 0 = image (camera or gallery), 1 = PDF file
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        // The chooser is closed before either path starts.
        attachedFilesDialog.dismiss()
        when (attachedMethod) {
            0 -> {
                // A new dialog each time; its choice returns through
                // setOnAttachedImageMethodSelected.
                imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
                imageMethodsPickerDialog?.show()
            }
            1 -> checkStoragePermissions()
        }
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        // 0 picks the camera, and any other value picks the gallery.
        if (attachedMethod == 0) imagePicker.choosePicture(ImagePicker.CAMERA)
        else imagePicker.choosePicture(ImagePicker.GALLERY)
    }

    override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
        // The picker's intent runs through the shared launcher, and the picker's request code is
        // handed to the result handler.
        activityLauncher.launch(imageIntent, LaunchImageResultHandler(this, requestCode))
    }

    override fun onImagePicked(imageUri: Uri) {
        try {
            // Any failure here, such as an unreadable stream or data that does not decode to a
            // bitmap, ends in the catch and shows pickRightImage.
            val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
            // Scaled to 40% per side before encoding. For example, 4000×3000 becomes 1600×1200,
            // about a sixth of the pixels.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * 0.4F).roundToInt(), (bitmap.height * 0.4F).roundToInt(), true
            )
            // Keeps only the text after the last slash, so a segment folder/photo.jpg shows as
            // photo.jpg.
            val fileName = imageUri.lastPathSegment.toString().substringAfterLast('/')
            // attachedFileType, set by the last attach tap, decides which slot the image fills.
            when (attachedFileType) {
                1 -> {
                    // The Base64 comes from the scaled bitmap, not the original stream, and is
                    // always labelled jpg.
                    billOfLadingFileBase64 = getStringBase64Image(scaledBitmap)
                    billOfLadingFileExtension = "jpg"
                    // Drops any earlier PDF so openAttachedFile no longer finds it.
                    billOfLadingFile = null
                    viewBinding.etAttachedBillOfLading.setText(fileName)
                    // The preview loads from the original URI, while only the scaled copy is sent.
                    loadGlideImageAsBitmap(this, viewBinding.ivAttachedBillOfLadingPlaceHolder, imageUri)
                    viewBinding.ivAttachedBillOfLadingPlaceHolder.visible()
                    viewBinding.tvAttachedBillOfLadingFile.gone()
                    viewBinding.tvAttachedBillOfLadingFileError.gone()
                }
                2 -> {
                    bookingFileBase64 = getStringBase64Image(scaledBitmap)
                    bookingFileExtension = "jpg"
                    bookingFile = null
                    viewBinding.etAttachBooking.setText(fileName)
                    loadGlideImageAsBitmap(this, viewBinding.ivAttachBookingPlaceHolder, imageUri)
                    viewBinding.ivAttachBookingPlaceHolder.visible()
                    viewBinding.tvAttackedBookingFile.gone()
                    viewBinding.tvAttackedBookingFileError.gone()
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    private fun checkStoragePermissions() {
        // When access is missing the system prompt is shown, and onRequestPermissionsResult opens
        // the chooser if access is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CHECK_PERMISSION_READ_STORAGE
            )
        } else openFileChooser()
    }

    private fun openFileChooser() {
        val intentChooseFile = Intent(Intent.ACTION_GET_CONTENT)
        // The chooser asks for PDFs only; prepareUploadedFile still checks the extension of the
        // file it receives.
        intentChooseFile.type = "application/pdf"
        intentChooseFile.addCategory(Intent.CATEGORY_DEFAULT)
        intentChooseFile.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
        activityLauncher.launch(intentChooseFile) { result ->
            if (result.resultCode == RESULT_OK) prepareUploadedFile(result.data?.data)
        }
    }

    /** Only a PDF is accepted as a file attachment. */
    private fun prepareUploadedFile(uri: Uri?) {
        if (uri == null) return
        try {
            val file = FileUtil.from(this, uri)
            // Lowercasing accepts both PDF and pdf. A null file or any other extension is
            // rejected, and no slot changes.
            if (file == null || file.extension.lowercase(Locale.getDefault()) != "pdf") {
                toastShort(getString(R.string.notsupportedExtension), this)
                return
            }
            // The MIME type is read only for opening the local copy later.
            val fileType = contentResolver.getType(uri).toString()
            when (attachedFileType) {
                1 -> {
                    billOfLadingFile = file
                    billOfLadingFileType = fileType
                    // The Base64 is what submit sends; the File and its type are kept only for
                    // viewing.
                    billOfLadingFileBase64 = convertFileToBase64(file)
                    billOfLadingFileExtension = "pdf"
                    viewBinding.etAttachedBillOfLading.setText(file.name)
                    viewBinding.tvAttachedBillOfLadingFile.visible()
                    viewBinding.ivAttachedBillOfLadingPlaceHolder.gone()
                    viewBinding.tvAttachedBillOfLadingFileError.gone()
                }
                2 -> {
                    bookingFile = file
                    bookingFileType = fileType
                    bookingFileBase64 = convertFileToBase64(file)
                    bookingFileExtension = "pdf"
                    viewBinding.etAttachBooking.setText(file.name)
                    viewBinding.tvAttackedBookingFile.visible()
                    viewBinding.ivAttachBookingPlaceHolder.gone()
                    viewBinding.tvAttackedBookingFileError.gone()
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this)
        }
    }

    private fun showAttachedUrl(url: String, extension: String?, imageView: ImageView, fileView: View) {
        // Anything not marked pdf, including a null extension, is loaded from the URL as an image.
        if (extension?.lowercase(Locale.getDefault()) == "pdf") {
            fileView.visible()
            imageView.gone()
        } else {
            imageView.visible()
            fileView.gone()
            loadGlideImage(this, imageView, url)
        }
    }

    /** A newly picked PDF opens from its local copy, an edited request's PDF from its URL. */
    private fun openAttachedFile(file: File?, fileType: String, url: String?) {
        // A local file comes first, so after a new pick the local copy is shown instead of the
        // server's.
        if (file != null) showLocalUploadedFile(file, fileType, applicationContext.packageName, this)
        else url?.let { showUploadedFile(it, this) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage code is handled here; other codes go to imagePicker for the permissions
        // it asked for.
        if (requestCode == REQUEST_CHECK_PERMISSION_READ_STORAGE) {
            // A denial does nothing; the chooser opens only when access is granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openFileChooser()
        } else imagePicker.handelPermissionsResult(requestCode, grantResults)
    }
}
