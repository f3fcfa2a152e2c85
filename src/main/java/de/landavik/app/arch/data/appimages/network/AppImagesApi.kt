/*
 * Declares the Retrofit call that fetches the image configuration from the CDN host, parsed with
 * Moshi.
 */
package de.landavik.app.arch.data.appimages.network

import de.landavik.app.rest.utils.MoshiParser
import de.landavik.app.rest.utils.interceptors.Host
import retrofit2.http.GET
import retrofit2.http.Query

interface AppImagesApi {
    @MoshiParser
    @Host(Host.Target.CDN)
    @GET("/app_images.php")
    suspend fun queryAppImages(
        @Query("json") json: String = "1",
        @Query("script_version") scriptVersion: String = "1.1",
        @Query("leanplum_param") leanplumParam: String
    ) : AppImagesResponse
}
