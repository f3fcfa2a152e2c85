package de.landavik.app.rest.utils.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Moves the requests of methods marked @Host to that host's scheme, host and port; [hostUrl] gives
 * the base URL of a target (read per request, so a changed setting applies at once; null: no switch).
 */
class HostInterceptor(private val hostUrl: (Host.Target) -> String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = request.tag(Invocation::class.java)?.method()?.getAnnotation(Host::class.java)?.value
            ?: return chain.proceed(request)
        val host = hostUrl(target)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
