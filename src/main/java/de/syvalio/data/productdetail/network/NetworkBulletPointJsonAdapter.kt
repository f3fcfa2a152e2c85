/*
 * Reads and writes NetworkBulletPoint as a JSON object with the keys icon, title and text. One
 * String adapter serves all three fields. fromJson streams the object and matches each key by
 * index against options, then builds the result only after every key was seen. toJson writes the
 * three keys in a fixed order.
 */
package de.syvalio.data.productdetail.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkBulletPointJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkBulletPoint>() {
  /**
   * selectName returns 0, 1 and 2 in this key order, so reordering breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "text")

  /**
   * This single instance decodes and encodes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkBulletPoint").append(')') }

  override fun fromJson(reader: JsonReader): NetworkBulletPoint {
      var iconUrl: String? = null
      var title: String? = null
      var description: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // Unlisted keys give -1. A duplicated key overwrites the earlier value.
        when (reader.selectName(options)) {
          // An explicit JSON null throws at once. A missing key is only caught after the loop.
          0 -> iconUrl = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("iconUrl", "icon", reader)
          1 -> title = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("title", "title", reader)
          2 -> description = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("description", "text", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Example: {"icon":"a","title":"b"} leaves description null, so missingProperty reports
      // description/text.
      return NetworkBulletPoint(
          iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "text", reader)
          )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkBulletPoint?) {
      // Null values are refused here; callers must wrap the adapter with nullSafe to allow them.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("icon")
      stringAdapter.toJson(writer, value_.iconUrl)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("text")
      stringAdapter.toJson(writer, value_.description)
      writer.endObject()
  }
}
