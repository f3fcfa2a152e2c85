/*
 * Drives the card composition screen. The card being edited is the shared model returned by
 * PostCardFactory.getCardModel(), and each editing method changes that model and then calls
 * refresh(), which fills in an undefined orientation, rebuilds the PostcardConfig when the style
 * changed and republishes the card through _card. Most public LiveData are maps over _card or
 * _config, so button visibility, layout resource, image lists and resolution warnings are
 * recomputed on every refresh. Several of these maps read other LiveData through .value instead of
 * observing them, so they see whatever those held when _card emitted.
 */
package de.landavik.app.viewmodels

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import de.landavik.app.CardApplication
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.data.config.PostcardConfig
import de.landavik.app.ext.distinctUntilGreater
import de.landavik.app.model.CardModel
import de.landavik.app.model.ImageModel
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.config.ShuffleSize
import de.landavik.app.resources.Constants.ImageStyle
import de.landavik.app.resources.Constants.Style
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.resources.Frames
import de.landavik.app.resources.Orientation

/**
 * The billing manager is used only for its subscription state; all card state is read from and
 * written to PostCardFactory.
 */
class ComposeCardViewModel(billingManager: InAppPurchaseManager) : ViewModel() {

    companion object {
        /**
         * An image is flagged when its original width or height is below this fraction of the size
         * PostcardConfig requires for its slot.
         */
        private const val IMAGERES_WARNING_MULTIPLIER = 0.5
    }

    private val _previewFrontText = MutableLiveData<String>()
    private val _card = MutableLiveData<CardModel>()
    private val _config = MutableLiveData<PostcardConfig>()
    /**
     * asLiveData collects the billing flow only while this LiveData has active observers.
     */
    private val _subscriptionActive: LiveData<Boolean> =
        billingManager.subscriptionActiveStateFlow.asLiveData()
    val subscriptionActive: LiveData<Boolean> get() = _subscriptionActive

    /**
     * True if the subscription is active or subscriptions are disabled, so that features
     * requiring a subscription stay usable when no subscription can be bought.
     *
     * @see VariableManager.isSubscriptionEnabled
     */
    val subscriptionActiveOrDisabled =
        subscriptionActive.map { active -> active || !VariableManager.isSubscriptionEnabled() }

    /**
     * Recomputed on each subscription emission, though the emitted flag is not used. It keeps
     * colors with a valid hex, drops subscription-only colors when subscriptions are disabled, and
     * removes the six listed colors from the result.
     */
    val frameColorList = subscriptionActive.map {
        arrayOf(
            CustomColors.BLUE, CustomColors.BROWN,
            CustomColors.PACIFIC_CYAN, CustomColors.KELLY_GREEN, CustomColors.OFFICE_GREEN,
            CustomColors.FANDANGO
        ).let { free ->
            CustomColors.values().filter { it.hasValidHex() }
                .filter { !it.needsSubscription() || VariableManager.isSubscriptionEnabled() }
                .minus(free)
        }
    }
    val config: LiveData<PostcardConfig> = _config

    /**
     * Merges the stored card text and the unsaved preview; whichever source emitted last wins, so
     * a refresh() after a preview restores the stored text.
     */
    val frontText: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(_card) { card ->
            value = card.textModel.frontText
        }
        addSource(_previewFrontText) { frontText ->
            value = frontText
        }
    }
    val frameColor: LiveData<CustomColors?> = _card.map { it.frameColor }
    val currentStyle: LiveData<Style?> = _card.map { it.style }
    /**
     * Only the UmbraFrameA6 product carries a frame color; every other type reports NONE.
     */
    val umbraColor: LiveData<FramedPrintFrameColor> = _card.map {
        if (it.type == ProductType.UmbraFrameA6) {
            it.framedPrintFrameColor
        } else {
            FramedPrintFrameColor.NONE
        }
    }
    /**
     * Only the classic and poster styles use the card's own frame; all other styles always render
     * with CLEARFRAME.
     */
    val frame: LiveData<Frames?> = _card.map {
        if (it.style == Style.CLASSIC
            || it.style == Style.POSTER_CLASSIC
            || it.style == Style.POSTER_12
            || it.style == Style.POSTER_24
            || it.style == Style.POSTER_35
        ) {
            it.frame
        } else {
            Frames.CLEARFRAME
        }
    }
    val imageStyles: LiveData<List<ImageStyle>> = _config.map { it.imageStyles }

    /**
     * One entry per configured image style that has a model on the card, in imageStyles order.
     * imageStyles is read via .value, so before it has a value the list is empty.
     */
    val imageList = _card.map { card ->
        imageStyles.value?.mapNotNull { imageStyle ->
            card.getModelFromStyle(imageStyle)
        } ?: emptyList()
    }

    val imageMap: LiveData<Map<ImageStyle, ImageModel>> = _card.map { it.imageModelMap }

    /**
     * Example: if the config requires 1800x1200 and an image is 800x1300, 800 < 900 flags it.
     * Required size depends on front text and super size. Images without a style, or with no
     * config loaded, are never flagged.
     */
    val warningImageStyles = imageList.map { images ->
        images.filter { imageModel ->
            imageModel.imageStyle?.let { imageStyle ->
                _config.value?.getImageSize(
                    imageStyle,
                    frontText.value.isNullOrEmpty().not(),
                    superSizeMode.value ?: false
                )?.let { imageSize ->
                    imageModel.originalSize.width < imageSize.w * IMAGERES_WARNING_MULTIPLIER ||
                            imageModel.originalSize.height < imageSize.h * IMAGERES_WARNING_MULTIPLIER
                } ?: false
            } ?: false
        }.mapNotNull {
            it.imageStyle
        }
    }

    val warningQuantity = warningImageStyles.map { it.size }.distinctUntilGreater()

    val storeTemplateModel = _card.map { it.templateImageModel }

    /**
     * True only when every configured style has an image; with imageStyles not yet set the size
     * comparison is against null and yields false.
     */
    val continueButtonEnabled = imageList.map {
        it.size == imageStyles.value?.size
    }

    /**
     * Emits only when the all-added state flips, so observers react once per transition.
     */
    val allPhotosAdded = continueButtonEnabled.distinctUntilChanged()

    val firstPhotoAdded = imageList.map { it.isNotEmpty() }.distinctUntilChanged()

    val showBottomNavigation = _card.map {
        it.type != ProductType.Poster && it.type != ProductType.UmbraFrameA6
    }

    val showRotateButton = _config.map { it.rotationEnabled }

    /**
     * Hidden for store cards or when quick style change is off. A classic card whose single image
     * is immutable and has a visible frame also hides it, and UmbraA6 cards never show it.
     */
    val showLayoutSelection = _card.map {
        if (it.isStoreCard || !VariableManager.quickStyleChangeEnabled) {
            false
        } else {
            if (it.style == Style.CLASSIC) {
                val single = it.imageModelMap[ImageStyle.CLASSIC]
                if (single?.isMutable == false && it.frame != Frames.CLEARFRAME) {
                    return@map false
                }
            }
            !it.isUmbraA6
        }
    }

    /**
     * Only store cards offer design editing, and only when their template image may be changed.
     */
    val showEditDesign = _card.map {
        if (it.isStoreCard) {
            it.templateImageModel?.isMutable == true
        } else {
            false
        }
    }

    /**
     * Takes the CLASSIC image, falling back to TEMPLATE_0, and shows the button only for those two
     * styles when that image is mutable.
     */
    val showEditSingle = _card.map {
        val single = it.imageModelMap[ImageStyle.CLASSIC]
            ?: it.imageModelMap[ImageStyle.TEMPLATE_0]
        (it.style == Style.CLASSIC || it.style == Style.TEMPLATE_0) && single?.isMutable == true
    }

    val showFrameSelection = _card.map {
        if (it.type == ProductType.UmbraFrameA6) {
            return@map false
        }

        it.imageModelMap[ImageStyle.CLASSIC]?.isMutable == true && it.style == Style.CLASSIC
    }

    val showUmbraColorPicker = _card.map {
        it.type == ProductType.UmbraFrameA6
    }

    val showSmallShuffleButton =
        _config.map { it.shuffleEnabled && it.shuffleSize == ShuffleSize.SMALL }

    val showBigShuffleButton = _config.map { it.shuffleEnabled && it.shuffleSize == ShuffleSize.BIG }

    val showFrameColorButton = _config.map { it.frameColorEnabled }

    /**
     * Reads _config.value at the moment the card emits, so with no config loaded the button stays
     * hidden. Classic cards additionally require a mutable single image.
     */
    val showFrontTextButton = _card.map {
        if (it.type == ProductType.UmbraFrameA6) {
            return@map false
        }

        if (it.style == Style.CLASSIC) {
            it.imageModelMap[ImageStyle.CLASSIC]?.isMutable == true &&
                    _config.value?.frontTextEnabled == true
        } else {
            _config.value?.frontTextEnabled == true
        }
    }

    val superSizeMode = _card.map {
        it.type == ProductType.SuperSize
    }

    /**
     * Resolves UNDEFINED to the config default, or LANDSCAPE without config, and emits only on
     * change.
     */
    val cardMaskFormat = _card.map {
        when (it.orientation) {
            Orientation.UNDEFINED -> {
                _config.value?.defaultOrientation ?: Orientation.LANDSCAPE
            }

            else -> {
                it.orientation
            }
        }
    }.distinctUntilChanged()

    /**
     * Recomputed when front text changes; the other inputs are read via .value at that moment.
     * Yields -1 when no config is loaded.
     */
    val cardLayoutRes = frontText.map { text ->
        _config.value?.getRenderLayout(
            CardApplication.getInstance(),
            text.isNotEmpty(),
            cardMaskFormat.value ?: Orientation.LANDSCAPE,
            showUmbraColorPicker.value ?: false
        ) ?: -1
    }.distinctUntilChanged()

    /**
     * Single point that republishes the shared card; every editing method ends here so all derived
     * LiveData update.
     */
    fun refresh() {
        val cardModel = PostCardFactory.getCardModel()
        // The config is rebuilt only for a new style, so refreshes within the same style keep the
        // existing instance.
        if (_config.value == null || _config.value?.style != cardModel.style) {
            _config.value = PostcardConfig(cardModel.style)
        }
        // For single-image styles the orientation follows the first found mask format among
        // CLASSIC, POSTER_1 and TEMPLATE_0, and stays UNDEFINED if none has one; other styles take
        // the config default.
        if (cardModel.orientation == Orientation.UNDEFINED) {
            val orientation = when (cardModel.style) {
                Style.CLASSIC,
                Style.POSTER_CLASSIC,
                Style.TEMPLATE_0 -> {
                    val singleOrientation = cardModel.imageModelMap[ImageStyle.CLASSIC]
                        ?.originalMaskFormat
                        ?: cardModel.imageModelMap[ImageStyle.POSTER_1]?.originalMaskFormat
                        ?: cardModel.imageModelMap[ImageStyle.TEMPLATE_0]?.originalMaskFormat
                    singleOrientation?.toOrientation() ?: Orientation.UNDEFINED
                }

                else -> {
                    _config.value?.defaultOrientation ?: Orientation.LANDSCAPE
                }
            }
            cardModel.orientation = orientation
        }
        // Published after _config is updated, so maps reading _config.value see the config for the
        // card's current style.
        _card.value = PostCardFactory.getCardModel()
    }

    /**
     * Sets a flag on the shared card without refresh(), so no LiveData here emits for it.
     */
    fun setComposingStarted() {
        PostCardFactory.getCardModel().isImageComposingStarted = true
    }

    fun setImageComposingDone(done: Boolean = true) {
        PostCardFactory.getCardModel().isImageComposingDone = done
    }

    fun omitFrontText() {
        // re-publish the current card so the stored front text is shown again
        refresh()
    }

    /**
     * Stores the text on the card; the following refresh() makes the mediator show it in place of
     * any preview.
     */
    fun applyFrontText(frontText: String) {
        PostCardFactory.getCardModel().textModel =
            PostCardFactory.getCardModel().textModel.copy(frontText = frontText)
        refresh()
        Braze.addedFrontText()
        setComposingStarted()
    }

    /**
     * Only feeds the frontText mediator; the card itself is unchanged until applyFrontText.
     */
    fun previewFrontText(frontText: String, frontTextInflated: Boolean) {
        _previewFrontText.value = frontText
    }

    /**
     * frameIndex is an ordinal into Frames.values(), so an out-of-range index throws. Choosing a
     * frame also resets the frame color to that frame's background color.
     */
    fun setFrame(frameIndex: Int) {
        val frames = Frames.values()[frameIndex]
        PostCardFactory.getCardModel().frame = frames
        PostCardFactory.getCardModel().frameColor = frames.backgroundColor
        refresh()
        Braze.changedFrame()
        setComposingStarted()
    }

    fun setFrameColor(color: CustomColors) {
        PostCardFactory.getCardModel().frameColor = color
        refresh()
        Braze.changedFrameColor()
        setComposingStarted()
    }

    fun setUmbraColor(color: FramedPrintFrameColor) {
        PostCardFactory.getCardModel().framedPrintFrameColor = color
        refresh()
    }

    /**
     * LANDSCAPE and PORTRAIT swap; UNDEFINED becomes LANDSCAPE. Since refresh() only fills in
     * UNDEFINED, the chosen orientation is kept.
     */
    fun rotate() {
        val cardModel = PostCardFactory.getCardModel()
        cardModel.orientation = when (cardModel.orientation) {
            Orientation.LANDSCAPE -> {
                Orientation.PORTRAIT
            }

            Orientation.PORTRAIT -> {
                Orientation.LANDSCAPE
            }

            else -> {
                Orientation.LANDSCAPE
            }
        }
        refresh()
    }

    /**
     * Works on a snapshot of imageList. For each position it shuffles the list again and swaps
     * this image's style with the style at that index, so each swap is chosen independently; one
     * refresh() follows.
     */
    fun shuffleImages() {
        val list = imageList.value ?: emptyList()
        for ((index, model) in list.withIndex()) {
            val imageStyle = list.shuffled()[index].imageStyle
            val src = model.imageStyle
            val dst = imageStyle

            if (src != null && dst != null) {
                PostCardFactory.getCardModel().switchModel(src, dst)
            }
        }
        refresh()
    }

    /**
     * No-op when the style is unchanged. Entering or leaving CLASSIC resets frame and color, and
     * clears front text if any image is immutable; INSTANT styles always clear it. Orientation is
     * set UNDEFINED so refresh() derives it anew.
     */
    fun changeStyle(newStyle: Style, newImageStyles: List<ImageStyle>) {
        val cardModel = PostCardFactory.getCardModel()
        if (cardModel.style != newStyle) {
            if (cardModel.style == Style.CLASSIC || newStyle == Style.CLASSIC) {
                cardModel.frame = Frames.CLEARFRAME
                cardModel.frameColor = CustomColors.WHITE
                if (cardModel.imageModelMap.any { it.value.isMutable.not() }) {
                    cardModel.textModel = cardModel.textModel.copy(frontText = "")
                }
            }
            if (newStyle == Style.INSTANT || newStyle == Style.INSTANT_4_1) {
                cardModel.textModel = cardModel.textModel.copy(frontText = "")
            }
            cardModel.style = newStyle
            cardModel.orientation = Orientation.UNDEFINED

            // Images are moved to the new styles by sorted position; images beyond newImageStyles
            // keep their current style.
            getSortedImageList().forEachIndexed { index, imageModel ->
                val imageStyle = newImageStyles.getOrNull(index)
                if (imageStyle != null) {
                    PostCardFactory.getCardModel().switchModel(
                        imageModel.imageStyle ?: return, imageStyle
                    )
                }
            }
            refresh()
        }
    }

    /**
     * Unlike changeStyle, only style and orientation change; frame, text and image slots are left
     * as they are.
     */
    fun changePosterStyle(newStyle: Style) {
        val cardModel = PostCardFactory.getCardModel()
        if (cardModel.style != newStyle) {
            cardModel.style = newStyle
            cardModel.orientation = Orientation.UNDEFINED
            refresh()
        }
    }

    /**
     * Matches the edited file to a slot by checking whether its URI string contains a style name.
     * A match replaces that slot's image; otherwise, if the source URI is the store template's raw
     * image, the export becomes the new template. With neither, only refresh() runs.
     */
    fun photoExported(editedUri: Uri, sourceUri: Uri, settingsJson: String) {
        val newImageModel = editedUri.toImageModel(sourceUri).apply {
            pesdkSettingsJson = settingsJson
        }
        // first, see if we need to replace an already present image model
        // the longest name first, so that POSTER_12's file does not match POSTER_1
        val existingImageModel = imageList.value?.sortedByDescending { it.imageStyle!!.name.length }?.firstOrNull {
            editedUri.toString()
                .contains(it.imageStyle!!.name)
        }
        if (existingImageModel != null) {
            newImageModel.imageStyle = existingImageModel.imageStyle
            PostCardFactory.getCardModel()
                .setPostcardModel(existingImageModel.imageStyle ?: return, newImageModel)
            // Single-image slots drive the card orientation, taking the new mask format or
            // LANDSCAPE when it has none.
            if (newImageModel.imageStyle == ImageStyle.CLASSIC || newImageModel.imageStyle == ImageStyle.POSTER_1) {
                PostCardFactory.getCardModel().orientation =
                    newImageModel.originalMaskFormat?.toOrientation() ?: Orientation.LANDSCAPE
            }
            // if the existing image model is not already handled, check if the source uri is the same as the existing store template model
        } else {
            // first, populate information from the current store template
            val storeTemplateImage = PostCardFactory.getCardModel().templateImageModel
            // The replacement keeps the template's style and cache id, so it takes the old
            // template's place.
            if (storeTemplateImage?.rawImageUri == sourceUri) {
                // populate new store template model with the new exported image information and property pesdkSettingsJson
                newImageModel.imageStyle = storeTemplateImage.imageStyle
                newImageModel.imageCacheId = storeTemplateImage.imageCacheId
                PostCardFactory.getCardModel().templateImageModel = newImageModel
            }
        }
        refresh()
    }

    /**
     * Sort key is 1 for CLASSIC and INSTANT, otherwise the number after the style name's last "_"
     * (COLLAGE_3 sorts as 3, COLLAGE_12 as 12). Any other name must end in a number or toInt
     * throws.
     */
    fun getSortedImageList() = imageMap.value.orEmpty()
        .filter { it.key != ImageStyle.FOLDINGCARD_BACK }
        .toSortedMap(
            compareBy { key ->
                if (key == ImageStyle.CLASSIC || key == ImageStyle.INSTANT) 1 else key.name.substringAfterLast(
                    '_'
                ).toInt()
            },
        ).values.toList()

    /**
     * destOrdinal is an ordinal into ImageStyle.values(); the two slots are exchanged through
     * switchModel and then republished.
     */
    fun swapImages(src: ImageStyle, destOrdinal: Int) {
        PostCardFactory.getCardModel().switchModel(src, ImageStyle.values()[destOrdinal])
        refresh()
    }
}
