/*
 * Converts UpdateAddressRequest to and from a JSON object holding one string and two integer keys.
 * Keys may arrive in any order, and unknown ones are skipped. The object is built only after it
 * closes, so all three keys must be present and non-null.
 */
package de.syvalio.data.order.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAddressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAddressRequest>() {
  /**
   * The selectName indices follow this order: 0 is job_nonce, 1 is billing and 2 is shipping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_nonce", "billing",
      "shipping")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jobNonce")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "billingAddressId")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateAddressRequest)"

  public override fun fromJson(reader: JsonReader): UpdateAddressRequest {
    var jobNonce: String? = null
    var billingAddressId: Int? = null
    var shippingAddressId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> jobNonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobNonce",
            "job_nonce", reader)
        // Billing and shipping share intAdapter, and a duplicate billing key keeps only the last
        // value read.
        1 -> billingAddressId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddressId",
            "billing", reader)
        2 -> shippingAddressId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddressId",
            "shipping", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"job_nonce":"n","billing":3}, the loop ends with shippingAddressId still
    // null, so construction throws for shipping.
    return UpdateAddressRequest(
        jobNonce = jobNonce ?: throw Util.missingProperty("jobNonce", "job_nonce", reader),
        billingAddressId = billingAddressId ?: throw Util.missingProperty("billingAddressId",
            "billing", reader),
        shippingAddressId = shippingAddressId ?: throw Util.missingProperty("shippingAddressId",
            "shipping", reader)
    )
  }

  /**
   * Keys are written in a fixed order regardless of the order they were read in, so a round trip
   * may reorder them.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateAddressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_nonce")
    stringAdapter.toJson(writer, value_.jobNonce)
    writer.name("billing")
    intAdapter.toJson(writer, value_.billingAddressId)
    writer.name("shipping")
    intAdapter.toJson(writer, value_.shippingAddressId)
    writer.endObject()
  }
}
