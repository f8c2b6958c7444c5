/*
 * Drives the requester's settings lists end to end under Robolectric against the in-process test
 * server, checking both what each screen shows and what lands in the server's tables. Each test
 * logs in as the main requester, opens a settings entry through fromSettings, and finds rows by
 * their visible text with RequesterSupport.row and allRows. Add and edit forms are started for a
 * result: launchedFrom builds them, and after a form finishes, returnResult must be called so the
 * list screen receives the result. The three name lists share layout ids, so addEditToggleDelete
 * runs one add, rename, deactivate, reactivate and delete cycle for each of them.
 */
package com.fenbetia.services

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.RequesterSupport.allRows
import com.fenbetia.services.RequesterSupport.dialog
import com.fenbetia.services.RequesterSupport.idle
import com.fenbetia.services.RequesterSupport.launchedFrom
import com.fenbetia.services.RequesterSupport.row
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.CustomAlertDialog
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.DialogConfirmDelete
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main requester's price owners, their shippers/consignees, billing parties and sub-users. */
@RunWith(RobolectricTestRunner::class)
class RequesterListsTest {

    /**
     * Resets the server before every test, so seeded rows and their IDs are the same in each test
     * whatever an earlier test added or deleted.
     */
    @Before
    fun setUp() = RequesterSupport.setUp()

    @Test
    fun managesPriceOwners() {
        // fromSettings logs in again on each call unless a main screen is passed, so every test
        // starts from a fresh main screen.
        val list = fromSettings(R.id.btnPriceOwner)
        // The list loads its rows asynchronously, so the three seeded owners, the deactivated one
        // included, are waited for rather than read at once.
        waitUntil { allRows(list).containsAll(listOf("Name: Nile Trading Co.", "Name: Cairo Foods", "Name: Old Partner Ltd")) }
        addEditToggleDelete(list, "priceOwners", "Delta Foods")
        // a seeded, deactivated owner is switched back on
        row(list, "Name: Old Partner Ltd").findViewById<View>(R.id.switchActiveUser).performClick()
        // Seeded owner ID 3 is the deactivated row; a Status of 1 means active, matching the -1
        // that addEditToggleDelete expects when a row is switched off.
        waitUntil { server.find("priceOwners", "ID", 3)["Status"] == 1 }
    }

    @Test
    fun managesShippersAndConsigneesOfAPriceOwner() {
        val owners = fromSettings(R.id.btnPriceOwner)
        // The shipper screen is taken with nextActivity rather than launchedFrom because the tests
        // read it as a plain start, not one made for a result.
        row(owners, "Name: Nile Trading Co.").findViewById<View>(R.id.btnGoToShipper).performClick()
        val list = nextActivity()
        waitUntil { allRows(list).containsAll(listOf("Name: Global Shipper One", "Name: Consignee Two")) }
        // Rows belonging to other owners must not appear, so the list is scoped to the owner whose
        // row was tapped.
        assertEquals(false, "Name: Foods Consignee" in allRows(list))           // another owner's
        val added = addEditToggleDelete(list, "shippers", "Port Said Shipper")
        // The returned map is the stored shipper row, so this checks that a shipper added from an
        // owner's list is tied to that owner's ID.
        assertEquals(1, added["PriceOwnerID"])
    }

    @Test
    fun managesBillingParties() {
        // Billing parties use the same row and form ids as price owners, which is why the shared
        // cycle below works unchanged here.
        val list = fromSettings(R.id.btnBillingParty)
        waitUntil { "Name: Nile Accounts Dept" in allRows(list) }
        addEditToggleDelete(list, "billingParties", "Delta Billing")
    }

    @Test
    fun managesTheRequesterSubUsers() {
        val list = fromSettings(R.id.btnUsers)
        waitUntil { allRows(list).containsAll(listOf("Name: Sara Sub Requester", "Name: Yasser Inactive")) }
        // Sub-users have their own form with different ids (btnAddNewUser, ivEditUser), so they
        // are driven directly here instead of through addEditToggleDelete.
        list.findViewById<View>(R.id.btnAddNewUser).performClick()
        val add = launchedFrom(list)
        // fillUser picks country code 20, so the local number entered here is stored as that
        // number with a +20 prefix, which is the key userByMobile looks up below.
        fillUser(add.screen, "Mona Sub", "1000000077", "mona@nile.example", "29901010100077")
        add.screen.findViewById<EditText>(R.id.etPassword).setText("monapass1")
        add.screen.findViewById<EditText>(R.id.etConfirmPassword).setText("monapass1")
        add.screen.findViewById<View>(R.id.btnAddNewUser).performClick()
        // The form finishes only after the server accepts it; waiting for isFinishing before
        // returnResult makes sure the list reloads after the user exists.
        waitUntil { add.screen.isFinishing }
        add.returnResult()
        val mona = server.userByMobile("+201000000077")
        // The new user is expected under company 1001, the same company stamped on name-list rows,
        // with the type, role and parent values the form sends for a sub-user.
        assertEquals(listOf(3, 2, 1001, 1, "monapass1"), listOf("UserType", "RoleID", "CompanyID", "ParentID", "Password").map { mona[it] })

        row(list, "Name: Mona Sub").findViewById<View>(R.id.ivEditUser).performClick()
        val edit = launchedFrom(list)
        // The edit form must open prefilled with the stored user; the e-mail is checked because it
        // is not part of the row's visible text.
        assertEquals("mona@nile.example", edit.screen.findViewById<EditText>(R.id.etEmail).text.toString())
        edit.screen.findViewById<EditText>(R.id.etName).setText("Mona Said")
        edit.screen.findViewById<EditText>(R.id.etAddress).setText("Giza")
        edit.screen.findViewById<View>(R.id.btnAddNewUser).performClick()
        waitUntil { edit.screen.isFinishing }
        edit.returnResult()
        // The same map fetched after the add is read again here, with no new lookup.
        assertEquals(listOf("Mona Said", "Giza"), listOf(mona["UserName"], mona["Address"]))

        // The row is looked up again on each use, because the list rebinds its rows after every
        // change and a held view could belong to another row by then.
        val switchOf = { name: String -> row(list, name).findViewById<CompoundButton>(R.id.switchActiveUser) }
        switchOf("Name: Mona Said").performClick()
        // A UserStatus of -1 marks a deactivated user; both the server value and the switch are
        // checked, so a screen that updates only one of them fails.
        waitUntil { mona["UserStatus"] == -1 && !switchOf("Name: Mona Said").isChecked }
        switchOf("Name: Yasser Inactive").performClick()
        // The seeded inactive user is switched back on, reaching a UserStatus of 1 and a checked
        // switch.
        waitUntil { server.userByMobile("+201000000008")["UserStatus"] == 1 && switchOf("Name: Yasser Inactive").isChecked }
        row(list, "Name: Mona Said").findViewById<View>(R.id.ivDeleteUser).performClick()
        // The confirmation dialog is shown by a posted task, so the looper is run before dialog()
        // searches the shown dialogs.
        idle()
        dialog<DialogConfirmDelete>().findViewById<View>(R.id.btnDelete).performClick()
        // The user must disappear from both the server and the list, so a delete that updates only
        // one of them fails.
        waitUntil { server.userByMobile("+201000000077") == null && "Name: Mona Said" !in allRows(list) }
    }

    @Test
    fun formsRefuseMissingValuesAndShowWhatTheServerRefuses() {
        // One login is shared by both settings entries so the test checks forms on the same
        // session.
        val main = AppTestSupport.loginAs(3, "1000000001", "reqmain123")
        val owners = fromSettings(R.id.btnPriceOwner, main)
        owners.findViewById<View>(R.id.btnAddPriceOwner).performClick()
        val owner = launchedFrom(owners).screen
        // An empty submit must stop on the client: both name fields show the enterName message and
        // no request is sent.
        owner.findViewById<View>(R.id.btnAddPriceOwner).performClick()
        for (field in listOf(R.id.etNameInArabic, R.id.etNameinEnglish))
            assertEquals(owner.getString(R.string.enterName), owner.findViewById<EditText>(field).error)

        val users = fromSettings(R.id.btnUsers, main)
        users.findViewById<View>(R.id.btnAddNewUser).performClick()
        val user = launchedFrom(users).screen
        // An empty user form marks each of the five required fields with its own message, checked
        // field by field in the map below.
        user.findViewById<View>(R.id.btnAddNewUser).performClick()
        val errors = mapOf(R.id.etName to R.string.enterName, R.id.etMobileNumber to R.string.enter_phone_message,
            R.id.etEmail to R.string.enter_email_message, R.id.etAddress to R.string.enterAddress, R.id.etNationalID to R.string.enterNationalID)
        errors.forEach { (field, message) -> assertEquals(user.getString(message), user.findViewById<EditText>(field).error) }
        // This pass fills every field, with a malformed e-mail, a three-digit national ID and a
        // too-short password, so that only format checks can fail.
        fillUser(user, "Mona Sub", "1000000077", "not-an-email", "123")
        user.findViewById<EditText>(R.id.etPassword).setText("short")
        user.findViewById<View>(R.id.btnAddNewUser).performClick()
        assertEquals(user.getString(R.string.enter_valid_email_message), user.findViewById<EditText>(R.id.etEmail).error)
        assertEquals(user.getString(R.string.nationalIDCont), user.findViewById<EditText>(R.id.etNationalID).error)
        // The password message is set on the surrounding TextInputLayout, not on the EditText, so
        // it is read from etPasswordLayout.
        assertEquals(user.getString(R.string.password_length_message),
            user.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.etPasswordLayout).error)

        // the server refuses an e-mail already in use and the screen puts its message on the field
        fillUser(user, "Mona Sub", "1000000077", "sara@nile.example", "29901010100077")
        // Now every field passes the client checks, and only the server can refuse the e-mail that
        // a seeded user already has.
        user.findViewById<EditText>(R.id.etPassword).setText("monapass1")
        user.findViewById<EditText>(R.id.etConfirmPassword).setText("monapass1")
        user.findViewById<View>(R.id.btnAddNewUser).performClick()
        // The expected text is the server's own message, shown on the e-mail field rather than a
        // local string resource.
        waitUntil { user.findViewById<EditText>(R.id.etEmail).error == "This e-mail is already registered" }
        // A refused add must create no user under the entered mobile number.
        assertNull(server.userByMobile("+201000000077"))
    }

    // ------------------------------------------------------------------------------ helpers

    /** Logs in as the main requester and opens a settings entry. */
    private fun fromSettings(button: Int, main: Activity = AppTestSupport.loginAs(3, "1000000001", "reqmain123")): Activity {
        // The settings entries appear only after this panel opens, so the target button is polled
        // with a null-safe isShown check before the tap.
        main.findViewById<View>(R.id.btnRequestsSettings).performClick()
        waitUntil { main.findViewById<View>(button)?.isShown == true }
        main.findViewById<View>(button).performClick()
        return nextActivity()
    }

    /**
     * The name list screens (price owners, shippers, billing parties) share one row and form:
     * adds [name], renames it, switches it off and on, deletes it; returns the row as it was stored.
     */
    private fun addEditToggleDelete(list: Activity, table: String, name: String): Map<String, Any> {
        // All three name-list screens use btnAddPriceOwner as their add button, which is what lets
        // one helper serve price owners, shippers and billing parties.
        list.findViewById<View>(R.id.btnAddPriceOwner).performClick()
        saveNames(launchedFrom(list), "الاسم", name)
        val stored = server.find(table, "NameEn", name)
        // A newly added row must keep the Arabic name, start active (Status 1) and belong to
        // company 1001.
        assertEquals(listOf("الاسم", 1, 1001), listOf(stored["NameAr"], stored["Status"], stored["CompanyID"]))

        row(list, "Name: $name").findViewById<View>(R.id.ivEditUser).performClick()
        val edit = launchedFrom(list)
        // The edit form opens prefilled with the current English name, which proves it loaded the
        // tapped row.
        assertEquals(name, edit.screen.findViewById<EditText>(R.id.etNameinEnglish).text.toString())
        saveNames(edit, "الاسم الجديد", "$name 2")
        // The stored map fetched at add time is read again, with no new lookup.
        assertEquals(listOf("الاسم الجديد", "$name 2"), listOf(stored["NameAr"], stored["NameEn"]))

        // The row is found again by its new name on every tap, because rows are rebound after each
        // status change.
        val switch = { row(list, "Name: $name 2").findViewById<View>(R.id.switchActiveUser).performClick() }
        switch()
        // Deactivating sets Status to -1 and the row shows the notActive text.
        waitUntil { stored["Status"] == -1 && list.getString(R.string.notActive) in AppTestSupport.visibleTexts(row(list, "Name: $name 2")) }
        switch()
        // the switch's own label reads "Active" too, so the status line itself is checked
        waitUntil { stored["Status"] == 1 && row(list, "Name: $name 2").findViewById<TextView>(R.id.tvPriceOwnerStatus).text == list.getString(R.string.active) }
        row(list, "Name: $name 2").findViewById<View>(R.id.ivDeleteUser).performClick()
        idle()
        // Name lists confirm deletion with CustomAlertDialog, unlike the users list, which uses
        // DialogConfirmDelete.
        val confirm = dialog<CustomAlertDialog>()
        assertEquals(true, list.getString(R.string.deleteThisItem) in AppTestSupport.visibleTexts(confirm.window!!.decorView))
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        // The delete is looked up by the stored ID, which stays the same after the rename.
        waitUntil { server.find(table, "ID", stored["ID"]) == null && "Name: $name 2" !in allRows(list) }
        // a search and then an empty box show the full list again, without the deleted row
        val search = list.findViewById<EditText>(R.id.etSearchText)
        search.setText(name)
        search.setText("")
        // The search box filters asynchronously, so the looper is run before the rows are read.
        idle()
        assertFalse("Name: $name 2" in allRows(list))
        // Returns the stored row so a caller can check columns specific to its table, as the
        // shipper test does with PriceOwnerID.
        return stored
    }

    /**
     * Fills both name fields, submits, waits for the form to close and hands its result back, so
     * the list is refreshed when this returns.
     */
    private fun saveNames(form: RequesterSupport.Launched, arabic: String, english: String) {
        form.screen.findViewById<EditText>(R.id.etNameInArabic).setText(arabic)
        form.screen.findViewById<EditText>(R.id.etNameinEnglish).setText(english)
        form.screen.findViewById<View>(R.id.btnAddPriceOwner).performClick()
        waitUntil { form.screen.isFinishing }
        form.returnResult()
    }

    private fun fillUser(screen: Activity, name: String, mobile: String, email: String, nationalId: String) {
        // Country code 20 is set first so the local mobile number is read with the +20 prefix.
        screen.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        screen.findViewById<EditText>(R.id.etName).setText(name)
        screen.findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        screen.findViewById<EditText>(R.id.etEmail).setText(email)
        screen.findViewById<EditText>(R.id.etAddress).setText("Cairo")
        screen.findViewById<EditText>(R.id.etNationalID).setText(nationalId)
    }
}
