/*
 * Drives the requester screens under Robolectric against the test server, logged in with one
 * requester account. Each test clicks through the type dialog, the add or edit form, the map
 * picker, the attachment pickers, the estimated-cost dialog, the details screen or the dashboard
 * chart, then checks the stored rows and the shown texts. Screens opened from another one are
 * handled through RequesterSupport's Launched: tests read its screen, and call returnResult() once
 * that screen is done, before checking the screen that opened it. Dialogs are fetched by type with
 * dialog<T>(), so each such read follows the click that opened the dialog and an idle().
 */
package com.fenbetia.services

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.RequesterSupport.Launched
import com.fenbetia.services.RequesterSupport.allRows
import com.fenbetia.services.RequesterSupport.dialog
import com.fenbetia.services.RequesterSupport.idle
import com.fenbetia.services.RequesterSupport.launchedFrom
import com.fenbetia.services.RequesterSupport.row
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AddTruckDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.RequestTypeDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.dialogs.EstimatedCostDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.DashBoardFilterDialog
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** A requester's requests (add, edit, location on the map, cancel) and the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RequesterTest {

    @Before
    fun setUp() = RequesterSupport.setUp()

    @Test
    fun addsAnImportAndAnExportRequestWithAttachmentsAfterShowingTheirEstimatedCost() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        // openAddRequest waits for the list to load, then returns the add screen launched from the
        // type dialog.
        val import = openAddRequest(main, R.id.btnImport)
        fillCommonFields(import.screen, quantity = "2", trucks = "2")
        import.screen.findViewById<EditText>(R.id.etBillOfLading).setText("BL-7788")
        pickDate(import.screen, R.id.tvArrivalDate)
        import.screen.findViewById<View>(R.id.btnAttachedBillOfLading).performClick()
        // Lets the attachment dialog appear before it is fetched by type.
        idle()
        dialog<AttachedFilesDialog>().findViewById<View>(R.id.btnSelectImage).performClick()
        idle()
        dialog<PickImageMethodsDialog>().findViewById<View>(R.id.btnSelectGallery).performClick()
        // The bill of lading image is handed back as a content URI to a PNG in the app's files
        // directory.
        answerPicker(import.screen, Intent.ACTION_GET_CONTENT, file("bill.png") {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        })
        // 20ft Dry 1500 + Alexandria Port 200 + 10th of Ramadan 800, for 2 containers
        submitAtCost(import, "5,000", "Your request was sent")
        // The new request is the table's last row. It stores RequestType 1, the point tapped in
        // fillCommonFields as "lat,lng", and an EstimatedCost of (1500 + 200 + 800) × 2 = 5000.0.
        val imported = server.table("requests").last()
        assertEquals(listOf(1, "BL-7788", "30.0444,31.2357", 5000.0, "jpg"), imported.pick(
            "RequestType", "BillOfLanding", "LocationOnMap", "EstimatedCost", "BillOfLadingExtension"))
        // The attachment is stored under a Files/ path, and its extension as jpg although a PNG
        // was picked.
        assertTrue(imported["BillOfLadingAttachment"].toString().startsWith("Files/"))
        // The list reloads after the add screen hands back its result, so the new ID shows up in a
        // row.
        waitUntil { rowTexts(main).contains("Request ID: ${imported["ID"]}") }

        val export = openAddRequest(main, R.id.btnExport)
        fillCommonFields(export.screen, quantity = "1", trucks = "3")
        export.screen.findViewById<EditText>(R.id.etBookingNumber).setText("BK-9001")
        pickDate(export.screen, R.id.tvStuffingDate)
        export.screen.findViewById<View>(R.id.btnAttachBooking).performClick()
        idle()
        // Granted just before the file button is tapped, so the file chooser is reached directly.
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        dialog<AttachedFilesDialog>().findViewById<View>(R.id.btnSelectFile).performClick()
        answerPicker(export.screen, Intent.ACTION_GET_CONTENT, file("booking.pdf") { it.write("%PDF-1.4 booking".toByteArray()) })
        // Dividing needs the truck groups to sum to the request's 3 trucks: 2 + 1 below.
        export.screen.findViewById<CheckBox>(R.id.cbDivideTracks).isChecked = true
        addTrucks(export.screen, "2")
        addTrucks(export.screen, "1")
        // Same fields as the import, with one container, so the cost is 1500 + 200 + 800 = 2500,
        // shown as "2,500".
        submitAtCost(export, "2,500", "Your request was sent")
        val exported = server.table("requests").last()
        // RequestType 2 is export. The PDF's extension and the total of 3 trucks are stored
        // alongside the booking number.
        assertEquals(listOf(2, "BK-9001", "pdf", 3), exported.pick("RequestType", "BookingNumber", "BookingAttachmentExtension", "NumberOfTrucks"))
        // Each added truck group is stored in order with its own count.
        assertEquals(listOf(2, 1), (exported["Trucks"] as List<*>).map { (it as Map<*, *>)["NumberOfTrucks"] })
        waitUntil { rowTexts(main).contains("Request ID: ${exported["ID"]}") }
    }

    @Test
    fun addRequestShowsWhatIsMissingAndRefusesTrucksThatDoNotAddUp() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        val screen = openAddRequest(main, R.id.btnExport).screen
        // The form validates only once the owner list has loaded, so submit waits for it.
        waitUntil { screen.findViewById<Spinner>(R.id.spinnerOwnerPrice).adapter.count > 1 }
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // Submitting an empty export form marks each required section, and sets errors on the
        // quantity and booking-number fields.
        for (id in listOf(R.id.tvOwnerPriceError, R.id.tvContainerTypeError, R.id.tvLocationOnMapError,
                R.id.tvRequestedDeliveryDateError, R.id.tvAttackedBookingFileError, R.id.tvStuffingDateError))
            assertTrue(screen.findViewById<View>(id).isShown)
        assertEquals(screen.getString(R.string.field_required), screen.findViewById<EditText>(R.id.etQuantity).error)
        assertEquals(screen.getString(R.string.field_required), screen.findViewById<EditText>(R.id.etBookingNumber).error)

        screen.findViewById<EditText>(R.id.etNumberOfTrucks).setText("3")
        screen.findViewById<CheckBox>(R.id.cbDivideTracks).isChecked = true
        screen.findViewById<View>(R.id.ivAddDivideTrack).performClick()
        idle()
        val trucks = dialog<AddTruckDialog>()
        // Submitting an empty truck dialog sets the release-date error. The dialog is then
        // dismissed by hand.
        trucks.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(screen.getString(R.string.enterReleaseDate), trucks.findViewById<TextView>(R.id.tvReleaseDate).error)
        trucks.dismiss()
        // A group of 4 is refused against 3 trucks. A group of 2 is accepted.
        addTrucks(screen, "4", accepted = false)
        addTrucks(screen, "2")
        // The groups add up to 2 and not 3, so submit sets trucksNotDivided and sends nothing.
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(screen.getString(R.string.trucksNotDivided), screen.findViewById<EditText>(R.id.etNumberOfTrucks).error)
        // The request count stays at the seeded four.
        assertEquals(4, server.table("requests").size)
    }

    @Test
    fun editsAJustSentRequestFromItsListRow() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        // Seeded request 2 is still just sent, so its row offers edit.
        val edit = openFromRow(main, "Request ID: 2", R.id.btnEditRequest)
        val screen = edit.screen
        // The dependent spinner preselecting the request's stored party shows that the edit form
        // has finished loading.
        waitUntil { (screen.findViewById<Spinner>(R.id.spinnerDependOnOwnerPrice).selectedItem as BaseLkpsModel).name == "Foods Consignee" }
        assertEquals("Escort needed on the desert road", screen.findViewById<EditText>(R.id.etDescriptionTitleSpecialRequest).text.toString())
        screen.findViewById<EditText>(R.id.etQuantity).setText("2")
        screen.findViewById<EditText>(R.id.etBookingNumber).setText("BK-2002-B")
        // 40ft Reefer 3200 + Damietta Port 350 + 6th of October 900, for 2 containers
        submitAtCost(edit, "8,900", "Your request was saved", continueLabel = screen.getString(R.string.edit))
        // (3200 + 350 + 900) × 2 = 8900. No new booking file was picked, so the stored attachment
        // path is kept. ShipperConsigneeID 3 comes from the preselected party.
        val stored = server.find("requests", "ID", 2)
        assertEquals(listOf(2, "BK-2002-B", 3, 8900.0, "Files/sample.png"),
            stored.pick("Quantity", "BookingNumber", "ShipperConsigneeID", "EstimatedCost", "BookingAttachment"))
    }

    @Test
    fun editAndCancelShowTheServerRefusalOnceTheRequestHasMovedOn() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        val edit = openFromRow(main, "Request ID: 2", R.id.btnEditRequest).screen
        waitUntil { (edit.findViewById<Spinner>(R.id.spinnerDependOnOwnerPrice).selectedItem as BaseLkpsModel).name == "Foods Consignee" }
        // Both screens are opened while the request can still be changed, and only then is the
        // status moved on.
        val details = openFromRow(main, "Request ID: 2", R.id.btnDetails).screen
        waitUntil { details.findViewById<View>(R.id.btnCancelRequest).isShown }
        synchronized(server.lock()) { server.find("requests", "ID", 2)["RequestStatus"] = 2 }   // operations approved it meanwhile

        // The form still passes its own checks and shows the cost dialog. Only the server's answer
        // refuses the edit.
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { ShadowDialog.getShownDialogs().any { it is EstimatedCostDialog && it.isShowing } }
        dialog<EstimatedCostDialog>().findViewById<View>(R.id.btnContinue).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This request can no longer be edited" }
        details.findViewById<View>(R.id.btnCancelRequest).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Only a request that was just sent can be cancelled" }
        // On a refusal both screens stay open, and the status the server set is untouched.
        assertTrue(!edit.isFinishing && !details.isFinishing)
        assertEquals(2, server.find("requests", "ID", 2)["RequestStatus"])
    }

    @Test
    fun picksTheLocationByTappingTheMapOrFromTheCurrentPosition() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        val add = openAddRequest(main, R.id.btnImport).screen
        add.findViewById<View>(R.id.containerLocationOnMap).performClick()
        val picker = launchedFrom(add)
        // The test reaches the map through the fragment so it can tap it and read its markers.
        val map = ((picker.screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).map
        idle()
        // Saving before any point is chosen leaves the picker open.
        picker.screen.findViewById<View>(R.id.btnSaveLoacteion).performClick()
        assertTrue(!picker.screen.isFinishing)                                   // nothing to save yet
        map.performMapClick(LatLng(31.2, 29.9))
        assertEquals(listOf(LatLng(31.2, 29.9)), map.markers.map { it.position })

        val locations = shadowOf(AppTestSupport.app.getSystemService(LocationManager::class.java))
        // With location off, tapping current location asks the system to turn it on through an
        // IntentSender request.
        locations.setLocationEnabled(false)
        picker.screen.findViewById<View>(R.id.fbGetCurrentLocation).performClick()   // the system asks to turn location on
        idle()
        val prompt = shadowOf(picker.screen).lastIntentSenderRequest
        (picker.screen as FragmentActivity).activityResultRegistry.dispatchResult(prompt.requestCode, Activity.RESULT_CANCELED, null)
        idle()
        assertSame(prompt, shadowOf(picker.screen).lastIntentSenderRequest)         // cancelling it doesn't ask again
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Turning location and GPS on and granting both permissions lets the second tap request a
        // fix.
        shadowOf(AppTestSupport.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        picker.screen.findViewById<View>(R.id.fbGetCurrentLocation).performClick()
        idle()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 31.5; time = System.currentTimeMillis() })
        idle()
        // The fix replaces the tapped marker with one at the current position, and moves the
        // camera in to zoom 16.
        assertEquals(listOf(LatLng(30.5, 31.5)), map.markers.map { it.position })
        assertEquals(16f, map.cameraPosition.zoom)
        picker.screen.findViewById<View>(R.id.btnSaveLoacteion).performClick()
        picker.returnResult()
        // The add form shows the saved point as "lat,lng".
        assertEquals("30.5,31.5", add.findViewById<TextView>(R.id.tvLocationOnMap).text.toString())
    }

    @Test
    fun cancelsAJustSentRequestFromItsDetails() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        val details = openFromRow(main, "Request ID: 2", R.id.btnDetails)
        waitUntil { details.screen.findViewById<View>(R.id.btnCancelRequest).isShown }
        details.screen.findViewById<View>(R.id.btnCancelRequest).performClick()
        waitUntil { details.screen.isFinishing }
        assertEquals("The request was cancelled", ShadowToast.getTextOfLatestToast())
        // Cancelling stores RequestStatus -4 and finishes the details screen with a toast.
        assertEquals(-4, server.find("requests", "ID", 2)["RequestStatus"])
        details.returnResult()
        // Requiring a non-empty list keeps the check from passing on a list that is still
        // reloading.
        waitUntil { rowTexts(main).isNotEmpty() && "Request ID: 2" !in allRows(main) }
    }

    @Test
    fun dashboardChartsTheCompanyRequestsAndFiltersThemByDateRange() {
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        main.findViewById<View>(R.id.fab).performClick()
        // The chart is looked up only once the dashboard has been shown.
        val chart = waitFor { main.findViewById<LineChart>(R.id.mChart)?.takeIf { it.isShown } }
        // the seeded requests were sent on four days; the chart starts with a blank point
        assertEquals(listOf("", "2024-03-10", "2024-05-02", "2024-05-20", "2024-06-01"), labels(chart))
        // Each of the four days has one request, after the zero-valued blank point.
        assertEquals(listOf(0f, 1f, 1f, 1f, 1f), chart.data.getDataSetByIndex(0).values.map { it.y })

        main.findViewById<View>(R.id.ivOpenFilter).performClick()
        idle()
        val filter = dialog<DashBoardFilterDialog>()
        filter.findViewById<View>(R.id.rbGetCustomRequest).performClick()
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // A custom range with no dates only toasts enterDate.
        assertEquals(main.getString(R.string.enterDate), ShadowToast.getTextOfLatestToast())
        // Months are zero-based, so (4, 1) to (4, 31) covers 1 to 31 May 2024.
        pickDate(filter, R.id.tvFromDate, 2024, 4, 1)
        pickDate(filter, R.id.tvToDate, 2024, 4, 31)
        filter.findViewById<Spinner>(R.id.spinnerSortType).setSelection(2)          // month
        idle()
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // Grouped by month, the range leaves the blank point and one May label.
        waitUntil { labels(chart) == listOf("", "2024-05") }
        chart.highlightValue(1f, 0)
        // May holds the requests sent on 2024-05-02 and 2024-05-20, so the marker for x = 1 shows
        // 2.
        assertEquals("2", chart.marker.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    // ------------------------------------------------------------------------------ helpers

    private fun openAddRequest(main: Activity, typeButton: Int): Launched {
        // Waits for the list so that the add button acts on a loaded main screen.
        waitUntil { rowTexts(main).isNotEmpty() }
        main.findViewById<View>(R.id.btnAddNewRequest).performClick()
        idle()
        dialog<RequestTypeDialog>().findViewById<View>(typeButton).performClick()
        // The type button starts the add screen, which is returned as a Launched.
        return launchedFrom(main)
    }

    /** Taps [button] in the requests list row showing [rowText]. */
    private fun openFromRow(main: Activity, rowText: String, button: Int): Launched {
        // row() finds the list row showing that text, so the tests depend on the seeded rows'
        // "Request ID: n" texts.
        row(main, rowText).findViewById<View>(button).performClick()
        return launchedFrom(main)
    }

    private fun fillCommonFields(screen: Activity, quantity: String, trucks: String) {
        // More than one item means the owner list has loaded beyond its first entry.
        waitUntil { screen.findViewById<Spinner>(R.id.spinnerOwnerPrice).adapter.count > 1 }
        choose(screen, R.id.spinnerOwnerPrice, "Nile Trading Co.")
        // The dependent list loads after an owner is chosen, so it is awaited separately.
        waitUntil { screen.findViewById<Spinner>(R.id.spinnerDependOnOwnerPrice).adapter.count > 1 }
        choose(screen, R.id.spinnerDependOnOwnerPrice, "Global Shipper One")
        choose(screen, R.id.spinnerBillingPartyPrice, "Nile Accounts Dept")
        choose(screen, R.id.spinnerContainerType, "20ft Dry")
        choose(screen, R.id.spinnerGatewayPort, "Alexandria Port")
        choose(screen, R.id.spinnerDestinations, "10th of Ramadan")
        choose(screen, R.id.spinnerDropOffPickUp, "Drop off")
        choose(screen, R.id.spinnerCustomProcedures, "Direct release")
        choose(screen, R.id.spinnerShippingLine, "Maersk")
        choose(screen, R.id.spinnerLoadingWeight, "Up to 20 tons")
        // The truck type is matched by a string resource rather than by seeded text.
        choose(screen, R.id.spinnerTrucksType, screen.getString(R.string.truckTypeMarket))
        screen.findViewById<EditText>(R.id.etQuantity).setText(quantity)
        screen.findViewById<EditText>(R.id.etNumberOfTrucks).setText(trucks)
        pickDate(screen, R.id.tvRequestedDeliveryDate)
        screen.findViewById<View>(R.id.tvRequestedDeliveryTime).performClick()
        idle()
        // Sets 10:30 and confirms.
        dialog<TimePickerDialog>().apply { updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.findViewById<View>(R.id.containerLocationOnMap).performClick()
        val map = launchedFrom(screen)
        idle()
        ((map.screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .map.performMapClick(LatLng(30.0444, 31.2357))
        map.screen.findViewById<View>(R.id.btnSaveLoacteion).performClick()
        map.returnResult()
    }

    /** Submits, checks the estimated cost shown, continues, and hands the result back to the list. */
    private fun submitAtCost(form: Launched, cost: String, toast: String, continueLabel: String? = null) {
        form.screen.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { ShadowDialog.getShownDialogs().any { it is EstimatedCostDialog && it.isShowing } }
        val dialog = dialog<EstimatedCostDialog>()
        // The cost is shown with a thousands separator, e.g. 5000 as "5,000".
        assertEquals(cost, dialog.findViewById<TextView>(R.id.tvEstimatedCoast).text.toString())
        // Checked only when a label is given; the edit flow passes the edit string.
        continueLabel?.let { assertEquals(it, dialog.findViewById<TextView>(R.id.btnContinue).text.toString()) }
        dialog.findViewById<View>(R.id.btnContinue).performClick()
        // The form finishes only once the server has accepted it, and the toast is read after
        // that.
        waitUntil { form.screen.isFinishing }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        form.returnResult()
    }

    private fun addTrucks(screen: Activity, count: String, accepted: Boolean = true) {
        screen.findViewById<View>(R.id.ivAddDivideTrack).performClick()
        idle()
        val dialog = dialog<AddTruckDialog>()
        pickDate(dialog, R.id.tvReleaseDate)
        dialog.findViewById<EditText>(R.id.etNumberOfTrucks).setText(count)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // A refused group leaves the dialog open with trucksNumberExceeds on its count field, so
        // the helper dismisses it.
        if (!accepted) {
            assertEquals(screen.getString(R.string.trucksNumberExceeds), dialog.findViewById<EditText>(R.id.etNumberOfTrucks).error)
            dialog.dismiss()
        }
        idle()
    }

    /** Answers the picker [screen] started (gallery or file chooser) with [uri]. */
    private fun answerPicker(screen: Activity, action: String, uri: Uri) {
        // Fails if the screen started a picker for any other action.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(action, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** A picked document, as a chooser hands it over: a content URI naming its file and type. */
    private fun file(name: String, write: (java.io.OutputStream) -> Unit): Uri {
        val file = File(AppTestSupport.app.filesDir, name).also { f -> f.outputStream().use(write) }
        // The package name is used as the provider authority, so the URI resolves through the
        // app's own FileProvider.
        return FileProvider.getUriForFile(AppTestSupport.app, AppTestSupport.app.packageName, file)
    }

    private fun choose(screen: Activity, spinnerId: Int, name: String) {
        val spinner = screen.findViewById<Spinner>(spinnerId)
        // first() throws if no item has that name, so a missing seeded entry fails the test here.
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as BaseLkpsModel).name == name })
        idle()
    }

    /** Taps [viewId] in [screen] (activity or dialog) and picks the date (tomorrow by default). */
    private fun pickDate(screen: Any, viewId: Int, year: Int? = null, month: Int = 0, day: Int = 0) {
        ((screen as? Activity)?.findViewById<View>(viewId) ?: (screen as Dialog).findViewById(viewId)).performClick()
        idle()
        // Computed on each call, so the default date is always the day after the test runs.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        dialog<DatePickerDialog>().apply {
            // Calendar months are zero-based like the picker's, so tomorrow's fields pass straight
            // through.
            if (year == null) updateDate(tomorrow[Calendar.YEAR], tomorrow[Calendar.MONTH], tomorrow[Calendar.DAY_OF_MONTH])
            else updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun labels(chart: LineChart): List<String> =
        chart.data.getDataSetByIndex(0).values.map { chart.xAxis.valueFormatter.getAxisLabel(it.x, chart.xAxis) }

    private fun <T : Any> waitFor(find: () -> T?): T {
        var found: T? = null
        // The condition stores the value it found, so the result is the same object that ended the
        // wait.
        waitUntil { find()?.also { found = it } != null }
        return found!!
    }

    /**
     * Returns the values in key order, with null for a missing key, so whole rows compare as one
     * list.
     */
    private fun Map<String, Any?>.pick(vararg keys: String) = keys.map { this[it] }

    private fun rowTexts(main: Activity): List<String> =
        AppTestSupport.visibleTexts(main.findViewById<RecyclerView>(R.id.recycler))
}
