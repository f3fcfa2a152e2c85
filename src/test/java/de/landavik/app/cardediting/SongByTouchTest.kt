package de.landavik.app.cardediting

import android.media.MediaFormat
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.AppRun
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.features.home.model.ProductTileData
import de.landavik.app.features.recordaudio.RecordAudioActivity
import de.landavik.app.features.recordaudio.model.AudioFile
import de.landavik.app.model.PostCardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * On an audio card's write side, a song row touched in the recorder's music list is fetched,
 * shown as the chosen song and, accepted with the tick, is the card's audio.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardApplication::class)
class SongByTouchTest {

    private val writing = WritingByTouchTest()

    @get:Rule
    val folder get() = writing.folder

    /**
     * Host setup only: Robolectric's MediaExtractor reads no file, it answers the tracks registered for a path. The
     * platform's extractor finds the PCM track of the served WAV song in the song file and of the cut message; here
     * both answer one second of a 440 Hz tone.
     */
    private fun registerHostAudioTracks() {
        val rate = 8000
        val pcm = ByteArray(rate * 2).also { bytes ->
            for (i in 0 until rate) {
                val sample = (8000 * Math.sin(2 * Math.PI * 440 * i / rate)).toInt()
                bytes[2 * i] = sample.toByte()
                bytes[2 * i + 1] = (sample shr 8).toByte()
            }
        }
        for (type in listOf(AudioFile.AudioType.AAC, AudioFile.AudioType.MP3)) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(AudioFile(type).filePath),
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, rate, 1), pcm)
        }
    }

    /** Lets the main looper and the clock run (the player's thread waits on the clock) until [done], at most ~15 s. */
    private fun runUntil(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @Test
    fun aSongRowTouchedInTheMusicListIsTheCardsAudio() = AppRun.withBackend {
        val main = writing.openWriteSide(ProductTileData.Type.AudioCard)
        val (recorder, intent) = writing.startFromWriteSide(main, R.string.label_voice_message, RecordAudioActivity::class.java)
        AppRun.settle(2000) // the song list comes
        AppRun.tap(recorder.findViewById(R.id.circle_music))
        AppRun.tap(recorder.findViewById<View>(R.id.selected_music_title))
        AppRun.settle(1000)
        val sheet = recorder.supportFragmentManager.findFragmentByTag("musicSheet") as DialogFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerview_music_titles)
        registerHostAudioTracks()
        AppRun.tap(list.getChildAt(0)) // "Happy Tune", 0:00 to 0:15
        // the song is fetched, stored and loaded into the player, whose thread waits on the clock
        runUntil { recorder.findViewById<View>(R.id.txt_trim_end).isShown }
        assertTrue(AppRun.visibleTexts(recorder.window.decorView).contains("Happy Tune"))

        AppRun.tap(recorder.findViewById(R.id.ic_accept))
        runUntil { recorder.isFinishing }
        writing.returnTo(main, intent, recorder)
        val audio = PostCardFactory.getCardModel().audioData!!
        assertEquals("1", audio.songId)
        assertEquals("SNG01", audio.songOptionCode)
        assertEquals(15000L, audio.trimPositionEndMs)
    }
}
