/*
 * Shows a full-screen filter dialog where the user picks either all requests or a from/to date
 * range, plus a sort type, and returns the choice through SetOnSelectFilterType. The constructor
 * values seed the radio buttons and spinner in initialization. The two date pickers write their
 * results into the date strings and the fromDate/toDate fields, which doSearch then reads.
 * initialization reads viewBinding, so setViewBinding must run first, or the lateinit access
 * throws.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.acceptedDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogDashboardFilterBinding
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.adapter.SpinnerSortTypesAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * The constructor arguments are mutable and are overwritten as the user edits, so they always hold
 * the current selection; doSearch treats an empty date string as no date chosen.
 */
class DashBoardFilterDialog(
    context: Context,
    var isGetAllRequests: Boolean,
    var dateFromString: String,
    var dateToString: String,
    var sortType: Int,
    var setOnSelectFilterType: SetOnSelectFilterType,
) : BaseDialog(context) {

    private lateinit var viewBinding: DialogDashboardFilterBinding
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var calendarFrom: GregorianCalendar
    private lateinit var calendarTo: GregorianCalendar
    private lateinit var spinnerSortTypesAdapter: SpinnerSortTypesAdapter
    private lateinit var sortTypesList: ArrayList<String>
    /**
     * Both stay null until a date is picked; fromDate becomes the lower bound of the to-date
     * picker.
     */
    var toDate: Date? = null
    var fromDate: Date? = null

    override fun setViewBinding() {
        viewBinding = DialogDashboardFilterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        viewBinding.dateContainer.gone()
        // Both calendars start at the current time read in UTC, so a picker that has not been used
        // yet opens on today's UTC date.
        calendarTo = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        calendarFrom = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        setupSortTypeSpinner()

        if (isGetAllRequests) {
            viewBinding.rbGetAllRequest.isChecked = true
        } else {
            viewBinding.rbGetCustomRequest.isChecked = true
        }

        // Switching the radio group updates isGetAllRequests and shows the date fields only for a
        // custom range.
        viewBinding.rgButtons.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbGetAllRequest) {
                isGetAllRequests = true
                viewBinding.dateContainer.gone()
            } else {
                isGetAllRequests = false
                viewBinding.dateContainer.visible()
            }
        }
        // sortType 1–4 becomes the matching spinner position; 0 or any other value leaves position
        // 0, the sortBy placeholder.
        when (sortType) {
            1 -> {
                viewBinding.spinnerSortType.setSelection(1)
            }
            2 -> {
                viewBinding.spinnerSortType.setSelection(2)
            }
            3 -> {
                viewBinding.spinnerSortType.setSelection(3)
            }
            4 -> {
                viewBinding.spinnerSortType.setSelection(4)
            }
        }
        // Both close views dismiss without calling back, so the caller gets no new filter.
        viewBinding.line.setOnClickListener {
            dismiss()
        }
        viewBinding.ivOpenFilter.setOnClickListener {
            dismiss()
        }
        viewBinding.tvFromDate.setOnClickListener {
            showFromDatePicker()
        }
        viewBinding.tvToDate.setOnClickListener {
            showToDatePicker()
        }
        viewBinding.btnSearch.setOnClickListener {
            doSearch()

        }
    }

    /**
     * A custom range is sent only when both date strings are non-empty; otherwise a toast asks for
     * dates and the dialog stays open. The all-requests branch sends empty strings even if dates
     * were picked earlier. In both branches the dialog is dismissed before the callback runs.
     */
    private fun doSearch() {
        if (!isGetAllRequests) {
            if (dateFromString != "" && dateToString != "") {
                dismiss()
                setOnSelectFilterType.onSelectFilterType(
                    isGetAllRequests,
                    dateFromString,
                    dateToString,
                    sortType
                )
            } else {
                toastShort(context.getString(R.string.enterDate), context)
            }
        } else {
            dismiss()
            setOnSelectFilterType.onSelectFilterType(isGetAllRequests, "", "", sortType)
        }
    }

    /**
     * Builds the five spinner entries in a fixed order: placeholder, day, month, year, users. Each
     * position is also the sortType value.
     */
    private fun setupSortTypeSpinner() {
        sortTypesList = ArrayList()
        sortTypesList.add(
            context.getString(R.string.sortBy)
        )
        sortTypesList.add(
            context.getString(R.string.day)
        )
        sortTypesList.add(
            context.getString(R.string.month)
        )
        sortTypesList.add(
            context.getString(R.string.year)
        )
        sortTypesList.add(
            context.getString(R.string.users)
        )
        spinnerSortTypesAdapter = SpinnerSortTypesAdapter(context, sortTypesList)
        viewBinding.spinnerSortType.adapter = spinnerSortTypesAdapter

        viewBinding.spinnerSortType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    p3: Long,
                ) {
                    // Maps positions 0–4 to the same numbers; any other position becomes 0,
                    // meaning no sort was chosen.
                    sortType =
                        when (position) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 0
                        }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
    }

    /**
     * Opens on the last chosen to-date, or today in UTC, and writes the picked day back into
     * calendarTo.
     */
    private fun showToDatePicker() {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarTo[Calendar.YEAR] = year
            calendarTo[Calendar.MONTH] = monthOfYear
            calendarTo[Calendar.DAY_OF_MONTH] = dayOfMonth
            val utcFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            try {
                // Formatting and parsing again in UTC drops the time of day: a calendar at 15:30
                // UTC becomes 00:00 UTC of the same day. This keeps the comparison with fromDate
                // date-only.
                toDate = utcFormat.parse(utcFormat.format(calendarTo.time))
                viewBinding.tvToDate.text = utcFormat.format(toDate!!)
                // dateToString receives the same yyyy-MM-dd text that is shown; a ParseException
                // leaves the earlier values in place.
                dateToString = viewBinding.tvToDate.text.toString().trim()
            } catch (_: ParseException) {
            }
        }

        val year = calendarTo[Calendar.YEAR]
        val month = calendarTo[Calendar.MONTH]
        val day = calendarTo[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(context, dateSetListener, year, month, day)
        // The minimum of fromDate keeps the to-date from being earlier than the from-date; the
        // maximum for both pickers is acceptedDate.
        if (fromDate != null) datePickerDialog.datePicker.minDate = fromDate!!.time
        datePickerDialog.datePicker.maxDate = acceptedDate.time
        datePickerDialog.show()
    }

    /**
     * Works like showToDatePicker, but sets no minimum date.
     */
    private fun showFromDatePicker() {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendarFrom[Calendar.YEAR] = year
            calendarFrom[Calendar.MONTH] = monthOfYear
            calendarFrom[Calendar.DAY_OF_MONTH] = dayOfMonth
            val utcFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            try {
                fromDate = utcFormat.parse(utcFormat.format(calendarFrom.time))
                viewBinding.tvFromDate.text = utcFormat.format(fromDate!!)
                dateFromString = viewBinding.tvFromDate.text.toString().trim()
                // A from-date after the chosen to-date clears the to-date
                if (toDate != null) {
                    // Only the text and dateToString are cleared; toDate keeps its old value,
                    // while doSearch asks for a date until a new to-date is picked.
                    if (fromDate!!.after(toDate)) {
                        dateToString = ""
                        viewBinding.tvToDate.text = null
                    }
                }
            } catch (_: ParseException) {}
        }
        val year = calendarFrom[Calendar.YEAR]
        val month = calendarFrom[Calendar.MONTH]
        val day = calendarFrom[Calendar.DAY_OF_MONTH]
        datePickerDialog = DatePickerDialog(context, dateSetListener, year, month, day)
        datePickerDialog.datePicker.maxDate = acceptedDate.time
        datePickerDialog.show()
    }

    override fun isCancelable() = true

    override fun isFullScreen() = true

    override fun isLoadingDialog() = false

    /**
     * Receives the filter mode, dates as yyyy-MM-dd strings (empty for all requests), and sortType
     * 0–4.
     */
    interface SetOnSelectFilterType {
        fun onSelectFilterType(isGetAllRequests: Boolean, dateFrom: String, dateTo: String, sortType: Int)
    }
}
