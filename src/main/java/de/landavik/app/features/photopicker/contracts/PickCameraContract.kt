/*
 * Starts the camera capture intent built by ImageController and reports only whether the activity
 * ended with RESULT_OK. The Options value is never read, and parseResult returns no URI.
 */
package de.landavik.app.features.photopicker.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import de.landavik.app.data.ImageController

class PickCameraContract : ActivityResultContract<PickCameraContract.Options, Boolean>() {

    data class Options(
        val input: String? = null
    )

    override fun createIntent(context: Context, input: Options): Intent {
        /**
         * Indexing values() by ACTION_CAMERA's ordinal yields ACTION_CAMERA itself.
         */
        return ImageController.getInstance().dispatchTakePhotoIntent(
            ImageController.PickImageAction.values()[ImageController.PickImageAction.ACTION_CAMERA.ordinal]
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return if (resultCode == RESULT_OK) {
            true
        } else {
            false
        }
    }
}
