/*
 * Collects a release date and a truck count for one truck entry, either new or being edited, and
 * returns it through SetOnAddTruck. initialization sums the counts already in truckList, pre-fills
 * the fields in edit mode and wires the buttons. Submit goes to checkWhenAddTrack or
 * checkWhenEditTrack, which compare the entered count with the remaining capacity. Only when every
 * check passes do they call the listener and dismiss. The date field is filled only through the
 * picker in getReleaseDate.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.getAcceptedDate
import com.fenbetia.services.data.utlits.hideKeyboard
import com.fenbetia.services.databinding.DialogAddTrauckBinding
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.TruckDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * position is -1 for adding. Any other value is used as an index into truckList, so it must be a
 * valid index there, and it is passed back unchanged to onAddTruck.
 */
class AddTruckDialog(
    context: Context,
    var allAvailableTrucksNumber: Int,
    var setOnAddTruck: SetOnAddTruck,
    var truckList: ArrayList<TruckDetails>,
    var position: Int

) : BaseDialog(context) {

    lateinit var viewBindings: DialogAddTrauckBinding

    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var releaseCalendar: GregorianCalendar
    /**
     * Last picked date as yyyy-MM-dd text, also written to tvReleaseDate, which is what the checks
     * read.
     */
    private var releaseDate = ""
    private var avaliabletrucks: Int = 0
    /**
     * Sum of numberOfTrucks over all of truckList, including the entry being edited;
     * initialization adds onto its current value.
     */
    var takenTrucksNumber: Int = 0


    override fun setViewBinding() {
        viewBindings = DialogAddTrauckBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)

    }

    override fun initialization() {

        // Example: counts 3 and 4 give takenTrucksNumber 7.
        for (item in truckList) {
            takenTrucksNumber += item.numberOfTrucks
        }

        if (position != -1) {
            viewBindings.btnSubmit.text = context.getString(R.string.edit)
            viewBindings.tvReleaseDate.text = truckList[position].truckDate
            viewBindings.etNumberOfTrucks.text =
                Editable.Factory.getInstance().newEditable(truckList[position].numberOfTrucks.toString())
        }

        viewBindings.tvReleaseDate.setOnClickListener {
            viewBindings.tvReleaseDate.error = null
            getReleaseDate()
        }

        viewBindings.btnSubmit.setOnClickListener {
            if (position == -1) {
                checkWhenAddTrack()
            } else {
                checkWhenEditTrack()
            }
        }
    }

    private fun checkWhenAddTrack() {

        // Remaining capacity: 10 allowed minus 7 taken leaves 3, so entering 4 shows the exceeds
        // error.
        avaliabletrucks = allAvailableTrucksNumber - takenTrucksNumber

        // Checks run in order and only the first failing one sets an error, so the count is parsed
        // only once it is known to be non-blank.
        if (viewBindings.tvReleaseDate.text.toString().trim() == "") {
            viewBindings.tvReleaseDate.error = context.getString(R.string.enterReleaseDate)
        } else if (viewBindings.etNumberOfTrucks.text.toString().trim() == "") {
            viewBindings.etNumberOfTrucks.error = context.getString(R.string.enterNumberOfTrucks)

        } else if (viewBindings.etNumberOfTrucks.text.toString().trim().toInt() == 0) {
            viewBindings.etNumberOfTrucks.error = context.getString(R.string.enterNumberOfTrucks)

        } else if (viewBindings.etNumberOfTrucks.text.toString().trim().toInt() > avaliabletrucks) {
            viewBindings.etNumberOfTrucks.error = context.getString(R.string.trucksNumberExceeds)

        } else {
            setOnAddTruck.onAddTruck(
                TruckDetails(
                    viewBindings.tvReleaseDate.text.toString().trim(),
                    viewBindings.etNumberOfTrucks.text.toString().trim().toInt()
                ), position
            )
            hideKeyboard(context, viewBindings.root)
            dismiss()
        }
    }

    private fun checkWhenEditTrack() {

        // The edited entry's own count is added back because it is replaced, not added: with 10
        // allowed, counts 3 and 4 and position 0, the limit is 10 - 7 + 3 = 6.
        avaliabletrucks =
            allAvailableTrucksNumber - takenTrucksNumber + truckList[position].numberOfTrucks
        when {
            viewBindings.tvReleaseDate.text.toString().trim() == "" -> {
                viewBindings.tvReleaseDate.error = context.getString(R.string.enterReleaseDate)
            }
            // Trimmed like the add path, so whitespace-only input is reported as empty.
            viewBindings.etNumberOfTrucks.text.toString().trim() == "" -> {
                viewBindings.etNumberOfTrucks.error = context.getString(R.string.enterNumberOfTrucks)
            }
            viewBindings.etNumberOfTrucks.text.toString().trim().toInt() == 0 -> {
                viewBindings.etNumberOfTrucks.error = context.getString(R.string.enterNumberOfTrucks)
            }
            viewBindings.etNumberOfTrucks.text.toString().trim().toInt() >
                    avaliabletrucks -> {
                viewBindings.etNumberOfTrucks.error = context.getString(R.string.trucksNumberExceeds)

            }

            viewBindings.etNumberOfTrucks.text.toString().trim().toInt() >
                    allAvailableTrucksNumber -> {
                viewBindings.etNumberOfTrucks.error = context.getString(R.string.trucksNumberExceeds)
            }
            else -> {

                // The same position is passed back so the listener can tell which entry the new
                // values belong to.
                setOnAddTruck.onAddTruck(
                    TruckDetails(
                        viewBindings.tvReleaseDate.text.toString().trim(),
                        viewBindings.etNumberOfTrucks.text.toString().trim().toInt()
                    ), position
                )
                hideKeyboard(context, viewBindings.root)
                dismiss()
            }
        }
    }

    /**
     * A fresh UTC calendar is built on each click, so the picker opens on today's UTC date rather
     * than the previously picked one.
     */
    private fun getReleaseDate() {
        releaseCalendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        val myDataPicker = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            releaseCalendar[Calendar.YEAR] = year
            releaseCalendar[Calendar.MONTH] = month
            releaseCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // UTC matches the calendar so the chosen day is not shifted by the device zone, and
            // the English locale keeps the digits Latin.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                val date1 = format.parse(format.format(releaseCalendar.time))
                releaseDate = format.format(date1)
                viewBindings.tvReleaseDate.text = releaseDate
            } catch (ignored: ParseException) {
            }
        }
        datePickerDialog = DatePickerDialog(
            context, myDataPicker,
            releaseCalendar.get(Calendar.YEAR),
            releaseCalendar.get(Calendar.MONTH),
            releaseCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Days before the date returned by getAcceptedDate() cannot be picked.
        datePickerDialog.datePicker.minDate = getAcceptedDate().time
        datePickerDialog.show()

    }

    /**
     * Receives the new TruckDetails and the position given to the constructor.
     */
    interface SetOnAddTruck {
        fun onAddTruck(trackItem: TruckDetails, position: Int)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
