/*
 * Covers both ways of picking photos for a card. PhotoPickerContract builds the intent for the
 * app's own picker and parses its result, or a system picker result, into a list of URIs. The
 * Instagram tests start a local HTTP server, point the client at it through a system property and
 * sign in by simulating the OAuth redirect. They then poll the main looper until the photo grid
 * fills. Paging is checked by serving a next_url and answering the follow-up request by its
 * max_id.
 */
package de.landavik.app.cardediting

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.GridView
import com.blinxbox.restig.auth.InstagramAuthDialog
import com.sun.net.httpserver.HttpServer
import de.landavik.app.R
import de.landavik.app.activities.InstagramActivity
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.features.photopicker.PhotoPickerActivity
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.shared.PhotoPickerContract
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.resources.Constants
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The card editor picks photos through the app's picker and gets their URIs back. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickingTest {

    /**
     * One contract instance both creates the intents and parses the results in these tests.
     */
    private val contract = PhotoPickerContract()

    @Test
    fun pickedPhotosComeBackToTheCardEditor() {
        val intent = contract.createIntent(
            ApplicationProvider.getApplicationContext(),
            PhotoPickerContract.Options(1, 3, false)
        )
        // The intent must target the app's own PhotoPickerActivity, not a system picker.
        assertEquals(PhotoPickerActivity::class.java.name, intent.component?.className)
        // Optional picking lets the picker close with no photo.
        assertEquals(0, intent.getIntExtra("min", -1))
        // The max extra carries the second Options value unchanged.
        assertEquals(3, intent.getIntExtra("max", -1))

        // The view model publishes its result intent through its intent value, which parseResult
        // then reads like an activity result.
        val picker = PhotoPickerViewModel()
        picker.finishWithPhotoData(listOf(SelectedPhoto(1, "/sdcard/DCIM/a.jpg", "a"), SelectedPhoto(2, "/sdcard/DCIM/b.jpg", "b")))
        val uris = contract.parseResult(Activity.RESULT_OK, picker.intent.value)
        // Paths come back as file URIs in the order the photos were selected.
        assertEquals(listOf(Uri.parse("file:///sdcard/DCIM/a.jpg"), Uri.parse("file:///sdcard/DCIM/b.jpg")), uris)
    }

    @Test
    fun aPickedPhotoThatIsGoneGivesAnEmptyLandscapeImage() {
        // A file that does not exist still gives an ImageModel: a landscape mask with zero width.
        val image = "file:///sdcard/DCIM/gone.jpg".toImageModel()
        assertEquals(Constants.MaskFormat.LANDSCAPE, image.maskFormat)
        assertEquals(0, image.originalSize.width)
    }

    @Test
    fun systemPickerClipDataIsMergedOnceAndCancelGivesNothing() {
        val a = Uri.parse("content://media/picker/1")
        val b = Uri.parse("content://media/picker/2")
        // Uri a appears both as data and as the first clip item, so merging must drop the
        // duplicate.
        val result = Intent().apply {
            data = a
            clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) }
        }
        assertEquals(setOf(a, b), contract.parseResult(Activity.RESULT_OK, result).toSet())
        // The size check catches a duplicate that the set comparison above would hide.
        assertEquals(2, contract.parseResult(Activity.RESULT_OK, result).size)
        // A cancelled result, or a missing intent, yields an empty list rather than an error.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, result).isEmpty())
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty())
    }

    /**
     * Builds a page of recent media as JSON. posts(2, null) gives ids "1" and "2", each with a
     * thumbnail on port 9, and next_url set to JSON null; a non-null next is written as a quoted
     * string.
     */
    private fun posts(count: Int, next: String?) = "{\"data\":[" + (1..count).joinToString(",") {
        "{\"id\":\"$it\",\"images\":{\"thumbnail\":{\"url\":\"http://127.0.0.1:9/$it.jpg\"}}}"
    } + "],\"pagination\":{\"next_url\":" + (next?.let { "\"$it\"" } ?: "null") + "}}"

    /** Signs in to Instagram, whose recent media [page] answers by max_id (null for the first page), and runs [block] with the grid. */
    private fun instagram(page: (String?) -> String, block: (GridView) -> Unit) {
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/users/self/media/recent") { exchange ->
            val body = page(Uri.parse(exchange.requestURI.toString()).getQueryParameter("max_id")).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A thread pool lets a handler block on a latch without stopping other requests from being
        // served.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        // The property redirects the Instagram client to the local server. It is cleared in
        // finally, so later tests do not inherit it.
        System.setProperty("restinstagram.baseUrl", "http://127.0.0.1:${server.address.port}")
        try {
            val activity = Robolectric.buildActivity(InstagramActivity::class.java).setup().get()
            // Searches the view tree depth first and returns the first WebView found, or null.
            fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
            // Exactly one InstagramAuthDialog has to be showing; single fails if there are none or
            // several.
            val login = web(ShadowDialog.getShownDialogs().filterIsInstance<InstagramAuthDialog>().single().window!!.decorView)!!
            // Feeding the redirect URL with an access_token fragment to the client completes the
            // sign-in without a real login page.
            shadowOf(login).webViewClient.shouldOverrideUrlLoading(login, "http://localhost/instagram#access_token=t")
            block(activity.findViewById(R.id.grid_view))
        } finally {
            System.clearProperty("restinstagram.baseUrl")
            server.stop(0)
        }
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 20 ms each round, about 6 s in
     * all. A timeout returns quietly and leaves the failure to the assertions that follow.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * The tests expect the request for this next page to reach the local handler with max_id=2,
     * which is the non-null value page receives.
     */
    private val secondPage = "http://127.0.0.1:9/users/self/media/recent?max_id=2"

    @Test
    fun instagramLoadsTheNextPageOffTheMainThread() {
        // The second-page handler waits up to 3 s on this latch. waited becomes true only if
        // countDown runs while the handler is still blocked.
        val released = CountDownLatch(1)
        var waited = false
        // If the next page were fetched on the main thread, idle would block on the pending
        // response, countDown would never run in time, and waited would stay false.
        instagram({ maxId -> if (maxId == null) posts(1, secondPage) else posts(1, null).also { waited = released.await(3, TimeUnit.SECONDS) } }) { grid ->
            settleUntil { (grid.adapter?.count ?: 0) > 0 }
            released.countDown()
            // One item comes from each page, so a count of 2 means both pages arrived.
            settleUntil { grid.adapter.count == 2 }
            assertEquals(2, grid.adapter.count)
            assertTrue("the next page was fetched on the main thread", waited)
        }
    }

    @Test
    fun instagramPagesOnAfterAnEmptyFirstPage() {
        // An empty first page that has a next_url must still lead to a second request, which
        // supplies the single item.
        instagram({ maxId -> if (maxId == null) posts(0, secondPage) else posts(1, null) }) { grid ->
            settleUntil { (grid.adapter?.count ?: 0) > 0 }
            assertEquals(1, grid.adapter?.count)
        }
    }
}
