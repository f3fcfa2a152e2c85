/*
 * Routes each Retrofit body conversion to Moshi or Gson by the method's annotations, building both
 * delegate factories once per instance. The default Moshi registers the lenient qualifier adapters
 * ahead of the Kotlin reflection factory.
 */
package de.landavik.app.rest.utils

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Picks the body converter per method: Moshi for methods marked @MoshiParser, Gson for the rest.
 */
class MoshiGsonConverterFactory(
    moshi: Moshi = defaultMoshi,
    gson: Gson = Gson()
) : Converter.Factory() {

    private val moshiFactory = MoshiConverterFactory.create(moshi)
    private val gsonFactory = GsonConverterFactory.create(gson)

    private fun pick(methodAnnotations: Array<out Annotation>): Converter.Factory =
        if (methodAnnotations.any { it is MoshiParser }) moshiFactory else gsonFactory

    /**
     * Retrofit passes the method's annotations here, so a marked method gets the Moshi converter.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? = pick(annotations).responseBodyConverter(type, annotations, retrofit)

    /**
     * Decides by methodAnnotations, not parameterAnnotations, because the marker targets
     * functions.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        pick(methodAnnotations).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        // Moshi consults adapters in the order added, so the qualifier adapters take precedence
        // over reflection.
        val defaultMoshi: Moshi = Moshi.Builder()
            .add(LenientTypeAdapters)
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
