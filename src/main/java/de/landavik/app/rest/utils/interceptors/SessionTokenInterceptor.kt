package de.landavik.app.rest.utils.interceptors

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * The APIs send the field jwt as a placeholder ("auto" or "1"). With a session, this puts the
 * session token from [token] in its place (form and multipart bodies) and sends it as the
 * Myp-Auth bearer header too (for JSON bodies and GETs). Without a session the request goes out
 * unchanged and the backend answers as for a guest.
 */
class SessionTokenInterceptor(private val token: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val session = token()?.takeIf { it.isNotBlank() } ?: return chain.proceed(request)
        val body = when (val original = request.body) {
            is FormBody -> withToken(original, session)
            is MultipartBody -> withToken(original, session)
            else -> original
        }
        return chain.proceed(
            request.newBuilder()
                .header(AUTH_HEADER, "Bearer $session")
                .method(request.method, body)
                .build()
        )
    }

    private fun withToken(body: FormBody, session: String): FormBody {
        val form = FormBody.Builder()
        for (i in 0 until body.size) {
            val value = body.value(i)
            form.add(body.name(i), if (body.name(i) == JWT && value in PLACEHOLDERS) session else value)
        }
        return form.build()
    }

    private fun withToken(body: MultipartBody, session: String): MultipartBody {
        val multipart = MultipartBody.Builder(body.boundary).setType(body.type)
        for (part in body.parts) {
            val isJwt = part.headers?.get("Content-Disposition")?.contains("name=\"$JWT\"") == true
            if (isJwt && textOf(part.body) in PLACEHOLDERS) {
                multipart.addPart(part.headers, session.toRequestBody(part.body.contentType()))
            } else {
                multipart.addPart(part)
            }
        }
        return multipart.build()
    }

    private fun textOf(body: RequestBody): String? =
        if (body.contentLength() in 0..8) Buffer().also { body.writeTo(it) }.readUtf8() else null

    private companion object {
        const val JWT = "jwt"
        const val AUTH_HEADER = "Myp-Auth"
        val PLACEHOLDERS = setOf("auto", "1")
    }
}
