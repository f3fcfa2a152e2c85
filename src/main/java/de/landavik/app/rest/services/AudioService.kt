package de.landavik.app.rest.services

import de.landavik.app.model.SongData
import de.landavik.app.model.SongEncData
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The music library of audio cards: song list, the encrypted song file and its key. */
interface AudioService {

    @FormUrlEncoded
    @POST("mobile/audio.php")
    fun querySongList(
        @Field("method") method: String,
        @Field("store_id") storeId: String?
    ): Single<SongListResponse>

    /** token: a JWS whose payload names the song. */
    @FormUrlEncoded
    @POST("mobile/audio.php")
    fun querySongEncData(
        @Field("method") method: String,
        @Field("token") token: String
    ): Single<SongEncDataResponse>

    @GET
    fun getKey(@Url keyUrl: String): Single<ResponseBody>

    @Streaming
    @GET
    fun downloadSong(@Url fileUrl: String): Single<ResponseBody>

    class SongListResponse(val success: Boolean = false, val songList: List<SongData> = emptyList())

    class SongEncDataResponse(val success: Boolean, val songEncData: SongEncData)
}
