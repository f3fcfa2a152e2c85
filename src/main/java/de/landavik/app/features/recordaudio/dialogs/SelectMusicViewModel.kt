/*
 * Lets the user preview songs through a streaming player and download one song, reporting both
 * through a single MusicEvent LiveData. A preview runs through playPausePreview, which records the
 * chosen id in previewSongId, points the player at that song's HLS stream and starts it. The
 * player listener then turns playing-state changes into PreviewPlayback events. A download runs an
 * RxJava chain that fetches the song's key and file URLs, then the key, then the file, and
 * decrypts the file. onCleared releases the player and disposes any download still pending.
 */
package de.landavik.app.features.recordaudio.dialogs

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.landavik.app.model.SongData
import de.landavik.app.model.SongEncData
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.ExoPlayerWrapper
import de.landavik.app.utils.audio.AudioDecryptor
import de.landavik.app.utils.audio.CustomHlsDataSourceFactory
import de.landavik.app.utils.genPreviewStreamUrl
import de.landavik.app.utils.genSongJws

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class SelectMusicViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observers tell what happened by checking which subclass arrives on musicEvent.
     */
    sealed class MusicEvent {
        class PreviewPlayback (val songId: Int, val isPlaying: Boolean) : MusicEvent()
        class DownloadStarted (val songId: Int) : MusicEvent()
        class DownloadProgress (val songId: Int, val progress: Int) : MusicEvent()
        class DownloadComplete (val songData: SongData) : MusicEvent()
        class DownloadError (val error: String) : MusicEvent()
    }

    private val musicEventLiveData = MutableLiveData<MusicEvent>()
    val musicEvent : LiveData<MusicEvent> = musicEventLiveData
    private val mediaPlayer = ExoPlayerWrapper(false)
    private val compositeDisposable = CompositeDisposable()

    /**
     * -1 means no song is selected; playPausePreview compares against this to choose between
     * toggling off and starting a new song.
     */
    private var previewSongId = -1
    private val mediaPlayerEventListener = object :
        ExoPlayerWrapper.PlayerEventListener {
        private var playingSongId = -1

        override fun onIsPlayingStateChanged(playing: Boolean) {
            // Remembers the song that started playing, so a later stop reports that same song
            // even after previewSongId has moved on.
            if (playing) playingSongId = previewSongId
            // When playback stops, playingSongId still holds the song that was playing, so the
            // stop event names that song.
            musicEventLiveData.value = MusicEvent.PreviewPlayback(playingSongId, playing)
        }

        override fun onTimelineProgressChanged(progressMs: Long) {}
        override fun onTimelineDurationChanged(totalDurationMs: Long) {}
    }

    /**
     * Each step starts only after the one before it succeeds. The inner flatMap's combiner packs
     * the key body, the song body and the SongEncData into one Triple, so the subscriber gets all
     * three together. Any failed request goes to the error handler.
     */
    fun prepareDownload(songData: SongData) {

        val audioService = MpcApi.getAudioService()
        val songId = songData.songId
        // This uses setValue, so LiveData requires prepareDownload to be called on the main
        // thread.
        musicEventLiveData.value = MusicEvent.DownloadStarted(songId)

        // step1: get key and stream urls
        val requestCall: Single<SongEncData> =
            audioService.querySongEncData("get_song_file", genSongJws(songId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { response -> response.songEncData }

        // step2: download encryption key
        compositeDisposable.add(requestCall
            .toObservable()
            .flatMap { songEncData ->
                audioService.getKey(songEncData.songKeyUrl)
                    .toObservable()
                    .flatMap({ _ ->
                        audioService.downloadSong(songEncData.songFileUrl)
                            .toObservable()
                    }, { keyData: ResponseBody, dataStream: ResponseBody -> Triple(keyData, dataStream, songEncData) })
            }
            .subscribe({ item: Triple<ResponseBody, ResponseBody, SongEncData> ->
                val decoder = AudioDecryptor("YOUR_AUDIO_DECRYPTION_KEY",
                    item.first.bytes(), item.third.songKeyIV)
                // The file body is read as a stream, and its declared content length is passed as
                // the size.
                decoder.decrypt(item.second.byteStream(), item.second.contentLength().toInt()) { }
                // postValue is used because this subscriber runs on an io thread.
                musicEventLiveData.postValue(MusicEvent.DownloadComplete(songData))
            }, { _ ->
                musicEventLiveData.postValue(MusicEvent.DownloadError(""))
            }))
    }

    /**
     * previewSongId is set before preparing, so the listener credits the next playing state to
     * this song.
     */
    private fun prepareMediaPlayerPreview(songId: Int) {
        previewSongId = songId
        mediaPlayer.setPlayerListener(mediaPlayerEventListener)
        mediaPlayer.preparePlayerHls(
            CustomHlsDataSourceFactory(),
            genPreviewStreamUrl(songId, "get_song_stream")
        )
    }

    /**
     * Example: with 5 playing, a call with 5 pauses and resets the id to -1. A call with 7 pauses
     * 5, then prepares and plays 7.
     */
    fun playPausePreview(songId: Int) {
        mediaPlayer.playWhenReady(false)
        if (previewSongId == songId) {
            previewSongId = -1
        } else {
            prepareMediaPlayerPreview(songId)
            mediaPlayer.playWhenReady(true)
        }
    }
    /**
     * previewSongId is kept here, so a later playPausePreview with the same id toggles off rather
     * than resuming.
     */
    fun pausePreview() {
        mediaPlayer.playWhenReady(false)
    }

    /**
     * Resetting the id makes the next playPausePreview prepare the player again.
     */
    fun release() {
        mediaPlayer.releasePlayer()
        previewSongId = -1
    }

    override fun onCleared() {
        release()
        // Clearing disposes a pending download, so no events are posted after the ViewModel is
        // cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
