/*
 * Walks the screens a user sees before being logged in, from the splash screen to the main screen.
 * It checks field errors, toasts, saved preferences and the stub server's records. Helpers open
 * the welcome, login or register screen the way a user reaches it, set the country to the +20
 * code, and fill fields through the Activity extensions. Gallery picks, verification codes and QR
 * scans are answered by hand: pictures come from content Uris, codes are read from the server, and
 * a generated QR image reaches the scanner through the camera.image property.
 */
package com.fenbetia.services

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.fenbetia.services.AppTestSupport.app
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.PiesLoginActivity
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.resetPassword.ResetPasswordActivity
import com.fenbetia.services.presentation.fenbeTiaApp.scanQrCodeScreen.ScanQrCodeActivity
import com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen.VerificationCodeActivity
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import com.fenbetia.services.presentation.splashScreen.SplashActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Welcome, log in, QR log in, register, verify code, forgot/reset password: before login. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun resetServer() = server.reset()

    @Test
    fun welcomeSwitchesLanguageBothWaysAndEachRoleOpensItsLogin() {
        val english = welcome()
        // Changing the language starts a fresh welcome screen and saves the choice in preferences.
        english.click(R.id.tvChangeLang)
        val arabic = nextActivity()
        assertTrue(arabic is PiesWelcomeActivity)
        assertEquals("ar", prefs().lang)
        // The requester button shows its Arabic label once the language is ar, and returns to
        // English below.
        assertEquals("صاحب طلب", arabic.findViewById<Button>(R.id.btnRequester).text.toString())
        arabic.click(R.id.tvChangeLang)
        val back = nextActivity()
        assertEquals("en", prefs().lang)
        assertEquals("Requester", back.findViewById<Button>(R.id.btnRequester).text.toString())

        // Type codes follow the buttons: 3 requester, 4 runner, 5 driver. The same welcome screen
        // is reused for each button, and each click consumes one started login screen.
        for ((button, type) in listOf(R.id.btnRequester to 3, R.id.btnRunner to 4, R.id.btnDriver to 5)) {
            back.click(button)
            val login = nextActivity() as PiesLoginActivity
            assertEquals(type, login.intent.getIntExtra("USER_TYPE", 0))
            // Only the requester login offers sign-up, and only the driver login offers QR login.
            assertEquals(type == 3, login.findViewById<View>(R.id.containerSignUp).visibility == View.VISIBLE)
            assertEquals(type == 5, login.findViewById<View>(R.id.tvLoginByQrCode).visibility == View.VISIBLE)
        }
    }

    @Test
    fun runnerAndDriverLogInToTheMainScreenWithTheirSavedRole() {
        for ((type, mobile, password) in listOf(Triple(4, "1000000003", "runmain123"), Triple(5, "1000000005", "drvmain123"))) {
            // A successful login lands on the main screen and saves the user with role, password
            // and server user id.
            assertTrue(AppTestSupport.loginAs(type, mobile, password) is PiesaMainActivity)
            val user = prefs().userData!!
            assertEquals(type, user.userType)
            assertEquals(password, user.password)
            assertEquals((server.userByMobile("+20$mobile")["UserID"] as Number).toInt(), user.userID)
            // Clearing the saved data logs out, so the next pass starts without a session.
            prefs().clearData()
        }
    }

    @Test
    fun loginChecksItsFieldsAndShowsWrongPasswordAndDeactivatedAnswers() {
        val login = loginScreen(3)
        login.click(R.id.btnLogin)
        // The mobile error sits on the EditText, while the password error sits on its
        // TextInputLayout.
        assertEquals(login.getString(R.string.enter_phone_message), login.error(R.id.etMobileNumber))
        assertEquals(login.getString(R.string.enter_password_message), login.findViewById<TextInputLayout>(R.id.etPasswordLayout).error)

        login.type(R.id.etMobileNumber, "123")
        login.click(R.id.btnLogin)
        // The error is read at once with no waiting, so the phone format is checked on the device.
        assertEquals(login.getString(R.string.enter_valid_phone_message), login.error(R.id.etMobileNumber))

        login.type(R.id.etMobileNumber, "1000000001")
        login.type(R.id.etPassword, "wrongpass1")
        login.click(R.id.btnLogin)
        // The server's wrong-password answer is shown on both fields: the wait is for the password
        // error, then the mobile error is read.
        waitUntil { login.error(R.id.etPassword) != null }
        assertEquals("Wrong mobile number or password", login.error(R.id.etMobileNumber))

        login.type(R.id.etMobileNumber, "1000000008")
        login.type(R.id.etPassword, "inactive12")
        login.click(R.id.btnLogin)
        waitUntil { ShadowToast.getTextOfLatestToast() == "This account was deactivated" }
        // A deactivated account only gets a toast and is not saved as logged in.
        assertFalse(prefs().loginStatus)
    }

    @Test
    fun driverLogsInByScanningAQrCodeOfMobileAndPassword() {
        val login = loginScreen(5)
        // Camera permission is granted so the QR screen can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The first code holds plain text and the second a mobile number and password joined by a
        // comma; only the second logs in.
        scanQr(login, "not a login code")
        assertEquals(login.getString(R.string.wrongQrcode), ShadowToast.getTextOfLatestToast())

        scanQr(login, "+201000000005,drvmain123")
        assertTrue(nextActivity() is PiesaMainActivity)
        assertEquals(5, prefs().userData!!.userType)
        assertEquals("drvmain123", prefs().userData!!.password)
    }

    @Test
    fun requesterRegistersACompanyOwnerWithThreeDocumentsAndVerifiesTheCode() {
        val register = registerScreen()
        // Company 1002 is used with its password; unlike 1001 it has no owner yet, so registration
        // succeeds.
        fillRegister(register, "1002", "company456", "1000000011")
        // All three document images are attached before the terms boxes are ticked.
        for (attach in ATTACH_BUTTONS) pickImage(register, attach)
        register.findViewById<CheckBox>(R.id.cbTermsAndCondition).isChecked = true
        register.findViewById<CheckBox>(R.id.cbPrivacyPolicy).isChecked = true
        register.click(R.id.btnRegister)

        val verify = nextActivity() as VerificationCodeActivity
        val user = server.userByMobile("+201000000011")
        val id = (user["UserID"] as Number).toInt()
        // The code screen receives the new user's server id.
        assertEquals(id, verify.intent.getIntExtra("USERID_KEY", 0))
        assertEquals(listOf(1002, 1, "Mona Owner", "mona@delta.example", "CR-1", "TL-2", "VAT-3"),
            listOf(num(user["CompanyID"]), num(user["RoleID"]), user["UserName"], user["Email"],
                user["CommericalRegisteryNumber"], user["TaxLicenseNumber"], user["VatNumber"]))
        // Each document is stored with the jpg extension even though a PNG was picked.
        for (file in listOf("CommericalRegisteryNoFile", "TaxLicenseNoFile", "VatFile")) assertEquals("jpg", user[file + "Extension"])
        // The company now names the new user as its owner.
        assertEquals(id, num(server.find("companies", "ID", 1002)["OwnerID"]))

        // The code comes from the server's record of the last verification code for this number.
        enterCode(verify, server.lastVerificationCode("+201000000011"))
        verify.click(R.id.btnVerify)
        assertTrue(nextActivity() is PiesaMainActivity)
        assertEquals(true, server.userByMobile("+201000000011")["Verified"])
        // After verifying, the user is saved as a requester, type 3.
        assertEquals(3, prefs().userData!!.userType)
    }

    @Test
    fun registerChecksFieldsDocumentsTermsAndTheCompany() {
        val register = registerScreen()
        // An empty form must flag every text field at once, with the password error on its layout.
        register.click(R.id.btnRegister)
        val empty = mapOf(R.id.etCompanyID to R.string.enterCompanyID, R.id.etCompanyPassword to R.string.enterCompanyPassword,
            R.id.etName to R.string.enterName, R.id.etMobileNumber to R.string.enter_phone_message,
            R.id.etEmail to R.string.enter_email_message, R.id.etAddress to R.string.enterAddress,
            R.id.etCommercialRegistryNumber to R.string.enterCommercialRegistryNumber,
            R.id.etTaxLicenceNumber to R.string.enterTaxLicenseNumber, R.id.etValueAddedTax to R.string.enterValueAddedTax)
        empty.forEach { (field, message) -> assertEquals(register.getString(message), register.error(field)) }
        assertEquals(register.getString(R.string.enter_password_message), register.layoutError(R.id.etPasswordLayout))

        fillRegister(register, "1001", "company123", "1000000011")
        // A bad email and a five-letter password fail their checks; with no documents attached,
        // the last toast asks for the VAT file.
        register.type(R.id.etEmail, "not-an-email")
        register.type(R.id.etPassword, "short")
        register.click(R.id.btnRegister)
        assertEquals(register.getString(R.string.enter_valid_email_message), register.error(R.id.etEmail))
        assertEquals(register.getString(R.string.password_length_message), register.layoutError(R.id.etPasswordLayout))
        assertEquals(register.getString(R.string.pleaseUploadValueAddedTaxFile), ShadowToast.getTextOfLatestToast())

        // The form is filled again and the documents attached, so only the confirm password
        // differs.
        fillRegister(register, "1001", "company123", "1000000011")
        register.type(R.id.etConfirmPassword, "other12345")
        for (attach in ATTACH_BUTTONS) pickImage(register, attach)
        register.click(R.id.btnRegister)
        assertEquals(register.getString(R.string.wrong_confirm_password_message), register.layoutError(R.id.etConfirmPasswordLayout))

        // With matching passwords, the terms boxes are the next check.
        register.type(R.id.etConfirmPassword, "monapass99")
        register.click(R.id.btnRegister)
        assertEquals(register.getString(R.string.you_have_to_accept_terms_and_conditions), ShadowToast.getTextOfLatestToast())

        register.findViewById<CheckBox>(R.id.cbTermsAndCondition).isChecked = true
        register.findViewById<CheckBox>(R.id.cbPrivacyPolicy).isChecked = true
        register.click(R.id.btnRegister)   // company 1001 already has its owner: -26 on both company fields
        waitUntil { register.error(R.id.etCompanyID) == "This company already has an owner account" }
        // Both company fields carry the same server message.
        assertEquals(register.error(R.id.etCompanyID), register.error(R.id.etCompanyPassword))
        // No user is created for this mobile number.
        assertEquals(null, server.userByMobile("+201000000011"))
    }

    @Test
    fun unverifiedLoginOpensTheCodeScreenWhichResendsAndVerifies() {
        val login = loginScreen(3)
        login.type(R.id.etMobileNumber, "1000000007")
        login.type(R.id.etPassword, "unverify12")
        // An unverified account is sent to the code screen with its id, type and password, and is
        // not saved as logged in.
        login.click(R.id.btnLogin)
        val verify = nextActivity() as VerificationCodeActivity
        assertEquals(listOf(7, 3, "unverify12"), verify.intent.let {
            listOf(it.getIntExtra("USERID_KEY", 0), it.getIntExtra("USER_TYPE", 0), it.getStringExtra("USER_PASSWORD_KEY")) })
        assertFalse(prefs().loginStatus)

        verify.click(R.id.btnVerify)
        assertEquals(verify.getString(R.string.enter_validation_code_message), ShadowToast.getTextOfLatestToast())
        val resend = verify.findViewById<View>(R.id.tvResend)
        // Resend starts disabled and is enabled again after 61 seconds of looper time; a resend
        // disables it again.
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A new code was sent" }
        assertFalse(resend.isEnabled)

        val code = server.lastVerificationCode("+201000000007")!!
        // A wrong code is made by adding 1 modulo 10000 and padding to four digits, so 0419 gives
        // 0420 and 9999 gives 0000.
        enterCode(verify, "%04d".format((code.toInt() + 1) % 10000))
        verify.click(R.id.btnVerify)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }
        enterCode(verify, code)
        verify.click(R.id.btnVerify)
        assertTrue(nextActivity() is PiesaMainActivity)
        assertEquals(true, server.find("users", "UserID", 7)["Verified"])
        // After verifying, the saved user has id 7, type 3 and the password typed at login.
        assertEquals(listOf(7, 3, "unverify12"), prefs().userData!!.let { listOf(it.userID, it.userType, it.password) })
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCodeAndThenLogsIn() {
        val login = loginScreen(4)
        login.click(R.id.tvForgetPassword)
        val forgot = nextActivity()
        forgot.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        // Sending with no number shows the phone error before any lookup.
        forgot.click(R.id.btnSend)
        assertEquals(forgot.getString(R.string.enter_phone_message), forgot.error(R.id.etMobileNumber))
        // An unregistered number gets the server's not-registered message on the field.
        forgot.type(R.id.etMobileNumber, "1000000099")
        forgot.click(R.id.btnSend)
        waitUntil { forgot.error(R.id.etMobileNumber) == "This mobile number is not registered" }

        forgot.type(R.id.etMobileNumber, "1000000003")
        forgot.click(R.id.btnSend)
        val reset = nextActivity() as ResetPasswordActivity
        // The reset screen gets user 3 and runner type 4 from the lookup.
        assertEquals(listOf(3, 4), listOf(reset.intent.getIntExtra("USERID_KEY", 0), reset.intent.getIntExtra("USER_TYPE", 0)))
        reset.type(R.id.etPassword, "short")
        reset.click(R.id.btnChangePassword)
        // One press reports both the short password and the missing code.
        assertEquals(reset.getString(R.string.password_length_message), reset.error(R.id.etPassword))
        assertEquals(reset.getString(R.string.enter_validation_code_message), ShadowToast.getTextOfLatestToast())

        reset.type(R.id.etPassword, "newrunner99")
        reset.type(R.id.etConfirmPassword, "newrunner99")
        enterCode(reset, server.lastVerificationCode("+201000000003"))
        reset.click(R.id.btnChangePassword)
        val again = nextActivity() as PiesLoginActivity
        // Changing the password returns to the runner login, and the server keeps the new
        // password.
        assertEquals(4, again.intent.getIntExtra("USER_TYPE", 0))
        assertEquals("newrunner99", server.find("users", "UserID", 3)["Password"])

        again.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        again.type(R.id.etMobileNumber, "1000000003")
        again.type(R.id.etPassword, "newrunner99")
        again.click(R.id.btnLogin)
        // The new password logs in to the main screen.
        assertTrue(nextActivity() is PiesaMainActivity)
    }

    // ------------------------------------------------------------------ helpers

    private fun prefs() = GlobalPreferences(app)

    /**
     * Server values may be any Number type, so they are converted with toInt before comparing.
     */
    private fun num(v: Any?) = (v as Number).toInt()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Returns null when the field shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    private fun Activity.layoutError(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    private fun welcome(): Activity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return nextActivity()
    }

    private fun loginScreen(userType: Int): Activity {
        // Same button choice as loginAs: 3 requester, 4 runner, anything else driver.
        welcome().click(when (userType) { 3 -> R.id.btnRequester; 4 -> R.id.btnRunner; else -> R.id.btnDriver })
        // The country is set to +20 because the test numbers are local Egyptian digits.
        return nextActivity().also { it.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20) }
    }

    private fun registerScreen(): Activity {
        loginScreen(3).click(R.id.tvGoSignUp)
        return nextActivity().also { it.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20) }
    }

    /**
     * Every text field gets a valid value, with matching password and confirmation, so a test
     * changes only the fields it wants to break.
     */
    private fun fillRegister(register: Activity, companyId: String, companyPassword: String, mobile: String) {
        mapOf(R.id.etCompanyID to companyId, R.id.etCompanyPassword to companyPassword, R.id.etName to "Mona Owner",
            R.id.etMobileNumber to mobile, R.id.etEmail to "mona@delta.example", R.id.etPassword to "monapass99",
            R.id.etConfirmPassword to "monapass99", R.id.etAddress to "5 Port St, Damietta",
            R.id.etCommercialRegistryNumber to "CR-1", R.id.etTaxLicenceNumber to "TL-2", R.id.etValueAddedTax to "VAT-3",
        ).forEach { (field, text) -> register.type(field, text) }
    }

    /** Attach → image → gallery, answering the gallery's ACTION_GET_CONTENT with a content Uri of a small PNG. */
    private fun pickImage(register: Activity, attachButton: Int) {
        register.click(attachButton)
        // The attach dialog first asks for an image, then a second dialog offers the gallery.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectGallery).performClick()
        // The gallery start is read from the application's list of started activities.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each attach button gets its own content Uri, named by the button id, so the three
        // documents stay distinct.
        val uri = Uri.parse("content://onboarding.test/doc$attachButton.png")
        // The supplier makes a new stream over the same PNG bytes each time the Uri is opened.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { png.toByteArray().inputStream() }
        // The result goes to the register screen as the answer to the gallery request.
        shadowOf(register).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun enterCode(screen: Activity, code: String?) {
        // The code must have four characters; digit i goes to the i-th box, and a null code fails
        // here.
        listOf(R.id.etFirstDigit, R.id.etSecondDigit, R.id.etThirdDigit, R.id.etFourthDigit)
            .forEachIndexed { i, box -> screen.type(box, code!![i].toString()) }
    }

    /** Taps "login by QR", shows the scanner a PNG of [text] as its camera picture and hands its result back to the login screen. */
    private fun scanQr(login: Activity, text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixels are row-major: index i is column i % 240 and row i / 240, so index 241 is (1, 1).
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        file.outputStream().use { Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The scanner's camera picture is read from this path; the property is cleared in finally
        // so later tests never see it.
        System.setProperty("camera.image", file.path)
        try {
            login.click(R.id.tvLoginByQrCode)
            val request = shadowOf(app).nextStartedActivity
            // The scanner is built from the intent the login screen started, so its result can go
            // back to that request.
            val scanner = Robolectric.buildActivity(ScanQrCodeActivity::class.java, request).setup().get()
            val holder = shadowOf(scanner.findViewById<SurfaceView>(R.id.cameraView)).fakeSurfaceHolder
            // The surface callbacks are called by hand, over a copy of the list, as no real
            // surface is created on this host.
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            // The scanner finishes itself after decoding, with its result set.
            waitUntil { scanner.isFinishing }
            // The scanner's result code and intent are delivered to the login screen as the answer
            // to its request.
            shadowOf(login).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        } finally {
            System.clearProperty("camera.image")
        }
    }

    private companion object {
        /**
         * The commercial registry, tax licence and VAT attach buttons, in that order.
         */
        val ATTACH_BUTTONS = listOf(R.id.ivAttachCommercialRegistryNumber, R.id.ivAttachTaxLicenceNumber, R.id.ivAttachValueAddedTax)
    }
}
