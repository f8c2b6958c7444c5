/*
 * Launches the app from SplashActivity under Robolectric with native graphics and follows it to
 * the first screen it opens. It prints that screen's class name and visible texts, then draws its
 * decor view into a PNG under target.
 */
package com.fenbetia.services

import android.graphics.Bitmap
import android.graphics.Canvas
import com.fenbetia.services.presentation.splashScreen.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app from its launcher against the backend stand-in, prints
 * the screen it reaches with its visible texts and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        println("Backend stand-in at " + AppTestSupport.server.baseUrl())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val screen = AppTestSupport.nextActivity()
        // An always-true condition, used only to let pending work settle before the screen is
        // read.
        AppTestSupport.waitUntil { true }
        val root = screen.window.decorView
        println("Screen: " + screen.javaClass.simpleName)
        AppTestSupport.visibleTexts(root).forEach { println("  " + it) }
        // coerceAtLeast(1) keeps createBitmap from getting a zero size if the view was never laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
