/*
 * Exercises the trucks and drivers screens reached from the main screen's settings tab, for
 * several account types. Most tests begin with openTrucks, which logs in, opens settings and the
 * trucks list, then waits for rows. Row actions go through clickInRow, and child screens such as
 * add, edit and change-driver hand their result back to the list through returnResult before the
 * list is checked again. Image uploads run through attachImage's dialog-and-gallery flow. Each
 * test checks the server's stored rows as well as what the screens show.
 */
package com.fenbetia.services

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.app
import com.fenbetia.services.AppTestSupport.loginAs
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.visibleTexts
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList.DriversListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.qrCodeGenerateActivirty.QrCodeGenerateActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.truckDetails.TruckDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.AddTruckActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.ChangeDriversActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.EditTruckForDriverActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen.DriverTrucksActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Manage trucks, change a truck's driver, driver QR code, drivers list: from settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for every list row to be laid out
class TrucksTest {

    /**
     * Tests add trucks and users and delete a truck, so this reset gives each test the same rows
     * and row positions to start from.
     */
    @Before
    fun resetServer() = server.reset()

    @Test
    fun mainDriverListsSearchesAndOpensTruckDetails() {
        val list = openTrucks(5, "1000000005", "drvmain123")
        // Rows are matched on their full text including the label prefix, so changing those labels
        // breaks these checks.
        assertTrue(rowTexts(list).containsAll(listOf("Truck number: XYZ 5678", "Truck number: ABC 1234")))

        list.findViewById<View>(R.id.ivSearch).performClick()
        assertEquals(list.getString(R.string.enterTruckNumber), list.findViewById<EditText>(R.id.etSearchText).error)
        // "zzz" matches nothing, so the error view shows noTrucksFound.
        search(list, "zzz")
        waitUntil { list.findViewById<View>(R.id.tvError).isShown }
        assertEquals(list.getString(R.string.noTrucksFound), list.findViewById<TextView>(R.id.tvError).text)
        // The lower-case "abc" must still match the upper-case stored number, and the other truck
        // must drop out of the rows.
        search(list, "abc")
        waitUntil { rowTexts(list).contains("Truck number: ABC 1234") }
        assertFalse(rowTexts(list).contains("Truck number: XYZ 5678"))

        // After the search, position 0 is the matching truck, so its details screen must show its
        // number, model, driver name and the driver's +20 mobile.
        clickInRow(list, 0, R.id.btnDetails)
        val details = nextActivity() as TruckDetailsActivity
        val shown = visibleTexts(details.window.decorView)
        assertTrue(shown.containsAll(listOf("ABC 1234", "Mercedes Actros 2019", "Hassan Driver", "+201000000005")))
    }

    @Test
    fun mainDriverAddsTruckWithNewDriver() {
        val list = openTrucks(5, "1000000005", "drvmain123")
        list.findViewById<View>(R.id.btnAddNewTruck).performClick()
        val add = nextActivity() as AddTruckActivity
        add.findViewById<EditText>(R.id.etTruckNumber).setText("NEW 2024")
        add.findViewById<EditText>(R.id.etTruckMode).setText("Scania R450")
        // The truck licence goes to its own upload box; the new-driver form is opened before its
        // fields are filled, and the driver licence uses a second box.
        attachImage(add, R.id.containerUploadTruckLicence)
        add.findViewById<View>(R.id.containerChooseNewDriverForm).performClick()
        fillNewDriver(add, "Adel New Driver", "1000000055")
        attachImage(add, R.id.containerUploadDriverLicence)
        add.findViewById<View>(R.id.btnAddNewTruck).performClick()
        // Blocks until the add screen finishes with RESULT_OK, then delivers that result to the
        // list, after which the list is expected to show the new truck.
        returnResult(add, list)

        // fillNewDriver chose country code 20, so the server stores the local digits behind a +20
        // prefix, and the new driver is expected in company 3001.
        val driver = server.userByMobile("+201000000055")!!
        assertEquals("Adel New Driver", driver["UserName"])
        assertEquals(3001, (driver["CompanyID"] as Number).toInt())
        val truck = server.find("trucks", "TruckNumber", "NEW 2024")!!
        // Both IDs are compared as strings because the stored values may come back as different
        // numeric types.
        assertEquals(driver["UserID"].toString(), truck["DriverID"].toString())
        assertEquals("Scania R450", truck["Model"])
        // Both uploads must reach the server: the truck licence on the truck row and the driver
        // licence on the new user row.
        assertTrue(truck["LicenseFile"] != null && driver["DriverLicenseFile"] != null)
        waitUntil { rowTexts(list).contains("Truck number: NEW 2024") }
        assertTrue(rowTexts(list).contains("Driver name: Adel New Driver"))
    }

    @Test
    fun addTruckChecksFieldsAndShowsServerErrors() {
        val list = openTrucks(5, "1000000005", "drvmain123")
        list.findViewById<View>(R.id.btnAddNewTruck).performClick()
        val add = nextActivity() as AddTruckActivity
        val submit = add.findViewById<View>(R.id.btnAddNewTruck)
        // An empty submit fails local checks: both the licence error and the driver-choice error
        // show, and the truck number field gets enterTruckNumber.
        submit.performClick()
        assertTrue(add.findViewById<View>(R.id.tvTruckLicenceError).isShown)
        assertTrue(add.findViewById<View>(R.id.tvErrorSelectOldDiver).isShown)
        assertEquals(add.getString(R.string.enterTruckNumber), add.findViewById<EditText>(R.id.etTruckNumber).error)

        add.findViewById<View>(R.id.containerChooseNewDriverForm).performClick()
        // The new-driver form adds its own checks: name, mobile and password are required, and so
        // is a driver licence image.
        submit.performClick()
        assertEquals(add.getString(R.string.enterName), add.findViewById<EditText>(R.id.etName).error)
        assertEquals(add.getString(R.string.enter_phone_message), add.findViewById<EditText>(R.id.etMobileNumber).error)
        assertEquals(add.getString(R.string.enter_password_message), passwordError(add, R.id.etPasswordLayout))
        assertTrue(add.findViewById<View>(R.id.tvDriverLicenceError).isShown)
        // Each bad value trips a separate rule: a password too short, an email without a valid
        // form, and a national ID of three digits.
        add.findViewById<EditText>(R.id.etPassword).setText("short")
        add.findViewById<EditText>(R.id.etEmail).setText("not-an-email")
        add.findViewById<EditText>(R.id.etNationalID).setText("123")
        submit.performClick()
        assertEquals(add.getString(R.string.password_length_message), passwordError(add, R.id.etPasswordLayout))
        assertEquals(add.getString(R.string.enter_valid_email_message), add.findViewById<EditText>(R.id.etEmail).error)
        assertEquals(add.getString(R.string.wrongNationalId), add.findViewById<EditText>(R.id.etNationalID).error)
        // Both passwords are long enough but differ, so the error lands only on the confirm field.
        add.findViewById<EditText>(R.id.etPassword).setText("newdriver1")
        add.findViewById<EditText>(R.id.etConfirmPassword).setText("newdriver2")
        submit.performClick()
        assertEquals(add.getString(R.string.wrong_confirm_password_message), passwordError(add, R.id.etConfirmPasswordLayout))
        // Every submit so far failed local validation, so no AddTruck request may have been sent.
        assertFalse(server.callLog().any { it.contains("AddTruck") })

        // existing driver: a taken truck number comes back as -37 on the field, a free one is stored
        add.findViewById<View>(R.id.containerChooseOldDriverForm).performClick()
        pickDriver(add, "Hassan Driver")
        attachImage(add, R.id.containerUploadTruckLicence)
        add.findViewById<EditText>(R.id.etTruckNumber).setText("ABC 1234")
        submit.performClick()
        // Skipping the local "Please..." messages makes the wait end only when the server's answer
        // for the taken number is on the field.
        waitUntil { add.findViewById<EditText>(R.id.etTruckNumber).error != null && !add.findViewById<EditText>(R.id.etTruckNumber).error.startsWith("Please") }
        assertEquals("This truck number is already registered", add.findViewById<EditText>(R.id.etTruckNumber).error)
        add.findViewById<EditText>(R.id.etTruckNumber).setText("DEF 4321")
        submit.performClick()
        returnResult(add, list)
        // With a free number the same chosen driver is stored, so the new truck carries DriverID
        // 5.
        assertEquals(5, (server.find("trucks", "TruckNumber", "DEF 4321")!!["DriverID"] as Number).toInt())
    }

    @Test
    fun mainRunnerEditsAndDeletesTruck() {
        // A different account type; its single truck is at position 0.
        val list = openTrucks(4, "1000000003", "runmain123")
        clickInRow(list, 0, R.id.ivEditDriver)
        val edit = nextActivity() as EditTruckForDriverActivity
        assertEquals("RUN 1111", edit.findViewById<EditText>(R.id.etTruckNumber).text.toString())
        assertEquals("Tarek Runner-Company Driver", edit.findViewById<EditText>(R.id.etName).text.toString())
        // The edit form arrives filled from the row's truck and driver, so only the changed fields
        // are typed.
        edit.findViewById<EditText>(R.id.etTruckNumber).setText("RUN 2222")
        edit.findViewById<EditText>(R.id.etAddress).setText("Borg El Arab")
        edit.findViewById<View>(R.id.btnAddNewTruck).performClick()
        // this driver has no licence stored yet, so one is required
        assertTrue(edit.findViewById<View>(R.id.tvDriverLicenceError).isShown)
        attachImage(edit, R.id.containerUploadDriverLicence)
        edit.findViewById<View>(R.id.btnAddNewTruck).performClick()
        returnResult(edit, list)
        // The edit writes to two rows: the number on truck 3, and the address and new licence on
        // its driver, user 9.
        assertEquals("RUN 2222", server.find("trucks", "TruckID", 3)!!["TruckNumber"])
        val driver = server.find("users", "UserID", 9)!!
        assertEquals("Borg El Arab", driver["Address"])
        assertTrue(driver["DriverLicenseFile"] != null)
        waitUntil { rowTexts(list).contains("Truck number: RUN 2222") }

        // Deleting asks for confirmation first; afterwards the list is empty because this account
        // had only the one truck.
        clickInRow(list, 0, R.id.ivDeleteDriver)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).contains(list.getString(R.string.deleteTruck)))
        dialog.findViewById<View>(R.id.btnDelete).performClick()
        waitUntil { recycler(list).adapter!!.itemCount == 0 }
        assertNull(server.find("trucks", "TruckID", 3))
        assertEquals("Truck deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun subDriverAndSubRunnerAreTurnedAwayFromTrucks() {
        // Each call clears saved preferences so the next login starts fresh, and skips the row
        // wait since the screen finishes instead of listing. The stored roleID afterwards must
        // equal downgradedRole.
        fun turnedAway(type: Int, mobile: String, password: String, downgradedRole: Int) {
            GlobalPreferences(app).clearData()
            val list = openTrucks(type, mobile, password, waitForRows = false)
            waitUntil { list.isFinishing }
            assertEquals(list.getString(R.string.notAccessedScreen), ShadowToast.getTextOfLatestToast())
            assertEquals(downgradedRole, GlobalPreferences(app).userData!!.roleID)
        }
        // Two accounts run one after the other in the same test, relying on clearData between
        // them.
        turnedAway(5, "1000000006", "drvsub1234", 4)
        turnedAway(4, "1000000004", "runsub1234", 6)
    }

    @Test
    fun changeTruckDriverToAnExistingAndToANewDriver() {
        val list = openTrucks(5, "1000000005", "drvmain123")
        clickInRow(list, 0, R.id.btnChangeDriver)
        val change = nextActivity() as ChangeDriversActivity
        // The picker starts on the truck's current driver, so submitting without a change gives
        // the driverAssignedBefore toast.
        assertEquals("Mahmoud Sub Driver", change.findViewById<TextView>(R.id.tvPickedDriver).text.toString())
        change.findViewById<View>(R.id.btnAddNewTruck).performClick()
        assertEquals(change.getString(R.string.driverAssignedBefore), ShadowToast.getTextOfLatestToast())
        pickDriver(change, "Hassan Driver")
        change.findViewById<View>(R.id.btnAddNewTruck).performClick()
        returnResult(change, list)
        assertEquals(5, (server.find("trucks", "TruckID", 2)!!["DriverID"] as Number).toInt())
        // After the change both trucks share one driver, so exactly two rows carry that name.
        waitUntil { rowTexts(list).count { it == "Driver name: Hassan Driver" } == 2 }

        // Position 1 is the truck with TruckID 1, whose DriverID is checked below against the
        // newly created user.
        clickInRow(list, 1, R.id.btnChangeDriver)
        val changeNew = nextActivity() as ChangeDriversActivity
        changeNew.findViewById<View>(R.id.containerChooseNewDriverForm).performClick()
        fillNewDriver(changeNew, "Fady Fresh Driver", "1000000066")
        // The change-driver screen takes its licence through driverLicenceContainer, not the add
        // screen's containerUploadDriverLicence.
        attachImage(changeNew, R.id.driverLicenceContainer)
        changeNew.findViewById<View>(R.id.btnAddNewTruck).performClick()
        returnResult(changeNew, list)
        val driver = server.userByMobile("+201000000066")!!
        assertEquals(driver["UserID"].toString(), server.find("trucks", "TruckID", 1)!!["DriverID"].toString())
        waitUntil { rowTexts(list).contains("Driver name: Fady Fresh Driver") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to read the shown code back
    fun truckRowQrCodeHoldsDriverMobileAndPassword() {
        val list = openTrucks(5, "1000000005", "drvmain123")
        clickInRow(list, 0, R.id.btnQrCodeGenerator)
        val qr = nextActivity() as QrCodeGenerateActivity
        val image = qr.findViewById<ImageView>(R.id.ivQRCode)
        // The QR image is set later, so the wait holds until the view's drawable is a bitmap.
        waitUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels copies the bitmap row by row into a width×height ARGB array;
        // RGBLuminanceSource turns it into luminance, and HybridBinarizer with QRCodeReader
        // decodes the text, relying on the native graphics mode for real pixels.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text is the row driver's full mobile and password joined by a comma.
        assertEquals("+201000000006,drvsub1234", text)
    }

    @Test
    fun driversListShowsRowsAndAddsADriver() {
        val main = loginAs(5, "1000000005", "drvmain123")
        openSettings(main)
        main.findViewById<View>(R.id.btnDrivers).performClick()
        val drivers = nextActivity() as DriversListActivity
        // Exactly five rows must be laid out as children, which the tall screen from @Config
        // allows.
        waitUntil { drivers.findViewById<RecyclerView>(R.id.recycler).childCount == 5 }

        drivers.findViewById<View>(R.id.btnAddNewDriver).performClick()
        val add = nextActivity() as ChangeDriversActivity
        add.findViewById<View>(R.id.containerChooseNewDriverForm).performClick()
        fillNewDriver(add, "Samir Added Driver", "1000000077")
        attachImage(add, R.id.driverLicenceContainer)
        add.findViewById<View>(R.id.btnAddNewTruck).performClick()
        // Started from the drivers list, so the result is read straight from the finished screen
        // rather than handed to a parent.
        waitUntil { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val driver = server.userByMobile("+201000000077")!!
        assertEquals("Samir Added Driver", driver["UserName"])
        assertEquals(3001, (driver["CompanyID"] as Number).toInt())
    }

    // ---- helpers ----

    private fun openSettings(main: Activity) {
        main.findViewById<View>(R.id.btnRequestsSettings).performClick()
        // The safe call allows for the trucks button not existing yet right after the tab click.
        waitUntil { main.findViewById<View>(R.id.btnTrucks)?.isShown == true }
    }

    /**
     * waitForRows = false serves accounts that are turned away and never get rows.
     */
    private fun openTrucks(type: Int, mobile: String, password: String, waitForRows: Boolean = true): DriverTrucksActivity {
        val main = loginAs(type, mobile, password)
        openSettings(main)
        main.findViewById<View>(R.id.btnTrucks).performClick()
        val list = nextActivity() as DriverTrucksActivity
        if (waitForRows) waitUntil { recycler(list).childCount > 0 }
        return list
    }

    private fun recycler(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler)

    /**
     * Only rows currently laid out are read, which is why the class asks for a tall screen.
     */
    private fun rowTexts(a: Activity) = visibleTexts(recycler(a))

    private fun search(list: Activity, text: String) {
        list.findViewById<EditText>(R.id.etSearchText).setText(text)
        list.findViewById<View>(R.id.ivSearch).performClick()
    }

    private fun clickInRow(list: Activity, position: Int, id: Int) {
        // A view holder is null until the recycler has bound that position, so the click waits for
        // it first.
        waitUntil { recycler(list).findViewHolderForAdapterPosition(position) != null }
        recycler(list).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /** Waits for [child] to finish and hands its result to [parent], as Android does. */
    private fun returnResult(child: Activity, parent: Activity) {
        // The child must finish with RESULT_OK; receiveResult then passes the child's own intent
        // as the request together with its result data.
        waitUntil { child.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(child).resultCode)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Upload box → "image" → "gallery" → a picture picked in the gallery. */
    private fun attachImage(a: Activity, containerId: Int) {
        a.findViewById<View>(containerId).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        // The gallery request is taken from the application's started-activity queue and answered
        // by the test itself with a freshly written PNG.
        val gallery = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // nanoTime in the name keeps several uploads in one test from overwriting the same file.
        val file = File(a.cacheDir, "licence${System.nanoTime()}.png")
        // A blank 40 by 30 bitmap is enough to give the screen a readable image.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { true } // lets the picked image load
    }

    private fun pickDriver(a: Activity, name: String) {
        // The label opens a driver list dialog; the first row whose title starts with name is
        // clicked, and first throws if none matches.
        a.findViewById<View>(R.id.tvPickedDriver).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTitle) }
            .first { it.text.startsWith(name) }.performClick()
        assertEquals(name, a.findViewById<TextView>(R.id.tvPickedDriver).text.toString())
    }

    /**
     * Fills the shared new-driver form with a +20 country code and a matching password and
     * confirmation long enough to pass the length rule.
     */
    private fun fillNewDriver(a: Activity, name: String, localMobile: String) {
        a.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        a.findViewById<EditText>(R.id.etName).setText(name)
        a.findViewById<EditText>(R.id.etMobileNumber).setText(localMobile)
        a.findViewById<EditText>(R.id.etPassword).setText("driverpass1")
        a.findViewById<EditText>(R.id.etConfirmPassword).setText("driverpass1")
    }

    /**
     * The password fields show errors on their TextInputLayout, not the EditText; null means no
     * error is shown.
     */
    private fun passwordError(a: Activity, layoutId: Int) = a.findViewById<TextInputLayout>(layoutId).error?.toString()
}
