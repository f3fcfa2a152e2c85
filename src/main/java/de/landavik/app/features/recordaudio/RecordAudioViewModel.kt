/*
 * Records a voice clip with MediaRecorder, or takes a song from a remotely fetched list or a local
 * audio file, then previews it in an ExoPlayer wrapper, lets the user trim it and encodes the
 * trimmed range. The shared mutable audioData holds the file targets, trim range, duration and
 * waveform, and every step reads or updates it. The main path is startRecording, 200 ms amplitude
 * polling, stopRecording, then the waveform and player setup. The player's duration callback sets
 * the trim range, seekPlayback moves it, and confirmSelection encodes and emits the result.
 * audioData is written to saved state and restored through setup.
 */
package de.landavik.app.features.recordaudio

import android.app.Application
import android.content.ContentResolver
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.ext.toFile
import de.landavik.app.features.recordaudio.model.AudioData
import de.landavik.app.features.recordaudio.model.AudioFile
import de.landavik.app.model.SongData
import de.landavik.app.model.PostCardFactory
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.ExoPlayerWrapper
import de.landavik.app.utils.InternalStorage
import de.landavik.app.viewmodels.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import timber.log.Timber

/**
 * The activity or fragment observes the public LiveData and calls the public methods; all LiveData
 * writes use value, so calls are expected on the main thread.
 */
class RecordAudioViewModel(application: Application, private val savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * One-shot event carrying the encoded AudioData, emitted only by confirmSelection.
     */
    private val audioDataLiveData = SingleLiveEvent<AudioData>()
    private val recordEventLiveData = SingleLiveEvent<RecordEvent>()
    private val recordingTimeLiveData = MutableLiveData<String>()
    private val recordingAmplitudeSamplesLiveData = MutableLiveData<FloatArray>()
    private val recordingAmplitudeIntervalLiveData = MutableLiveData<Float>()
    private val playerStatusLiveData = SingleLiveEvent<PlaybackEvent?>()
    private val playerDurationLiveData = MutableLiveData<Int>()
    /**
     * Trim range as (startMs, endMs), published whenever the player reports a new timeline
     * duration.
     */
    private val playerTrimTimesLiveData = MutableLiveData<Pair<Int, Int>>()
    private val selectedSongLiveData = MutableLiveData<SongData>()
    /**
     * Lazy, so the first access starts querySongList; the addSource calls in init touch it, so the
     * request starts at construction and its result arrives later through the main-thread
     * scheduler.
     */
    private val songListLiveData: MutableLiveData<List<SongData>> by lazy {
        MutableLiveData<List<SongData>>().also {
            querySongList()
        }
    }
    /**
     * A var because resetRecording swaps in a new recorder after releasing the old one.
     */
    private var mediaRecorder = MediaRecorder()
    private val mediaPlayerExo = ExoPlayerWrapper(true)
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts visible; setup hides it when the restored data has no songId.
     */
    private val _songSelectionGlobalVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val songSelectionVisibility = MediatorLiveData<Boolean>()
    val overlayMusicSelectionVisibility = MediatorLiveData<Boolean>()
    val songSelectionGlobalVisibility: LiveData<Boolean> = _songSelectionGlobalVisibility
    val audioDataEvent: LiveData<AudioData> = audioDataLiveData
    val recordEvent: LiveData<RecordEvent> = recordEventLiveData
    val recordingTime: LiveData<String> = recordingTimeLiveData
    val recordingAmplitudeInterval: LiveData<Float> = recordingAmplitudeIntervalLiveData
    val recordingAmplitudeSamples: LiveData<FloatArray> = recordingAmplitudeSamplesLiveData
    val songList: LiveData<List<SongData>> = songListLiveData
    val selectedSongData: LiveData<SongData> = selectedSongLiveData
    val playerStatus: LiveData<PlaybackEvent?> = playerStatusLiveData
    val playerDuration: LiveData<Int> = playerDurationLiveData
    val playerTrimTimes: LiveData<Pair<Int, Int>> = playerTrimTimesLiveData

    /**
     * Always assigned by initAudioData in init before any other member reads it.
     */
    private lateinit var audioData: AudioData
    /**
     * Fires when the 60 s limit from setupMediaRecorder is hit, so the recording ends just as if
     * the user had pressed stop.
     */
    private val mediaRecorderInfoListener =
        MediaRecorder.OnInfoListener { _, what, _ ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                stopRecording()
            }
        }

    init {
        // Visible once the song list is non-empty; from then on it also follows record events and
        // is hidden only while a recording is running.
        songSelectionVisibility.addSource(songListLiveData) {
            songSelectionVisibility.value =
                it.isNotEmpty().also { isNotEmpty ->
                    if (isNotEmpty) {
                        songSelectionVisibility.addSource(recordEventLiveData) {
                            songSelectionVisibility.value = it !is RecordEvent.RecordingStarted
                        }
                    }
                }
        }

        overlayMusicSelectionVisibility.addSource(songListLiveData) {
            overlayMusicSelectionVisibility.value = it.isNotEmpty()
        }

        // initAudioData must run first: a restored state then replaces the fresh data through
        // setup, and the saved-state provider always finds audioData set.
        initAudioData()
        handleSavedState()
    }

    private fun handleSavedState() {
        // On recreation after process death the bundle holds the last AudioData, which is
        // reapplied as if passed in from outside.
        savedStateHandle.get<Bundle>("savedBundle")?.apply {
            getParcelable<AudioData>("audioData")?.let {
                setup(it)
            }
        }

        // The provider runs each time state is saved, so it captures audioData as it is at that
        // moment, not at registration.
        savedStateHandle.setSavedStateProvider("savedBundle") {
            bundleOf("audioData" to audioData)
        }
    }

    /**
     * MediaRecorder needs this order: source, then output format, then encoder settings and output
     * file, with prepare last. The settings give 96 kbit/s mono AAC at 44.1 kHz in an MPEG-4
     * container, capped at 60,000 ms.
     */
    private fun setupMediaRecorder() {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.setAudioEncodingBitRate(96000)
        mediaRecorder.setAudioChannels(1)
        mediaRecorder.setAudioSamplingRate(44100)
        mediaRecorder.setMaxDuration(60 * 1000)
        mediaRecorder.setOnInfoListener(mediaRecorderInfoListener)
        mediaRecorder.setOutputFile(audioData.recordingFile?.filePath)
        mediaRecorder.prepare()
    }

    /**
     * Creates fresh data with an AAC file for the raw recording and an MP3 file for the encoded
     * output.
     */
    private fun initAudioData() {
        audioData =
            AudioData().apply {
                this.recordingFile = AudioFile(AudioFile.AudioType.AAC)
                this.encodedFile = AudioFile(AudioFile.AudioType.MP3)
            }
    }

    /**
     * Takes over the song's trim range and option code. A songId of -1 becomes an empty string,
     * which confirmSelection later treats as a voice recording.
     */
    fun setSelectedSongData(songData: SongData) {
        selectedSongLiveData.value = songData
        audioData.trimPositionEndMs = songData.songMsEnd
        audioData.trimPositionStartMs = songData.songMsStart
        audioData.songOptionCode = songData.songOptionCode
        audioData.songId = (songData.songId.takeIf { it != -1 })?.toString() ?: ""
        recordEventLiveData.value = RecordEvent.RecordingFile
        // Clearing disposes of any running amplitude polling and a song list request that is still
        // pending.
        compositeDisposable.clear()
        prepareForInputAudio()
    }

    /**
     * Works on a copy so that later field assignments leave the caller's instance unchanged; the
     * waveform and duration come from the stored data, so the file isn't measured again.
     */
    fun setup(audioData: AudioData) {
        this.audioData = audioData.copy()
        recordEventLiveData.value = RecordEvent.RecordingStopped
        playerDurationLiveData.value = this.audioData.trackDuration.toInt()
        recordingAmplitudeSamplesLiveData.value = this.audioData.recordingPCMData
        // Reads the argument, not the copy; both hold the same songId.
        setSongSelectionGloballyEnabled(!audioData.songId.isNullOrBlank())
        prepareMediaPlayer()
    }

    private fun prepareForInputAudio() {
        prepareAmplitudeBars()
        prepareMediaPlayer()
    }

    fun setSongSelectionGloballyEnabled(enabled: Boolean) {
        _songSelectionGlobalVisibility.value = enabled
    }

    /**
     * If the recorder is in the wrong state for setup or start, the IllegalStateException is
     * logged and everything is reset instead of crashing.
     */
    fun startRecording() {
        try {
            setupMediaRecorder()
            mediaRecorder.start()
            recordEventLiveData.value = RecordEvent.RecordingStarted
            compositeDisposable.add(getRecordingAmplitudeObservable())
        } catch (e: IllegalStateException) {
            SentryLogcatAdapter.e("Error: ", "StartRecording")
            resetRecording()
        }
    }

    /**
     * On success the recorder is stopped, reset and released, polling ends, and the new file's
     * waveform and player are prepared.
     */
    fun stopRecording() {
        try {
            mediaRecorder.stop()
            mediaRecorder.reset()
            mediaRecorder.release()
        } catch (e: RuntimeException) {
            // stop() fails when no audio was captured; the recording is discarded then
            SentryLogcatAdapter.e("Error: ", "StopRecording")
            compositeDisposable.clear()
            resetRecording()
            return
        }
        recordEventLiveData.value = RecordEvent.RecordingStopped
        compositeDisposable.clear()
        prepareForInputAudio()
    }

    /**
     * Discards everything: new recorder, fresh AudioData targets, reset and stopped events, no
     * selected song, and the player paused.
     */
    fun resetRecording() {
        mediaRecorder.release()
        mediaRecorder = MediaRecorder()
        initAudioData()
        recordEventLiveData.value = RecordEvent.RecordingReset
        playerStatusLiveData.value = PlaybackEvent.PlaybackStopped
        selectedSongLiveData.value = null

        stopPlayback()
    }

    fun startPlayback() {
        mediaPlayerExo.playWhenReady(true)
    }

    fun stopPlayback() {
        mediaPlayerExo.playWhenReady(false)
    }

    /**
     * Toggles by inverting the player's current playWhenReady flag.
     */
    fun startStopPlayback() {
        mediaPlayerExo.playWhenReady(!mediaPlayerExo.player.playWhenReady)
    }

    /**
     * The range is stored as the trim as well, so confirmSelection encodes exactly what was last
     * previewed.
     */
    fun seekPlayback(
        start: Int,
        end: Int,
    ) {
        mediaPlayerExo.setPlaybackRange(start.toLong(), end.toLong())
        audioData.trimPositionStartMs = start.toLong()
        audioData.trimPositionEndMs = end.toLong()
    }

    fun confirmSelection() {
        // Encodes only when a trim end and a track duration are known and the end lies within the
        // track. Example: duration 45,000 ms with trim 5,000–30,000 passes; if no duration was
        // reported yet, both values are 0 and nothing happens.
        if (audioData.trimPositionEndMs > 0 && audioData.trackDuration > 0 && audioData.trimPositionEndMs <= audioData.trackDuration) {
            audioData.encodedFile =
                audioData.recordingFile?.encode(
                    audioData.trimPositionStartMs.toInt(),
                    audioData.trimPositionEndMs.toInt(),
                )
            // Waveform of the encoded file, or an empty array when encoding gave no file.
            audioData.encodedPCMData = audioData.encodedFile?.getWaveFormData(15, 100f) ?: FloatArray(0)
            audioDataLiveData.value = audioData
            // Reports a voice recording for a blank songId, otherwise the chosen music track.
            if (audioData.songId.isNullOrBlank()) {
                Braze.selectedVoiceRecording()
            } else {
                Braze.selectedMusicTrack(audioData.songId)
            }
        }
    }

    /**
     * Reads the provider's display name; a null cursor gives null, and any exception, such as a
     * missing column, is turned into null by runCatching.
     */
    private fun getContentFileName(
        contentResolver: ContentResolver,
        uri: Uri,
    ): String? =
        runCatching {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
                cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            }
        }.getOrNull()

    /**
     * Copies the picked content into the internal audio directory under a newly generated AAC file
     * name, then treats it like a song chosen from the list.
     */
    fun localAudioSelected(contentUri: Uri) {
        val targetFile = File(InternalStorage.getAudioDir(), AudioFile(AudioFile.AudioType.AAC).fileName)

        val fileName = getContentFileName(getApplication<Application>().contentResolver, contentUri) ?: ""
        Timber.d("selected file name: $fileName")

        // Only mp4, mp3 and wav files are accepted, judged by the file name
        if (fileName.contains(".mp4", true) || fileName.contains(
                ".mp3",
                true,
            ) || fileName.contains(".wav", true)
        ) {
            // If the provider returns no descriptor, no copy is made, but the selection still goes
            // ahead.
            getApplication<Application>().contentResolver.openAssetFileDescriptor(contentUri, "r")?.use { asset ->
                val stream = asset.createInputStream()
                stream.toFile(targetFile)
            }

            // Song entry for the local file, carrying -1 and the local-file label, handed to
            // setSelectedSongData like a song from the list.
            val localMediaData =
                SongData(
                    -1,
                    "",
                    getApplication<Application>().getString(R.string.label_local_file),
                    fileName,
                    "",
                    0,
                    0,
                    "",
                    "0.00",
                )
            setSelectedSongData(localMediaData)
        } else {
            Toast.makeText(
                getApplication(),
                getApplication<Application>().getString(R.string.label_wrong_file_format_audio),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * The listener is set before preparing so the duration callback from this preparation is
     * received; with no recording file an empty path is passed.
     */
    private fun prepareMediaPlayer() {
        mediaPlayerExo.setPlayerListener(getPlayerEventListener())
        val filePath = audioData.recordingFile?.filePath ?: ""
        mediaPlayerExo.preparePlayer(filePath)
    }

    /**
     * The waveform is kept in audioData too, so setup can show it again after restore without
     * reading the file.
     */
    private fun prepareAmplitudeBars() {
        val waveFormData = audioData.recordingFile?.getWaveFormData(31, 100f) ?: FloatArray(0)
        recordingAmplitudeSamplesLiveData.value = waveFormData
        audioData.recordingPCMData = waveFormData
    }

    /**
     * Every 200 ms on the main thread, the recorder's peak amplitude is turned into dB below the
     * 16-bit maximum and the tick count into elapsed time. Example: peak 3,277 gives about 0.1, so
     * about -20 dB; tick 325 is 65,000 ms and shows as "1:05".
     */
    private fun getRecordingAmplitudeObservable(): Disposable =
        Observable
            .interval(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // level in dB relative to the 16-bit maximum amplitude
                val maxAmplitude = mediaRecorder.maxAmplitude / Short.MAX_VALUE.toDouble()
                recordingAmplitudeIntervalLiveData.value = (20 * log10(maxAmplitude)).toFloat()
                val timeMs = it * 200
                val minutes = (timeMs / (60 * 1000)).toInt()
                val seconds = ((timeMs / 1000).toInt() % 60)
                recordingTimeLiveData.value = String.format("%d:%02d", minutes, seconds)
            }) {
                it.printStackTrace()
            }

    /**
     * Keeps audioData's duration and trim range in step with what the player reports.
     */
    private fun getPlayerEventListener(): ExoPlayerWrapper.PlayerEventListener =
        object : ExoPlayerWrapper.PlayerEventListener {
            override fun onTimelineDurationChanged(durationMs: Long) {
                // An unset trim end (0) defaults to the duration capped at 60 s; a song's preset
                // end is kept. Example: 90,000 ms duration with end 0 gives trim 0–60,000.
                val trimEnd = durationMs.coerceAtMost(60 * 1000L)
                audioData.trackDuration = durationMs
                playerDurationLiveData.value = durationMs.toInt()
                if (audioData.trimPositionEndMs == 0L) {
                    audioData.trimPositionEndMs = trimEnd
                }
                val start = audioData.trimPositionStartMs.toInt()
                val end = audioData.trimPositionEndMs.toInt()
                playerTrimTimesLiveData.value = Pair(start, end)
            }

            override fun onIsPlayingStateChanged(isPlaying: Boolean) {
                playerStatusLiveData.value =
                    when (isPlaying) {
                        true -> PlaybackEvent.PlaybackStarted
                        false -> PlaybackEvent.PlaybackStopped
                    }
            }
        }

    /**
     * Fetches the song list for the current card's store on the IO scheduler and publishes it on
     * the main thread; errors are only printed, so the list stays unset.
     */
    private fun querySongList() {
        val observer =
            MpcApi
                .getAudioService()
                .querySongList("get_song_list", PostCardFactory.getCardModel().storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observer.subscribe({
                songListLiveData.value = it.songList
            }, {
                it.printStackTrace()
            }),
        )
    }

    /**
     * Releases the recorder and player and disposes of pending subscriptions when the ViewModel
     * goes away.
     */
    override fun onCleared() {
        super.onCleared()
        mediaRecorder.release()
        mediaPlayerExo.releasePlayer()
        compositeDisposable.clear()
    }

    /**
     * Recording states published to the UI; RecordingFile marks a song or local file being chosen.
     */
    sealed class RecordEvent {
        object RecordingReset : RecordEvent()

        object RecordingStopped : RecordEvent()

        object RecordingStarted : RecordEvent()

        object RecordingFile : RecordEvent()
    }

    /**
     * Player state derived from the player's isPlaying callback.
     */
    sealed class PlaybackEvent {
        object PlaybackStopped : PlaybackEvent()

        object PlaybackStarted : PlaybackEvent()
    }
}
