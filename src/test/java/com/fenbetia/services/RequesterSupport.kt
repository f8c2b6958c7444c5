/*
 * Gives the requester tests shared Robolectric plumbing: a per-test reset, main-looper idling, and
 * ways to reach the screens, rows and dialogs the app shows. An activity started for a result is
 * never built by Robolectric itself, so launchedFrom builds it from the recorded intent and wraps
 * caller, intent and screen in Launched. Launched.returnResult then delivers the finished screen's
 * result back to its caller, which is how list screens learn that a form saved. row and allRows
 * scroll a RecyclerView one position at a time, because only laid-out rows have view holders to
 * read.
 */
package com.fenbetia.services

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers shared by RequesterTest and RequesterListsTest. */
internal object RequesterSupport {

    fun setUp() {
        AppTestSupport.server.reset()
        // spinners report a selection once laid out, as on a device, not at once with no view
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /**
     * Advances the main looper by 100 ms of virtual time, running every task posted within that
     * window, such as showing a dialog or binding a row.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    class Launched(val caller: Activity, val request: Intent, val screen: Activity) {
        /** Hands the finished screen's result back to the screen that started it. */
        fun returnResult() {
            // Delivers the result code and data the screen set before finishing to the caller's
            // onActivityResult, matched to the original request intent.
            shadowOf(caller).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            idle()
        }
    }

    /** The screen [caller] started for a result, started as Android would. */
    fun launchedFrom(caller: Activity): Launched {
        var started: ShadowActivity.IntentForResult? = null
        // Captures the first for-result start recorded on the caller; the start is waited for
        // because screens may launch it from a posted callback.
        waitUntil { shadowOf(caller).nextStartedActivityForResult?.also { started = it } != null }
        // Robolectric also records the same start in the application's list of started intents;
        // taking it off that list keeps the two lists in step for later lookups.
        shadowOf(AppTestSupport.app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started!!.intent.component!!.className) as Class<Activity>
        // setup() takes the new activity through create, start and resume, so its views are laid
        // out and its load calls have begun.
        return Launched(caller, started!!.intent, Robolectric.buildActivity(type, started!!.intent).setup().get())
    }

    /** The row of the screen's list (R.id.recycler) that shows [text], scrolled into view. */
    fun row(screen: Activity, text: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Waits until the adapter has items; once it does, a missing text makes firstNotNullOf
        // throw instead of waiting.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // Scrolling only requests a layout; idling runs it, so the view holder for that
            // position exists when it is read.
            idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in AppTestSupport.visibleTexts(it) }
        }
    }

    /** Every row's texts, scrolling through the list. */
    fun allRows(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        // Unlike row, this does not wait: an adapter that is missing or empty yields an empty
        // list, and a position with no view holder adds nothing.
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { AppTestSupport.visibleTexts(it) } ?: emptyList()
        }
    }

    /**
     * Picks the most recently shown dialog of type T that is still showing; last throws if none
     * is.
     */
    inline fun <reified T : Dialog> dialog(): T =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }
}
