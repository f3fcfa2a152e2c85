package de.landavik.app.features.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import de.landavik.app.features.photopicker.contracts.PhotoPickerContract as PickerContract

/**
 * Picks up to [Options.maxItems] photos for the card and calendar screens, through the app's
 * photo picker. When picking is optional ([Options.isPhotoSelectionAllowedOrNeeded] false) the
 * picker may also be closed with no photo.
 */
class PhotoPickerContract : ActivityResultContract<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>() {

    data class Options @JvmOverloads constructor(
        val minItems: Int = 1,
        val maxItems: Int = 1,
        val isPhotoSelectionAllowedOrNeeded: Boolean = true,
    )

    private val picker = PickerContract()

    override fun createIntent(context: Context, input: Options): Intent = picker.createIntent(
        context,
        PickerContract.Options(
            min = if (input.isPhotoSelectionAllowedOrNeeded) input.minItems else 0,
            max = input.maxItems
        )
    )

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = picker.parseResult(resultCode, intent)
}
