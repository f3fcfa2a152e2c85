@file:JvmName("RecordAudioActivityPermissionsDispatcher")

package de.landavik.app.features.recordaudio

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_STARTRECORDING = 6

private val PERMISSION_STARTRECORDING = arrayOf(Manifest.permission.RECORD_AUDIO)

/**
 * PermissionsDispatcher helper of the audio recorder (features copy; the generated one was not in
 * the sources).
 *
 * Records at once if the microphone permission is held; otherwise the request result arrives in
 * onRequestPermissionsResult under code 6.
 */
internal fun RecordAudioActivity.startRecordingWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTRECORDING)) {
        startRecording()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_STARTRECORDING, REQUEST_STARTRECORDING)
    }
}

internal fun RecordAudioActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Recording starts only when every result is granted; a denial does nothing.
        REQUEST_STARTRECORDING -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            startRecording()
        }
    }
}
