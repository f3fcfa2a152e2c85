/*
 * Plain mutable state of one photo box, shared through PhotoBoxFactory, with toOrder as its only
 * logic. toOrder builds a locally created draft Order. Its recipients come from the postcard
 * model's recipient list, not from this class. Each recipient gets an entry of its own that
 * differs from the others only in address and shipping type.
 */
package de.landavik.app.photobox.model

import de.landavik.app.arch.domain.model.orders.Location
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderData
import de.landavik.app.arch.domain.model.orders.OrderProperties
import de.landavik.app.arch.domain.model.orders.OrderRecipient
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.model.orders.OrderStatusProperties
import de.landavik.app.arch.domain.model.orders.createEmpty
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.model.PostCardFactory
import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photobox.util.PhotoBoxAmount

/**
 * The photo box being made: print format, box, size, photos, optional message and the upload job.
 */
class PhotoBoxModel {
    /**
     * The style stays null until one is chosen; toOrder then sends an empty photoBoxType.
     */
    var assignedStyle: BoxAttributes.PhotoStyle? = null
    var assignedBox: BoxAttributes.BoxStyle = BoxAttributes.BoxStyle.STANDARD
    /**
     * A null amount becomes 0 in toOrder, for both photoBoxAmount and setQuantity.
     */
    var assignedAmount: PhotoBoxAmount? = null
    var assignedPictures: MutableList<Picture> = ArrayList()
    var tempPicture: Picture? = null
    /**
     * This flag gates the text: toOrder sends "" when it is false, even if assignedCustomMessage
     * still holds text.
     */
    var hasCustomMessage: Boolean = false
    var assignedCustomMessage: String = ""
    /**
     * The job id stays null until an upload run sets it; toOrder then sends "" as the job id of
     * the order and of every entry.
     */
    var jobID: String? = null

    /**
     * The uploaded box as a local order ordered at [orderedTimestamp] (epoch seconds): one entry
     * per recipient of the card model (or one without recipient), each with the box's format,
     * size, shipping type and message.
     */
    fun toOrder(orderedTimestamp: Long): Order {
        val amount = assignedAmount
        val properties = OrderProperties(
            text = if (hasCustomMessage) assignedCustomMessage else "",
            photoBoxType = assignedStyle?.name.orEmpty(),
            photoBoxAmount = amount?.amount ?: 0,
        )
        val recipients = PostCardFactory.getCardModel().recipientList
        // With no recipients there is one entry with the empty recipient from createEmpty, and
        // photoBoxShippingType is not set. Otherwise each recipient gets location (0.0, 0.0) and a
        // shipping type. For example, a German and a French address give two entries, "national"
        // and "international", if hasNationalShipping says so.
        val data = if (recipients.isEmpty()) {
            listOf(OrderData(jobId = jobID.orEmpty(), recipient = createEmpty(), properties = properties))
        } else recipients.map { recipient ->
            OrderData(
                jobId = jobID.orEmpty(),
                recipient = OrderRecipient(address = recipient.toAddress(), recipientLocation = Location(0.0, 0.0)),
                properties = properties.copy(
                    photoBoxShippingType = if (recipient.hasNationalShipping()) "national" else "international",
                ),
            )
        }
        // The order's job id and quantity repeat the entry values. Status is Draft with the given
        // timestamp, and createdLocally is true.
        return Order(
            localId = 0L,
            jobId = jobID.orEmpty(),
            platform = "Android",
            thumbAssetUrl = "",
            fullAssetUrl = "",
            data = data,
            status = OrderStatusProperties(status = OrderStatus.Draft, orderedTimestamp = orderedTimestamp),
            type = ProductType.PhotoBox,
            option = ProductOptionType.Standard(),
            addonCodes = emptyList(),
            uploadSecret = "",
            setQuantity = amount?.amount ?: 0,
            storeId = 0,
            templateId = 0,
            cardType = "",
            isAdjustingPositionForFrontText = false,
            createdLocally = true,
        )
    }
}
