/*
 * Records voice audio, or takes a song from a server list or a local file, then previews, trims
 * and encodes it. startRecording writes to audioData.recordingFile and polls the level every 200
 * ms. stopRecording or a song choice then builds waveform bars and prepares the player on that
 * same file. The player listener reports the duration and fills in an unset trim end, seekPlayback
 * moves the trim range, and confirmSelection encodes that range and emits the finished AudioData.
 * Most methods read and change the shared audioData and share compositeDisposable, which several
 * of them clear.
 */
package de.landavik.app.viewmodels

import android.app.Application
import android.content.ContentResolver
import android.media.MediaRecorder
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.ext.toFile
import de.landavik.app.model.AudioData
import de.landavik.app.model.AudioFile
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.SongData
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.ExoPlayerWrapper
import de.landavik.app.utils.InternalStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.log10
import timber.log.Timber

class RecordAudioViewModel(application: Application) : AndroidViewModel(application) {

    // LiveData bindings
    private lateinit var audioData: AudioData

    /**
     * Emitted only by confirmSelection, after encoding succeeds.
     */
    private val audioDataLiveData = SingleLiveEvent<AudioData>()

    /**
     * Besides the UI, songSelectionVisibility observes this to hide the song picker while
     * recording.
     */
    internal val recordEventLiveData = SingleLiveEvent<RecordEvent>()

    private val recordingTimeLiveData = MutableLiveData<String>()

    /**
     * Waveform bars: 31 from prepareAmplitudeBars, or the stored ones restored by setup.
     */
    private val recordingAmplitudeSamplesLiveData = MutableLiveData<FloatArray>()

    /**
     * Recorder level in dB relative to full scale, refreshed every 200 ms while recording.
     */
    private val recordingAmplitudeIntervalLiveData = MutableLiveData<Float>()

    private val playerStatusLiveData = SingleLiveEvent<PlaybackEvent>()

    private val playerDurationLiveData = MutableLiveData<Int>()

    /**
     * Trim window as (start, end) in milliseconds.
     */
    private val playerTrimTimesLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * Starts true; setup turns it off when the restored AudioData has no song id.
     */
    private val _songSelectionGlobalVisibility = MutableLiveData(true)

    private val selectedSongLiveData = MutableLiveData<SongData>()

    /**
     * The song-list request runs on first access, which is the songList initializer below. It
     * therefore starts during construction and relies on compositeDisposable being declared above.
     */
    private val songListLiveData by lazy {
        MutableLiveData<List<SongData>>().also {
            querySongList()
        }
    }

    // Private properties
    private var mediaRecorder: MediaRecorder = MediaRecorder()

    private var mediaPlayerExo: ExoPlayerWrapper = ExoPlayerWrapper(true)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Follows the song list and, once the list is non-empty, the record events too.
     */
    val songSelectionVisibility = MediatorLiveData<Boolean>()

    /**
     * Shown only while the fetched song list is non-empty.
     */
    val overlayMusicSelectionVisibility = MediatorLiveData<Boolean>()

    // Exposed LiveData bindings
    val songSelectionGlobalVisibility: LiveData<Boolean> = _songSelectionGlobalVisibility

    val audioDataEvent: LiveData<AudioData> = audioDataLiveData

    val recordEvent: LiveData<RecordEvent> = recordEventLiveData

    val recordingTime: LiveData<String> = recordingTimeLiveData

    val recordingAmplitudeInterval: LiveData<Float> = recordingAmplitudeIntervalLiveData

    val recordingAmplitudeSamples: LiveData<FloatArray> = recordingAmplitudeSamplesLiveData

    val songList: LiveData<List<SongData>> = songListLiveData

    val selectedSongData: LiveData<SongData> = selectedSongLiveData

    val playerStatus: LiveData<PlaybackEvent> = playerStatusLiveData

    val playerDuration: LiveData<Int> = playerDurationLiveData

    val playerTrimTimes: LiveData<Pair<Int, Int>> = playerTrimTimesLiveData

    /**
     * Fires when the 60-second limit set in setupMediaRecorder is reached, ending the recording as
     * if stopped by hand.
     */
    private val mediaRecorderInfoListener = MediaRecorder.OnInfoListener { _, what, _ ->
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording()
        }
    }

    private val playerEventListener = object : ExoPlayerWrapper.PlayerEventListener {
        override fun onTimelineDurationChanged(duration: Long) {
            // The trim end is capped at 60000 ms: a 95000 ms track gets an end of 60000, while a
            // 40000 ms track keeps 40000. trackDuration still stores the full, uncapped length.
            val maxDuration = duration.coerceAtMost(60000)
            audioData.trackDuration = duration
            playerDurationLiveData.value = duration.toInt()
            // Only an unset end is filled, so an end taken from a chosen song or an earlier seek
            // survives.
            if (audioData.trimPositionEndMs == 0L) {
                audioData.trimPositionEndMs = maxDuration
            }
            playerTrimTimesLiveData.value = Pair(
                audioData.trimPositionStartMs.toInt(),
                audioData.trimPositionEndMs.toInt()
            )
        }

        override fun onIsPlayingStateChanged(isPlaying: Boolean) {
            playerStatusLiveData.value = if (isPlaying) {
                PlaybackEvent.PlaybackStarted
            } else {
                PlaybackEvent.PlaybackStopped
            }
        }
    }

    /**
     * The song-list source decides whether the picker is visible. When the list has entries,
     * record events are also attached, so RecordingStarted hides the picker and any other event
     * shows it again.
     */
    init {
        // Auto-init section
        songSelectionVisibility.addSource(songList) { songList ->
            val shouldBeVisible = songList.isNotEmpty()

            if (shouldBeVisible) {
                // Hide the song selection while a recording is running
                songSelectionVisibility.addSource(recordEventLiveData) { recordEvent ->
                    songSelectionVisibility.value =
                        recordEvent !is RecordEvent.RecordingStarted
                }
            }
            songSelectionVisibility.value = shouldBeVisible
        }

        overlayMusicSelectionVisibility.addSource(songList) { songList ->
            overlayMusicSelectionVisibility.value = songList.isNotEmpty()
        }

        // Gives audioData its first value before any public method can touch it.
        initAudioData()
    }

    /**
     * Android needs this order: source, then format, then encoder, then output file, then prepare.
     * Output is mono AAC in an MPEG-4 container at 96 kbps and 44.1 kHz.
     */
    private fun setupMediaRecorder() {
        mediaRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(96000)
            setAudioChannels(1)
            setAudioSamplingRate(44100)
            // Set the recording max duration to 60 seconds
            setMaxDuration(60 * 1000)
            setOnInfoListener(mediaRecorderInfoListener)
            // Set the output file
            setOutputFile(audioData.recordingFile.getFilePath())
            // prepare the MediaRecorder
            prepare()
        }
    }

    /**
     * Resets to new AAC recording and MP3 encoded files, which drops any trim positions and song
     * fields.
     */
    private fun initAudioData() {
        audioData = AudioData().apply {
            recordingFile = AudioFile(AudioFile.AudioType.AAC)
            encodedFile = AudioFile(AudioFile.AudioType.MP3)
        }
    }

    /**
     * The song's start and end become the trim window; a local file brings 0 for the end, so the
     * player listener fills it later.
     */
    fun setSelectedSongData(songData: SongData) {
        selectedSongLiveData.value = songData
        audioData.trimPositionEndMs = songData.songMsEnd
        audioData.trimPositionStartMs = songData.songMsStart
        audioData.songOptionCode = songData.songOptionCode
        // A song id of -1 marks a local file and becomes an empty string; 42 becomes "42".
        audioData.songId = if (songData.songId == -1) {
            null
        } else {
            songData.songId.toString()
        }.orEmpty()
        recordEventLiveData.value = RecordEvent.RecordingFile
        // Stops amplitude polling and also disposes a song-list request that may still be pending.
        compositeDisposable.clear()
        prepareForInputAudio()
    }

    /**
     * Restores an earlier session: stopped state, duration and bars come from the stored data,
     * then the player is prepared on its recording file.
     */
    fun setup(audioData: AudioData) {
        this.audioData = audioData.copyObject()
        recordEventLiveData.value = RecordEvent.RecordingStopped
        playerDurationLiveData.value = this.audioData.trackDuration.toInt()
        recordingAmplitudeSamplesLiveData.value = this.audioData.getRecordingPCMData()
        // Reads the song id from the argument, not from the stored copy.
        setSongSelectionGloballyEnabled(!audioData.songId.isNullOrBlank())
        prepareMediaPlayer()
    }

    /**
     * Bars are rebuilt first, then the player reloads the recording file for preview.
     */
    private fun prepareForInputAudio() {
        prepareAmplitudeBars()
        prepareMediaPlayer()
    }

    fun setSongSelectionGloballyEnabled(isEnabled: Boolean) {
        _songSelectionGlobalVisibility.value = isEnabled
    }

    // Public methods
    fun startRecording() {
        try {
            setupMediaRecorder()
            mediaRecorder.start()
            recordEventLiveData.value = RecordEvent.RecordingStarted

            // Level and elapsed-time polling start only after the recorder has started.
            compositeDisposable.add(getRecordingAmplitudeObservable())
        } catch (e: IllegalStateException) {
            Log.e("Error: ", "StartRecording")
            resetRecording()
        }
    }

    fun stopRecording() {
        // stop throws when no valid audio was captured; that exception is swallowed here, and the
        // stop event and preview setup still run.
        try {
            mediaRecorder.stop()
            mediaRecorder.reset()
            // release mediaRecorder from memory
            mediaRecorder.release()
        } catch (e: RuntimeException) {

        }
        recordEventLiveData.value = RecordEvent.RecordingStopped
        compositeDisposable.clear()
        prepareForInputAudio()
    }

    /**
     * Besides the recorder, this clears the selected song and emits a stopped playback state, then
     * pauses the player.
     */
    fun resetRecording() {
        // The previous instance is released before a new one replaces it, since it may not be
        // reusable after a start or stop.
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

    fun startStopPlayback() {
        // Flips the player's current play-when-ready flag.
        mediaPlayerExo.playWhenReady(!mediaPlayerExo.player.playWhenReady)
    }

    /**
     * @param start time in milliseconds
     * @param end time in milliseconds
     */
    fun seekPlayback(start: Int, end: Int) {
        mediaPlayerExo.setPlaybackRange(start.toLong(), end.toLong())
        audioData.trimPositionStartMs = start.toLong()
        audioData.trimPositionEndMs = end.toLong()
    }

    /**
     * Method that encodes the audio file according to the selected range
     */
    fun confirmSelection() {
        if (audioData.trimPositionEndMs > 0 &&
            audioData.trackDuration > 0 &&
            audioData.trimPositionEndMs <= audioData.trackDuration
        ) {
            audioData.encodedFile =
                audioData.recordingFile.encode(
                    audioData.trimPositionStartMs.toInt(),
                    audioData.trimPositionEndMs.toInt()
                )
            audioData.encodedPCMData =
                audioData.encodedFile.getWaveFormData(15, 100f)
            audioDataLiveData.value = audioData
            if (audioData.songId.isNullOrBlank()) {
                Braze.selectedVoiceRecording()
            } else {
                Braze.selectedMusicTrack(audioData.songId)
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row. A null cursor, an empty cursor or a missing column
     * all yield null, and use still closes the cursor on the early return.
     */
    private fun getContentFileName(contentResolver: ContentResolver, uri: Uri): String? = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            return@runCatching cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }.getOrNull()

    /**
     * Copies the picked content into the app's audio directory under a new AAC file name, then
     * treats it like a chosen song.
     */
    fun localAudioSelected(contentUri: Uri) {
        val audioFile = File(InternalStorage.getAudioDir(), AudioFile(AudioFile.AudioType.AAC).fileName)
        val selectedFileName = getContentFileName(getApplication<Application>().contentResolver, contentUri).orEmpty()

        Timber.d("selected file name: $selectedFileName")
        // A substring test on the name, ignoring case: "Song.MP3" passes, while "clip.m4a" or a
        // null name (now empty) shows the wrong-format toast.
        if (!selectedFileName.contains(".mp4", ignoreCase = true) &&
            !selectedFileName.contains(".mp3", ignoreCase = true) &&
            !selectedFileName.contains(".wav", ignoreCase = true)
        ) {
            Toast.makeText(
                getApplication<Application>(),
                getApplication<Application>().getString(R.string.label_wrong_file_format_audio),
                Toast.LENGTH_LONG
            ).show()
        } else {
            getApplication<Application>().contentResolver.openAssetFileDescriptor(contentUri, "r")?.use { inputFd ->
                inputFd.createInputStream().toFile(audioFile)
            }

            // The id -1 makes setSelectedSongData store an empty song id, so confirmSelection logs
            // a voice recording.
            val selectedSongData = SongData(
                -1,
                "",
                getApplication<Application>().getString(R.string.label_local_file),
                selectedFileName,
                "",
                0L,
                0L,
                "",
                "0.00"
            )
            setSelectedSongData(selectedSongData)
        }
    }

    // PLAYBACK section
    private fun prepareMediaPlayer() {
        // The listener is attached before preparing, so the duration this preparation reports
        // reaches playerEventListener.
        mediaPlayerExo.setPlayerListener(playerEventListener)
        mediaPlayerExo.preparePlayer(audioData.recordingFile.getFilePath())
    }

    // RECORD section
    private fun prepareAmplitudeBars() {
        // The 31 bars are also stored in audioData, so setup can later restore them without
        // decoding again.
        audioData.recordingFile.let {
            val waveFormData = it.getWaveFormData(31, 100f)
            recordingAmplitudeSamplesLiveData.value = waveFormData
            audioData.recordingPCMData = recordingAmplitudeSamplesLiveData.value
        }
    }

    /**
     * maxAmplitude is the peak since the last call, in 16-bit units, so dividing by 32767 gives
     * dBFS. 32767 gives 0 dB, 3277 about -20 dB, and silence (0) gives negative infinity.
     */
    private fun getRecordingAmplitudeObservable(): Disposable = Observable.interval(200, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ time ->
            recordingAmplitudeIntervalLiveData.value =
                (20 * log10(mediaRecorder.maxAmplitude / 32767.0)).toFloat()
            // Ticks count from 0, one every 200 ms; tick 301 gives 60200 ms, shown as "1:00".
            val millis = time * 200
            val minutes = (millis / 60000).toInt()
            val seconds = (millis / 1000).toInt() % 60
            recordingTimeLiveData.value = String.format("%d:%02d", minutes, seconds)
        }, {
            it.printStackTrace()
        })

    // SONGS section
    private fun querySongList() {
        // The request runs on the IO scheduler, and the result is delivered on the main thread,
        // where it is assigned to LiveData. Failures are only printed.
        val disposable = MpcApi.getAudioService()
            .querySongList("get_song_list", PostCardFactory.getCardModel().storeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                songListLiveData.value = response.songList
            }, {
                it.printStackTrace()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Frees the recorder and player and disposes all subscriptions still held.
     */
    override fun onCleared() {
        super.onCleared()
        mediaRecorder.release()
        mediaPlayerExo.releasePlayer()
        compositeDisposable.clear()
    }

    /**
     * Sealed class definition for the Record Audio ViewModel.
     * Represents all the possible events during the Audio Recording process
     */
    sealed class RecordEvent {
        object RecordingStarted : RecordEvent()
        object RecordingStopped : RecordEvent()
        object RecordingReset : RecordEvent()
        /**
         * Emitted by setSelectedSongData after a server song or local file is chosen.
         */
        object RecordingFile : RecordEvent()
    }

    /**
     * Sealed class definition for the Record Audio ViewModel.
     * Represents all the possible events after the Audio recording process
     */
    sealed class PlaybackEvent {
        object PlaybackStarted : PlaybackEvent()
        /**
         * Also emitted directly by resetRecording, not only by the player listener.
         */
        object PlaybackStopped : PlaybackEvent()
    }
}
