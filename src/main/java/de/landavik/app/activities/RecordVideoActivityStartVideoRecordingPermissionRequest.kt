/*
 * Holds a video URI while storage permission is pending. grant() starts recording with that URI,
 * and proceed() asks again with request code 8; both do nothing once the activity is gone.
 */
package de.landavik.app.activities

import android.net.Uri
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class RecordVideoActivityStartVideoRecordingPermissionRequest(
    target: RecordVideoActivity,
    private val videoUri: Uri,
) : GrantableRequest {

    /**
     * A weak reference keeps the pending request, which lives in a file-level variable, from
     * holding a destroyed activity in memory.
     */
    private val weakTarget: WeakReference<RecordVideoActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_STARTVIDEORECORDING,
            8
        )
    }

    override fun cancel() {
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.startVideoRecording(videoUri)
    }
}
