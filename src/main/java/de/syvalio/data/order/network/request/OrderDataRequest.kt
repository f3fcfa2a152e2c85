/*
 * Request body describing one order's product choices. The @Json names fix the wire keys, so
 * stampQuantity travels as stamps and productQuantity as quantity.
 */
package de.syvalio.data.order.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderDataRequest(
  @Json(name = "productId") public val productId: Int,
  @Json(name = "postageId") public val postageId: Int,
  @Json(name = "isWideStamp") public val isWideStamp: Boolean,
  @Json(name = "backgroundId") public val backgroundId: Int,
  @Json(name = "stamps") public val stampQuantity: Int,
  @Json(name = "quantity") public val productQuantity: Int,
)
