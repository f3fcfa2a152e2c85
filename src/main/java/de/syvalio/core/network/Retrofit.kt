/*
 * Builds the HTTP stack. buildHttpClient must run first, and its client is passed to
 * buildRetrofitInstance, which parses bodies with Moshi.
 */
package de.syvalio.core.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// A setting: the system property "dbm.baseUrl" (e.g. a local backend replacement) overrides the default.
val BASE_URL: String get() = System.getProperty("dbm.baseUrl") ?: "https://www.postage-shop.example/api/b2c/"
const val REST_TIMEOUT_SEC = 15L

/**
 * BASE_URL is read from the system property on each call, so set the property before building.
 */
fun buildRetrofitInstance(
    okHttpClient: OkHttpClient,
) = Retrofit.Builder()
    .client(okHttpClient)
    .baseUrl(BASE_URL)
    .addConverterFactory(MoshiConverterFactory.create())
    .build()

fun buildHttpClient(
    queryParamInterceptor: Interceptor,
    authInterceptor: Interceptor?,
): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(REST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(REST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .writeTimeout(REST_TIMEOUT_SEC, TimeUnit.SECONDS)
        .addInterceptor(queryParamInterceptor).also {
            // Interceptors run in the order added: query parameters, then auth when one is given,
            // then logging, which logs nothing at level NONE.
            if (authInterceptor != null) {
                it.addInterceptor(authInterceptor)
            }
        }.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .build()
