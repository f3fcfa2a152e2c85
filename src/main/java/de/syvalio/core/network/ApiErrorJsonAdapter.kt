/*
 * Converts ApiError to and from JSON with Moshi. fromJson records in a bitmask which of the three
 * keys it has read. When all three are present it calls the plain constructor. Otherwise it calls
 * Kotlin's default-argument constructor through reflection, and caches that constructor after the
 * first lookup. toJson always writes all three keys.
 */
package de.syvalio.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
  /**
   * Index order here must match the branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Filled lazily on the first partial object. Two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

  override fun fromJson(reader: JsonReader): ApiError {
    var code: String? = null
    var title: String? = null
    var message: String? = null
    // All bits start set, and reading field i clears bit i. Bits still set tell the default
    // constructor which parameters to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means only the low three bits are clear, so every field was read. Example: only
    // "code" present leaves mask0 at -7, so title and message get their defaults through
    // reflection.
    if (mask0 == 0xfffffff8.toInt()) {
      return ApiError(
          code = code!!,
          title = title!!,
          message = message!!
      )
    }
    // The trailing Int mask and DefaultConstructorMarker parameters select the synthetic
    // constructor that applies default values.
    val localConstructor: Constructor<ApiError> = this.constructorRef ?:
        ApiError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        title,
        message,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
