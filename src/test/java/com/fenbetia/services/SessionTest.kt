/*
 * Drives the signed-in session through real screens under Robolectric against the shared test
 * server, covering token renewal, the push token, language switching, sign-out and account
 * deletion. Each test starts from a server reset, logs in through loginAs and clicks views. It
 * then checks both the server's stored user row and the app's GlobalPreferences. Screen changes
 * are followed with nextActivity, and asynchronous work is awaited with waitUntil before server or
 * preference state is read.
 */
package com.fenbetia.services

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenbetia.services.AppTestSupport.loginAs
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.core.ParentActivity
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile.ProfileActivity
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Token refresh, push token, language, sign out, delete account: the session's jobs. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * A getter, so every read builds a fresh GlobalPreferences over the app context and sees what
     * the app has written by then.
     */
    private val prefs get() = GlobalPreferences(AppTestSupport.app)

    /**
     * Runs before each test so call logs, expired tokens and edited or deleted rows never carry
     * into the next test.
     */
    @Before
    fun resetServer() = server.reset()

    /** Logs in the main requester and opens the settings tab of the main screen. */
    private fun settings(): Activity = loginAs(3, "1000000001", "reqmain123").also {
        // Switches the main screen to its settings tab; idling the main looper runs the posted UI
        // work so the settings buttons exist for the caller.
        it.findViewById<View>(R.id.btnRequestsSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads one column of the users row with UserID 1, the account settings() logs in; null once
     * that row is deleted.
     */
    private fun userRow(key: String) = server.find("users", "UserID", 1)?.get(key)

    @Test
    fun anExpiredTokenIsRenewedSilentlyAndARejectedRenewalSignsOut() {
        val main = settings()
        // Waiting until fireBaseTokenUpdated is false lets the main screen's startup requests
        // finish, so the profile calls counted below all follow expireTokens.
        waitUntil { !prefs.fireBaseTokenUpdated }   // the main screen's own calls are done
        val oldToken = prefs.userData!!.token
        server.expireTokens()
        main.findViewById<View>(R.id.btnProfile).performClick()
        val profile = nextActivity() as ProfileActivity
        // A new token plus a closed loading dialog marks the end of the retry: the first profile
        // call fails on the expired token, a refresh runs, and the call repeats, giving the two
        // GET User/Profile entries.
        waitUntil { prefs.userData!!.token != oldToken && !profile.loadingDialog.isShowing }
        assertEquals(2, server.callLog().count { it == "GET User/Profile" })
        assertTrue("POST User/RefreshToken" in server.callLog())
        assertEquals("Company ID : 1001", profile.findViewById<TextView>(R.id.tvCompanyId).text.toString())
        assertFalse(profile.isFinishing)

        // the password changed elsewhere: the renewal gets -9 and the screen signs the user out
        synchronized(server.lock()) { server.find("users", "UserID", 1)!!["Password"] = "changed12345" }
        // Expiring again forces a renewal, which now fails because the stored password no longer
        // matches the one the session logged in with.
        server.expireTokens()
        profile.onRefresh()
        assertTrue(nextActivity() is PiesWelcomeActivity)
        assertEquals(profile.getString(R.string.notAuthorizedMessage), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.loginStatus)
    }

    @Test
    fun theMainScreenSendsThePushToken() {
        loginAs(3, "1000000001", "reqmain123")
        val token = FirebaseMessaging.getInstance().token.result
        // Passes only once the server holds the same token the app got from FirebaseMessaging and
        // the app has cleared its pending-update flag.
        waitUntil { userRow("FirebaseToken") == token && !prefs.fireBaseTokenUpdated }
        assertEquals(1, (userRow("DeviceType") as Number).toInt())
        assertEquals(token, prefs.getFireBaseToken())
    }

    @Test
    fun changingTheLanguageIsStoredAndRestartsTheMainScreen() {
        val main = settings()
        main.findViewById<View>(R.id.btnChangeLang).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEnglish).performClick()   // already English
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the language already in use must not reach the server.
        assertFalse(server.callLog().contains("POST User/ChangeLanguage"))

        main.findViewById<View>(R.id.btnChangeLang).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnArabic).performClick()
        assertTrue(nextActivity() is PiesaMainActivity)
        assertEquals("ar", prefs.lang)
        // Arabic is stored on both sides: "ar" locally and 2 in the server's Lang column.
        assertEquals(2, (userRow("Lang") as Number).toInt())
    }

    @Test
    fun signingOutTurnsNotificationsOffAndClearsTheSession() {
        settings().findViewById<View>(R.id.btnSignOut).performClick()
        assertTrue(nextActivity() is PiesWelcomeActivity)
        // The server row keeps AllowNotification false while the local login flag and user data
        // are cleared.
        assertEquals(false, userRow("AllowNotification"))
        assertFalse(prefs.loginStatus)
        assertNull(prefs.userData)
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        settings().findViewById<View>(R.id.btnDeleteAccount).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(nextActivity() is PiesWelcomeActivity)
        assertEquals("Your account was deleted", ShadowToast.getTextOfLatestToast())
        // The users row itself must be gone, not just flagged.
        assertNull(server.find("users", "UserID", 1))
        assertNull(prefs.userData)
    }
}
