/*
 * Drives the driver side of the app under Robolectric against the in-process test server from
 * AppTestSupport: each test logs in as a driver and taps through the main list, the trip dialogs,
 * the photo and bill dialogs or the request details screen. It then checks both the views and the
 * rows the server stored. The server is reset before every test and the spinner property is set
 * and cleared around it. The helpers share one pattern: click a view, idle the main looper so
 * posted work runs, then read ShadowDialog.getLatestDialog or the shadow activity's next started
 * intent. So each helper must run right after the click that opens the dialog or intent it reads.
 */
package com.fenbetia.services

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.AppTestSupport.app
import com.fenbetia.services.AppTestSupport.ids
import com.fenbetia.services.AppTestSupport.loginAs
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.row
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.data.services.BackgroundLocationService
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Driver jobs: background location, availability, accept/reject, trip steps, container photos,
 * bills, problem report, directions. Driver 5 has request 4 (export, arrived) and request 1 (import, not
 * started) in the current tab; driver 6 has request 1 started.
 */
@RunWith(RobolectricTestRunner::class)
class DriverTest {

    @Before
    fun resetServer() {
        // Reseeds every table before each test, so counts such as problems.single() or receipts
        // for request 1 start from the seeded state.
        server.reset()
        // The tests choose spinner items with setSelection followed by idle() and expect the
        // screens' selection handling to have run, so this is set before any activity is built.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")   // spinners select as on a device
    }

    @After
    fun realSpinnersOff() {
        // System properties are global to the JVM, so the flag is cleared to keep it from reaching
        // other test classes run in the same process.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /**
     * The main screen only records a startService intent under Robolectric, so the test builds the
     * service itself from that intent and drives its lifecycle by hand.
     */
    @Test
    fun driverLocationIsReportedInTheBackground() {
        driverMain()
        val started = shadowOf(app).nextStartedService
        assertEquals(BackgroundLocationService::class.java.name, started.component!!.className)
        // Flags 0 and startId 1 stand for a first, plain start.
        val service = Robolectric.buildService(BackgroundLocationService::class.java, started).create().startCommand(0, 1)
        simulateLocation(30.0444, 31.2357)
        // The fix is sent asynchronously, so the test polls until the server has stored a row.
        waitUntil { server.table("locations").isNotEmpty() }
        val stored = server.table("locations").last()
        // The stored row carries the logged-in driver (5) and the exact simulated coordinates, and
        // the user record's Latitude is updated too.
        assertEquals(listOf(5, 30.0444, 31.2357), listOf(stored["DriverID"], stored["Latitude"], stored["Longitude"]))
        assertEquals(30.0444, server.userByMobile("+201000000005")["Latitude"])

        // Re-reads the call log on every invocation, so before and the later checks each see the
        // current count.
        val sends = { server.callLog().count { it.endsWith("Driver/UpdateLocation") } }
        val before = sends()
        // Takes the server's lock because the server may be reading the same user record on
        // another thread.
        synchronized(server.lock()) { server.userByMobile("+201000000005")["UserStatus"] = 0 }   // deactivated meanwhile
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(30))    // the next cycle
        simulateLocation(30.05, 31.24)
        // Waits for exactly four more UpdateLocation calls.
        waitUntil { sends() >= before + 4 }
        // Then it idles about 20 more times, with short sleeps between them, so any fifth send
        // would show up before the exact count is checked.
        repeat(20) { idle(); Thread.sleep(20) }
        assertEquals(before + 4, sends())   // the refused send and three resends, then it waits for the next cycle
        service.destroy()
    }

    @Test
    fun driverSetsAvailabilityWithoutAndWithContainersAfterTheRequiredFieldsAreChecked() {
        val main = driverMain()
        main.findViewById<View>(R.id.fab).performClick()
        // Five entries in the shipping-line spinner show that its list has loaded, so the first
        // save is validated against the full form.
        waitUntil { main.findViewById<Spinner>(R.id.spinnerShippingLine)?.adapter?.count == 5 }
        // Saving with nothing chosen shows the status and shipping-line error views and sets the
        // error on the location field.
        main.findViewById<View>(R.id.btnSvae).performClick()
        for (error in listOf(R.id.tvStatuesError, R.id.tvShippingLineError))
            assertTrue(main.findViewById<View>(error).isShown)
        assertEquals(main.getString(R.string.enterCurrentLocation), main.findViewById<EditText>(R.id.etCurrentLocation).error)

        // Position 2 of the status spinner is stored as DriverStatus 2, and position 2 of the
        // shipping-line spinner as ShippingLineID 702 (see the check below).
        main.findViewById<Spinner>(R.id.spinnerDriverStatus).setSelection(2)
        main.findViewById<EditText>(R.id.etCurrentLocation).setText("Alexandria port, gate 27")
        main.findViewById<Spinner>(R.id.spinnerShippingLine).setSelection(2)
        // Lets the selection listeners run before save reads the form.
        idle()
        main.findViewById<View>(R.id.btnSvae).performClick()   // box unticked: no container fields asked or sent
        val driver = server.userByMobile("+201000000005")
        // Both the flag and the toast are awaited, because the server row can change before the
        // answer reaches the screen.
        waitUntil { driver["HaveContainers"] == false && ShadowToast.getTextOfLatestToast() == "Your status was updated" }
        assertEquals(listOf(2, "Alexandria port, gate 27", 702, null),
            listOf("DriverStatus", "CurrentLocation", "ShippingLineID", "ContainerType").map { driver[it] })

        // Ticking the box makes container type, container status and the allowed period required.
        main.findViewById<View>(R.id.cbHaveContainers).performClick()
        main.findViewById<View>(R.id.btnSvae).performClick()
        for (error in listOf(R.id.tvContainerTypeError, R.id.tvContainerStatuesError, R.id.tvAllowedPeriodError))
            assertTrue(main.findViewById<View>(error).isShown)
        // Position 1 becomes ContainerType 101, and position 1 of the status spinner becomes
        // ContainerStatus 1.
        main.findViewById<Spinner>(R.id.spinnerContainerType).setSelection(1)
        main.findViewById<Spinner>(R.id.spinnerContainerStatus).setSelection(1)
        idle()
        main.findViewById<View>(R.id.tvAllowedPeriod).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so (2030, 2, 5) is 5 March and is stored as
        // "2030-03-05".
        picker.updateDate(2030, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        main.findViewById<View>(R.id.btnSvae).performClick()
        waitUntil { driver["HaveContainers"] == true }
        assertEquals(listOf(702, 101, 1, "2030-03-05"),
            listOf("ShippingLineID", "ContainerType", "ContainerStatus", "EndDate").map { driver[it] })
    }

    @Test
    fun acceptAndRejectButtonsAreHiddenAndTheirWiredRejectDropsTheRow() {
        val main = driverMain()
        // The current tab lists request 4 before request 1.
        waitUntil { ids(main) == listOf(4, 1) }
        val row = row(main, 1)
        assertFalse(row.findViewById<View>(R.id.btnDriverAcceptRequest).isShown)
        assertFalse(row.findViewById<View>(R.id.btnDriverRejectRequest).isShown)
        // the buttons are always GONE; their click listeners are still set, so this is as far as the code goes
        row.findViewById<View>(R.id.btnDriverRejectRequest).performClick()
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 1 }
        assertEquals(listOf(4), ids(main))
        // Rejecting stores AcceptStatus -1 on assignment 1, and the row leaves the list.
        assertEquals(-1, server.find("assignments", "ID", 1)["AcceptStatus"])
    }

    @Test
    fun driverRunsAnImportTripAndEndsAnExportTripAfterStuffing() {
        val main = driverMain()
        // A fix is fed in before the trip starts so that the location sent after the start
        // (awaited below) has a position to report.
        simulateLocation(31.2, 29.9)
        waitUntil { ids(main) == listOf(4, 1) }
        assertTrue(row(main, 1).findViewById<View>(R.id.btnStartDLivery).isShown)
        row(main, 1).findViewById<View>(R.id.btnStartDLivery).performClick()
        // The start and arrival dialogs both use btnStartDLivery as their confirm button.
        // tripDialog checks the title first, so a click never lands in the wrong dialog.
        tripDialog("Start delivery").findViewById<View>(R.id.btnStartDLivery).performClick()
        waitUntil { row(main, 1).findViewById<View>(R.id.btnDriverArrived).isShown }
        // DeliveryStatus goes from 0 to 1 on start. Ending the import trip below sets it to 3 and
        // hides the row's delivery options.
        assertEquals(1, server.find("assignments", "ID", 1)["DeliveryStatus"])
        waitUntil { server.table("locations").isNotEmpty() }   // one fix sent after the start
        assertFalse(row(main, 1).findViewById<View>(R.id.btnDriverCancelDLivery).isShown)   // the container has photos

        row(main, 1).findViewById<View>(R.id.btnDriverArrived).performClick()
        tripDialog("Arrived").findViewById<View>(R.id.btnStartDLivery).performClick()
        waitUntil { row(main, 1).findViewById<View>(R.id.btnDriverEndDLivery).isShown }
        row(main, 1).findViewById<View>(R.id.btnDriverEndDLivery).performClick()
        waitUntil { server.find("assignments", "ID", 1)["DeliveryStatus"] == 3 && !row(main, 1).findViewById<View>(R.id.containerDeliveryOptions).isShown }

        // Stuffing moves export assignment 4 to DeliveryStatus 4. Ending it then sets request 4's
        // RequestStatus to 5.
        row(main, 4).findViewById<View>(R.id.btnStuffing).performClick()
        waitUntil { row(main, 4).findViewById<View>(R.id.btnDriverEndDLivery).isShown }
        assertEquals(4, server.find("assignments", "ID", 4)["DeliveryStatus"])
        row(main, 4).findViewById<View>(R.id.btnDriverEndDLivery).performClick()
        waitUntil { server.find("requests", "ID", 4)["RequestStatus"] == 5 }
        waitUntil { !row(main, 4).findViewById<View>(R.id.containerDeliveryOptions).isShown }   // once the answer is back
    }

    @Test
    fun subDriverCancelsAStartedTripWithoutContainerPhotos() {
        // Driver 6's started trip on request 1 is assignment 2, which has no container photos, so
        // the cancel button is shown.
        val main = driverMain("1000000006", "drvsub1234")
        waitUntil { ids(main) == listOf(1) }
        row(main, 1).findViewById<View>(R.id.btnDriverCancelDLivery).performClick()
        waitUntil { row(main, 1).findViewById<View>(R.id.btnStartDLivery).isShown }
        // Cancelling puts the assignment back to DeliveryStatus 0, and the row offers start again.
        assertEquals(0, server.find("assignments", "ID", 2)["DeliveryStatus"])
    }

    @Test
    fun driverUploadsContainerPhotosAtStartAndOnArrival() {
        val main = driverMain()
        waitUntil { ids(main) == listOf(4, 1) }
        row(main, 1).findViewById<View>(R.id.btnStartDLivery).performClick()
        val start = tripDialog("Start delivery")
        start.findViewById<View>(R.id.btnUploadContainerImage).performClick()
        val picture = ShadowDialog.getLatestDialog()
        // Saving before a container is chosen only toasts. After choosing one, saving without an
        // image shows the attachment error.
        picture.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(main.getString(R.string.enterContainerNumber), ShadowToast.getTextOfLatestToast())
        // Position 1 is stored as ContainerID 1 (see the final check).
        picture.findViewById<Spinner>(R.id.spinnerContainersNumbers).setSelection(1)
        idle()
        picture.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(picture.findViewById<View>(R.id.tvAttachImageContainerError).isShown)
        savePhoto(main, picture, "Sealed at the port")
        // The trip dialog's own list shows the saved photo before delivery is started.
        waitUntil { start.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 1 }
        start.findViewById<View>(R.id.btnStartDLivery).performClick()
        waitUntil { row(main, 1).findViewById<View>(R.id.btnDriverArrived).isShown }

        row(main, 1).findViewById<View>(R.id.btnDriverArrived).performClick()
        val arrival = tripDialog("Arrived")
        arrival.findViewById<View>(R.id.btnUploadContainerImage).performClick()
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<Spinner>(R.id.spinnerContainersNumbers).setSelection(1)
        idle()
        savePhoto(main, second, "Delivered intact")
        waitUntil { arrival.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 1 }
        val stored = server.table("driverPictures").filter { it["RequestID"] == 1 }
        // Stage 1 is the photo taken at start and stage 2 the one taken on arrival, in that order,
        // each with its note.
        assertEquals(listOf(1 to "Sealed at the port", 2 to "Delivered intact"), stored.map { it["Stage"] to it["Notes"] })
        // The stored file name ends in .jpg even though the picked file was written as PNG.
        assertTrue(stored.all { it["DriverID"] == 5 && it["ContainerID"] == 1 && it["AttachFile"].toString().endsWith(".jpg") })
    }

    @Test
    fun driverAddsABillAndEditsIt() {
        val details = driverDetails()
        details.findViewById<View>(R.id.btnAddBill).performClick()
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<View>(R.id.btnSave).performClick()
        // Saving a bill without an image shows the attachment error and keeps the dialog open.
        assertTrue(add.findViewById<View>(R.id.tvAttachImageBillError).isShown)
        savePhoto(details, add, "Port gate fee")
        val grid = details.findViewById<RecyclerView>(R.id.rvDriverBills)
        waitUntil { grid.adapter!!.itemCount == 1 }
        // The receipt's ID is captured by its note so the same row can be found after the note is
        // edited.
        val id = server.find("receipts", "Notes", "Port gate fee")["ID"]

        // Lets the bill grid lay out its first child before getChildAt(0) is read.
        idle()
        // Tapping a bill's thumbnail opens the edit dialog prefilled with the stored note.
        grid.getChildAt(0).findViewById<View>(R.id.ivAttachedFile).performClick()
        val edit = ShadowDialog.getLatestDialog()
        assertEquals("Port gate fee", edit.findViewById<EditText>(R.id.etNote).text.toString())
        savePhoto(details, edit, "Port gate fee and parking")
        waitUntil { server.find("receipts", "ID", id)["Notes"] == "Port gate fee and parking" }
        // Still one receipt for request 1, so the edit changed the existing row rather than adding
        // one.
        assertEquals(1, server.table("receipts").count { it["RequestID"] == 1 })
    }

    @Test
    fun driverReportsAProblem() {
        val details = driverDetails()
        details.findViewById<View>(R.id.btnReportProblem).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your report was sent" }
        // single() holds only because the reset leaves the problems table empty.
        val problem = server.table("problems").single()
        assertEquals(listOf(5, 1), listOf(problem["DriverID"], problem["RequestID"]))
    }

    @Test
    fun driverOpensDirectionsToTheRequestLocationOnceTheRequestHasOne() {
        // Without LocationOnMap the directions icon only toasts noLocationFound.
        synchronized(server.lock()) { server.find("requests", "ID", 1).remove("LocationOnMap") }
        val details = driverDetails()
        details.findViewById<View>(R.id.ivOpenLocation).performClick()
        assertEquals(details.getString(R.string.noLocationFound), ShadowToast.getTextOfLatestToast())

        synchronized(server.lock()) { server.find("requests", "ID", 1)["LocationOnMap"] = "30.2946,31.7432" }
        (details as SwipeRefreshLayout.OnRefreshListener).onRefresh()   // pull to refresh
        // The details are fetched once on open and once on refresh, so two GetByID calls plus the
        // latest dialog no longer showing mean the refreshed request has been applied.
        waitUntil { server.callLog().count { it == "GET Request/GetByID" } == 2 && !ShadowDialog.getLatestDialog().isShowing }
        details.findViewById<View>(R.id.ivOpenLocation).performClick()
        val map = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("com.google.android.apps.maps", map.`package`)
        // The stored "lat,lng" text is placed verbatim after daddr, with an empty saddr.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=30.2946,31.7432&dirflg=d", map.dataString)
    }

    /** Logs in as a driver with location allowed (the main screen then starts the location service). */
    private fun driverMain(mobile: String = "1000000005", password: String = "drvmain123"): Activity {
        // Permissions are granted before login because the main screen starts the location service
        // as it opens. Background location is included for the service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return loginAs(5, mobile, password)
    }

    /** Driver 5's details of request 1, opened from its row. */
    private fun driverDetails(): Activity {
        val main = driverMain()
        // Only needs request 1 to be listed, whatever else the tab holds.
        waitUntil { ids(main).contains(1) }
        row(main, 1).findViewById<View>(R.id.btnDetails).performClick()
        val details = nextActivity() as RequestDetailsActivity
        // The main container is awaited as the sign that the request's data has been shown. The
        // driver section must then be visible for driver 5.
        waitUntil { details.findViewById<View>(R.id.lMianConatiner).isShown }
        assertTrue(details.findViewById<View>(R.id.containerDriver).isShown)
        return details
    }

    /**
     * Returns the latest dialog after checking its title, so a test fails at once if a different
     * dialog opened.
     */
    private fun tripDialog(title: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(title, dialog.findViewById<TextView>(R.id.tvTile).text.toString())
        return dialog
    }

    /** Attaches a gallery photo in a container-photo or bill dialog and saves it with a note. */
    private fun savePhoto(host: Activity, dialog: Dialog, note: String) {
        dialog.findViewById<View>(R.id.containerAttacheImage).performClick()
        pickGalleryPhoto(host)
        dialog.findViewById<EditText>(R.id.etNote).setText(note)
        dialog.findViewById<View>(R.id.btnSave).performClick()
    }

    /** Chooses "gallery" in the pick-image dialog and answers the gallery's ACTION_GET_CONTENT with a photo. */
    private fun pickGalleryPhoto(host: Activity) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        // Reads the chooser intent the screen started, and fails if it is not ACTION_GET_CONTENT.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = File(app.cacheDir, "photo.png")
        // Writes a small 40 by 30 PNG into the cache so the screen has a real image file to read.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the file URI as the gallery's answer. The idle below runs the screen's result
        // handling.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
    }

    private fun simulateLocation(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        // Goes through the shadow LocationManager, so the app's registered location listeners
        // receive the fix once the looper is idled.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle()
    }

    /**
     * Runs the main-looper tasks that are due now without advancing the clock, unlike idleFor in
     * the background-location test.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()
}
