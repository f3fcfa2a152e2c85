/*
 * Wraps a multipart body in a ProgressRequestBody reporting upload percent.
 */
package de.syvalio.core.network.misc

import okhttp3.MultipartBody

fun MultipartBody.asProgressRequestBody(
    onUploadProgress: (Int) -> Unit
): ProgressRequestBody {
    return ProgressRequestBody(this, onUploadProgress)
}
