/*
 * Drives the account and settings screens end to end under Robolectric against the AppTestSupport
 * server. Each test checks what a screen shows and also what lands in the server's tables and in
 * GlobalPreferences. Every test begins from a reset server, logs in and opens the settings tab
 * through settings(), and then opens a screen from there. The small Activity extensions tap, type
 * and read views by id. waitUntil polls until a response handled off the main thread has reached
 * the UI. Direct edits to server tables are made while holding server.lock().
 */
package com.fenbetia.services

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.loginAs
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.visibleTexts
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.core.ParentActivity
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.NotificationActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile.ProfileActivity
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Profile, mobile and password; notifications; contact us; info pages; crop + OCR. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * This is a getter, so every access builds a new GlobalPreferences over the app context and
     * reads whatever the app has saved by then.
     */
    private val prefs get() = GlobalPreferences(AppTestSupport.app)

    /**
     * Resetting before each test keeps one test's table edits, such as the password, mobile or
     * notifications, from being what the next test starts with.
     */
    @Before
    fun resetServer() = server.reset()

    /** Logs in the main requester (Ahmed, company 1001) and opens the settings tab. */
    private fun settings(): Activity = loginAs(3, "1000000001", "reqmain123").also {
        it.tap(R.id.btnRequestsSettings)
        // Idling the main looper runs the work posted by the tab tap before a test looks for views
        // on that tab.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * open taps a button and returns whatever nextActivity() reports as started next, so it
     * assumes the tap launches an activity.
     */
    private fun Activity.open(button: Int): Activity { tap(button); return nextActivity() }
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    /**
     * loaded waits for the ParentActivity loading dialog to close. The cast throws for an activity
     * that is not a ParentActivity.
     */
    private fun Activity.loaded() = waitUntil { !(this as ParentActivity).loadingDialog.isShowing }
    /**
     * userRow always reads the row with UserID 1, which is the logged-in user in these tests. It
     * gives null when no such row is found.
     */
    private fun userRow(key: String) = server.find("users", "UserID", 1)?.get(key)

    @Test
    fun profileShowsWhatTheServerHolds() {
        val main = settings()
        // The address is changed only after login, so the profile can show it only by fetching it
        // again. The last assertion shows that the fetch also refreshes the stored user data.
        synchronized(server.lock()) { server.find("users", "UserID", 1)!!["Address"] = "5 Port Said St" }
        val profile = main.open(R.id.btnProfile)
        waitUntil { profile.text(R.id.tvAddress) == "5 Port Said St" }
        assertEquals("Ahmed Requester", profile.text(R.id.tvName))
        assertEquals("+201000000001", profile.text(R.id.tvMobileID))
        assertEquals("Commercial registry number : CR-556677", profile.text(R.id.tvCommercialLicence))
        assertTrue(profile.findViewById<View>(R.id.tvCommercialRegistryFile).isShown)   // a PDF
        assertTrue(profile.findViewById<View>(R.id.ivTaxLicenceNumber).isShown)         // an image
        assertEquals("5 Port Said St", prefs.userData!!.address)
    }

    @Test
    fun editingTheProfileChecksTheFieldsAndSavesTheChanges() {
        // Waiting for the profile fetch to finish keeps the request in flight from crossing with
        // the edit screen opened next.
        val profile = settings().open(R.id.btnProfile).apply { loaded() }
        val edit = profile.open(R.id.btnEditProfile)
        // Three fields are made invalid at once: an empty name, a four-digit national ID, and an
        // email with no domain. Each must get its own error.
        edit.type(R.id.etName, "")
        edit.type(R.id.etNationalID, "1234")
        edit.type(R.id.etEmail, "ahmed@")
        edit.tap(R.id.btnSave)
        assertEquals(edit.getString(R.string.enterName), edit.error(R.id.etName))
        assertEquals(edit.getString(R.string.wrongNationalId), edit.error(R.id.etNationalID))
        assertEquals(edit.getString(R.string.enter_valid_email_message), edit.error(R.id.etEmail))

        edit.type(R.id.etName, "Ahmed Hassan")
        // The second submit leaves the national ID empty, which shows that an empty ID is accepted
        // where a short one is not.
        edit.type(R.id.etNationalID, "")
        edit.type(R.id.etEmail, "hassan@nile.example")
        edit.tap(R.id.btnSave)
        // The edit screen finishes itself after a successful save, so its finishing marks the
        // request as done.
        waitUntil { edit.isFinishing }
        assertEquals("Ahmed Hassan", userRow("UserName"))
        assertEquals("hassan@nile.example", userRow("Email"))
        assertEquals("Ahmed Hassan", prefs.userData!!.userName)
        assertEquals(1, server.callLog().count { it == "POST User/EditProfile" })   // the invalid form sent nothing
    }

    @Test
    fun changingTheMobileChecksTheNumberThenVerifiesTheCode() {
        val check = settings().open(R.id.btnProfile).apply { loaded() }.open(R.id.containerEditPhone)
        // The country code is set to 20 first, so the typed numbers become +20 numbers. For
        // example, 1000000099 becomes +201000000099 below.
        check.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        check.tap(R.id.btnCheckPhone)
        // An empty number is rejected locally with the enter-phone message, before anything is
        // sent.
        assertEquals(check.getString(R.string.enter_phone_message), check.error(R.id.etMobileNumber))
        check.type(R.id.etMobileNumber, "1000000002")   // Sara's number
        check.tap(R.id.btnCheckPhone)
        // A number that already belongs to another user comes back with the server's message as
        // the field error.
        waitUntil { check.error(R.id.etMobileNumber) == "This mobile number is already registered" }

        check.type(R.id.etMobileNumber, "1000000099")
        check.tap(R.id.btnCheckPhone)
        val verify = nextActivity()
        // A free number leads to the verification screen, and the code the server recorded for
        // that number is read back.
        val code = server.lastVerificationCode("+201000000099")
        // Each of the four boxes gets one character of the code, so code[i] throws if the code is
        // shorter than four characters.
        listOf(R.id.etFirstDigit, R.id.etSecondDigit, R.id.etThirdDigit, R.id.etFourthDigit)
            .forEachIndexed { i, id -> verify.type(id, code[i].toString()) }
        verify.tap(R.id.btnVerify)
        // The cast fails the test if the screen reached after verifying is not the profile.
        val profile = nextActivity() as ProfileActivity
        assertEquals("+201000000099", profile.text(R.id.tvMobileID))
        assertEquals("+201000000099", userRow("Mobile"))
        assertEquals("+201000000099", prefs.userData!!.mobile)
    }

    @Test
    fun changingThePasswordChecksTheFieldsAndTheOldPassword() {
        val screen = settings().open(R.id.btnChangePassword)
        fun attempt(old: String, new: String, confirm: String) {
            screen.type(R.id.etPassword, old)
            screen.type(R.id.etNewPassword, new)
            screen.type(R.id.etConfirmNewPassword, confirm)
            screen.tap(R.id.btnChangePassword)
        }
        // This screen shows its errors on the TextInputLayouts, not on the EditTexts that error()
        // reads, hence the separate helper.
        fun errorOf(layout: Int) = screen.findViewById<TextInputLayout>(layout).error?.toString()
        // The local checks are tried in order with exactly one rule broken each time: empty old
        // password, a five-character new password, new equal to old, and a confirmation mismatch.
        attempt("", "", "")
        assertEquals(screen.getString(R.string.enter_password_message), errorOf(R.id.etPasswordLayout))
        attempt("reqmain123", "short", "short")
        assertEquals(screen.getString(R.string.password_length_message), errorOf(R.id.etNewPasswordLayout))
        attempt("reqmain123", "reqmain123", "reqmain123")
        assertEquals(screen.getString(R.string.oldPasswordNewPasswordIdenticalError), errorOf(R.id.etNewPasswordLayout))
        attempt("reqmain123", "newpass1234", "newpass9999")
        assertEquals(screen.getString(R.string.wrong_confirm_password_message), errorOf(R.id.etConfirmNewPasswordLayout))
        // A wrong old password passes the local checks, so only the server can reject it. Its
        // message appears on the old-password field and the stored password stays unchanged.
        attempt("wrongpass1", "newpass1234", "newpass1234")
        waitUntil { errorOf(R.id.etPasswordLayout) == "The old password is wrong" }
        assertEquals("reqmain123", userRow("Password"))

        attempt("reqmain123", "newpass1234", "newpass1234")
        waitUntil { screen.isFinishing }
        assertEquals("newpass1234", userRow("Password"))
        assertEquals("newpass1234", prefs.userData!!.password)
    }

    @Test
    fun notificationsListTheUsersOwnAndSayWhenThereAreNone() {
        val screen = settings().open(R.id.btnNotifications) as NotificationActivity
        // The wait is for the two notifications the server holds for this user at the start.
        waitUntil { screen.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 2 }
        // Idling lets the RecyclerView lay out its rows so visibleTexts can read them.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = visibleTexts(screen.findViewById(R.id.recycler))
        assertTrue(texts.containsAll(listOf("Request 1 is with the runner", "New user", "Sara Sub Requester joined your company.")))

        // After the table is emptied, calling onRefresh directly reloads the list, and the
        // empty-state text replaces it.
        synchronized(server.lock()) { server.table("notifications").clear() }
        screen.onRefresh()
        waitUntil { screen.findViewById<View>(R.id.tvError).isShown }
        assertEquals("No notifications", screen.text(R.id.tvError))
    }

    @Test
    fun contactUsShowsTheInfoAndSendsAMessage() {
        val screen = settings().open(R.id.btnContactUs)
        waitUntil { screen.text(R.id.tvPhone) == "+20345678900" }
        assertEquals("support@fenbetia.example", screen.text(R.id.tvEmail))
        assertFalse(screen.findViewById<View>(R.id.tvTelegram).isShown)
        // An empty message is stopped locally with the enter-message error.
        screen.tap(R.id.btnSend)
        assertEquals(screen.getString(R.string.enterMessageText), screen.error(R.id.etMessage))

        screen.type(R.id.etMessage, "Where is my container?")
        screen.tap(R.id.btnSend)
        // The message box is cleared only after a successful send. The stored message must carry
        // UserID 1, the logged-in user.
        waitUntil { screen.text(R.id.etMessage).isEmpty() }
        assertEquals("Your message was sent", ShadowToast.getTextOfLatestToast())
        assertEquals(1, (server.find("messages", "MsBody", "Where is my container?")!!["UserID"] as Number).toInt())
    }

    @Test
    fun aboutTermsAndPrivacyShowTheirPageText() {
        val main = settings()
        // Each page's title is its content's opening label without the colon. For example, "Terms
        // and conditions:" with dropLast(1) gives "Terms and conditions".
        for ((button, start) in listOf(R.id.btnAboutUS to "About us:", R.id.btnTerms to "Terms and conditions:",
                R.id.btnPrivacyPolicy to "Privacy policy:")) {
            val page = main.open(button)
            waitUntil { page.text(R.id.tvContent).startsWith(start) }
            assertEquals(start.dropLast(1), page.text(R.id.tvTitle))
        }
    }

    /**
     * The RealMediaBitmaps shadow applies only to this test, so the other tests keep Robolectric's
     * default bitmaps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels, for the recognizer to read
    @Config(shadows = [RealMediaBitmaps::class])
    fun aCroppedImageIsShownWithTheTextFoundInIt() {
        val screen = settings().open(R.id.cropImageView)
        screen.tap(R.id.btnPickImage)
        // Choosing the gallery option in the picker dialog should start a GET_CONTENT request,
        // which is checked next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        val gallery = shadowOf(AppTestSupport.app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val photo = AppTestSupport.photoOf("MSCU 123456 5", "photo.png")
        // The drawn photo is returned as the gallery result, so the app receives its uri as if a
        // user had picked it.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))

        // answerCrop answers the crop activity that the app starts next with the same photo, so
        // the text that is found comes from the drawn string.
        AppTestSupport.answerCrop(screen, shadowOf(AppTestSupport.app).nextStartedActivity, photo)
        waitUntil { screen.text(R.id.tvDetectedText).startsWith("Text:-") }
        // The expected string has the "Text:-" prefix and a trailing space, so the whole drawn
        // line, spaces included, must be read.
        assertEquals("Text:- MSCU 123456 5 ", screen.text(R.id.tvDetectedText))
    }
}
