/*
 * Adds fixed client headers, the device locale and the manifest SDK key to each OkHttp request
 * before passing it down the chain; the key is read again on every call.
 */
package de.syvalio.sdk.network

import android.content.Context
import android.content.pm.PackageManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

internal class SdkQueryParamInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val originalHttpUrl = originalRequest.url

        // header() replaces any header of the same name already on the request rather than adding
        // a duplicate.
        val requestBuilder = chain.request().newBuilder()

        // Locale toString joins language and country with an underscore, e.g. de_DE, or gives just
        // de when no country is set.
        val locale = Locale.getDefault().toString()
        val platform = "android"
        val version = "1.0"
        val client_type = "sdk"
        val apiKey: String = getSDKKey(context)
        val client_slug = "dbm-api-b2c"

        // Request customization: add request headers
        requestBuilder.header("locale", locale)
            .header("platform", platform)
            .header("version", version)
            .header("client_type", client_type)
            .header("api_key", apiKey)
            .header("client_slug", client_slug)

        val url = originalHttpUrl.newBuilder().build()

        requestBuilder.url(url)

        val newRequest: Request = requestBuilder.build()

        return chain.proceed(newRequest)
    }

    private fun getSDKKey(context: Context): String {
        val app = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

        val bundle = app.metaData

        // A missing meta-data bundle or key yields an empty string, which the check turns into an
        // IllegalStateException that aborts this request.
        return (bundle?.getString("de.syvalio.sdk.key", "") ?: "").also {
            check(it.isNotEmpty()) {"Please provide your SDK Key as manifest meta-data as described in the documentation."}
        }
    }
}
