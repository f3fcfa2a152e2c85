/*
 * Converts ApiResponse to and from JSON with Moshi. The adapter for the "data" field is resolved
 * at construction time from the one type argument in types. Missing keys and null values leave a
 * field null instead of throwing. Unknown keys are skipped.
 */
package de.syvalio.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ApiResponse<out T>>() {
  init {
    // ApiResponse has one type parameter. For example, ApiResponse<List<X>> arrives with types set
    // to [List<X>].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "data")

  private val nullableApiErrorAdapter: JsonAdapter<ApiError> = moshi.adapter(ApiError::class.java,
      emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"

  override fun fromJson(reader: JsonReader): ApiResponse<out T> {
    var data: T? = null
    var error: ApiError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike ApiError fields, nothing is checked for null here, so an absent "data" key stays
        // null.
        0 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        1 -> error = nullableApiErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiResponse<T>(
        data = data,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiResponse<out T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("error")
    nullableApiErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
