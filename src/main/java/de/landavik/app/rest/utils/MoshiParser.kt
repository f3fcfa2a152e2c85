package de.landavik.app.rest.utils

/**
 * Marks a Retrofit method whose request and response bodies go through Moshi. Methods without it
 * use Gson (@SerializedName DTOs); [MoshiGsonConverterFactory] switches on it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MoshiParser
