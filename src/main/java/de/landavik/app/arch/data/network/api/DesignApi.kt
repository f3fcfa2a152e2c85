package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.responses.DesignSliderResponse
import de.landavik.app.rest.utils.interceptors.Host
import retrofit2.http.GET
import retrofit2.http.Query

/** The design store host (pref storeURL). */
interface DesignApi {

    /** The featured designs per store category of the home screen slider. */
    @Host(Host.Target.STORE)
    @GET("store/design_slider.php")
    suspend fun queryDesignSlider(@Query("lang") language: String? = null): DesignSliderResponse
}
