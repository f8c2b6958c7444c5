/*
 * Robolectric tests that drive the requests screens against the shared fake server from
 * AppTestSupport, signing in through the real login flow each time. Every test starts from the
 * reset server, may edit its tables while holding server.lock(), then taps views and uses
 * waitUntil, since lists and details load asynchronously. nextActivity hands over each screen a
 * tap opens. The private helpers at the end open the track screen of a request from either list,
 * read the latest dialog's texts, and find a laid-out list row by its text.
 */
package com.fenbetia.services

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.AppTestSupport.ids
import com.fenbetia.services.AppTestSupport.loginAs
import com.fenbetia.services.AppTestSupport.nextActivity
import com.fenbetia.services.AppTestSupport.row
import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.AppTestSupport.visibleTexts
import com.fenbetia.services.AppTestSupport.waitUntil
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.ContainerImagesActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackDriversListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackRequestActivity
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Browse and search requests, shipping-line filter, details, track, drivers and their photos. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {

    /**
     * The server object is shared by all tests, so rows added or statuses changed by one test must
     * be undone before the next.
     */
    @Before
    fun resetServer() = server.reset()

    @Test
    fun requesterPagesCurrentRequestsSeesPreviousOnesAndSearchesById() {
        // nine more current requests of the company: 12 current ones are a full page of 10 and 2 more
        synchronized(server.lock()) {
            // Each copy clones the row at index 1 into a new LinkedHashMap and changes only its
            // ID, so 11..19 yields nine otherwise identical requests.
            val requests = server.table("requests")
            (11..19).forEach { id -> requests.add(LinkedHashMap(requests[1]).apply { put("ID", id) }) }
        }
        val main = loginAs(3, "1000000001", "reqmain123")
        val rv = main.findViewById<RecyclerView>(R.id.recycler)
        // The first load holds a page of 10; scrolling to position 9, the last loaded row, makes
        // the list fetch the next page, which brings the count to 12.
        waitUntil { rv.adapter!!.itemCount == 10 }
        rv.scrollToPosition(9)
        waitUntil { rv.adapter!!.itemCount == 12 }
        // Newest first: the nine copies 19 down to 11, then the seeded 4, 2 and 1, or 12 ids in
        // all.
        assertEquals((19 downTo 11) + listOf(4, 2, 1), ids(main))

        main.findViewById<View>(R.id.btnPreviousRequest).performClick()
        // The previous tab holds only request 3, and its row shows the status text "Done".
        waitUntil { ids(main) == listOf(3) }
        assertTrue(visibleTexts(rv).contains("Done"))

        main.findViewById<View>(R.id.btnCurrentRequest).performClick()
        waitUntil { rv.adapter!!.itemCount == 10 }
        val search = main.findViewById<EditText>(R.id.etSearchText)
        // Searching with an empty field only sets an error on the field and sends no request.
        main.findViewById<View>(R.id.ivSearch).performClick()
        assertEquals(main.getString(R.string.enterRequestID), search.error)
        search.setText("4")
        main.findViewById<View>(R.id.ivSearch).performClick()
        waitUntil { ids(main) == listOf(4) }
        // Neither paging, the tabs nor the search use an endpoint named ListRequestsOf…, while the
        // runner's shipping-line filter below does.
        assertTrue(server.callLog().all { !it.contains("ListRequestsOf") })
    }

    @Test
    fun emptyListShowsTheServerMessageAndADeactivatedAccountIsSignedOut() {
        val main = loginAs(3, "1000000002", "reqsub1234")   // the sub requester's only request (3) is done
        val error = main.findViewById<TextView>(R.id.tvError)
        // tvError appears only once the empty list is loaded; its text is the message the server
        // returns.
        waitUntil { error.isShown }
        assertEquals("No requests found", error.text.toString())

        // The user row is looked up by the "+20"-prefixed mobile, and the next list request, made
        // by switching tabs, has to end on the welcome screen.
        synchronized(server.lock()) { server.userByMobile("+201000000002")["UserStatus"] = -1 }
        main.findViewById<View>(R.id.btnPreviousRequest).performClick()
        assertTrue(nextActivity() is PiesWelcomeActivity)
    }

    @Test
    fun runnerFiltersRequestsByShippingLines() {
        val main = loginAs(4, "1000000003", "runmain123")
        waitUntil { ids(main) == listOf(4, 2, 1) }
        main.findViewById<View>(R.id.ivFilter).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val lines = dialog.findViewById<RecyclerView>(R.id.recycler)
        // The filter dialog loads four shipping lines of its own before any can be chosen.
        waitUntil { lines.adapter!!.itemCount == 4 }
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        // Search with no line ticked only shows a toast and keeps the list unchanged.
        assertEquals(main.getString(R.string.enterShippingLine), ShadowToast.getTextOfLatestToast())

        rowWith(lines, "MSC").findViewById<View>(R.id.containerShippingLine).performClick()
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        // Only request 2 matches MSC, which is also the line its details screen shows.
        waitUntil { ids(main) == listOf(2) }
        assertTrue(server.callLog().contains("GET Request/ListRequestsOfUsers"))

        main.findViewById<View>(R.id.ivFilter).performClick()
        // Reset in the reopened dialog brings back the full list of three.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnResetFilter).performClick()
        waitUntil { ids(main) == listOf(4, 2, 1) }
    }

    @Test
    fun requesterOpensTheDetailsOfAnExportRequest() {
        val main = loginAs(3, "1000000001", "reqmain123")
        waitUntil { ids(main).contains(2) }
        row(main, 2).findViewById<View>(R.id.btnDetails).performClick()
        val details = nextActivity() as RequestDetailsActivity
        val texts = { visibleTexts(details.findViewById(android.R.id.content)) }
        waitUntil { texts().contains("BK-2002") }
        assertTrue(texts().containsAll(listOf("Request ID:  2", "Cairo Foods", "Foods Consignee", "40ft Reefer", "MSC", "Escort")))
        // An export request still open shows a cancel button but no driver section on its details
        // screen.
        assertTrue(details.findViewById<View>(R.id.btnCancelRequest).isShown)
        assertTrue(!details.findViewById<View>(R.id.containerDriver).isShown)
    }

    @Test
    fun requesterTracksARequest() {
        val track = openTrack(1)
        val texts = visibleTexts(track.findViewById(android.R.id.content))
        // The collected texts are also the failure message, so a missing one is easy to spot.
        assertTrue(texts.toString(), texts.containsAll(listOf("Request ID: 1", "With the runner", "BOL-1001")))
        assertEquals("1", track.findViewById<TextView>(R.id.tvNumberOfLicences).text.toString())
        track.findViewById<View>(R.id.btnDetailsRunnerStatus).performClick()
        // The runner-status dialog fills in after opening, hence the wait.
        waitUntil { dialogTexts().contains("Release letter: done") }
        track.findViewById<View>(R.id.containerSeeMore).performClick()
        assertTrue(nextActivity() is RequestDetailsActivity)
    }

    @Test
    fun requesterTracksTheDriversOfARequestAndTheirContainerPhotos() {
        val track = openTrack(1)
        track.findViewById<View>(R.id.btnTrack).performClick()
        val drivers = nextActivity() as TrackDriversListActivity
        val list = drivers.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { list.childCount == 2 }
        assertTrue(visibleTexts(list).containsAll(listOf("Driver name: Hassan Driver", "Truck number: ABC 1234", "Driver name: Mahmoud Sub Driver")))

        // The location icon starts an outside Intent instead of an app screen, so it is read from
        // the shadow's started activities.
        list.getChildAt(0).findViewById<View>(R.id.ivOpenLocation).performClick()
        val map = shadowOf(drivers).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("com.google.android.apps.maps", map.`package`)
        // saddr is empty and daddr carries the driver's latitude,longitude.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=31.1975,29.8925&dirflg=d", map.dataString)

        list.getChildAt(0).findViewById<View>(R.id.btnDetails).performClick()
        val photos = nextActivity() as ContainerImagesActivity
        val grid = photos.findViewById<RecyclerView>(R.id.rvContainerImages)
        waitUntil { grid.childCount == 1 }
        grid.getChildAt(0).findViewById<View>(R.id.ivAttachedFile).performClick()
        // The photo dialog loads the container number and note after it opens.
        waitUntil { dialogTexts().containsAll(listOf("MSKU1234565", "Seal intact")) }
    }

    @Test
    fun trackingACancelledRequestHidesTheStatusBarAndFileSections() {
        // Status -4 is set straight on the server row; openTrack then finds request 2 in the
        // previous list, whose track screen has to show the cancelled layout.
        synchronized(server.lock()) { server.find("requests", "ID", 2)["RequestStatus"] = -4 }
        val track = openTrack(2, previous = true)
        assertTrue(visibleTexts(track.findViewById(android.R.id.content)).containsAll(listOf("Request ID: 2", "BK-2002")))
        for (section in listOf(R.id.containerStatus, R.id.containerLicences, R.id.containerDriverReceipts))
            assertFalse(track.findViewById<View>(section).isShown)
    }

    /**
     * Signs in as the main requester, switches to the previous tab if asked, waits for the row,
     * taps Track and waits until mainContainer is shown, so callers read loaded data.
     */
    private fun openTrack(requestId: Int, previous: Boolean = false): Activity {
        val main = loginAs(3, "1000000001", "reqmain123")
        if (previous) main.findViewById<View>(R.id.btnPreviousRequest).performClick()
        waitUntil { ids(main).contains(requestId) }
        row(main, requestId).findViewById<View>(R.id.btnTrack).performClick()
        val track = nextActivity() as TrackRequestActivity
        waitUntil { track.findViewById<View>(R.id.mainContainer).isShown }
        return track
    }

    /**
     * window!! requires a dialog to be shown; texts come from its whole decor view.
     */
    private fun dialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Only laid-out children are searched; first throws if no row holds the text.
     */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { visibleTexts(it).contains(text) }
}
