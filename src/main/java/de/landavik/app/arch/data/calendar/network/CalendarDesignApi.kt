/*
 * Retrofit endpoint that fetches calendar designs as a suspending GET and returns them decoded
 * into CalendarDesignResponse.
 */
package de.landavik.app.arch.data.calendar.network

import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarDesignApi {
    /**
     * Each query parameter has a default, so a call with no arguments still sends json,
     * script_version and product_type with the values shown.
     */
    @GET("mobile/app_images.php")
    @MoshiParser
    suspend fun queryDesigns(
            @Query("json") json: String = "1",
            @Query("script_version") scriptVersion: String = "1.1",
            @Query("product_type") productType: String = "calendar_a4"
    ): CalendarDesignResponse
}
