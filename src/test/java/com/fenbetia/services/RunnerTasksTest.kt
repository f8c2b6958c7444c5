/*
 * Exercises a runner's task screens end to end under Robolectric, checking both what the screens
 * show and what the server holds afterwards. Each test logs in, finds a request on the main list,
 * opens its hub and then a section screen, and works the rows and dialogs by tapping views. Data
 * loads and saves finish later than the taps, so results are polled with waitUntil rather than
 * read at once. The server is shared by every test and reset before each one. returnPickedFile
 * answers a chooser the screen has already started, so it must follow the tap that opens the
 * picker.
 */
package com.fenbetia.services

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.app
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen.AllTasksSectionsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen.RunnersTasksActivity
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs.ReleaseLettersTasksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** A runner's task screens, from the requests list of the main screen. */
@RunWith(RobolectricTestRunner::class)
class RunnerTasksTest {

    /**
     * Runs before every test, so a task reserved, an assignment made or a help request stored by
     * one test does not carry over into the next.
     */
    @Before
    fun resetServer() {
        server.reset()
        // a picked status reaches the row's listener with its view, as on a device (not Robolectric's null)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @Test
    fun hubShowsTheSectionsOfTheRunnersSpecialisation() {
        // Request 2, opened as the main runner, is the request whose hub lists all four sections.
        val hub = openHub("1000000003", "runmain123", 2)
        assertTrue(AppTestSupport.visibleTexts(hub.window.decorView).containsAll(
            listOf("Request ID: 2", "Release letter", "Assign trucks", "Container images", "Export statement")))
        // The screen is checked by simple name, and the request id must reach it under
        // REQUEST_ID_KEY; 0 is the fallback if the extra is missing.
        hub.findViewById<View>(R.id.containerExportsStatementsSections).performClick()
        val next = nextActivity()
        assertEquals("ExportStatementTasksActivity", next.javaClass.simpleName)
        assertEquals(2, next.intent.getIntExtra("REQUEST_ID_KEY", 0))
    }

    @Test
    fun subRunnerHubOnAnImportRequestShowsOnlyTruckSections() {
        // The sub-runner on import request 1 must see only the two truck-related sections. none()
        // confirms that the release letter and export statement labels are absent.
        val texts = AppTestSupport.visibleTexts(openHub("1000000004", "runsub1234", 1).window.decorView)
        assertTrue(texts.containsAll(listOf("Request ID: 1", "Assign trucks", "Container images")))
        assertTrue(texts.none { it == "Release letter" || it == "Export statement" })
    }

    @Test
    fun releaseLetterIsReservedThenSavedDoneWithAnImage() {
        val screen = openSection(R.id.containerReleaseLettersSections) as ReleaseLettersTasksActivity
        // The row is fetched again on every use, because a server reply can re-bind the list and
        // replace the item view that a captured reference points to.
        val row = { row(screen, R.id.rvReleaseLetter, 0) }
        // The safe calls let the check fail quietly until the list has loaded and laid out its
        // first row.
        waitUntil { row()?.findViewById<TextView>(R.id.btnActionReleaseLetter)?.text == "Reserve" }
        row()!!.findViewById<View>(R.id.btnActionReleaseLetter).performClick()
        waitUntil { row()!!.findViewById<TextView>(R.id.btnActionReleaseLetter).text == "Save" }
        // Reserving sets task 21 to Status 2 with RunnerID 3 on the server.
        assertEquals(listOf(2, 3), task(21).let { listOf(it["Status"], it["RunnerID"]) })

        // A save with neither an attachment nor a status must show both errors and send nothing.
        row()!!.findViewById<View>(R.id.btnActionReleaseLetter).performClick()   // nothing chosen
        waitUntil { row()!!.findViewById<View>(R.id.tvAttachReleaseLetterError).isShown }
        assertTrue(row()!!.findViewById<View>(R.id.tvStatusReleaseLetterError).isShown)

        row()!!.findViewById<View>(R.id.containerAttachedReleaseLetterListener).performClick()
        pickGalleryImage(screen)
        // In these tests spinner position 2 is saved as status 4 ("Done"), and position 1 as
        // status 3 ("In progress").
        row()!!.findViewById<Spinner>(R.id.spinnerReleaseLetterStatus).setSelection(2)
        // The attach error goes away once the picked image has reached the row.
        waitUntil { !row()!!.findViewById<View>(R.id.tvAttachReleaseLetterError).isShown }
        row()!!.findViewById<View>(R.id.btnActionReleaseLetter).performClick()
        waitUntil { task(21)["Status"] == 4 }
        // The stored extension is jpg even though the picked file is a PNG.
        assertEquals("jpg", task(21)["AttachFileExtension"])
        waitUntil { row()!!.findViewById<TextView>(R.id.tvReleaseLetterStatus).text == "Done" }
        assertEquals("Task saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportStatementIsReservedThenSavedInProgressWithAPdfAndANote() {
        val screen = openSection(R.id.containerExportsStatementsSections)
        val row = { row(screen, R.id.rvExportStatement, 0) }
        waitUntil { row()?.findViewById<TextView>(R.id.btnActionExportStatement)?.text == "Reserve" }
        row()!!.findViewById<View>(R.id.btnActionExportStatement).performClick()
        waitUntil { row()!!.findViewById<TextView>(R.id.btnActionExportStatement).text == "Save" }

        row()!!.findViewById<View>(R.id.containerAttachedExportStatementListener).performClick()
        // Read permission is granted before the file button is tapped, so that the tap leads to
        // the GET_CONTENT request that returnPickedFile then answers.
        shadowOf(AppTestSupport.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectFile).performClick()
        // The bytes begin with a PDF header, and the saved extension below is "pdf".
        returnPickedFile(screen, "content://docs/statement.pdf", "%PDF-1.4 statement".toByteArray())
        row()!!.findViewById<Spinner>(R.id.spinnerExportStatementStatus).setSelection(1)
        row()!!.findViewById<EditText>(R.id.etExportStatementNote).setText("Filed at customs")
        waitUntil { row()!!.findViewById<View>(R.id.tvAttachedExportStatementFile).isShown }
        row()!!.findViewById<View>(R.id.btnActionExportStatement).performClick()
        // Spinner position 1 becomes status 3 on task 24, and the note is stored as Notes.
        waitUntil { task(24)["Status"] == 3 }
        assertEquals(listOf("pdf", "Filed at customs"), task(24).let { listOf(it["AttachFileExtension"], it["Notes"]) })
        waitUntil { row()!!.findViewById<TextView>(R.id.tvExportStatementStatus).text == "In progress" }
    }

    @Test
    fun reservingATaskAnotherRunnerTookShowsTheMessageAndReloads() {
        val screen = openSection(R.id.containerReleaseLettersSections)
        val row = { row(screen, R.id.rvReleaseLetter, 0) }
        waitUntil { row()?.findViewById<TextView>(R.id.btnActionReleaseLetter)?.text == "Reserve" }
        // Between loading the list and tapping, task 21 is changed to look reserved by runner 4.
        // The change is made while holding the server's lock, the same lock assignmentsOf takes
        // when it reads a table.
        synchronized(server.lock()) { task(21).putAll(mapOf("Status" to 2, "RunnerID" to 4)) }
        row()!!.findViewById<View>(R.id.btnActionReleaseLetter).performClick()
        // The server's refusal shows up as a toast, and the list then reloads.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This task was already reserved" }
        waitUntil { row()?.findViewById<TextView>(R.id.tvReleaseLetterStatus)?.text == "Reserved" }
        // After the reload the row shows the task as reserved by another runner, with no action
        // button.
        assertTrue(!row()!!.findViewById<View>(R.id.btnActionReleaseLetter).isShown)
    }

    @Test
    fun trucksAreAssignedRemovedAndTheTaskSaved() {
        val screen = openSection(R.id.containerAssignTrucksSections)
        val row = { row(screen, R.id.rvAssignTrucks, 0) }
        waitUntil { row()?.findViewById<TextView>(R.id.btnActionAssignDrivers)?.text == "Reserve" }
        row()!!.findViewById<View>(R.id.btnActionAssignDrivers).performClick()
        waitUntil { row()!!.findViewById<TextView>(R.id.btnActionAssignDrivers).text == "Save" }

        row()!!.findViewById<View>(R.id.btnAssignDrivers).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping Assign with no truck ticked is refused on the spot, so the toast can be read
        // without waiting.
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        assertEquals("Please select a truck", ShadowToast.getTextOfLatestToast())
        val trucks = dialog.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { trucks.findViewHolderForAdapterPosition(0) != null }
        // A truck row reads as plate, then a dash, then the driver's name.
        assertEquals("ABC 1234 - Hassan Driver", trucks.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvShippingLineName).text.toString())
        val tick = { pos: Int ->   // a tick re-binds the list: each waits for its row to be laid out again
            waitUntil { trucks.findViewHolderForAdapterPosition(pos) != null }
            trucks.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.containerShippingLine).performClick()
        }
        tick(0); tick(1)   // two trucks where the task needs one: refused
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        // The task needs one truck, so ticking two is refused with a message that quotes that
        // count.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This task needs only 1 trucks" }
        // After the refusal the picker stays open and no assignment is stored.
        assertTrue(dialog.isShowing && assignmentsOf(22).isEmpty())
        // Ticking position 1 a second time unticks it, leaving only the first truck. That truck is
        // stored as TruckID 1.
        tick(1)   // the corrected selection, in the still-open picker
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        waitUntil { !dialog.isShowing }
        // single() also fails if more than one assignment was stored.
        assertEquals(1, assignmentsOf(22).single()["TruckID"])
        val assigned = { row()!!.findViewById<RecyclerView>(R.id.recyclerAssignedDrivers).findViewHolderForAdapterPosition(0)?.itemView }
        waitUntil { assigned()?.findViewById<TextView>(R.id.tvTitle)?.text == "ABC 1234 - Hassan Driver" }

        // Deleting from the assigned list removes the server row and confirms with a toast.
        assigned()!!.findViewById<View>(R.id.ivDelete).performClick()
        waitUntil { assignmentsOf(22).isEmpty() && ShadowToast.getTextOfLatestToast() == "Removed from the task" }

        // The removal reloads the list, so the row can be absent for a while before it is laid out
        // again.
        waitUntil { row()?.findViewById<View>(R.id.btnActionAssignDrivers) != null }
        // Saving with no status chosen must show the status error.
        row()!!.findViewById<View>(R.id.btnActionAssignDrivers).performClick()   // no status chosen
        waitUntil { row()!!.findViewById<View>(R.id.tvStatusAssignDriversError).isShown }
        row()!!.findViewById<Spinner>(R.id.spinnerAssignDriversStatus).setSelection(2)
        row()!!.findViewById<EditText>(R.id.etAssignDriversNote).setText("Trucks booked")
        // Idling the main looper lets the spinner pick and the typed note reach the row's
        // listeners before the save tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        row()!!.findViewById<View>(R.id.btnActionAssignDrivers).performClick()
        waitUntil { task(22)["Status"] == 4 }
        assertEquals("Trucks booked", task(22)["Notes"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels, for the recognizer to read the number
    @Config(shadows = [RealMediaBitmaps::class])
    fun containerPictureIsAddedWithNumberReadFromAPhotoTruckAndPhoto() {
        // Container pictures are added on request 1, where the first row's upload button appears.
        val screen = openSection(R.id.containerContainersImagesSections, requestId = 1)
        val row = { row(screen, R.id.rvContainerImagesTask, 0) }
        waitUntil { row()?.findViewById<View>(R.id.btnUploadContainerImage)?.isShown == true }
        row()!!.findViewById<View>(R.id.btnUploadContainerImage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val number = dialog.findViewById<EditText>(R.id.etContainerNumber)
        // An empty container number is flagged on the EditText itself, not with a toast.
        dialog.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Please enter the container number", number.error)
        dialog.findViewById<View>(R.id.ivContainerNumberImage).performClick()   // the number, read from a cropped photo
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        // photoOf supplies the image file whose bytes are handed back as the gallery pick.
        val photo = AppTestSupport.photoOf("TGHU1234567", "number.png")
        returnPickedFile(screen, "content://gallery/number.png", File(photo.path!!).readBytes())
        // After the pick the screen starts a crop for result. answerCrop answers that request with
        // the same photo.
        AppTestSupport.answerCrop(screen, shadowOf(screen).nextStartedActivityForResult.intent, photo)
        // The number is read from the photo after the crop returns, so the field fills in later.
        waitUntil { number.text.isNotBlank() }
        assertEquals("TGHU1234567", number.text.toString().trim())
        dialog.findViewById<View>(R.id.btnSave).performClick()
        // With a number entered, the save is still refused while no truck is chosen.
        assertEquals("No truck has been assigned yet", ShadowToast.getTextOfLatestToast())
        // Position 2 of the truck spinner is stored as TruckID 2 below.
        dialog.findViewById<Spinner>(R.id.spinnerContainersTracks).setSelection(2)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        // Now only the image is missing, so the attach error shows.
        assertTrue(dialog.findViewById<View>(R.id.tvAttachImageContainerError).isShown)

        dialog.findViewById<View>(R.id.containerAttacheImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        returnPickedFile(screen, "content://gallery/container.png", png())
        dialog.findViewById<EditText>(R.id.etNote).setText("Doors sealed")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { !dialog.isShowing }
        // The stored picture is looked up by the number read from the photo, which ties the
        // recognizer's result to the saved record.
        val picture = server.find("containerPictures", "ContainerNumber", "TGHU1234567")
        // The picture belongs to task 13, with the chosen truck, the typed note and a jpg
        // extension.
        assertEquals(listOf<Any?>(13, 2, "Doors sealed", "jpg"),
            listOf(picture["TaskID"], picture["TruckID"], picture["Notes"], picture["AttachFileExtension"]))
        // The save reloads the row, whose picture list then reports two items.
        waitUntil { row()!!.findViewById<RecyclerView>(R.id.recyclerContainerImage).adapter?.itemCount == 2 }
    }

    @Test
    fun mainRunnerAsksASubRunnerForHelpOnATruckTask() {
        val screen = openSection(R.id.containerAssignTrucksSections)
        val row = { row(screen, R.id.rvAssignTrucks, 0) }
        waitUntil { row()?.findViewById<TextView>(R.id.btnActionAssignDrivers)?.text == "Reserve" }
        row()!!.findViewById<View>(R.id.btnActionAssignDrivers).performClick()
        waitUntil { row()!!.findViewById<TextView>(R.id.btnActionAssignDrivers).text == "Save" }

        row()!!.findViewById<View>(R.id.btnAssignRunnerForDrivers).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<EditText>(R.id.etNumberOfTasks)
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        // Assigning with no runner ticked is refused with a toast.
        assertEquals("Please select a runner", ShadowToast.getTextOfLatestToast())
        val runners = dialog.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { runners.findViewHolderForAdapterPosition(0) != null }
        runners.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.containerShippingLine).performClick()
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        // With a runner ticked but no count entered, the count field shows the enterDriversCount
        // error.
        assertEquals(app.getString(R.string.enterDriversCount), count.error)
        count.setText("2")
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        // The task needs one truck, so a count of 2 is refused with the maxAssignedDrivers error.
        assertEquals(app.getString(R.string.maxAssignedDrivers), count.error)
        count.setText("1")
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        waitUntil { !dialog.isShowing }
        val help = server.find("helpRequests", "TaskID", 22)
        // The stored help request names runner 4, asks for 1 truck and starts with AcceptStatus 0.
        assertEquals(listOf(4, 1, 0), listOf(help["RunnerID"], help["Number"], help["AcceptStatus"]))
        assertEquals("Help request sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun subRunnerAcceptsAHelpRequest() {
        val hub = openHub("1000000004", "runsub1234", 1)
        hub.findViewById<View>(R.id.containerAssignTrucksSections).performClick()
        val screen = nextActivity()
        val row = { row(screen, R.id.rvAssignTrucks, 0) }
        waitUntil { row()?.findViewById<View>(R.id.btnAcceptHelpAssignDriversTask)?.isShown == true }
        // The sub-runner's row shows the quota from the help request before it is accepted.
        assertTrue(AppTestSupport.visibleTexts(row()!!).contains("Still to assign: 1 trucks"))
        row()!!.findViewById<View>(R.id.btnAcceptHelpAssignDriversTask).performClick()
        // Accepting sets AcceptStatus to 1 on help request 1. The accept button then hides.
        waitUntil { server.find("helpRequests", "ID", 1)["AcceptStatus"] == 1 }
        waitUntil { row()?.findViewById<View>(R.id.btnAcceptHelpAssignDriversTask)?.isShown == false }
        assertEquals("Help accepted", ShadowToast.getTextOfLatestToast())
        row()!!.findViewById<View>(R.id.btnAssignDrivers).performClick()   // the helper's quota shows in the truck picker
        // The truck picker repeats the helper's remaining quota.
        assertEquals("Still to assign: 1 trucks", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNumberOfAssign).text.toString())

        synchronized(server.lock()) { task(12)["Status"] = 5 }   // the request was cancelled meanwhile
        // The same hub is reused, so the section reloads and picks up the changed status.
        hub.findViewById<View>(R.id.containerAssignTrucksSections).performClick()
        val closed = nextActivity()
        waitUntil { row(closed, R.id.rvAssignTrucks, 0) != null }
        // For a task with status 5 the row still shows, but its truck button is disabled.
        assertTrue(!row(closed, R.id.rvAssignTrucks, 0)!!.findViewById<View>(R.id.btnAssignDrivers).isEnabled)
    }

    @Test
    fun allInOneScreenShowsTheFourTasksAndSavesTheReleaseLetter() {
        val screen = openAllInOne(2)
        // The four task blocks are shown once the request's tasks have loaded.
        waitUntil { screen.findViewById<View>(R.id.containerMainTasks).isShown }
        assertTrue(listOf(R.id.containerMainReleaseLetter, R.id.containerMainAssignDriver, R.id.containerMainImageContainer,
            R.id.containerMainExportStatement).all { screen.findViewById<View>(it).isShown })
        val action = screen.findViewById<TextView>(R.id.btnActionReleaseLetter)
        assertEquals("Reserve", action.text)
        action.performClick()
        waitUntil { action.text == "Save" }
        // A single tap reserves task 21, with Status 2 on the server.
        assertEquals(2, task(21)["Status"])

        action.performClick()   // nothing chosen
        // On this screen both errors are shown at once, without waiting.
        assertTrue(screen.findViewById<View>(R.id.tvAttachReleaseLetterError).isShown)
        assertTrue(screen.findViewById<View>(R.id.tvStatusReleaseLetterError).isShown)
        screen.findViewById<View>(R.id.containerAttachedReleaseLetterListener).performClick()
        pickGalleryImage(screen)
        screen.findViewById<Spinner>(R.id.spinnerReleaseLetterStatus).setSelection(2)
        screen.findViewById<EditText>(R.id.etReleaseLetterNote).setText("Letter collected")
        // The status error clears once the spinner pick has reached the screen.
        waitUntil { !screen.findViewById<View>(R.id.tvStatusReleaseLetterError).isShown }
        action.performClick()
        waitUntil { task(21)["Status"] == 4 }
        // The note and the jpg extension are saved with status 4.
        assertEquals(listOf("jpg", "Letter collected"), task(21).let { listOf(it["AttachFileExtension"], it["Notes"]) })
        waitUntil { screen.findViewById<TextView>(R.id.tvReleaseLetterStatus).text == "Done" }
    }

    @Test
    fun allInOneScreenAssignsAndRemovesADriver() {
        val screen = openAllInOne(2)
        val action = screen.findViewById<TextView>(R.id.btnActionAssignDrivers)
        waitUntil { action.isShown && action.text == "Reserve" }
        action.performClick()
        waitUntil { action.text == "Save" }

        screen.findViewById<View>(R.id.btnAssignDrivers).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val trucks = dialog.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { trucks.findViewHolderForAdapterPosition(0) != null }
        trucks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.containerShippingLine).performClick()
        dialog.findViewById<View>(R.id.btnAssign).performClick()
        waitUntil { !dialog.isShowing }
        // The first truck in the picker is stored as DriverID 5 with TruckID 1.
        assertEquals(listOf(5, 1), assignmentsOf(22).single().let { listOf(it["DriverID"], it["TruckID"]) })
        val assigned = screen.findViewById<RecyclerView>(R.id.recyclerAssignedDrivers)
        waitUntil { assigned.findViewHolderForAdapterPosition(0) != null }
        val row = assigned.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ABC 1234 - Hassan Driver", row.findViewById<TextView>(R.id.tvTitle).text.toString())

        row.findViewById<View>(R.id.ivDelete).performClick()
        // The wait ends only when both the server row and the on-screen list are gone.
        waitUntil { assignmentsOf(22).isEmpty() && assigned.adapter!!.itemCount == 0 }
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Logs in as a runner, waits for the request's row on the main screen and taps its "Tasks". */
    private fun openHub(mobile: String, password: String, requestId: Int): AllTasksSectionsActivity {
        // Logs in as the given runner and waits for the main screen that lists the runner's
        // requests.
        val main = AppTestSupport.loginAs(4, mobile, password)
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // Looks only at rows that are laid out. A match needs the ID text to end in ": " plus the
        // id, so for id 2 "Request ID: 2" matches and "Request ID: 12" does not.
        val rowOf = {
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tvRequestID).text.endsWith(": $requestId") }
        }
        var next = 0   // scrolls row by row until the request's row is laid out
        // Each failed poll scrolls to the next position and returns false, so waitUntil keeps
        // trying. The modulo wraps back to 0 after the last position, for example 0, 1, 2, 0 with
        // three rows. maxOf(1, …) avoids a modulo by zero while the adapter is still empty.
        waitUntil { rowOf() != null || run { list.scrollToPosition(next++ % maxOf(1, list.adapter!!.itemCount)); false } }
        rowOf()!!.findViewById<View>(R.id.btnTasks).performClick()
        // The hub is the activity that the Tasks tap starts.
        return nextActivity() as AllTasksSectionsActivity
    }

    /** The main runner opens a section of the hub of request 2 (export, all tasks free). */
    private fun openSection(section: Int, requestId: Int = 2): Activity {
        // Uses the main runner's credentials. Request 1 can be passed instead of the default.
        openHub("1000000003", "runmain123", requestId).findViewById<View>(section).performClick()
        return nextActivity()
    }

    /** A runner logs in; the all-in-one tasks screen is then started as its manifest entry allows, with the request id. */
    private fun openAllInOne(requestId: Int): Activity {
        AppTestSupport.loginAs(4, "1000000003", "runmain123")
        val intent = Intent(app, RunnersTasksActivity::class.java).putExtra("REQUEST_ID_KEY", requestId)
        // setup() runs the activity through creation to a resumed, visible state, so its views
        // exist when this returns.
        return Robolectric.buildActivity(RunnersTasksActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the server's own mutable row, which is why tests change it while holding
     * server.lock().
     */
    private fun task(id: Int): MutableMap<String, Any?> = server.find("tasks", "ID", id)

    private fun row(screen: Activity, list: Int, index: Int): View? {
        // Idling first runs pending binds and layouts, so the lookup sees the current data. The
        // result is null while that position is not laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(index)?.itemView
    }

    /**
     * Reads while holding the lock and returns a filtered copy, which is safe to inspect after the
     * lock is released.
     */
    private fun assignmentsOf(taskId: Int) = synchronized(server.lock()) { server.table("assignments").filter { it["TaskID"] == taskId } }

    /** Chooses "image" then "gallery" in the attach dialogs and returns a picked picture. */
    private fun pickGalleryImage(screen: Activity) {
        // Each tap opens a new dialog, so the latest dialog is fetched again for the second
        // choice.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        returnPickedFile(screen, "content://gallery/picked.png", png())
    }

    private fun png() = ByteArrayOutputStream().also {
        // A new 50×50 ARGB_8888 bitmap is fully transparent. PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Answers the ACTION_GET_CONTENT chooser the screen started with a document of these bytes. */
    private fun returnPickedFile(screen: Activity, uri: String, bytes: ByteArray) {
        // Registers the bytes for this uri, so the screen can read the picked document through its
        // content resolver. Each read gets a fresh stream.
        shadowOf(screen.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { bytes.inputStream() }
        // Takes the pending result request, which must come from a tap made before this call. The
        // assertion checks that the request is the GET_CONTENT chooser.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Sends the answer back through the same request intent with RESULT_OK, and puts the
        // picked uri in the result's data.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
    }
}
