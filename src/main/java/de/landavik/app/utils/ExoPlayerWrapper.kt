package de.landavik.app.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import de.landavik.app.CardApplication
import java.io.File

/**
 * One ExoPlayer for a recording, a song or a stream, played within a range ([setPlaybackRange]);
 * with [loop] the range repeats, otherwise playback pauses at its end. A listener hears whether it
 * plays, the length of the media and (while playing) the position.
 */
class ExoPlayerWrapper @JvmOverloads constructor(private val loop: Boolean = false) {

    interface PlayerEventListener {
        fun onIsPlayingStateChanged(isPlaying: Boolean) {}
        fun onTimelineProgressChanged(progressMs: Long) {}
        fun onTimelineDurationChanged(durationMs: Long) {}
    }

    val player: ExoPlayer = ExoPlayer.Builder(CardApplication.getInstance()).build()

    private var listener: PlayerEventListener? = null
    private var rangeStartMs = 0L
    private var rangeEndMs = Long.MAX_VALUE
    private val handler = Handler(Looper.getMainLooper())

    private val ticker = object : Runnable {
        override fun run() {
            val position = player.currentPosition
            if (position >= rangeEndMs) {
                player.seekTo(rangeStartMs)
                if (!loop) player.playWhenReady = false
            }
            listener?.onTimelineProgressChanged(player.currentPosition)
            if (player.isPlaying) handler.postDelayed(this, TICK_MS)
        }
    }

    init {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                listener?.onIsPlayingStateChanged(isPlaying)
                handler.removeCallbacks(ticker)
                if (isPlaying) handler.post(ticker)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> listener?.onTimelineDurationChanged(player.duration)
                    Player.STATE_ENDED -> {
                        player.seekTo(rangeStartMs)
                        player.playWhenReady = loop
                    }
                }
            }
        })
    }

    fun setPlayerListener(listener: PlayerEventListener?) {
        this.listener = listener
    }

    /** Loads the local file at [path] (or a URL); playback starts with [playWhenReady]. */
    fun preparePlayer(path: String) {
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        resetRange()
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
    }

    /** Loads the stream at [url] through [dataSourceFactory] (e.g. one that adds the auth). */
    fun preparePlayerHls(dataSourceFactory: DataSource.Factory, url: String) {
        resetRange()
        val source = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        player.setMediaSource(source)
        player.prepare()
    }

    /** Plays only [startMs]..[endMs] from now on, starting at [startMs]. */
    fun setPlaybackRange(startMs: Long, endMs: Long) {
        rangeStartMs = startMs.coerceAtLeast(0)
        rangeEndMs = if (endMs > rangeStartMs) endMs else Long.MAX_VALUE
        player.seekTo(rangeStartMs)
    }

    fun playWhenReady(play: Boolean) {
        player.playWhenReady = play
    }

    fun releasePlayer() {
        handler.removeCallbacks(ticker)
        listener = null
        player.release()
    }

    private fun resetRange() {
        rangeStartMs = 0L
        rangeEndMs = Long.MAX_VALUE
    }

    private companion object {
        const val TICK_MS = 100L
    }
}
