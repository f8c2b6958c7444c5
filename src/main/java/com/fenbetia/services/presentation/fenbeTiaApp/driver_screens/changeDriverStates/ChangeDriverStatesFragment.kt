/*
 * Lets a driver report availability, current location, shipping line and, optionally, container
 * details, then sends them through ChangeDriverStatuesViewModel. On start the fragment builds four
 * spinners, attaches its observer and requests lookup lists, and the shipping-line and
 * container-type spinners are refilled when that lookup response arrives. Spinner choices are kept
 * in integer fields where 0 means nothing chosen, and the save button checks those fields, the
 * location text and the picked end date before building the request map. One observed stream
 * carries both the lookup result and the update result, and the handler branches on the result's
 * runtime type.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getAcceptedDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImageForUser
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.FragmentChangeDriverStatesBinding
import com.fenbetia.services.domain.models.pies.driverUpdateStatus.DriverUpdateStatusResp
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsExportResp
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel.ChangeDriverStatuesViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter.SpinnerBaseLkpsAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter.SpinnerStandardAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Swipe-to-refresh is wired to onRefresh, so pulling down requests the lookup lists again.
 */
@AndroidEntryPoint
class ChangeDriverStatesFragment : Hilt_ChangeDriverStatesFragment(),
    SwipeRefreshLayout.OnRefreshListener {


    private lateinit var viewBinding: FragmentChangeDriverStatesBinding
    private val changeDriverStatuesViewModel: ChangeDriverStatuesViewModel by viewModels()
    /**
     * Holds the latest lookup response and is replaced on each one, whatever its status.
     */
    private var lkpsExportResp: LkpsExportResp? = null


    private lateinit var spinnerStandardAdapter: SpinnerStandardAdapter
    private lateinit var spinnerContainerStatusAdapter: SpinnerStandardAdapter
    private lateinit var spinnerBaseLkpsAdapter: SpinnerBaseLkpsAdapter
    private lateinit var spinnerBaseLkpsAdapter2: SpinnerBaseLkpsAdapter


    /**
     * Each list keeps a prompt entry at index 0, so a spinner position maps straight to a list
     * index.
     */
    private lateinit var driverStatusList: ArrayList<String>
    private lateinit var containerStatusList: ArrayList<String>
    /**
     * Index 0 is a placeholder whose id is 0. Validation reads id 0 as "no shipping line chosen",
     * so real entries are expected to have non-zero ids.
     */
    private lateinit var shippingLineList: ArrayList<BaseLkpsModel>
    private lateinit var containerTypeList: ArrayList<BaseLkpsModel>

    // Calendar
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Recreated on every tap of the period field, so the picker always opens on today's UTC date,
     * not on the last pick.
     */
    lateinit var allowedPeriodCalendar: GregorianCalendar
    /**
     * Holds the last picked day as "yyyy-MM-dd". The request reads the text view, which shows this
     * same string.
     */
    private var allowedPeriodDate: String = ""


    /**
     * 0 means not chosen, 1 means the "empty" entry and 2 the "not empty" entry, matching spinner
     * positions.
     */
    private var containerStatus: Int = 0
    /**
     * 0 means not chosen, 1 is available and 2 is not available, following the order of
     * driverStatusList.
     */
    private var driverAvailabilityStatus: Int = 0
    /**
     * Both ids come from the selected BaseLkpsModel, or 0 when the prompt row is selected.
     */
    private var shippingLineId: Int = 0
    private var containersTypeId: Int = 0


    /**
     * Reset to true on every save tap. Any failed check clears it.
     */
    private var readyToUpdate: Boolean = true


    //__________method override function
    override fun setViewBinding(container: ViewGroup?): View {
        viewBinding = FragmentChangeDriverStatesBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Order matters: spinners and their lists exist before the observer can deliver lookup data
     * that clears and refills them, and onRefresh runs last so the request starts after the
     * observer is attached.
     */
    override fun initialization(view: View) {
        setUpSomeViews()
        setupViewModelObserver()
        setClickListeners()
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is stopped at once because progress is shown by the loading dialog from the
        // observer.
        viewBinding.swipeToRefresh.isRefreshing = false
        hideErrorMessages()

        // No lookup request is made when no user data is stored, and the spinners then keep only
        // their prompt rows.
        globalPreferences.userData?.let {
            changeDriverStatuesViewModel.getExportLkps(
                it.userID,
                2,
                langApiID
            )
        }
    }


    //__________setUpSomeViews
    private fun setUpSomeViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // The container section starts hidden and is only shown by the checkbox listener in
        // setClickListeners.
        gone(viewBinding.lContainerDataView)
        hideErrorMessages()
        setUpDriverStatusSpinner()
        setUpContainerStatusSpinner()
        setUpShippingLineSpinner()
        setUpContainerTypeSpinner()
        globalPreferences.userData?.profileImage?.let {
            loadGlideImageForUser(
                requireActivity(), viewBinding.ivUserImage,
                it
            )
        }
    }


    //__________hideErrorMessages
    private fun hideErrorMessages() {
        gone(viewBinding.tvStatuesError)
        gone(viewBinding.tvShippingLineError)
        gone(viewBinding.tvContainerTypeError)
        gone(viewBinding.tvContainerStatuesError)
        gone(viewBinding.tvAllowedPeriodError)
    }

    //__________setUpDriverStatusSpinner
    private fun setUpDriverStatusSpinner() {
        //make list
        driverStatusList = arrayListOf()
        driverStatusList.add(getString(R.string.statusTitle))
        driverStatusList.add(getString(R.string.available))
        driverStatusList.add(getString(R.string.notAvailable))

        spinnerStandardAdapter = SpinnerStandardAdapter(requireActivity(), driverStatusList)
        viewBinding.spinnerDriverStatus.adapter = spinnerStandardAdapter

        viewBinding.spinnerDriverStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Selecting the prompt at position 0 leaves driverAvailabilityStatus unchanged.
            // Position 1 or 2 is copied into it as the status code.
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                when (position) {
                    0 -> {

                    }
                    1 -> {
                        driverAvailabilityStatus = 1
                    }
                    2 -> {
                        driverAvailabilityStatus = 2
                    }
                }
                // Runs on every selection, the prompt included, so the error text is hidden even
                // when the prompt is reselected.
                gone(viewBinding.tvStatuesError)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }

    //__________setUpContainerStatusSpinner
    private fun setUpContainerStatusSpinner() {
        //make list
        containerStatusList = arrayListOf()
        containerStatusList.add(getString(R.string.containerStatus))
        containerStatusList.add(getString(R.string.empty))
        containerStatusList.add(getString(R.string.notEmpty))

        spinnerContainerStatusAdapter =
            SpinnerStandardAdapter(requireActivity(), containerStatusList)
        viewBinding.spinnerContainerStatus.adapter = spinnerContainerStatusAdapter

        viewBinding.spinnerContainerStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                when (position) {
                    0 -> {

                    }
                    1 -> {
                        containerStatus = 1
                    }
                    2 -> {
                        containerStatus = 2
                    }
                }
                gone(viewBinding.tvContainerStatuesError)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    //__________setUpShippingLineSpinner
    private fun setUpShippingLineSpinner() {
        shippingLineList = arrayListOf()
        shippingLineList.add(
            BaseLkpsModel(0, 1, getString(R.string.shippingLine), "", 0)
        )

        // The adapter gets shippingLineList itself, and setLkpsData refills this same list later.
        spinnerBaseLkpsAdapter = SpinnerBaseLkpsAdapter(requireActivity(), shippingLineList)
        viewBinding.spinnerShippingLine.adapter = spinnerBaseLkpsAdapter

        viewBinding.spinnerShippingLine.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Unlike the fixed-status spinners, picking the prompt resets the id to 0, so the
                // check on save flags it again. The error text is hidden only for a real entry.
                when (position) {
                    0 -> {
                        shippingLineId = 0
                    }
                    else -> {
                        shippingLineId = shippingLineList[position].id
                        gone(viewBinding.tvShippingLineError)
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    //__________setUpContainerTypeSpinner
    private fun setUpContainerTypeSpinner() {
        containerTypeList = arrayListOf()
        containerTypeList.add(
            BaseLkpsModel(0, 1, getString(R.string.containerType), "", 0)
        )

        spinnerBaseLkpsAdapter2 = SpinnerBaseLkpsAdapter(requireActivity(), containerTypeList)
        viewBinding.spinnerContainerType.adapter = spinnerBaseLkpsAdapter2

        viewBinding.spinnerContainerType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                when (position) {
                    0 -> {
                        containersTypeId = 0
                    }
                    else -> {
                        // Position indexes containerTypeList directly because the adapter was
                        // built on that list, prompt row included.
                        containersTypeId = containerTypeList[position].id
                        gone(viewBinding.tvContainerTypeError)
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }


    //__________setupViewModelObserver
    private fun setupViewModelObserver() {
        // status 0 shows the loading dialog, and status 1 or 2 dismisses it. On 1 the data, if
        // any, is routed by type. On 2 the toast depends on requestCode: 0 shows the server
        // message, -9 shows the not-authorized text and signs out, and any other code shows the
        // connection-check text.
        changeDriverStatuesViewModel.changeDriverStatuesMainObserver.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        it.data?.let { apiResult ->
                            handelChangeStatusViewModelResponse(apiResult)
                        }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        when (it.requestCode) {
                            0 -> {
                                toastShort(
                                    it.message.toString(),
                                    requireActivity()
                                )
                            }
                            -9 -> {
                                toastShort(
                                    getString(R.string.notAuthorizedMessage),
                                    requireActivity()
                                )
                                signOut()
                            }
                            else -> {
                                toastShort(
                                    getString(R.string.network_check_connection),
                                    requireActivity()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any result that is neither a lookup response nor an update response is ignored here.
     */
    private fun handelChangeStatusViewModelResponse(anyData: Any) {
        when (anyData) {
            is LkpsExportResp -> {
                setLkpsData(anyData)
            }

            is DriverUpdateStatusResp -> {
                setUpDriverUpdateStatus(anyData)
            }
        }
    }

    private fun setUpDriverUpdateStatus(anyData: DriverUpdateStatusResp) {
        // Only a toast is shown: the form fields and stored selections stay as they are after an
        // update.
        toastShort(anyData.message, requireActivity())
    }

    private fun setLkpsData(anyData: LkpsExportResp) {
        lkpsExportResp = anyData
        // Only status 1 refreshes the spinners. Any other status shows the response message and
        // leaves the current lists as they are.
        if (lkpsExportResp?.status == 1) {
            //shipping Lines
            shippingLineList.clear()
            shippingLineList.add(
                BaseLkpsModel(0, 1, getString(R.string.shippingLine), "", 0)
            )
            anyData.lkps.shippingLines?.let { shippingLineList.addAll(it) }
            // The adapter is set again on the spinner after its backing list is refilled.
            viewBinding.spinnerShippingLine.adapter = spinnerBaseLkpsAdapter

            //container typ
            containerTypeList.clear()
            containerTypeList.add(
                BaseLkpsModel(0, 1, getString(R.string.containerType), "", 0)
            )
            anyData.lkps.containersTypes?.let { containerTypeList.addAll(it) }
            viewBinding.spinnerContainerType.adapter = spinnerBaseLkpsAdapter2

        } else {
            toastShort(anyData.message, requireActivity())
        }

    }

    private fun setClickListeners() {
        viewBinding.tvAllowedPeriod.setOnClickListener {
            getAllowedPeriodDate()
        }

        viewBinding.btnSvae.setOnClickListener {
            checkDataToUpdateStatus()
        }

        // The checkbox also controls validation: container type, container status and end date are
        // only required and sent while it is checked.
        viewBinding.cbHaveContainers.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                visible(viewBinding.lContainerDataView)
            } else {
                gone(viewBinding.lContainerDataView)
            }
        }
    }

    //__________Calendar
    private fun getAllowedPeriodDate() {
        allowedPeriodCalendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))

        datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                allowedPeriodCalendar.set(Calendar.YEAR, year)
                allowedPeriodCalendar.set(Calendar.MONTH, monthOfYear)
                allowedPeriodCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // The formatter uses the calendar's UTC zone, not the device default, so it yields
                // the same day that was set.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                format.timeZone = allowedPeriodCalendar.timeZone
                try {
                    // The chosen day becomes a "yyyy-MM-dd" string. For example, year 2030,
                    // monthOfYear 2 and day 5 give "2030-03-05". Formatting uses the calendar's
                    // own zone, so the day stays as picked whatever the device offset.
                    allowedPeriodDate = format.format(format.parse(format.format(
                        allowedPeriodCalendar.time
                    )))
                    viewBinding.tvAllowedPeriod.text = allowedPeriodDate

                    gone(viewBinding.tvAllowedPeriodError)
                } catch (e: ParseException) {
                }

            },
            allowedPeriodCalendar.get(Calendar.YEAR),
            allowedPeriodCalendar.get(Calendar.MONTH),
            allowedPeriodCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before the date from getAcceptedDate cannot be chosen in the picker.
        datePickerDialog.datePicker.minDate = getAcceptedDate().time

        datePickerDialog.show()
    }


    //__________checkDataToUpdateStatus
    private fun checkDataToUpdateStatus() {
        readyToUpdate = true

        // Every check runs, with no early return, so all missing fields get their error at once.
        // For example, no status chosen and an empty location show tvStatuesError and the location
        // error together.
        if (driverAvailabilityStatus == 0) {
            visible(viewBinding.tvStatuesError)
            readyToUpdate = false
        }

        // A location made only of spaces counts as empty because it is trimmed first.
        if (viewBinding.etCurrentLocation.text.toString().trim() == "") {
            viewBinding.etCurrentLocation.error = getString(R.string.enterCurrentLocation)
            readyToUpdate = false
        }

        if (shippingLineId == 0) {
            visible(viewBinding.tvShippingLineError)
            readyToUpdate = false
        }

        if (viewBinding.cbHaveContainers.isChecked) {
            if (containersTypeId == 0) {
                visible(viewBinding.tvContainerTypeError)
                readyToUpdate = false
            }

            if (containerStatus == 0) {
                visible(viewBinding.tvContainerStatuesError)
                readyToUpdate = false
            }

            // The text view's content is checked, not allowedPeriodDate, so a date counts once the
            // picker has written it there.
            if (viewBinding.tvAllowedPeriod.text.toString().trim() == "") {
                visible(viewBinding.tvAllowedPeriodError)
                readyToUpdate = false
            }
        }


        if (readyToUpdate) {
            val putData = HashMap<String, Any>().apply {
                // DriverID is left out of the map when no user data is stored, while the other
                // keys are still sent.
                globalPreferences.userData?.let { put("DriverID", it.userID) }
                put("Lang", langApiID)
                put("DriverStatus", driverAvailabilityStatus)

                put("CurrentLocation", viewBinding.etCurrentLocation.text.toString().trim())
                put("ShippingLineID", shippingLineId)

                // With the box unchecked, only DriverID, Lang, DriverStatus, CurrentLocation,
                // ShippingLineID and HaveContainers are sent. With it checked, ContainerType,
                // ContainerStatus and EndDate are added.
                put("HaveContainers", viewBinding.cbHaveContainers.isChecked)
                //if HaveContainers = true : ContainerType, ContainerStatus, EndDate
                if (viewBinding.cbHaveContainers.isChecked) {
                    put("ContainerType", containersTypeId)
                    put("ContainerStatus", containerStatus)
                    put("EndDate", viewBinding.tvAllowedPeriod.text.toString().trim())
                }
            }

            // The result comes back through the same observer as the lookups and ends in
            // setUpDriverUpdateStatus.
            changeDriverStatuesViewModel.updateDriverStatus(putData)
        }

    }


}
