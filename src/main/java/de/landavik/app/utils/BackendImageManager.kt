package de.landavik.app.utils

import com.google.gson.annotations.SerializedName
import de.landavik.app.model.ActionModel
import de.landavik.app.model.URLModel
import de.landavik.app.rest.MpcApi
import de.landavik.app.rest.utils.interceptors.Host
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import timber.log.Timber

/**
 * The CDN's app images (`/app_images.php`) for the legacy screens: home tiles, the top slider,
 * product info headers and card layout previews. Loaded once; a failed load is tried again on the
 * next [refreshIfNeeded].
 */
class BackendImageManager private constructor() {

    interface OnRefreshListener {
        fun onSuccess(backendImageManager: BackendImageManager)
        fun onError(backendImageManager: BackendImageManager)
    }

    private interface ImagesService {
        @Host(Host.Target.CDN)
        @GET("/app_images.php")
        fun queryAppImages(
            @Query("json") json: String = "1",
            @Query("script_version") scriptVersion: String = "1.1",
            @Query("leanplum_param") leanplumParam: String = "",
        ): Call<AppImages>
    }

    private class AppImages(
        @SerializedName("top_slider") val topSlider: ArrayList<ActionModel>? = null,
        @SerializedName("homescreen") val homescreen: HashMap<String, URLModel>? = null,
        @SerializedName("homescreen_ab") val homescreenAb: HashMap<String, URLModel>? = null,
        @SerializedName("product_info") val productInfo: HashMap<String, URLModel>? = null,
        @SerializedName("motives") val motives: HashMap<String, URLModel>? = null,
    )

    private var images: AppImages? = null
    private val waiting = ArrayList<OnRefreshListener>()

    /** Calls [listener] (on the main thread) once the images are there, loading them if needed. */
    fun refreshIfNeeded(listener: OnRefreshListener) {
        if (images != null) {
            listener.onSuccess(this)
            return
        }
        waiting.add(listener)
        if (waiting.size > 1) return // a load is already running
        MpcApi.getClient().create(ImagesService::class.java).queryAppImages().enqueue(object : Callback<AppImages> {
            override fun onResponse(call: Call<AppImages>, response: Response<AppImages>) {
                if (response.isSuccessful) images = response.body()
                finish()
            }

            override fun onFailure(call: Call<AppImages>, t: Throwable) {
                Timber.e(t)
                finish()
            }
        })
    }

    private fun finish() {
        val listeners = ArrayList(waiting)
        waiting.clear()
        listeners.forEach { if (images != null) it.onSuccess(this) else it.onError(this) }
    }

    fun getProductInfoImages(): HashMap<String, URLModel>? = images?.productInfo

    /** The home tiles; [abVariant] picks the A/B test's set. */
    fun getHomescreenImages(abVariant: Boolean): HashMap<String, URLModel>? =
        if (abVariant) images?.homescreenAb else images?.homescreen

    /** A copy of the top slider's entries, so callers may add to it. */
    fun getSliderImages(): ArrayList<ActionModel>? = images?.topSlider?.let { ArrayList(it) }

    /** The card layout previews by layout key ("standard", "collage", ...). */
    fun getMotiveImages(): HashMap<String, URLModel>? = images?.motives

    companion object {
        private val shared by lazy { BackendImageManager() }

        @JvmStatic
        fun getInstance(): BackendImageManager = shared
    }
}
