/*
 * Decodes the image behind a content URI into a bitmap once, when the object is built, and later
 * uploads it as the user's avatar. On upload the bitmap is re-encoded as JPEG at quality 95 and
 * sent as the multipart part "avatar", alongside the auth fields that CheckoutClient adds to the
 * parameter map. The callback receives the server's avatar string on success. It receives null
 * when the image could not be opened, when the server reports failure, or when the request errors.
 */
package de.landavik.app.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import de.landavik.app.CardApplication
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.CheckoutClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AvatarUploader(val avatarUri: Uri) {
    private var avatarBitmap: Bitmap? = null

    /**
     * Decoding runs on the constructing thread. If the URI cannot be opened, avatarBitmap stays
     * null and upload later reports null. Exceptions other than FileNotFoundException are not
     * caught here.
     */
    init {
        try {
            avatarBitmap =
                CardApplication.instance.contentResolver.openInputStream(avatarUri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            // ignore
        }
    }

    fun upload(callback: (String?) -> Unit) {
        val service = MpcApi.getUserService()
        val params: MutableMap<String, okhttp3.RequestBody> = HashMap()
        val imageType = "application/octet-stream"

        // The auth parameters go into the same map that is sent with the request, so they must be
        // added before uploadAvatar is called.
        CheckoutClient.addAuthParameters(params)

        // Without a bitmap, the elvis branch calls the callback with null straight away on the
        // calling thread, and no request is made.
        avatarBitmap?.let { bitmap ->
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos)
            val body = RequestBody.create(imageType.toMediaTypeOrNull(), bos.toByteArray())
            val single = service.uploadAvatar(params, MultipartBody.Part.createFormData("avatar", "file", body))
            // The request runs on the IO scheduler and results are delivered on the main thread.
            // The returned subscription is not kept, so the upload is never cancelled from here.
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MpcApi.MPCAvatarUploadResponse ->
                    if (response.success) {
                        callback.invoke(response.avatar)
                    } else {
                        callback.invoke(null)
                    }
                },
                    { e: Throwable? ->
                        Log.e("AvatarUploader", "Upload failed...")
                        callback.invoke(null)
                    })
        } ?: callback.invoke(null)
    }
}
