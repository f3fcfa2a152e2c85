/*
 * Runs the video capture screen: a CameraView in video mode records into a Uri supplied by
 * RecordVideoViewModel, or the user picks an existing video through the document picker. Taps are
 * forwarded to the view model, and the activity observes its LiveData to start or stop recording,
 * to update the flash, timer and visibility, and to act on post-recording events: open the video
 * editor, show the size or length dialog, or finish. Editor results come back through
 * onActivityResult and go to the view model as source and result Uris plus a settings JSON string.
 * Binding the camera and starting or stopping a recording both go through PermissionsDispatcher's
 * CAMERA check.
 */
package de.landavik.app.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.net.toFile
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.model.PostCardFactory
import de.landavik.app.photoedit.VESDKHelper
import de.landavik.app.viewmodels.RecordVideoViewModel
import de.landavik.app.widgets.RecordAndPlayAudioButton

import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.serializer._3.IMGLYFileWriter

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher reads the NeedsPermission methods below and supplies the
 * startCameraViewWithPermissionCheck and startVideoRecordingWithPermissionCheck wrappers and the
 * two-argument onRequestPermissionsResult used in this class.
 */
@RuntimePermissions
class RecordVideoActivity : AppCompatActivity() {
    /**
     * Obtained through viewModels(), so the same view model instance outlives configuration
     * changes of this activity.
     */
    private val recordVideoViewModel: RecordVideoViewModel by viewModels()

    /**
     * The video editor's result arrives under [VESDKHelper.VESDK_REQUEST], which is not listed here.
     */
    object RecordVideoConstants {
        // Request code for the document picker started from card_add_video, matched in
        // onActivityResult.
        const val PICK_VIDEO_INTENT_REQ = 1
        const val VIDEO_REQUEST_CODE = 102
    }


    /**
     * Listeners and observers are set up before any video data reaches the view model and before
     * the camera is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_record_video)
        setupCameraView()
        registerListeners()
        registerObservers()

        // When the shared card model already carries video data, that video goes to the view model
        // instead of waiting for a new recording.
        val cardModel = PostCardFactory.getCardModel()
        cardModel.videoData?.let {
            recordVideoViewModel.localVideoSelected(it)
        }

        // The camera is bound only once CAMERA is granted; if it is refused, startCameraView does
        // not run.
        startCameraViewWithPermissionCheck()
    }

    private fun setupCameraView() {
        // CameraView's own permission request is turned off because PermissionsDispatcher handles
        // the CAMERA prompt.
        findViewById<CameraView>(R.id.cameraView).setRequestPermissions(false)
        findViewById<CameraView>(R.id.cameraView).mode = Mode.VIDEO
        // Recording start, end and the finished VideoResult are all reported to the view model;
        // the activity itself only reacts to the LiveData the view model emits. onDestroy removes
        // this listener.
        findViewById<CameraView>(R.id.cameraView).addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                recordVideoViewModel.videoRecordingProcessedEvent(
                        this@RecordVideoActivity,
                        result
                )
            }

            override fun onVideoRecordingStart() {
                recordVideoViewModel.videoRecordingStartedEvent()
            }

            override fun onVideoRecordingEnd() {
                recordVideoViewModel.videoRecordingEndedEvent()
            }
        })

    }

    private fun registerListeners() {
        // Both the overlay image and the record button only toggle state in the view model; the
        // camera starts or stops when recordStateVideoUri emits.
        findViewById<ImageView>(R.id.cameraOverlayImage).setOnClickListener {
            recordVideoViewModel.startStopRecording()
        }

        findViewById<RecordAndPlayAudioButton>(R.id.record_button).setOnClickListener {
            recordVideoViewModel.startStopRecording()
        }

        findViewById<ImageView>(R.id.img_revert_camera).setOnClickListener {
            // Facing is switched on the camera directly and is not tracked by the view model.
            findViewById<CameraView>(R.id.cameraView).toggleFacing()
        }

        findViewById<ImageView>(R.id.toolbar_flash).setOnClickListener {
            // The view model flips the mode and sends it back through cameraFlashMode, which
            // applies it to the camera.
            recordVideoViewModel.toggleFlash()
        }

        findViewById<ImageView>(R.id.toolbar_cancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        findViewById<CardView>(R.id.card_add_video).setOnClickListener {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content Uri that can be opened
            // as a stream and whose read permission can be persisted in onActivityResult.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "video/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, RecordVideoConstants.PICK_VIDEO_INTENT_REQ)
        }
    }

    // An empty uri stops the running recording
    @NeedsPermission(Manifest.permission.CAMERA)
    fun startVideoRecording(videoUri: Uri) {
        // A non-empty Uri must have the file scheme, since toFile throws IllegalArgumentException
        // for any other scheme.
        if (videoUri != Uri.EMPTY) {
            val videoFile = videoUri.toFile()
            // Recording is limited to 300000 ms
            findViewById<CameraView>(R.id.cameraView).takeVideo(videoFile, 300000)
        } else {
            findViewById<CameraView>(R.id.cameraView).stopVideo()
        }
    }

    /**
     * Setting the activity as lifecycle owner lets CameraView open the camera when the activity
     * resumes and close it when it pauses.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun startCameraView() {
        findViewById<CameraView>(R.id.cameraView).setLifecycleOwner(this)
    }

    private fun registerObservers() {
        // Handles four event types; any other event is ignored.
        recordVideoViewModel.postRecordEvent.observe(this, {
            if (it is RecordVideoViewModel.PostRecordEvents.StartVideoEditor) {
                val helper = VESDKHelper()
                // The editor opens on the recorded source Uri together with the settings stored
                // with that file.
                helper.setSourceVideo(sourceUri = it.videoFile.sourceUri)
                helper.startVideoEditor(this, it.videoFile.vesdkSettings)
            } else if (it is RecordVideoViewModel.PostRecordEvents.ShowVideoFileSizeDialog) {
                // The Edit button sends the same video back to localVideoSelected; Cancel only
                // closes the dialog.
                TextDialogFragment().withTag("SizeDiag")
                        .withTitle(getString(R.string.label_photobox_hint_title))
                        .withText(getString(R.string.diag_text_video_too_big))
                        .withRightButton(
                                getString(R.string.label_edit),
                                object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                                    override fun onRightButton(
                                            dialog: TextDialogFragment,
                                            mTag: String?
                                    ) {
                                        recordVideoViewModel.localVideoSelected(
                                                (it as RecordVideoViewModel.PostRecordEvents.ShowVideoFileSizeDialog).videoFile
                                        )
                                    }

                                    override fun onLeftButton(
                                            dialog: TextDialogFragment,
                                            mTag: String?
                                    ) {
                                    }

                                })
                        .withLeftButton(getString(R.string.cancel), null).show(supportFragmentManager)
            } else if (it is RecordVideoViewModel.PostRecordEvents.ShowVideoLengthDialog) {
                // Same flow as the size dialog, but for a video that is too long and under a
                // different tag.
                TextDialogFragment().withTag("LengthDiag")
                        .withTitle(getString(R.string.label_photobox_hint_title))
                        .withText(getString(R.string.diag_text_video_too_long))
                        .withRightButton(
                                getString(R.string.label_edit),
                                object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                                    override fun onRightButton(
                                            dialog: TextDialogFragment,
                                            mTag: String?
                                    ) {
                                        recordVideoViewModel.localVideoSelected(
                                                (it as RecordVideoViewModel.PostRecordEvents.ShowVideoLengthDialog).videoFile
                                        )
                                    }

                                    override fun onLeftButton(
                                            dialog: TextDialogFragment,
                                            mTag: String?
                                    ) {
                                    }

                                })
                        .withLeftButton(getString(R.string.cancel), null).show(supportFragmentManager)
            } else if (it is RecordVideoViewModel.PostRecordEvents.Finish) {
                // Records the analytics event, then returns RESULT_OK to the caller.
                Braze.selectedVideoRecording()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        // Every emitted Uri goes through the CAMERA check: a file Uri starts a recording and
        // Uri.EMPTY stops it.
        recordVideoViewModel.recordStateVideoUri.observe(this, {
            val tmpVideoUri = it!!
            this@RecordVideoActivity.startVideoRecordingWithPermissionCheck(tmpVideoUri)
        })

        // Only TORCH shows the flash-on icon; every other Flash mode shows the off icon.
        recordVideoViewModel.cameraFlashMode.observe(this, {
            findViewById<CameraView>(R.id.cameraView).flash = it
            val imageSource = when (it) {
                Flash.TORCH -> R.drawable.ic_flash_on
                else -> R.drawable.ic_flash_off
            }
            findViewById<ImageView>(R.id.toolbar_flash).setImageDrawable(
                    VectorDrawableCompat.create(
                            resources,
                            imageSource,
                            null
                    )
            )

        })

        // true resets the button's progress, hides its play icon and plays the animation with 300;
        // false plays it with 1. The overlay image is hidden while this flag is true.
        recordVideoViewModel.animateRecordButtonStart.observe(this, {
            val button = findViewById<RecordAndPlayAudioButton>(R.id.record_button)
            if (it) {
                button.progress = 0f
                button.setShowPlayIcon(false)
                button.playAnimation(300)
            } else {
                button.playAnimation(1)
            }

            findViewById<ImageView>(R.id.cameraOverlayImage).visibility =
                    if (it) View.GONE else View.VISIBLE
        })

        // Shows the counter text exactly as the view model formats it.
        recordVideoViewModel.recordingTime.observe(this, {
            findViewById<TextView>(R.id.txt_counter).text = it
        })

        // The visibility observers map true to VISIBLE and false to GONE, so hidden views take up
        // no layout space.
        recordVideoViewModel.cameraFlashVisible.observe(this, { visible ->
            findViewById<ImageView>(R.id.toolbar_flash).visibility =
                    if (visible) View.VISIBLE else View.GONE
        })

        recordVideoViewModel.cameraSwitchVisible.observe(this, { visible ->
            findViewById<ImageView>(R.id.img_revert_camera).visibility =
                    if (visible) View.VISIBLE else View.GONE
        })

        recordVideoViewModel.transparentOverlayGroupVisible.observe(this, { visible ->
            findViewById<Group>(R.id.group_state_recording).visibility =
                    if (visible) View.VISIBLE else View.GONE
        })
    }

    /**
     * Successful results are dispatched by request code. A non-OK result from the editor cancels
     * the whole screen, while a cancelled picker leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RecordVideoConstants.PICK_VIDEO_INTENT_REQ -> {
                    // Missing data becomes Uri.EMPTY. The persistable read grant is taken only for
                    // a real Uri, but the view model is called in both cases.
                    val uri = data?.data ?: Uri.EMPTY
                    if (uri != Uri.EMPTY) {
                        contentResolver.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    recordVideoViewModel.localVideoSelected(this, uri, true)
                }
                // Result of the video editor
                VESDKHelper.VESDK_REQUEST -> {
                    // Without result data nothing is exported and the screen stays open.
                    if (data != null) {
                        val result = EditorSDKResult(data)

                        // Null Uris from the editor are passed on as Uri.EMPTY.
                        val sourceUri: Uri = result.sourceUri ?: Uri.EMPTY
                        val resultUri: Uri = result.resultUri ?: Uri.EMPTY

                        // The editor's settings list is serialized to a JSON string and handed to
                        // the view model with both Uris.
                        val writer = IMGLYFileWriter(result.settingsList)
                        recordVideoViewModel.localVideoExported(
                                this,
                                sourceUri,
                                resultUri,
                                writer.writeJsonAsString()
                        )
                    }
                }
            }
        } else {
            if (requestCode == VESDKHelper.VESDK_REQUEST) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }


    /**
     * Results are forwarded to PermissionsDispatcher's two-argument handler, which runs the
     * waiting NeedsPermission method once the permission is granted.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
                requestCode,
                grantResults
        )
    }

    override fun onDestroy() {
        // Clearing the listeners before super.onDestroy releases the anonymous listener, which
        // holds this activity and the view model. The safe call covers a cameraView lookup that
        // returns null.
        findViewById<CameraView>(R.id.cameraView)?.clearCameraListeners()
        super.onDestroy()
    }
}
