/*
 * Converts between the upload-result JSON object and NetworkOrderUploadResult, mapping the wire
 * keys job_nonce and thumbnail to the nonce and thumbnailUrl properties. fromJson fills local
 * slots as keys arrive in any order and builds the object only after the closing brace is
 * consumed. toJson writes both keys back in a fixed order.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkOrderUploadResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkOrderUploadResult>() {
  /**
   * Index order matters: selectName returns 0 for job_nonce and 1 for thumbnail, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_nonce", "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nonce")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkOrderUploadResult)"

  public override fun fromJson(reader: JsonReader): NetworkOrderUploadResult {
    var nonce: String? = null
    var thumbnailUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than being stored, and a repeated key
        // overwrites the earlier value.
        0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "job_nonce",
            reader)
        1 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
            "thumbnail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, so construction throws; for example,
    // {"job_nonce":"x"} fails on thumbnail.
    return NetworkOrderUploadResult(
        nonce = nonce ?: throw Util.missingProperty("nonce", "job_nonce", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkOrderUploadResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.endObject()
  }
}
