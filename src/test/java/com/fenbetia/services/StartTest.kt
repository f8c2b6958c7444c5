/*
 * Follows the start-up path a user sees, with the server reset before each test. With nothing
 * saved, the splash opens the welcome screen; a requester then logs in through the form. A second
 * splash launch goes straight to the main screen because the login was stored in
 * GlobalPreferences.
 */
package com.fenbetia.services

import android.widget.Button
import android.widget.EditText
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.PiesLoginActivity
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import com.fenbetia.services.presentation.splashScreen.SplashActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Splash routing, log in: from the launcher, as a user starts the app. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun resetServer() = AppTestSupport.server.reset()

    @Test
    fun splashLeadsToWelcomeWithNothingSavedAndToMainAfterALogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = AppTestSupport.nextActivity()
        assertTrue(welcome is PiesWelcomeActivity)

        welcome.findViewById<Button>(R.id.btnRequester).performClick()
        val login = AppTestSupport.nextActivity() as PiesLoginActivity
        // The country code is set on the picker before the local digits are typed, so the login
        // uses the number with that prefix.
        login.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        login.findViewById<EditText>(R.id.etMobileNumber).setText("1000000001")
        login.findViewById<EditText>(R.id.etPassword).setText("reqmain123")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        assertTrue(AppTestSupport.nextActivity() is PiesaMainActivity)
        // UserID 1 in the saved user data shows the login response was stored locally, which the
        // next splash launch depends on.
        assertEquals(1, AppTestSupport.app.let { com.fenbetia.services.data.preferences.GlobalPreferences(it) }.userData!!.userID)

        // Launching the same splash again, with the stored session still in place, is what routes
        // it to the main screen instead of welcome.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppTestSupport.nextActivity() is PiesaMainActivity)
    }
}
