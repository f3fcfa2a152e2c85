package de.landavik.app.viewmodels

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.hadilq.liveevent.LiveEvent
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import de.landavik.app.ext.getMediaDurationSeconds
import de.landavik.app.ext.sizeInMb
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.VideoFile
import de.landavik.app.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import timber.log.Timber

class RecordVideoViewModel : ViewModel() {
    sealed class RecordVideoState {
        object Idle : RecordVideoState()
        object Started : RecordVideoState()
        object Ended : RecordVideoState()
    }

    sealed class PostRecordEvents {
        class StartVideoEditor(val videoFile: VideoFile) : PostRecordEvents()
        class ShowVideoLengthDialog(val videoFile: VideoFile) : PostRecordEvents()
        class ShowVideoFileSizeDialog(val videoFile: VideoFile) : PostRecordEvents()
        object Finish : PostRecordEvents()
    }

    private val _recordStateLiveData = MutableLiveData<RecordVideoState>(RecordVideoState.Idle)
    private val _flashModeLiveData = MutableLiveData<Flash>(Flash.OFF)
    private val _recordStateUriLiveData = LiveEvent<Uri>()
    private val _postRecordEventLiveData = LiveEvent<PostRecordEvents>()

    /** Visibility properties */
    val cameraFlashVisible: LiveData<Boolean> =
            _recordStateLiveData.map { it != RecordVideoState.Started }
    val cameraSwitchVisible: LiveData<Boolean> =
            _recordStateLiveData.map { it != RecordVideoState.Started }
    val transparentOverlayGroupVisible: LiveData<Boolean> =
            _recordStateLiveData.map { it != RecordVideoState.Started }
    val animateRecordButtonStart: LiveData<Boolean> =
            _recordStateLiveData.map { it == RecordVideoState.Started }

    /** Setups a timer which ticks with a delay of 200ms while the camera is recording. */
    private val recordingTimeTick: LiveData<Int> =
            _recordStateLiveData.switchMap { state ->
                liveData(Dispatchers.IO) {
                    var i = 0
                    // The state is fixed for this block; when it changes, switchMap moves to a
                    // fresh block, so the old loop's count is no longer shown and an ended state
                    // emits 0.
                    while (state == RecordVideoState.Started) {
                        emit(i)
                        delay(200)
                        // The count is in milliseconds, in 200 ms steps; 65000 shows as "1:05".
                        i += 200
                    }
                    emit(0)
                }
            }
    val recordingTime: LiveData<String> =
            recordingTimeTick.map {
                // A zero tick gives an empty string, so nothing is shown while idle or ended, nor
                // on the first tick.
                if (it > 0) {
                    String.format(
                            "%d:%02d",
                            it / 60000,
                            it / 1000 % 60
                    )
                } else ""
            }

    /** The current flash mode for the camera */
    val cameraFlashMode: LiveData<Flash> = _flashModeLiveData

    /** Output uri for the camera to start recording, or Uri.EMPTY to stop it */
    val recordStateVideoUri: LiveData<Uri> = _recordStateUriLiveData

    /** Events emitted after a video was recorded, selected or exported. */
    val postRecordEvent: LiveData<PostRecordEvents> = _postRecordEventLiveData

    /**
     * Called when a local video was selected by the user. Does some checks (video duration) before
     * calling `localVideoSelected(videoFile: VideoFile)`
     *
     * Checking video duration can be turned off.
     */
    fun localVideoSelected(context: Context, uri: Uri, checkDuration: Boolean = false) {
        Timber.d("local video duration: ${uri.getMediaDurationSeconds(context)}")

        val videoFile = VideoFile(uri, uri, "")
        // The 300-second limit applies only when checkDuration is true; by default every video
        // goes to the editor.
        if (uri.getMediaDurationSeconds(context) <= 300 || !checkDuration) {
            localVideoSelected(videoFile)
        } else {
            _postRecordEventLiveData.value = PostRecordEvents.ShowVideoLengthDialog(videoFile)
        }
    }

    /** Called when a local video was selected by the user. Starts the VideoEditor. */
    fun localVideoSelected(videoFile: VideoFile) {
        _postRecordEventLiveData.value = PostRecordEvents.StartVideoEditor(videoFile)
    }

    /**
     * Called when a local video was exported. The exported video is checked if it fulfills the
     * requirements (file size limit) for further processing.
     */
    fun localVideoExported(context: Context, sourceUri: Uri, uri: Uri, settings: String) {
        Timber.d("local video export size: ${uri.sizeInMb(context)}")

        val videoFile = VideoFile(uri, sourceUri, settings)
        // The video is attached to the card model and Finish is sent only when the export is 254
        // MB or less.
        if (uri.sizeInMb(context) <= 254) {
            val postCardModel: CardModel = PostCardFactory.getCardModel()
            postCardModel.videoData = videoFile
            _postRecordEventLiveData.value = PostRecordEvents.Finish
        } else {
            _postRecordEventLiveData.value = PostRecordEvents.ShowVideoFileSizeDialog(videoFile)
        }
    }

    /** Called when the flash button has been pressed to toggle the current flash mode. */
    fun toggleFlash() {
        _flashModeLiveData.value =
                when (_flashModeLiveData.value) {
                    // Only OFF and TORCH alternate; any other or missing mode resets to OFF.
                    Flash.OFF -> Flash.TORCH
                    Flash.TORCH -> Flash.OFF
                    else -> Flash.OFF
                }
    }

    /** Called when the record button has been pressed. */
    fun startStopRecording() {
        // Only Idle starts a recording. After recording ends the state stays Ended and the tick is
        // 0, so later presses do nothing here.
        if (_recordStateLiveData.value == RecordVideoState.Idle) {
            // The state becomes Started only when the camera reports it through
            // videoRecordingStartedEvent.
            _recordStateUriLiveData.value = FileUtils.getOutputVideoUri()
        } else {
            // Stopping is ignored until at least 1000 ms of ticks have run, so a press within the
            // first second leaves the recording going.
            if ((recordingTimeTick.value ?: 0) >= 1000) {
                _recordStateUriLiveData.value = Uri.EMPTY
            }
        }
    }

    /** Called when the camera started video recording. */
    fun videoRecordingStartedEvent() {
        _recordStateLiveData.value = RecordVideoState.Started
    }

    /** Called when the camera stopped video recording. */
    fun videoRecordingEndedEvent() {
        _recordStateLiveData.value = RecordVideoState.Ended
    }

    /**
     * Called when the recorded video has been processed. The recorded file is included in the
     * VideoResult object.
     */
    fun videoRecordingProcessedEvent(context: Context, videoResult: VideoResult) {
        Timber.d(
                "vid_codec: ${videoResult.videoCodec} vid_bitrate: ${videoResult.videoBitRate} vid_frame: ${videoResult.videoFrameRate} size: ${videoResult.file.length() / 1_000_000}"
        )
        val file = videoResult.file
        Timber.d("${file.absoluteFile}")
        // Asks the media scanner to index the new file.
        context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
        )
        // A fresh recording is its own source and has no editor settings.
        _postRecordEventLiveData.value = PostRecordEvents.StartVideoEditor(VideoFile(Uri.fromFile(file), Uri.fromFile(file), ""))
    }
}
