package de.landavik.app.rest

import de.landavik.app.rest.utils.MoshiGsonConverterFactory
import de.landavik.app.rest.utils.PostTransferListener
import de.landavik.app.rest.utils.interceptors.Host
import de.landavik.app.rest.utils.interceptors.HostInterceptor
import de.landavik.app.rest.utils.interceptors.SessionTokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The OkHttp and Retrofit setup of the app backend: the @Host switch, the session token in place of
 * jwt=auto/1, Moshi or Gson per method, and timeouts long enough for photo and video uploads.
 */
object Client {

    /**
     * Where @Host targets go, e.g. the CDN base URL; read on every request. MpcApi sets it to the
     * prefs that the remote config fills (cdnURL, storeURL).
     */
    @JvmStatic
    var hostUrl: (Host.Target) -> String? = { null }

    /** The session token of the logged-in user (empty or null for guests); set by MpcApi. */
    @JvmStatic
    var sessionToken: () -> String? = { null }

    /** Upload bodies (ContentUriRequestBody) report their progress here while one is set. */
    @JvmStatic
    @Volatile
    var transferListener: PostTransferListener? = null

    @JvmStatic
    fun provideOkHttpClient(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .addInterceptor(HostInterceptor { hostUrl(it) })
        .addInterceptor(SessionTokenInterceptor { sessionToken() })
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))

    /** Bodies by Moshi or Gson (see @MoshiParser); calls as Call, suspend fun or RxJava 2. */
    @JvmStatic
    fun provideRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiGsonConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
