package de.syvalio.data.stampcustomization.contract

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

class PhotoPickContract : ActivityResultContract<Int, List<Uri>>() {
    /**
     * parseResult must run on the delegate that built the intent; it is chosen anew for every
     * request.
     */
    private var pickDelegate: ActivityResultContract<PickVisualMediaRequest, *> =
        PickVisualMedia()

    override fun createIntent(context: Context, input: Int): Intent {
        // More than one image switches the delegate to multi-selection; otherwise single selection is used
        if (input > 1) {
            pickDelegate =
                PickMultipleVisualMedia(input)
        } else {
            pickDelegate = PickVisualMedia()
        }
        return pickDelegate.createIntent(
            context, PickVisualMediaRequest(PickVisualMedia.ImageOnly)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // Multi-selection yields a list; a single pick yields a Uri or null, so a cancelled pick
        // becomes an empty list.
        return when (
            val parsedData = pickDelegate.parseResult(resultCode, intent)) {
            is List<*> -> parsedData as List<Uri>
            else -> listOfNotNull(parsedData as? Uri)
        }
    }

    override fun getSynchronousResult(
        context: Context, input: Int
    ): SynchronousResult<List<Uri>>? = null
}
