/*
 * Copies each OrderData field one-to-one into the network request, with no conversion or
 * validation of the values.
 */
package de.syvalio.data.order.network.request

import de.syvalio.data.order.model.OrderData

public fun OrderData.toRequest(): OrderDataRequest = OrderDataRequest(
  productId = this.productId,
  postageId = this.postageId,
  isWideStamp = this.isWideStamp,
  backgroundId = this.backgroundId,
  stampQuantity = this.stampQuantity,
  productQuantity = this.productQuantity,
)
