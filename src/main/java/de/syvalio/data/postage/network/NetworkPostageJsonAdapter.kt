/*
 * Converts between NetworkPostage and a JSON object whose keys icon, name, price and international
 * differ from the Kotlin property names. Parsing reads the object once, matching each key by its
 * index in the options list and storing each value in a nullable local. The object is built only
 * after the closing brace, once all five keys have been seen. Writing emits the five keys in a
 * fixed order through the same per-type adapters, which are created once from the Moshi instance.
 */
package de.syvalio.data.postage.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * An implementation of [JsonAdapter] for [NetworkPostage] using the [Moshi] parser.
 */
internal class NetworkPostageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkPostage>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on it, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "name", "price", "international")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by iconUrl and localizedName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isInternational")

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 of class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NetworkPostage").append(')') }

  override fun fromJson(reader: JsonReader): NetworkPostage {
    var id: Int? = null
    var iconUrl: String? = null
    var localizedName: String? = null
    var amount: Double? = null
    var isInternational: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here, while an absent key is caught only after the loop.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
                "icon", reader)
        }
        2 -> {
            localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "localizedName", "name", reader)
        }
        3 -> {
            amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                "price", reader)
        }
        4 -> {
            isInternational = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isInternational", "international", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null and raises a missing-property error naming
    // both the Kotlin property and the JSON key, for example localizedName and name.
    return NetworkPostage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
        localizedName = localizedName ?: throw Util.missingProperty("localizedName", "name", reader),
        amount = amount ?: throw Util.missingProperty("amount", "price", reader),
        isInternational = isInternational ?: throw Util.missingProperty("isInternational", "international", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkPostage?) {
    // Nullable values must go through a nullSafe wrapper, which handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.localizedName)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("international")
    booleanAdapter.toJson(writer, value_.isInternational)
    writer.endObject()
  }
}
