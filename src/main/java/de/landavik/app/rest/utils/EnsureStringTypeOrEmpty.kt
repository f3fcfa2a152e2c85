/*
 * Declares a Moshi qualifier for loosely typed strings and an object of lenient adapters that read
 * any JSON token into a String or Boolean instead of failing on a type mismatch, and write the
 * plain value back.
 */
package de.landavik.app.rest.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/** A string field the backend may send as a number, a boolean or null: read as text, null as "". */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EnsureStringTypeOrEmpty

/** The Moshi adapters behind [EnsureStringTypeOrEmpty] and [ForceToBoolean]. */
object LenientTypeAdapters {

    @FromJson
    @EnsureStringTypeOrEmpty
    fun stringFromJson(reader: JsonReader): String = when (reader.peek()) {
        // The null must be consumed before returning "", or the reader would stay on that token.
        JsonReader.Token.NULL -> reader.nextNull<String>().let { "" }
        // e.g. true reads as "true".
        JsonReader.Token.BOOLEAN -> reader.nextBoolean().toString()
        // nextString also takes numbers, so 12.5 reads as "12.5".
        JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString()
        else -> reader.skipValue().let { "" }
    }

    @ToJson
    fun stringToJson(writer: JsonWriter, @EnsureStringTypeOrEmpty value: String?) {
        // A null value writes "", so the output stays a string.
        writer.value(value.orEmpty())
    }

    @FromJson
    @ForceToBoolean
    fun booleanFromJson(reader: JsonReader): Boolean = when (reader.peek()) {
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        // Any non-zero number counts as true, e.g. 0.5 or -1.
        JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
        // e.g. " True " trims and lowercases to "true", so true; "yes" or "2" give false.
        JsonReader.Token.STRING -> reader.nextString().trim().lowercase().let { it == "1" || it == "true" }
        else -> reader.skipValue().let { false }
    }

    @ToJson
    fun booleanToJson(writer: JsonWriter, @ForceToBoolean value: Boolean) {
        writer.value(value)
    }
}
