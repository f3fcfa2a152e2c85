/*
 * Rebuilds a postcard order from an order response and hands the user to the right editing screen.
 * The constructor resets the other product models, registers a fresh card model with
 * PostCardFactory and fills it with option, type, style, frame colour, recipients and texts. It
 * also stores any coupon code in DeeplinkHandler. If the response has image URLs, the first one is
 * downloaded in the background, saved to internal storage under "order_image", and read back by
 * prepareImage. Otherwise the user goes to image selection when a style is present, or to style
 * selection when it is not.
 */
package de.landavik.app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.ISpinner
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.BackstackService
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.data.ImageController
import de.landavik.app.fragments.keys.ImageSelectionKey
import de.landavik.app.fragments.keys.SelectStyleKey
import de.landavik.app.model.CardModel
import de.landavik.app.model.OrderDataResponce
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel
import de.landavik.app.model.photoframe.PhotoFrameFactory
import de.landavik.app.photobox.model.PhotoBoxFactory
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderLoadManager(val context: Context, orderDataResponse: OrderDataResponce) {

    /**
     * Null when the context does not implement ISpinner; every spinner call below is then skipped.
     */
    internal val spinner: ISpinner? = context as? ISpinner
    private var cardModel = CardModel()

    /**
     * Parent job of the download coroutine.
     */
    private val job = Job()

    init {

        var textModel = TextModel()

        resetProducts()

        // This instance is passed to the factory before any of its fields are filled in.
        PostCardFactory.setCardModel(cardModel)
        cardModel.type = ProductType.Postcard

        // The card model derives premium, envelope, XXL and XL from its option.
        cardModel.option = when {
            // Branch order sets the precedence: a response flagged both XXL and Premium gets the
            // XXL option, and only one option is ever set.
            orderDataResponse.isXXLCard -> ProductOptionType.XXL()
            orderDataResponse.isXLCard -> ProductOptionType.XL()
            orderDataResponse.isPremium -> ProductOptionType.Premium()
            orderDataResponse.hasEnvelope -> ProductOptionType.Envelope()
            else -> ProductOptionType.Standard()
        }
        // Applied after the option, so a folding card keeps the chosen option but changes type.
        if (orderDataResponse.isFoldingcard) cardModel.type = ProductType.GreetingCard

        orderDataResponse.style?.let { killedStyle ->
            cardModel.style = Constants.Style.getStyleByString(killedStyle)
        }

        orderDataResponse.frameColor?.let { killedFrameColor ->
            cardModel.frameColor = if (killedFrameColor.equals("white", true)) CustomColors.WHITE else CustomColors.BLACK
        }

        orderDataResponse.coupon?.let { couponCode ->
            DeeplinkHandler.couponcode = couponCode
        }

        orderDataResponse.recipientData?.let { recipientsList ->
            cardModel.recipientList = ArrayList(recipientsList)
            cardModel.setHasArchiveRecipients(true)
        }

        // Missing texts become empty strings rather than null.
        textModel.frontText = orderDataResponse.frontText ?: ""
        textModel.backText = orderDataResponse.text ?: ""
        cardModel.textModel = textModel

        if (orderDataResponse.imageUrl != null) {
            // Only the first URL of the list is used.
            downloadImage(orderDataResponse.imageUrl!![0])
        } else if (orderDataResponse.style != null) {
            BackstackService.getBackstack(context).goTo(ImageSelectionKey.create())
        } else {
            BackstackService.getBackstack(context).goTo(SelectStyleKey.create())
        }

    }

    private fun downloadImage(imageUrl: String) {

        // Runs on the IO dispatcher; every UI call inside switches to Main.
        GlobalScope.launch(Dispatchers.IO + job) {
            try {
                withContext(Dispatchers.Main) {
                    spinner?.showSpinner(context.getString(R.string.label_photobox_wait), "")
                }

                // Shadows the constructor context with the application context for Picasso; the
                // catch block still uses the outer one.
                val context = CardApplication.getInstance().applicationContext
                var bitmap: Bitmap?

                bitmap = Picasso.with(context)
                        .load(imageUrl)
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .get()

                bitmap?.let { bitmap ->
                    val savedImage = FileUtils.saveImage("loaded_order_images", "order_image", bitmap)

                    withContext(Dispatchers.Main) {
                        // When saving fails, no navigation happens and the spinner is simply
                        // hidden.
                        if (savedImage)
                            prepareImage()
                    }
                }

                withContext(Dispatchers.Main) {
                    spinner?.hideSpinner()
                }

            } catch (ex: Exception) {
                // On a loading error the user picks an image instead
                withContext(Dispatchers.Main) {
                    spinner?.hideSpinner()
                    BackstackService.getBackstack(context).goTo(ImageSelectionKey.create())
                }
            }
        }

    }

    internal fun prepareImage() {
        // The Intent only carries the file URI of the saved order image.
        val temporaryUri = Intent().run { setData(Uri.parse(InternalStorage.getLoadedOrderImagePath("order_image"))) }

        ImageController.getInstance().createTempImageModel(Constants.ImageStyle.CLASSIC)
        val imageModel = cardModel.temporaryImageModel
        // The pick action is taken by its position, index 1, in the enum.
        ImageController.getInstance().setBasicProperties(imageModel, ImageController.PickImageAction.values()[1], temporaryUri)
        imageModel.rotationDegrees = imageModel.originalOrientation.rotationDegree
        val imageInfo = ImageController.processBoxImage(context, imageModel)
        ImageController.getInstance().setImageModel(cardModel, imageInfo, Constants.ImageStyle.CLASSIC)
        // The temporary model is cleared once its result is stored in the card model.
        cardModel.temporaryImageModel = null

        BackstackService.getBackstack(context).goTo(ImageSelectionKey.create())
    }

    private fun resetProducts() {
        PhotoFrameFactory.resetPhotoFrameModel()
        PhotoBoxFactory.resetPhotoBox()
    }
}
