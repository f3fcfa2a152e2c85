package de.landavik.app.model.photoframe

import android.graphics.Bitmap
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor

/**
 * The framed print being made: its layout, frame colour and size, and the rendered print image
 * while it is uploaded. Photos, recipients and texts live on the shared card model.
 */
class PhotoFrameModel(
    var style: PhotoFrameStyle = PhotoFrameStyle.CLASSIC,
    var frameColor: FramedPrintFrameColor = FramedPrintFrameColor.BLACK_WOOD,
    var frameUpsell: PhotoFrameUpsell = PhotoFrameUpsell.SMALL,
    var finalImage: Bitmap? = null,
) {
    /** The order for the local archive: the card model's order with this frame colour. */
    fun toOrder(jobId: String, orderedTimestamp: Long, uploadSecret: String): Order {
        val cardModel = PostCardFactory.getCardModel()
        cardModel.framedPrintFrameColor = frameColor
        return cardModel.toOrder(jobId, orderedTimestamp, uploadSecret)
    }
}
