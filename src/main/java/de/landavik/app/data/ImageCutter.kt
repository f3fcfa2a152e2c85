package de.landavik.app.data

import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.CardApplication
import de.landavik.app.arch.data.utils.ext.saveToFile
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.model.CardModel
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.resources.Constants
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Cuts the photos out of an order's finished card image along its style's layout, so the order
 * can be made again with its own photos.
 */
object ImageCutter {

    /** A photo cut out of an order's card for the layout slot [imageStyle]; [fileName] names its file. */
    class CutPicture(val imageStyle: Constants.ImageStyle, val bitmap: Bitmap, val fileName: String)

    /**
     * Emits the photo of each slot of [style], cut from [frontImage], then the inside photo of a
     * greeting card ([foldingBackImage]). The slots sit where the layout with front text puts them
     * when the card has front text and moved its photos for it; an order made on another platform
     * uses the layout's legacy positions where there are any. A style without slot positions gives
     * the whole front image as its first slot. [orderName] makes the file names of this order.
     */
    fun cutOutPictures(
        style: Constants.Style,
        hasFrontText: Boolean,
        isAdjustingPositionForFrontText: Boolean,
        platform: String,
        orderName: String,
        frontImage: Bitmap?,
        foldingBackImage: Bitmap?
    ): Observable<CutPicture> = Observable.defer {
        val pictures = ArrayList<CutPicture>()
        if (frontImage != null) {
            val config = PostcardConfig(style)
            val withText = hasFrontText && isAdjustingPositionForFrontText
            val otherPlatform = !platform.equals("Android", ignoreCase = true)
            val size = if (frontImage.width >= frontImage.height) config.landscapeSize else config.portraitSize
            val slots = config.images.mapNotNull { image ->
                val legacy = if (otherPlatform) image.dimensionsLegacy else null
                (legacy ?: if (withText) image.dimensionsWithText else image.dimensions)?.let { image.imageStyle to it }
            }
            if (slots.isEmpty() || size.width <= 0 || size.height <= 0) {
                val slot = config.imageStyles.firstOrNull() ?: Constants.ImageStyle.CLASSIC
                pictures.add(CutPicture(slot, frontImage, "${orderName}_${slot.name.lowercase()}"))
            } else {
                // The layout positions are in the style's generation size; the image may be smaller.
                val scaleX = frontImage.width.toFloat() / size.width
                val scaleY = frontImage.height.toFloat() / size.height
                slots.forEach { (slot, d) ->
                    val x = (d.x * scaleX).roundToInt().coerceIn(0, frontImage.width - 1)
                    val y = (d.y * scaleY).roundToInt().coerceIn(0, frontImage.height - 1)
                    val w = (d.w * scaleX).roundToInt().coerceIn(1, frontImage.width - x)
                    val h = (d.h * scaleY).roundToInt().coerceIn(1, frontImage.height - y)
                    pictures.add(CutPicture(slot, Bitmap.createBitmap(frontImage, x, y, w, h), "${orderName}_${slot.name.lowercase()}"))
                }
            }
        }
        if (foldingBackImage != null) {
            val slot = Constants.ImageStyle.FOLDINGCARD_BACK
            pictures.add(CutPicture(slot, foldingBackImage, "${orderName}_${slot.name.lowercase()}"))
        }
        Observable.fromIterable(pictures)
    }

    /** Stores the cut photo as a file and puts it into its slot of [cardModel]. */
    fun prepareForLoad(cardModel: CardModel, picture: CutPicture): Completable = Completable.fromAction {
        val dir = File(CardApplication.getInstance().cacheDir, "loaded_order_images")
        val file = File(dir, "${picture.fileName}.jpg")
        if (!picture.bitmap.saveToFile(Bitmap.CompressFormat.JPEG, file, 95)) {
            throw IOException("could not store ${file.name}")
        }
        ImageController.getInstance().setImageModel(cardModel, Uri.fromFile(file).toImageModel(), picture.imageStyle)
    }
}
