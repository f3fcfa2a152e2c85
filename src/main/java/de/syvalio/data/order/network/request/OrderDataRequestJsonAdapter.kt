/*
 * Reads and writes OrderDataRequest as a flat JSON object of five integers and one boolean.
 * fromJson collects each recognised key into a nullable local and skips unknown keys. It
 * constructs the request only after the object closes, so all six keys are required and none may
 * be null. toJson writes the same six keys in a fixed order under the renamed wire keys.
 */
package de.syvalio.data.order.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDataRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDataRequest>() {
  /**
   * These positions are the indices selectName returns, so 4 means stamps and 5 means quantity;
   * reordering this list without also changing the when branches would assign values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "postageId",
      "isWideStamp", "backgroundId", "stamps", "quantity")

  /**
   * This one int adapter serves all five integer properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isWideStamp")

  override fun toString(): String = "GeneratedJsonAdapter(OrderDataRequest)"

  public override fun fromJson(reader: JsonReader): OrderDataRequest {
    // The nullable locals tell "not yet seen" apart from a real value such as 0, which is
    // accepted.
    var productId: Int? = null
    var postageId: Int? = null
    var isWideStamp: Boolean? = null
    var backgroundId: Int? = null
    var stampQuantity: Int? = null
    var productQuantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> postageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postageId",
            "postageId", reader)
        2 -> isWideStamp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWideStamp",
            "isWideStamp", reader)
        3 -> backgroundId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundId",
            "backgroundId", reader)
        // The wire key stamps lands in stampQuantity, and the error names both the property and
        // the JSON key.
        4 -> stampQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampQuantity",
            "stamps", reader)
        5 -> productQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productQuantity",
            "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in the order below, so an object lacking both postageId and stamps
    // fails on postageId first.
    return OrderDataRequest(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        postageId = postageId ?: throw Util.missingProperty("postageId", "postageId", reader),
        isWideStamp = isWideStamp ?: throw Util.missingProperty("isWideStamp", "isWideStamp",
            reader),
        backgroundId = backgroundId ?: throw Util.missingProperty("backgroundId", "backgroundId",
            reader),
        stampQuantity = stampQuantity ?: throw Util.missingProperty("stampQuantity", "stamps",
            reader),
        productQuantity = productQuantity ?: throw Util.missingProperty("productQuantity",
            "quantity", reader)
    )
  }

  /**
   * A caller holding a nullable request must wrap this adapter with nullSafe(); otherwise null
   * throws before anything is written.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("postageId")
    intAdapter.toJson(writer, value_.postageId)
    writer.name("isWideStamp")
    booleanAdapter.toJson(writer, value_.isWideStamp)
    writer.name("backgroundId")
    intAdapter.toJson(writer, value_.backgroundId)
    writer.name("stamps")
    intAdapter.toJson(writer, value_.stampQuantity)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.productQuantity)
    writer.endObject()
  }
}
