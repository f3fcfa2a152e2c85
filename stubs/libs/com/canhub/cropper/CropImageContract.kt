// Stand-in for com.canhub.cropper.CropImageContract. Written from the app's callers. No cropping
// screen is rebuilt: the contract answers synchronously and hands the input image back as the
// cropped result (an error result when there is no input image).
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(Intent.ACTION_EDIT).setDataAndType(input.uri, "image/*")

    override fun getSynchronousResult(
        context: Context,
        input: CropImageContractOptions,
    ): SynchronousResult<CropImageView.CropResult> = SynchronousResult(handBack(input.uri))

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        if (resultCode == Activity.RESULT_OK) {
            handBack(intent?.data)
        } else {
            CropImageView.CropResult(intent?.data, null, RuntimeException("crop cancelled"))
        }

    private fun handBack(uri: android.net.Uri?): CropImageView.CropResult =
        if (uri != null) {
            CropImageView.CropResult(uri, uri, null)
        } else {
            CropImageView.CropResult(null, null, IllegalArgumentException("no image to crop"))
        }
}
