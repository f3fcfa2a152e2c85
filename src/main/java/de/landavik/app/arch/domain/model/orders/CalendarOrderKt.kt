@file:JvmName("CalendarOrderKt")

package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

import kotlin.Pair

/**
 * Each recipient pair becomes one OrderData carrying that quantity, and an empty list gives no
 * data entries. The order starts as a locally created Calendar Draft stamped with creationDate;
 * message is the order's upload secret and the design id is kept as its card type.
 */
fun CalendarOrder.toOrder(
    creationDate: Long,
    message: String,
    recipients: List<Pair<OrderRecipient, Int>>,
): Order = Order(
    localId = 0,
    jobId = "",
    platform = "Android",
    thumbAssetUrl = "",
    fullAssetUrl = "",
    data = recipients.map { (recipient, quantity) ->
        OrderData(
            jobId = "",
            recipient = recipient,
            properties = OrderProperties(
                quantity = quantity,
            ),
        )
    },
    status = OrderStatusProperties(
        status = OrderStatus.Draft,
        orderedTimestamp = creationDate,
    ),
    type = ProductType.Calendar,
    option = ProductOptionType.Standard(),
    addonCodes = emptyList(),
    uploadSecret = message,
    setQuantity = recipients.sumOf { it.second },
    storeId = 0,
    templateId = 0,
    cardType = designId,
    isAdjustingPositionForFrontText = false,
    createdLocally = true,
)
