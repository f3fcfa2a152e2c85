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

  private val options: JsonReader.Options = JsonReader.Options.of(*names)

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressee")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkOrderAddress)"

  override fun fromJson(reader: JsonReader): NetworkOrderAddress {
    val values = arrayOfNulls<String>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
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
    fun v(i: Int) = values[i] ?: throw Util.missingProperty(names[i], names[i], reader)
    return NetworkOrderAddress(v(0), v(1), v(2), v(3), v(4), v(5), v(6), v(7), v(8), v(9))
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
