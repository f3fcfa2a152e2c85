/*
 * Tests the loudness bars computed from raw 16-bit little-endian PCM files, and two widgets that
 * show such bars, under Robolectric. Each waveform test writes its samples to a temporary file
 * with pcm and passes that path to getNormalizedRMSFromFile with a bar count and a target height.
 * The widget tests build a view from the application context and check it without any recording.
 */
package de.landavik.app.otherproducts

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.utils.getNormalizedRMSFromFile
import de.landavik.app.widgets.AmplitudeVisualizingRangeSelector
import de.landavik.app.widgets.amplitudevisualizer.AmplitudeVisualizingPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loudness bars the audio recorder shows for a recording (raw 16-bit little-endian PCM). */
@RunWith(RobolectricTestRunner::class)
class AudioWaveformTest {

    /**
     * Each Int is truncated to a Short and written as two little-endian bytes, so eight samples
     * make a 16-byte file and no samples make an empty one. The file is deleted when the JVM
     * exits.
     */
    private fun pcm(vararg samples: Int): File = File.createTempFile("wave", ".raw").apply {
        deleteOnExit()
        val bytes = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        samples.forEach { bytes.putShort(it.toShort()) }
        writeBytes(bytes.array())
    }

    @Test
    fun loudestBarIsScaledToTheTarget() {
        // Two bars: RMS 1000 (constant +-1000) and RMS 4000.
        val file = pcm(1000, -1000, 1000, -1000, 4000, -4000, 4000, -4000)

        // The eight samples split into two bars of four. Their RMS values are 1000 and 4000, and
        // the loudest is scaled to the target 100, so the first becomes 1000 / 4000 * 100 = 25.
        val bars = getNormalizedRMSFromFile(file.path, 2, 100f)

        assertEquals(25f, bars[0], 0.01f)
        assertEquals(100f, bars[1], 0.01f)
    }

    @Test
    fun silenceAndEmptyFilesGiveFlatBars() {
        // Both silence and an empty file must give exactly the requested number of zero bars. A
        // NaN would fail this exact comparison.
        assertArrayEquals(FloatArray(3), getNormalizedRMSFromFile(pcm(0, 0, 0, 0, 0, 0).path, 3, 100f), 0f)
        assertArrayEquals(FloatArray(4), getNormalizedRMSFromFile(pcm().path, 4, 100f), 0f)
    }

    @Test
    fun thePlayerDrawsBeforeItsBarsArrive() {
        val player = AmplitudeVisualizingPlayer(ApplicationProvider.getApplicationContext())
        // The player is laid out and drawn onto a matching bitmap before any bars are set, so the
        // test passes only if drawing copes with having no data.
        player.layout(0, 0, 310, 80)
        player.draw(Canvas(Bitmap.createBitmap(310, 80, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun anOverlongTrackIsSelectedNoWiderThanTheLongestWindow() {
        val selector = AmplitudeVisualizingRangeSelector(ApplicationProvider.getApplicationContext())
        // The maximum of 10000 exceeds the window, so the selection is expected to start at 0 and
        // stop at 6000.
        selector.setMaxDuration(10000)
        assertEquals(0, selector.minThumbValue)
        assertEquals(6000, selector.maxThumbValue)
    }
}
