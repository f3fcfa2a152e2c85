// Stand-in for com.canhub.cropper.CropImageView (only its nested types are used by the app; the
// served successor dropped the API the app calls). Written from the app's callers.
package com.canhub.cropper

import android.net.Uri

class CropImageView private constructor() {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    enum class CropShape { RECTANGLE, OVAL }

    /** Outcome of a crop: the cropped image's content Uri, or the error that stopped it. */
    class CropResult(
        val originalUri: Uri?,
        val uriContent: Uri?,
        val error: Exception?,
    ) {
        val isSuccessful: Boolean
            get() = error == null
    }
}
