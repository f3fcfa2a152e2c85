/*
 * Renders a card model off screen into bitmaps. It creates a CollageComposeView with the
 * application context and inflates the layout that PostcardConfig picks. It measures and lays the
 * view out at an exact pixel size, fills in front text, background colour, template, frame and
 * image slots, then draws the view to a bitmap. The suspend entry points switch to Dispatchers.IO
 * and call sync helpers. Preview, upload and single-upload rendering all go through
 * generateBitmapSync with different rotation, frame and QR flags. The greeting card inside image
 * is loaded separately at a fixed square size.
 */
package de.landavik.app.data

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.model.CardModel
import de.landavik.app.model.Size
import de.landavik.app.resources.Constants
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation
import de.landavik.app.widgets.ui.CollageComposeView
import de.landavik.app.widgets.ui.composer.ComposeImageButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComposeViewGenerator(
    val cardModel: CardModel,
    val preview: Boolean = false
) {

    /**
     * Success is the only subclass. Every path in this class passes null for insideUploadBitmap,
     * so callers get the inside image from generateInsideBitmapSuspend instead.
     */
    sealed class Result {
        data class Success(
            val uploadBitmap: Bitmap,
            val insideUploadBitmap: Bitmap?
        ) : Result()
    }

    /**
     * Reads the application context from the singleton on each access rather than holding a
     * reference.
     */
    private val context: Context
        get() = CardApplication.instance.applicationContext

    private val config = PostcardConfig(cardModel.style)

    private val isSuperSize = cardModel.type == ProductType.SuperSize

    private val hasFrontText = cardModel.textModel.frontText.isNotBlank()

    /**
     * Chooses the target pixel size from orientation and super size. Any orientation other than
     * portrait or landscape falls back to landscapeSize, even for super size cards.
     */
    private val generatingSize = when (cardModel.orientation) {
        Orientation.PORTRAIT -> {
            if (isSuperSize) config.portraitSuperSize
            else config.portraitSize
        }
        Orientation.LANDSCAPE -> {
            if (isSuperSize) config.landscapeSuperSize
            else config.landscapeSize
        }
        else ->
            config.landscapeSize
    }

    /**
     * EXACTLY specs force the view to the given size whatever its layout params say. The layout
     * call then positions the children, and drawToBitmap needs that because it refuses views that
     * have not been laid out.
     */
    private fun measureView(view: ViewGroup, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun inflateComposeView(previewComposeView: CollageComposeView) {
        previewComposeView.inflateCollageLayout(
            config.getRenderLayout(
                context,
                hasFrontText,
                cardModel.orientation,
                false
            )
        )
    }

    /**
     * Rotation is derived from the destination format, so a preview can be shown in the other mask
     * orientation.
     */
    suspend fun generatePreviewBitmapSuspend(
        destinationFormat: Constants.MaskFormat = Constants.MaskFormat.PORTRAIT,
        showQR: Boolean = false,
        showFrame: Boolean = false
    ): Result = withContext(Dispatchers.IO) {
        generatePreviewBitmapSync(destinationFormat, showQR, showFrame)
    }

    suspend fun generateSingleUploadBitmapSuspend(
        showFrame: Boolean = false
    ): Bitmap = withContext(Dispatchers.IO) {
        generateSingleUploadBitmapSync(showFrame)
    }

    suspend fun generateUploadBitmapsSuspend(): Result = withContext(Dispatchers.IO) {
        generateUploadBitmapsSync()
    }

    /**
     * Never rotates and never shows the QR code; only the frame flag is passed through.
     */
    private fun generateSingleUploadBitmapSync(
        showFrame: Boolean = false
    ): Bitmap {
        return generateBitmapSync(rotation = 0,
            renderFrame = showFrame)
    }

    /**
     * Public and blocking. It runs on the caller's thread, unlike the suspend wrappers.
     */
    fun generateUploadBitmapsSync(): Result {
        val uploadBitmap = generateBitmapSync(rotation = 0)
        return Result.Success(uploadBitmap, null)
    }

    private fun generatePreviewBitmapSync(
        destinationFormat: Constants.MaskFormat,
        showQR: Boolean,
        showFrame: Boolean
    ): Result {

        // A landscape card shown in a portrait mask is rotated 270 degrees, and a portrait card in
        // a landscape mask 90 degrees. Matching formats, or any other orientation, give 0.
        val rotation = if (cardModel.orientation == Orientation.LANDSCAPE && destinationFormat == Constants.MaskFormat.PORTRAIT) {
            270
        } else if (cardModel.orientation == Orientation.PORTRAIT && destinationFormat == Constants.MaskFormat.LANDSCAPE) {
            90
        } else 0

        val previewBitmap = generateBitmapSync(rotation, showFrame, showQR)
        return Result.Success(previewBitmap, null)
    }

    private fun generateBitmapSync(
        rotation: Int = 0,
        renderFrame: Boolean = false,
        showQR: Boolean = false
    ): Bitmap {

        // A fresh view is built on every call, so no state carries over between renders.
        val previewComposeView = CollageComposeView(context)

        inflateComposeView(previewComposeView)

        if (config.frontTextEnabled) {
            previewComposeView.setFrontTextColor(cardModel.frameColor)
            previewComposeView.setFrontText(cardModel.textModel.frontText) {}
        }

        // Poster previews are drawn at reduced size to save memory and time. For example, a width
        // of 1000 gives 350 px, because toInt truncates the product.
        val trimFactor: Double = if (preview && cardModel.isPoster) {
            0.35
        } else 1.0

        measureView(
            previewComposeView as ViewGroup,
            (generatingSize.width * trimFactor).toInt(),
            (generatingSize.height * trimFactor).toInt()
        )

        // For classic cards the front text is set only after the first measure, so it can use the
        // measured dimensions. A second measure and layout then places the changed text.
        if (cardModel.style == Constants.Style.CLASSIC && config.frontTextEnabled && hasFrontText) {
            previewComposeView.setClassicFrontTextPostMeasure(cardModel.textModel.frontText)

            measureView(
                previewComposeView,
                (generatingSize.width * trimFactor).toInt(),
                (generatingSize.height * trimFactor).toInt()
            )
        }

        if (config.frameColorEnabled) {
            previewComposeView.setBackgroundColor(cardModel.frameColor)
        }

        // If composingRoot is null, no image views are hidden and the QR visibility keeps its
        // inflated state.
        previewComposeView.composingRoot?.let { layout ->
            val imageViews = (0 until layout.childCount).map {
                layout.getChildAt(it)
            }.filter { childView ->
                    childView.id != R.id.img_qrcode
                            && childView.id != R.id.frame_image
                            && childView.id != R.id.umbra_image
                            && childView.id != R.id.template_image
                }.filterIsInstance<ImageView>()

            // hide all image views except qr code, frame, umbra and template
            imageViews.forEach() { imageView ->
                imageView.visibility = View.GONE
            }
            // The QR view is not in the hidden list, so its visibility is set here by showQR
            // alone.
            layout.findViewById<View>(R.id.img_qrcode)?.visibility = if (showQR) View.VISIBLE else View.GONE
        }

        // set template image
        if (cardModel.style.cardId > 0 && cardModel.templateImageModel != null) {
            previewComposeView.setTemplateImageSync(cardModel.templateImageModel?.imageUri?.toString() ?:"" )
        }

        // Classic frames are drawn only when a classic image model exists and is mutable. The
        // clear frame is skipped.
        if (cardModel.style == Constants.Style.CLASSIC && cardModel.frame != Frames.CLEARFRAME) {
            val model = cardModel.getModelFromStyle(Constants.ImageStyle.CLASSIC)
            if (model != null && model.isMutable) {
                previewComposeView.setFrame(
                    cardModel.frame,
                    if (cardModel.orientation == Orientation.LANDSCAPE) Constants.MaskFormat.LANDSCAPE else Constants.MaskFormat.PORTRAIT
                )
            }
        }

        // Poster frames are drawn only when the caller asks for them through renderFrame or
        // showFrame. The frame mask follows the card's own orientation, not the destination
        // format.
        if  ( renderFrame && (cardModel.style == Constants.Style.POSTER_CLASSIC
            ||  cardModel.style == Constants.Style.POSTER_12
            ||  cardModel.style == Constants.Style.POSTER_24
            ||  cardModel.style == Constants.Style.POSTER_35)) {
            if (cardModel.frame != Frames.CLEARFRAME) {
                previewComposeView.setFrame(
                    cardModel.frame,
                    if (cardModel.orientation == Orientation.LANDSCAPE) Constants.MaskFormat.LANDSCAPE else Constants.MaskFormat.PORTRAIT
                )
            }
        }

        val imageButtons = previewComposeView.getImageButtons()

        // Image styles are matched to buttons by index, so the order of config.imageStyles must
        // match the order of getImageButtons. Buttons that are already laid out get an image
        // loaded at their current size, and a missing model clears the image.
        config.imageStyles.forEachIndexed { position, imageStyle ->
            imageButtons?.get(position)?.let { imageButton ->
                if (imageButton.isLaidOut) {
                    val model = cardModel.getModelFromStyle(imageStyle)
                    imageButton.setImageBitmap(if (model != null) ImageController.getInstance().loadImage(
                        Size(imageButton.width, imageButton.height),
                        model) else null)
                } else {
                    // A button that is not laid out yet waits for its first layout change. The
                    // listener removes itself first, so the image is loaded only once at the final
                    // size.
                    imageButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)

                            val currentImageButton = (view as ComposeImageButton)

                            val model = cardModel.getModelFromStyle(imageStyle)
                            currentImageButton.setImageBitmap(if (model != null) ImageController.getInstance().loadImage(
                                Size(currentImageButton.width, currentImageButton.height),
                                model) else null)
                        }
                    })
                }
            }
        }

        // Captures the view as it is now. Images that only arrive through a layout listener are
        // drawn only if that listener has already fired.
        val previewBitmap = previewComposeView.drawToBitmap()

        if (rotation != 0) {
            // Returns the rotated bitmap from ImageController instead of the drawn one.
            return ImageController.getInstance().rotateBmp(previewBitmap, rotation)
        }

        return previewBitmap
    }

    suspend fun generateInsideBitmapSuspend(rotation: Int = 0): Bitmap? {
        return withContext(Dispatchers.IO) {
            generateInsideBitmapSync(rotation)
        }
    }

    /**
     * Returns null unless the card is a greeting card with a folding card back model, or when
     * loading fails. Super size cards use a fixed 3154 square, others 1100. Rotation is applied
     * only to a bitmap that actually loaded.
     */
    private fun generateInsideBitmapSync(rotation: Int = 0): Bitmap? {

        val inlayModel = cardModel.getModelFromStyle(Constants.ImageStyle.FOLDINGCARD_BACK)

        val size = if (isSuperSize) Size(3154, 3154) else Size(1100, 1100)

        if (cardModel.isGreetingCard && inlayModel != null) {
            val bitmap = ImageController.getInstance().loadImage(size, inlayModel)
            return if (rotation != 0 && bitmap != null) ImageController.getInstance().rotateBmp(bitmap, rotation)
            else bitmap
        } else {
            return null
        }
    }
}
