package de.landavik.app.arch.data.network.avatar

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse
import de.landavik.app.rest.utils.MoshiParser
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Uploads the account picture of the user of the session (file part "avatar"). */
interface AvatarApi {

    @MoshiParser
    @Multipart
    @POST("mobile/avatar.php")
    suspend fun uploadAvatar(@Part avatar: MultipartBody.Part): AvatarResponse

    /** url: where the uploaded picture is served. */
    data class AvatarResponse(
        @Json(name = "success") override val apiSuccess: Boolean? = null,
        @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
        @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
        val url: String? = null
    ) : ApiResponse
}
