/*
 * Request body linking a job nonce to billing and shipping address ids, sent under the keys
 * job_nonce, billing and shipping.
 */
package de.syvalio.data.order.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateAddressRequest(
  @Json(name = "job_nonce") public val jobNonce: String,
  @Json(name = "billing") public val billingAddressId: Int,
  @Json(name = "shipping") public val shippingAddressId: Int,
)
