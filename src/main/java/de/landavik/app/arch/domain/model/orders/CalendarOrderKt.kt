@file:JvmName("CalendarOrderKt")

package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

import kotlin.Pair

/**
 * Each recipientAndQuantity pair becomes one OrderData carrying that quantity, and an empty list
 * gives no data entries. The order starts as a sendable, editable Calendar Draft stamped with
 * orderedTimestamp, with notes set to "Android".
 */
fun CalendarOrder.toOrder(
    orderedTimestamp: Long,
    uploadSecret: String,
    recipientAndQuantity: List<Pair<OrderRecipient, Int>>,
): Order = Order(
    id = 0,
    receiverEmail = "",
    notes = "Android",
    shippingToken = "",
    checkoutSessionId = "",
    data = recipientAndQuantity.map { (recipient, quantity) ->
        OrderData(
            designId = "",
            recipient = recipient,
            properties = OrderProperties(
                quantity = quantity,
            ),
        )
    },
    statusProperties = OrderStatusProperties(
        status = OrderStatus.Draft,
        orderedTimestamp = orderedTimestamp,
    ),
    type = ProductType.Calendar,
    productOption = ProductOptionType.Standard(),
    paymentMethod = emptyList(),
    uploadSecret = uploadSecret,
    priceInCents = 0,
    currencyId = 0,
    couponId = -1,
    couponCode = "",
    isSendable = true,
    isEditable = true,
)
