package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

/**
 * A stamp sheet ordered through the stamp SDK: its product, postage and the prices of the
 * session (gross total and postage, two decimals). jobNonce is the SDK's job token.
 */
data class StampOrder(
    val productName: String,
    val jobNonce: String,
    val productId: Int,
    val postageId: Int,
    val totalPrice: Double,
    val postagePrice: Double,
)

/**
 * The order stored for a stamp upload: a draft with one data entry per recipient, stamped with
 * createdTime (epoch seconds) and uploadSecret, showing pictureUrl as its image. ProductType has
 * no stamp entry, so it is kept as a standard postcard whose cardType is "stamp".
 */
fun StampOrder.toOrder(
    createdTime: Long,
    uploadSecret: String,
    recipients: List<OrderRecipient>,
    pictureUrl: String,
): Order = Order(
    localId = 0L,
    jobId = "",
    platform = "Android",
    thumbAssetUrl = pictureUrl,
    fullAssetUrl = pictureUrl,
    data = recipients.map { OrderData(jobId = "", recipient = it, properties = OrderProperties()) },
    status = OrderStatusProperties(status = OrderStatus.Draft, orderedTimestamp = createdTime),
    type = ProductType.Postcard,
    option = ProductOptionType.Standard(),
    addonCodes = emptyList(),
    uploadSecret = uploadSecret,
    setQuantity = 0,
    storeId = 0,
    templateId = -1,
    cardType = "stamp",
    isAdjustingPositionForFrontText = false,
    createdLocally = true,
)
