/*
 * Converts between NetworkPostageResponse and a JSON object whose one recognised key is
 * "portages", holding an array of postages. The list adapter obtained from Moshi parses each array
 * element as a NetworkPostage, and unrecognised keys are skipped.
 */
package de.syvalio.data.postage.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * An implementation of [JsonAdapter] for [NetworkPostageResponse] using the [Moshi] parser.
 */
internal class NetworkPostageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPostageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("portages")

  /**
   * Built from a parameterized List<NetworkPostage> type so that Moshi resolves both the list and
   * its element type.
   */
  private val listOfNetworkPostageAdapter: JsonAdapter<List<NetworkPostage>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPostage::class.java),
        emptySet(), "postageList")

  /**
   * Capacity 44 is the exact length: 21 characters of prefix, 22 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkPostageResponse").append(')') }

  override fun fromJson(reader: JsonReader): NetworkPostageResponse {
    var postageList: List<NetworkPostage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array fails, while an empty array gives an empty list.
        0 -> postageList = listOfNetworkPostageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("postageList", "portages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without the portages key fails here instead of producing an empty list.
    return NetworkPostageResponse(
        postageList = postageList ?: throw Util.missingProperty("postageList", "portages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPostageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("portages")
    listOfNetworkPostageAdapter.toJson(writer, value_.postageList)
    writer.endObject()
  }
}
