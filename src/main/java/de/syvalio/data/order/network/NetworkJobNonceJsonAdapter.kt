/*
 * Converts NetworkJobNonce to and from a JSON object through Moshi's streaming reader and writer,
 * with job_nonce as the only key it reads. Reading walks the object key by key, keeps the last
 * job_nonce string seen and skips every other key. Writing emits an object holding just that key.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkJobNonceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkJobNonce>() {
  /**
   * selectName returns index 0 for job_nonce and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkJobNonce)"

  override fun fromJson(reader: JsonReader): NetworkJobNonce {
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for job_nonce throws at once rather than counting as absent.
        0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "job_nonce", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without job_nonce, such as {}, throws here as a missing property.
    return NetworkJobNonce(
        value = value__ ?: throw Util.missingProperty("value__", "job_nonce", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkJobNonce?) {
    // Null is rejected, so callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_nonce")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
