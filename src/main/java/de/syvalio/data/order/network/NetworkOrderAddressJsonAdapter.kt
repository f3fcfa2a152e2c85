/*
 * Reads and writes NetworkOrderAddress by hand. fromJson puts each known key's string into a slot
 * array indexed like names, skips unknown keys, and builds the object only once every slot is
 * filled. toJson writes the same ten keys in names order.
 */
package de.syvalio.data.order.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter of NetworkOrderAddress in the style of the generated ones: every key is required
 * and an explicit JSON null throws.
 */
class NetworkOrderAddressJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOrderAddress>() {
  private val names = arrayOf("addressee", "salutation", "first_name", "last_name", "street",
      "house_no", "city", "zip", "country", "phone")

  /**
   * selectName returns a key's position in names, which is also its slot index and its constructor
   * argument position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(*names)

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressee")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkOrderAddress)"

  override fun fromJson(reader: JsonReader): NetworkOrderAddress {
    val values = arrayOfNulls<String>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key not in names, and that key's value is skipped whole, nested
      // values included.
      when (val index = reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> values[index] = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(names[index], names[index], reader)
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing key is reported only once the whole object has been read.
    // A duplicate key keeps its last value.
    fun requireValue(index: Int) = values[index]
        ?: throw Util.missingProperty(names[index], names[index], reader)
    return NetworkOrderAddress(requireValue(0), requireValue(1), requireValue(2), requireValue(3),
        requireValue(4), requireValue(5), requireValue(6), requireValue(7), requireValue(8),
        requireValue(9))
  }

  override fun toJson(writer: JsonWriter, value_: NetworkOrderAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val values = with(value_) {
      listOf(addressee, salutation, firstName, lastName, street, houseNo, city, zip, country, phone)
    }
    writer.beginObject()
    names.forEachIndexed { i, name ->
      writer.name(name)
      stringAdapter.toJson(writer, values[i])
    }
    writer.endObject()
  }
}
