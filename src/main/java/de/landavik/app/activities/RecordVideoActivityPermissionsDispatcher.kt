/*
 * Runs two RecordVideoActivity actions only after runtime permissions are held: camera and audio
 * for the camera view, external storage write for recording. If the permissions are missing, it
 * asks the system and waits for the activity to pass the result to onRequestPermissionsResult,
 * which routes it by request code. For recording, the video URI is kept in a pending request in a
 * file-level variable, so it can be replayed after a grant.
 */
@file:JvmName("RecordVideoActivityPermissionsDispatcher")

package de.landavik.app.activities

import android.Manifest
import android.net.Uri
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTCAMERAVIEW = 7

private val PERMISSION_STARTCAMERAVIEW =
    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

private const val REQUEST_STARTVIDEORECORDING = 8

/**
 * There is one slot shared by all calls, so a second recording request made before the first
 * result arrives replaces the first one's URI.
 */
private var PENDING_STARTVIDEORECORDING: GrantableRequest? = null

internal val PERMISSION_STARTVIDEORECORDING = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun RecordVideoActivity.startVideoRecordingWithPermissionCheck(videoUri: Uri) {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_STARTVIDEORECORDING
        )
    ) {
        startVideoRecording(videoUri)
    } else {
        PENDING_STARTVIDEORECORDING =
            RecordVideoActivityStartVideoRecordingPermissionRequest(this, videoUri)
        // The literal 8 equals REQUEST_STARTVIDEORECORDING, so the result is routed to the
        // recording branch below.
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_STARTVIDEORECORDING,
            8
        )

    }
}

fun RecordVideoActivity.startCameraViewWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(
            this,
            *PERMISSION_STARTCAMERAVIEW
        )
    ) {
        startCameraView()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_STARTCAMERAVIEW,
            7
        )

    }
}

/**
 * Must be called from the activity's own permission callback; codes other than 7 or 8 are ignored.
 */
fun RecordVideoActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
    REQUEST_STARTCAMERAVIEW -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startCameraView()
        }
    }
    REQUEST_STARTVIDEORECORDING -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            PENDING_STARTVIDEORECORDING?.grant()
        }
        // Cleared after a grant and after a denial alike, so a refused request drops its URI and
        // cannot run later.
        PENDING_STARTVIDEORECORDING = null
    }
    else -> {}
}
}
