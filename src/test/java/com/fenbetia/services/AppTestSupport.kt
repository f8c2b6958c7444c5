/*
 * Gives the tests one stub server, started lazily and advertised through the api.base.url
 * property, plus helpers that drive the app as a user would. waitUntil is the core: it advances
 * the Robolectric main looper in 50 ms steps while real background threads run. nextActivity,
 * loginAs, ids and row all build on it. photoOf and answerCrop prepare picture input and crop
 * results, and RealMediaBitmaps is a shadow that makes MediaStore bitmap reads decode the actual
 * file.
 */
package com.fenbetia.services

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.presentation.splashScreen.SplashActivity
import com.hbb20.CountryCodePicker
import androidx.test.core.app.ApplicationProvider
import com.fenbetia.services.data.application.App
import com.fenbetia.services.stub.StubServer
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.os.Looper
import java.io.File

/** Shared by the tests and the start command: the backend stand-in and the host's waiting. */
object AppTestSupport {

    /** Started once per sandbox; the app reaches it through the api.base.url setting. */
    val server: StubServer by lazy {
        // The property is set as soon as the server starts, so any client built later in the same
        // JVM targets it.
        StubServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }

    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper, letting the app's background calls finish, until [done] holds. */
    fun waitUntil(seconds: Int = 15, done: () -> Boolean) {
        // The limit is wall-clock time: with the default 15 it is now plus 15000 ms, however much
        // looper time has been simulated.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Each pass runs looper tasks due within 50 ms of simulated time and then checks done,
            // so even a condition that already holds is seen only after one pass.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            // The real sleep gives network and executor threads time to post their results back to
            // the looper.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting")
    }

    /** Waits for the next activity the app starts, and starts it as Android would. */
    fun nextActivity(seconds: Int = 15): Activity {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one start; the
        // lambda keeps that intent for use after the wait.
        waitUntil(seconds) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Starts the app from its launcher and logs in through the welcome and login screens, as a
     * user does; returns the screen reached (the main screen on success). Mobile numbers are
     * Egyptian (+20) local digits, as the stand-in's seeded users have.
     */
    fun loginAs(userType: Int, mobile: String, password: String): Activity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = nextActivity()
        welcome.findViewById<View>(
            when (userType) { 3 -> R.id.btnRequester; 4 -> R.id.btnRunner; else -> R.id.btnDriver }
        ).performClick()
        val login = nextActivity()
        login.findViewById<CountryCodePicker>(R.id.ccp_phone).setCountryForPhoneCode(20)
        login.findViewById<EditText>(R.id.etMobileNumber).setText(mobile)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        return nextActivity()
    }

    /** The texts a user sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> {
        // A hidden view drops its whole subtree, since isShown also checks the view's ancestors.
        if (!view.isShown) return emptyList()
        // A text view gives both its text and its hint, so an empty EditText still adds its hint;
        // blanks are filtered out below.
        val own = (view as? TextView)?.let { listOf(it.text.toString(), it.hint?.toString() ?: "") } ?: emptyList()
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }
        return (own + (children ?: emptyList())).filter { it.isNotBlank() }
    }

    /** The request ids of the bound rows of the requests list, top to bottom. */
    fun ids(main: Activity): List<Int> {
        val rv = main.findViewById<RecyclerView>(R.id.recycler)
        // RecyclerView binds only rows near the viewport, so each position is scrolled into view
        // and awaited before its text is read.
        return (0 until rv.adapter!!.itemCount).map { pos ->
            rv.scrollToPosition(pos)
            waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
            val text = rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.tvRequestID).text
            // The id is the last space-separated token of the label, so a label ending in " 12"
            // gives 12.
            text.toString().substringAfterLast(' ').toInt()
        }
    }

    /** The row of the requests list that shows this request. */
    fun row(main: Activity, requestId: Int): View {
        val rv = main.findViewById<RecyclerView>(R.id.recycler)
        // The request must be in the list; its position comes from ids, which scrolls through
        // every row first.
        val pos = ids(main).indexOf(requestId)
        rv.scrollToPosition(pos)
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A photo file showing this text, black on white (a bitmap holds real pixels only under @GraphicsMode(NATIVE)). */
    fun photoOf(text: String, name: String): Uri = Uri.fromFile(File(app.cacheDir, name).apply {
        val photo = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888)
        // The text starts 40 px in, with its baseline at 100 px, in a 64 px font on a 640x160
        // white canvas.
        Canvas(photo).apply { drawColor(Color.WHITE) }
            .drawText(text, 40f, 100f, Paint().apply { color = Color.BLACK; textSize = 64f; isAntiAlias = true })
        outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** The cropper's own screen needs EGL, which this host lacks: it is answered as it answers a crop to [picture]. */
    fun answerCrop(screen: Activity, cropper: Intent, picture: Uri) {
        assertEquals(CropImageActivity::class.java.name, cropper.component!!.className)
        // The picture is given as both the original and the cropped Uri, with no error and with
        // empty points and rectangles.
        val crop = CropImage.ActivityResult(picture, picture, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(screen).receiveResult(cropper, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, crop))
    }
}

/**
 * The host answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap whatever the image: this reads
 * the image itself, as Android does. For tests that hand a photo to the text recognizer (with @GraphicsMode(NATIVE)).
 */
@Implements(MediaStore.Images.Media::class)
class RealMediaBitmaps {
    companion object {
        /**
         * Opens the Uri through the resolver and decodes the stream, so the bitmap has the file's
         * real size and pixels.
         */
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
