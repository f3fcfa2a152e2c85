/*
 * Tests photo box pricing and the upload of a job's prints against the class-wide backend rule.
 * The first test builds a 24-picture amount from the shared price row and checks its total and
 * both shipping entries. The second test prepares the shared factory model. It opens a job with a
 * call that has no picture, then uploads two temporary JPEGs into that job and expects their
 * positions back. An unknown job id gives null.
 */
package de.landavik.app.otherproducts

import de.landavik.app.account.BackendRule
import android.graphics.Bitmap
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.photobox.model.Picture
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photobox.util.PhotoBoxAmount
import de.landavik.app.photobox.util.PhotoBoxUtils
import de.landavik.app.utils.SharedPreferencesManager
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Photo box: the box size priced per picture, then the job opened and the prints uploaded (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class PhotoBoxTest {

    /**
     * The shared price row: 0.39 per picture and 2.90 national shipping, so 24 pictures come to
     * 9.36.
     */
    private val price = LegacyProductPrice(
        ProductType.PhotoBox, "PHOTOBOX", BigDecimal("0.39"), BigDecimal("2.90"), BigDecimal.ZERO, emptyList(), emptyList(),
    )

    @Test
    fun aBoxCostsItsPicturesAndShipsFreeWithoutInternationalPostage() {
        val box = PhotoBoxAmount.of(24, "Photobox 24", BoxAttributes.PhotoStyle.SQUARE, price)

        assertEquals("9.36", box.price)
        assertEquals("2.90", box.nationalShipping.shippingPrice)
        assertTrue(!box.nationalShipping.isShippingFree && box.internationalShipping.isShippingFree)
    }

    @Test
    fun theJobIsOpenedAndEachPrintReturnsItsPosition() {
        // Uploads go to the rule's server, with its URL stored without a trailing slash.
        SharedPreferencesManager.setBaseUrl(backend.url.trimEnd('/'))
        // Starts from a fresh shared model so nothing is left from an earlier test.
        PhotoBoxFactory.resetPhotoBox()
        val model = PhotoBoxFactory.getPhotoBoxModel().apply {
            assignedStyle = BoxAttributes.PhotoStyle.CLASSIC
            assignedAmount = PhotoBoxAmount.of(16, "Photobox 16", BoxAttributes.PhotoStyle.CLASSIC, price)
        }
        // With no picture and no job id, the call opens the job and returns its id. The !! fails
        // the test if none comes back.
        val jobId = PhotoBoxUtils.doPhotoUpload(model, "12", null, null, null)!!
        val prints = (1..2).map { position -> Picture(assignedPosition = position, generatedPath = print().path) }

        val results = prints.map { PhotoBoxUtils.doPhotoUpload(model, "12", it, jobId, null) }

        assertEquals(listOf("1", "2"), results)
        // A job id the backend does not know yields null instead of a position.
        assertNull(PhotoBoxUtils.doPhotoUpload(model, "12", prints[0], "unknown", null))
    }

    /**
     * A real 30x20 JPEG on disk, deleted when the JVM exits.
     */
    private fun print() = File.createTempFile("print", ".jpg").apply {
        deleteOnExit()
        outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    companion object {
        /**
         * One backend is served for every test in the class.
         */
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
