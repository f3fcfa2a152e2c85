// Stand-in for com.canhub.cropper.CropImageOptions. Written from the app's callers: the crop settings,
// as vars (used as the receiver of options { … }).
package com.canhub.cropper

import android.graphics.Bitmap
import android.net.Uri

/**
 * No field is range-checked here, unlike the library's CropImageOptions, whose validate() rejects
 * values such as an aspect ratio of 0.
 */
class CropImageOptions {
    var guidelines: CropImageView.Guidelines = CropImageView.Guidelines.ON_TOUCH
    var cropShape: CropImageView.CropShape = CropImageView.CropShape.RECTANGLE
    var fixAspectRatio: Boolean = false
    var aspectRatioX: Int = 1
    var aspectRatioY: Int = 1
    var outputRequestWidth: Int = 0
    var outputRequestHeight: Int = 0
    var outputCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var outputCompressQuality: Int = 90
    var outputUri: Uri? = null
    var activityTitle: CharSequence = ""
    var cropMenuCropButtonTitle: CharSequence? = null
    var cropMenuCropButtonIcon: Int = 0

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        fixAspectRatio = true
    }

    fun setRequestedSize(width: Int, height: Int) {
        outputRequestWidth = width
        outputRequestHeight = height
    }
}
