/*
 * Checks that a drawn signature is rendered to a PNG file whose URI the card model keeps, that
 * clearing deletes the file and the URI, and that a signature rendering no image leaves an already
 * saved file in place. The view-model tests first reset the card model, which PostCardFactory
 * holds for every test, and then poll uiState.isFinished while idling the main looper, because
 * saving ends after generateAndSaveSignature returns. The last test calls
 * SignatureHelper.generateSignature directly.
 */
package de.landavik.app.cardediting

import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import androidx.core.net.toFile
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.features.signature.SignatureData
import de.landavik.app.features.signature.SignatureHelper
import de.landavik.app.features.signature.viewmodel.SignatureViewModel
import de.landavik.app.model.PostCardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File

/** A drawn signature is rendered to a file that the card keeps; clearing removes it. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {

    /**
     * One diagonal stroke on a 400 x 200 original canvas; historyPointer takes strokes, so strokes
     * = 0 keeps the path but counts none, which must render nothing.
     */
    private fun drawn(strokes: Int = 1) = SignatureData(paintStrokeWidth = 8f, historyPointer = strokes, originalWidth = 400, originalHeight = 200).apply {
        pathLists = listOf(Path().apply { moveTo(10f, 10f); lineTo(390f, 190f) })
        paintLists = listOf(Paint().apply { style = Paint.Style.STROKE; strokeWidth = 8f })
    }

    @Test
    fun signatureIsSavedForTheCardAndClearedAgain() {
        // Without this reset a URI saved by an earlier test would remain on the card.
        PostCardFactory.invalidateCardModel()
        val viewModel = SignatureViewModel(ApplicationProvider.getApplicationContext())
        viewModel.generateAndSaveSignature(drawn())
        // Polls for at most 10 s of real time; each pass runs queued main-looper work, then sleeps
        // 20 ms so background work can post back. On timeout the !! below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val file = PostCardFactory.getCardModel().signatureData.finalSignatureUri!!.toFile()
        assertTrue(file.exists() && file.name.endsWith(".png"))

        // No idling follows, so the file and the URI must be gone when clearSignature returns.
        viewModel.clearSignature()
        assertFalse(file.exists())
        assertNull(PostCardFactory.getCardModel().signatureData.finalSignatureUri)
    }

    @Test
    fun aSignatureThatRendersNoImageKeepsTheCardsSavedOne() {
        PostCardFactory.invalidateCardModel()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // One byte is enough: only the file's existence and identity are checked.
        val saved = File(context.cacheDir, "saved_signature.png").apply { writeBytes(byteArrayOf(1)) }
        PostCardFactory.getCardModel().signatureData = SignatureData(finalSignatureUri = Uri.fromFile(saved))
        val viewModel = SignatureViewModel(context)
        // Strokes counted but none carried, as a restored signature has them: no image results.
        viewModel.generateAndSaveSignature(SignatureData(historyPointer = 1, originalWidth = 400, originalHeight = 200))
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Asserted on its own, so a timeout fails here rather than at the file comparison.
        assertTrue(viewModel.uiState.value.isFinished)
        assertEquals(saved, PostCardFactory.getCardModel().signatureData.finalSignatureUri!!.toFile())
        assertTrue(saved.exists())
    }

    @Test
    fun onlyDrawnStrokesAreRenderedAtTheOutputSize() {
        // The output is 1100 x 300 while the strokes were drawn at 400 x 200, so the size asserted
        // is the requested one, not the original.
        val bitmap = SignatureHelper.generateSignature(1100, 300, drawn())
        assertNotNull(bitmap)
        assertEquals(1100, bitmap!!.width)
        assertEquals(300, bitmap.height)
        // Nothing drawn (or everything undone) gives no image.
        assertNull(SignatureHelper.generateSignature(1100, 300, drawn(strokes = 0)))
        assertNull(SignatureHelper.generateSignature(1100, 300, SignatureData()))
    }
}
