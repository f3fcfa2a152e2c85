/*
 * Lets a caller ask for images and get back a list of URIs. createIntent chooses between the
 * system image picker and the app's own PhotoPickerActivity. parseResult reads whichever reply
 * comes back: either a "result" list extra from the in-app picker, or the data URI plus clip data
 * items from the system picker.
 */
package de.landavik.app.features.photopicker.contracts

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

import de.landavik.app.analytics.VariableManager
import de.landavik.app.features.photopicker.PhotoPickerActivity

class PhotoPickerContract : ActivityResultContract<PhotoPickerContract.Options, List<@JvmSuppressWildcards Uri>>() {

    data class Options(
        val min: Int = 0,
        val max: Int = 0
    )

    /**
     * Collects the data URI first and then each non-null clip item into an insertion-ordered set,
     * so a URI sent both ways appears only once.
     */
    private fun getClipDataUris(intent: Intent): List<Uri> {
        val resolver = mutableSetOf<Uri>()
        intent.data?.let {
            resolver.add(it)
        }
        val clipData = intent.clipData
        if (clipData == null && resolver.isEmpty()) {
            return emptyList()
        } else if (clipData != null) {
            val itemCount = clipData.itemCount
            for (index in 0 until itemCount) {
                val uri: Uri? = clipData.getItemAt(index).uri
                if (uri != null) {
                    resolver.add(uri)
                }
            }
        }
        return ArrayList(resolver)
    }

    override fun createIntent(context: Context, input: Options): Intent {
        // The system picker is used only when the flag is on, the picker is available and max fits
        // its limit; otherwise the in-app activity receives min and max as extras.
        return if (VariableManager.enableNativePhotoPicker && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable() && input.max <= MediaStore.getPickImagesMaxLimit()) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
                // With max at 0 or 1 the extra is left out, so the system picker allows a single
                // image.
                if (input.max > 1) {
                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, input.max)
                }
            }
        } else {
            Intent(
                context, PhotoPickerActivity::class.java
            ).apply {
                putExtra("min", input.min)
                putExtra("max", input.max)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // The in-app picker returns a "result" list; the system picker returns data / clip data
        return if (resultCode == RESULT_OK) {
            intent?.getParcelableArrayListExtra<Uri>("result")
                ?: (if (intent != null) getClipDataUris(intent) else arrayListOf())
        } else {
            arrayListOf()
        }
    }
}
