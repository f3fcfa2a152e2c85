package de.landavik.app.arch.data.avatar

import android.net.Uri
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

/** Uploads the account picture of the signed-in user. */
interface AvatarService {
    /** Uploads the local image [image]; Right holds the URL the picture is served under. */
    suspend fun uploadAvatar(image: Uri): Either<Failure, String>
}
