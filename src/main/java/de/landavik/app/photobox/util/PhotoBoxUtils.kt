package de.landavik.app.photobox.util

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.photobox.model.PhotoBoxModel
import de.landavik.app.photobox.model.Picture
import de.landavik.app.utils.ProgressBarDialogHUD
import de.landavik.app.utils.SharedPreferencesManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source
import org.json.JSONObject
import timber.log.Timber
import java.io.File

/**
 * Photo box helpers: the preview image models of the chosen photos and the upload of the box
 * (`mobile/upload_photobox.php`).
 */
class PhotoBoxUtils @JvmOverloads constructor(private val context: Context? = null) {

    /** Gives every picture that has none an image model read from its photo. */
    fun preparePicturesForPreview(pictures: List<Picture>) {
        pictures.filter { it.imageModel == null }.forEach { preparePictureForPreview(it) }
    }

    /** (Re)reads the picture's image model from its photo path, e.g. after it was changed. */
    @JvmOverloads
    fun preparePictureForPreview(picture: Picture, data: Intent? = null) {
        picture.imageModel = picture.imagePath?.let { path ->
            if (path.startsWith("/")) File(path).toURI().toString().toImageModel() else path.toImageModel()
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }

        /**
         * Without [picture]: opens the photo box job (style, box, amount, message and the card model's
         * recipients as JSON) and returns its job id. With [picture] and [jobid]: uploads the picture's generated print,
         * reporting progress to [progress], and returns the number of pictures the job now holds,
         * which equals the picture's position when the pictures go up in order. Null on failure.
         */
        @JvmStatic
        fun doPhotoUpload(
            model: PhotoBoxModel,
            version: String,
            picture: Picture?,
            jobid: String?,
            progress: ProgressBarDialogHUD.IProgressBarListener?,
        ): String? {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("script_version", version)
            if (picture == null) {
                body.addFormDataPart("step", "init")
                body.addFormDataPart(
                    "data", Gson().toJson(
                        mapOf(
                            "style" to model.assignedStyle?.name,
                            "box" to model.assignedBox.name,
                            "amount" to model.assignedAmount?.amount,
                            "product_code" to model.assignedAmount?.productCode,
                            "message" to if (model.hasCustomMessage) model.assignedCustomMessage else "",
                            // The box goes to each recipient, with national or international postage
                            "receipts" to Gson().toJson(PostCardFactory.getCardModel().recipients),
                        )
                    )
                )
            } else {
                val file = File(picture.generatedPath ?: return null)
                body.addFormDataPart("step", "upload")
                body.addFormDataPart("data", Gson().toJson(mapOf("jobid" to jobid, "position" to picture.assignedPosition)))
                body.addFormDataPart("photo", file.name, ProgressBody(file, progress))
            }
            val request = Request.Builder()
                .url(SharedPreferencesManager.getBaseUrl().trimEnd('/') + "/mobile/upload_photobox.php")
                .post(body.build())
                .build()
            return try {
                client.newCall(request).execute().use { response ->
                    val json = JSONObject(response.body?.string().orEmpty())
                    when {
                        !json.optBoolean("success") -> null
                        picture == null -> json.optString("jobid").ifEmpty { null }
                        else -> json.optInt("pages").toString()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "photo box upload failed")
                null
            }
        }
    }

    /** A JPEG file body that reports the written share (0..100) to the listener. */
    private class ProgressBody(
        private val file: File,
        private val listener: ProgressBarDialogHUD.IProgressBarListener?,
    ) : RequestBody() {
        override fun contentType() = "image/jpeg".toMediaType()

        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length().coerceAtLeast(1)
            var written = 0L
            file.source().buffer().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    written += read
                    sink.flush()
                    listener?.progressUpdateEvent(written * 100f / total, written.toFloat(), total.toFloat())
                }
            }
        }
    }
}
