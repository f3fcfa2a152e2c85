/*
 * Holds one order and derives from its product type, option, store id and status which actions
 * apply to it, such as loading, cropping, download and auto-save. Flags with initialisers are
 * computed once when the instance is built, while getter properties are re-evaluated on each read.
 * isCompleted judges completion against a timestamp the caller supplies.
 */
package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

data class Order(
    val localId: Long,
    val jobId: String,
    val platform: String,
    val thumbAssetUrl: String,
    val fullAssetUrl: String,
    val data: List<OrderData>,
    val status: OrderStatusProperties,
    val type: ProductType,
    val option: ProductOptionType,
    val addonCodes: List<String>,
    val uploadSecret: String,
    val setQuantity: Int,
    val storeId: Int, // 0 if not a store card
    val storeCategoryId: Int = 0,
    val templateId: Int,
    val cardType: String,
    val isAdjustingPositionForFrontText: Boolean,
    val createdLocally: Boolean,
) {

    /**
     * Synced means the remote update timestamp is positive, so zero counts as not synced.
     */
    val isSynced: Boolean = status.remoteUpdatedTimestamp > 0

    val isStoreCard: Boolean = storeId > 0

    /**
     * Since && binds tighter than ||, the createdLocally condition limits only the VideoCard term.
     */
    private val isLoadable: Boolean = type == ProductType.Postcard ||
            type == ProductType.SuperSize ||
            type == ProductType.GreetingCard ||
            type == ProductType.Poster ||
            type == ProductType.UmbraFrameA6 ||
            type == ProductType.VideoCard && createdLocally ||
            type == ProductType.PostcardSet ||
            type == ProductType.GreetingCardSet

    val isDownloadable: Boolean = type != ProductType.AudioCard

    val autoSaveEligible: Boolean = isLoadable || type == ProductType.AudioCard

    val isCropable: Boolean = isLoadable && !isStoreCard

    val isGreetingCard: Boolean
        get() = type == ProductType.GreetingCard || type == ProductType.GreetingCardSet || type == ProductType.AudioCard || type == ProductType.VideoCard || (type == ProductType.SuperSize && option is ProductOptionType.SuperSizeGreetingcard)

    val isSet: Boolean
        get() = type == ProductType.GreetingCardSet || type == ProductType.PostcardSet

    val isAudioCard: Boolean
        get() = type == ProductType.AudioCard

    val isVideoCard: Boolean
        get() = type == ProductType.VideoCard

    val isPhotoBox: Boolean
        get() = type == ProductType.PhotoBox

    val isPoster: Boolean
        get() = type == ProductType.Poster

    val loadable: Boolean
        get() {
            // Only the first data entry is read, so an empty data list throws here; a store card
            // with both QR coordinates positive is never loadable.
            if (data[0].properties.qrCodeX > 0 && data[0].properties.qrCodeY > 0 && isStoreCard) {
                return false
            }
            return isLoadable
        }

    fun isCompleted(timestamp: Long): Boolean {
        // Sent
        if (status.currentStatus == OrderStatus.Sent) return true

        if (status.currentStatus == OrderStatus.Printing) return true

        // If no scheduled date, order is completed 24 hours after its creation time
        if (status.scheduledTimestamp == 0L
            && status.currentStatus == OrderStatus.Processing
            && timestamp - status.orderedTimestamp > 60 * 60 * 24
        ) {
            // The 24 hours are counted in seconds: 60*60*24 = 86400, so a Processing order with no
            // schedule, ordered at 1000, completes once timestamp exceeds 87400.
            return true
        }

        // If scheduled date set and its time elapsed order is completed
        if (status.scheduledTimestamp > 0 && status.currentStatus != OrderStatus.Draft && timestamp > status.scheduledTimestamp) return true

        // A Draft always ends here, because no earlier branch accepts the Draft status.
        return false
    }

    /**
     * The result is a new instance, so copy evaluates the initialised flags again for it.
     */
    fun updateJobId(jobId: String): Order =
        copy(jobId = jobId)

}
