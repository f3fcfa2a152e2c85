/*
 * Reads the image behind a content Uri, uploads it through AvatarApi as a JPEG multipart part and
 * wraps the reply or any thrown error in an Either. Reading and the call both run on
 * Dispatchers.IO, and the URL of the reply is returned, or an empty string if it has none.
 * Cancellation is rethrown; every other Throwable is logged and mapped to a Failure.
 */
package de.landavik.app.arch.data.avatar

import android.content.Context
import android.net.Uri
import de.landavik.app.arch.data.network.avatar.AvatarApi
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import timber.log.Timber

/** Reads the picture behind the Uri through [context] and sends it as the "avatar" part. */
class AvatarServiceImpl(
    private val avatarApi: AvatarApi,
    private val context: Context,
) : AvatarService {

    override suspend fun uploadAvatar(image: Uri): Either<Failure, String> = try {
        val response = withContext(Dispatchers.IO) {
            // A Uri the resolver cannot open gives null, and the IOException made from it ends as
            // Failure.Network. The whole image is held in memory, and use closes the stream after
            // reading.
            val bytes = context.contentResolver.openInputStream(image)?.use { it.readBytes() }
                ?: throw IOException("cannot read $image")
            // The part is always labelled avatar.jpg and image/jpeg, whatever format the source
            // has.
            val part = MultipartBody.Part.createFormData(
                "avatar", "avatar.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            avatarApi.uploadAvatar(part)
        }
        // A missing success flag (null) counts as success; only an explicit false is a refusal.
        if (response.apiSuccess == false) {
            Either.Left(Failure.Api(response.localizedErrorTitle.orEmpty(), response.localizedErrorMessage.orEmpty()))
        } else {
            Either.Right(response.url.orEmpty())
        }
    } catch (ce: CancellationException) {
        // Without this rethrow the catch-all below would turn a cancelled upload into
        // Failure.Unknown.
        throw ce
    } catch (t: Throwable) {
        Timber.e(t)
        // SocketTimeoutException is an IOException, so it must be tested first to become Timeout
        // rather than Network.
        when (t) {
            is HttpException -> Either.Left(Failure.Server(t))
            is SocketTimeoutException -> Either.Left(Failure.Timeout)
            is IOException -> Either.Left(Failure.Network)
            else -> Either.Left(Failure.Unknown)
        }
    }
}
