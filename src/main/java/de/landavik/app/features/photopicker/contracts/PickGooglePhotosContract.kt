/*
 * Launches ImageController's intent for the ACTION_GPHOTOS action and returns the picked image's
 * URI, ignoring the Options value.
 */
package de.landavik.app.features.photopicker.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import de.landavik.app.data.ImageController

class PickGooglePhotosContract : ActivityResultContract<PickGooglePhotosContract.Options, Uri?>() {

    data class Options(
        val input: String? = null
    )

    override fun createIntent(context: Context, input: Options): Intent {
        return ImageController.getInstance().dispatchTakePhotoIntent(
            ImageController.PickImageAction.values()[ImageController.PickImageAction.ACTION_GPHOTOS.ordinal]
        )
    }

    /**
     * There are three outcomes: null when the result is not RESULT_OK, Uri.EMPTY when RESULT_OK
     * arrives without an intent or data URI, and the data URI otherwise. Callers must tell null
     * and Uri.EMPTY apart.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == RESULT_OK) {
            if (intent != null) {
                intent.data ?: Uri.EMPTY
            } else {
                Uri.EMPTY
            }
        } else {
            null
        }
    }
}
