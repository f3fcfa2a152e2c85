/*
 * Hosts a calendar page layout inside a view that both a preview composable and an edit-overlay
 * composable build through AndroidView. The style's layout is inflated on the first update().
 * After that, the title and text fields forward typing and focus through the callback properties,
 * and each update() reapplies the template image and background colour. loadImages fills the image
 * slots supplied by the base class and checks each image's resolution against the slot's share of
 * a fixed generation size. onLayout rescales both fields from the view's larger side, and both
 * composables are keyed on style, so a new style rebuilds the view.
 */
package de.landavik.app.features.calendar.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible

import coil3.Image
import coil3.SingletonImageLoader
import coil3.load
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.target.Target
import coil3.toBitmap

import com.vanniktech.emoji.EmojiEditText

import de.landavik.app.R
import de.landavik.app.arch.domain.calendar.CalendarPage
import de.landavik.app.model.ImageModel
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.view.calculateProportionalSize
import de.landavik.app.widgets.ui.BaseComposeView

import kotlin.math.max

import timber.log.Timber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Style must be set before update(). isTextEditable must also be set before the first update(),
 * because it is only read while inflating.
 */
class CalendarComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComposeView(context, attrs, defStyleAttr) {

    /**
     * These are fractions of the view's larger measured side, which onLayout turns into pixel text
     * sizes for the title and the text.
     */
    private val titleSizeMultiplier = 0.034058657f
    private val textSizeMultiplier = 0.025543991f

    /**
     * Returns null until the first update() inflates the card layout, and again after reset().
     */
    override fun getComposingRoot(): ViewGroup? = cardLayout

    /**
     * All are set by inflate() and cleared by reset(). Each stays null if the inflated layout has
     * no view with the matching id, and every setter below then silently does nothing.
     */
    private var itemView: View? = null
    private var cardLayout: ConstraintLayout? = null
    private var titleEditText: EmojiEditText? = null
    private var textEditText: EmojiEditText? = null
    private var templateImageView: ImageView? = null

    /**
     * These are read when each event fires, not when the listeners are attached, so they can be
     * reassigned after inflation.
     */
    var onTextChanged: ((String) -> Unit)? = null
    var onTextFocusChanged: ((Boolean) -> Unit)? = null
    var onTitleChanged: ((String) -> Unit)? = null
    var onTitleFocusChanged: ((Boolean) -> Unit)? = null
    /**
     * Has a non-null default so loadImages can call it without a check. It receives one value for
     * each image slot whose size could be computed.
     */
    var onResolutionInsufficient: (Boolean) -> Unit = {}

    /**
     * Selects the layout resource for inflate(). update() throws IllegalStateException while it is
     * null.
     */
    var style: CalendarPage.Style? = null

    /**
     * Read by applyTemplateImage on every update() and by setTemplateImage.
     */
    var templateImageUri: Uri = Uri.EMPTY
    /**
     * Parsed on every update(). A string that is not a valid colour makes toColorInt throw
     * IllegalArgumentException.
     */
    var backgroundColorHex: String = "#FFFFFF"
    /**
     * Read only during inflation, so changing it later has no effect. setTitleText and setText
     * with a TextModel override focusability per field.
     */
    var isTextEditable: Boolean = true

    fun update() {
        checkNotNull(style) { "Style must be set!" }


        // Inflation happens once per view. Later calls keep the existing fields and their text and
        // only reapply the image and colour, so a style changed on a live view is not picked up
        // here.
        if (itemView == null) {
            inflate()
        } else {
            Timber.d("Already inflated... Updating view.")
        }
        applyTemplateImage()
        applyBackgroundColor()
    }

    /**
     * Detaches the image click listeners and drops every child and view reference, so the next
     * inflation starts from an empty container.
     */
    private fun reset() {
        Timber.d("Resetting view.")
        imageButtons?.forEach { it.setOnClickListener(null) }
        this.removeAllViews()

        itemView = null
        cardLayout = null
        templateImageView = null
        titleEditText = null
        textEditText = null
    }

    /**
     * Returns the pixel size the slot would cover at generation size. It returns null when there
     * are no image buttons or when the computed size is missing or not positive.
     */
    fun getFullSizeForImage(imageButtonIndex: Int): Size? {
        return imageButtons
            ?.get(imageButtonIndex)
            ?.let {
                // Only a strictly narrower width selects portrait, so a square view uses the
                // landscape size.
                val resolution = if (measuredWidth < measuredHeight) {
                    CALENDAR_GEN_SIZE_PORTRAIT
                } else {
                    CALENDAR_GEN_SIZE_LANDSCAPE
                }
                val size = it.calculateProportionalSize(this, resolution)
                // This return leaves getFullSizeForImage directly, not just the let block.
                return if (size != null && size.width > 0 && size.height > 0) {
                    size
                } else {
                    null
                }
            }
    }

    /**
     * Keys are slot indexes in imageButtons order. A slot with no entry gets loadImage(null),
     * which lets a later call with a smaller map empty a slot.
     */
    fun loadImages(imageMap: Map<Int, ImageModel>, showLowResolutionWarning: Boolean = false) {
        imageButtons?.forEachIndexed { index, button ->
            val model = imageMap[index]
            button.loadImage(model)

            // The size depends on measured bounds. It is computed immediately only when the button
            // has a settled layout; otherwise a one-shot listener waits for the next layout pass.
            if (button.isLaidOut && !button.isLayoutRequested) {
                val size = getFullSizeForImage(index)
                size?.let {
                    // A warning is shown only when requested, when a model is present, and when
                    // isResolutionSufficient rejects the size. In every other case false is
                    // passed, which clears an earlier warning.
                    val showWarning =
                        showLowResolutionWarning && model != null && !model.isResolutionSufficient(
                            size
                        )
                    button.showWarning(showWarning)
                    onResolutionInsufficient(showWarning)
                }
            } else {
                button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so that later layout passes neither repeat the check nor
                        // let listeners pile up over repeated loadImages calls.
                        v.removeOnLayoutChangeListener(this)
                        val size = getFullSizeForImage(index)
                        size?.let {
                            val showWarning =
                                showLowResolutionWarning && model != null && !model.isResolutionSufficient(
                                    size
                                )
                            button.showWarning(showWarning)
                            onResolutionInsufficient(showWarning)
                        }
                    }
                })
            }
        }

        // Placeholder image views stay visible only for slots without an image
        composingRoot?.let { cRoot ->
            (0 until cRoot.childCount)
                .map { cRoot.getChildAt(it) }
                .filter { it.id != R.id.img_qrcode && it.id != R.id.frame_image && it.id != R.id.umbra_image && it.id != R.id.template_image }
                .filterIsInstance<ImageView>()
        }?.forEachIndexed { index, imageView ->
            imageView.isVisible = !imageMap.containsKey(index)
        }
    }

    /**
     * Always starts from reset(), then inflates the style layout into this view and wires the two
     * fields the same way. Only their callbacks and the bold title style differ.
     */
    private fun inflate() {
        reset()

        // style is non-null here because the check in update(), the only caller, has already
        // passed.
        itemView =
            FrameLayout.inflate(context, style!!.layoutResource, this)

        cardLayout = itemView?.findViewById(R.id.cardLayout)
        templateImageView = itemView?.findViewById(R.id.template_image)
        titleEditText = itemView?.findViewById(R.id.title_text)
        textEditText = itemView?.findViewById(R.id.text_text)

        titleEditText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // "$s" turns a null sequence into the text "null" instead of skipping the
                    // callback.
                    onTitleChanged?.invoke("$s")
                }

                override fun afterTextChanged(s: Editable) {}
            })

            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                onTitleFocusChanged?.invoke(hasFocus)
            }

            setTitleFont(CustomFonts.ROBOTO)
            setTitleColor(CustomColors.BLACK)
            // This uses the receiver's isFocusable from View; the property on the right is this
            // view's isTextEditable.
            this.isFocusable = isTextEditable
        }

        textEditText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChanged?.invoke("$s")
                }

                override fun afterTextChanged(s: Editable) {}
            })

            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                onTextFocusChanged?.invoke(hasFocus)
            }

            setTextFont(CustomFonts.ROBOTO)
            setTextColor(CustomColors.BLACK)
            isFocusable = isTextEditable
        }
        Timber.d("Inflation complete")
    }

    /**
     * Coil reloads the template on every update(), with a crossfade.
     */
    private fun applyTemplateImage() {
        templateImageView?.load(templateImageUri) {
            crossfade(true)
        }
    }

    private fun applyBackgroundColor() {
        cardLayout?.background = ColorDrawable(backgroundColorHex.toColorInt())
    }

    /**
     * Suspends until the singleton loader finishes. Hardware bitmaps are disabled so toBitmap
     * returns a bitmap usable by setImageBitmap. Load errors leave the current image unchanged,
     * and nothing happens before inflation.
     */
    suspend fun setTemplateImage() {
        val imageLoader = SingletonImageLoader.get(context)
        templateImageView?.let {
            val request = ImageRequest.Builder(context)
                .data(templateImageUri)
                .allowHardware(false)
                .target(object : Target {
                    override fun onSuccess(result: Image) {
                        it.setImageBitmap(result.toBitmap())
                    }

                    override fun onError(error: Image?) {
                    }
                })
                .build()
            imageLoader.execute(request)
        }
    }

    /**
     * The title is always set bold on top of the chosen typeface. setTextFont keeps the typeface's
     * default style.
     */
    fun setTitleFont(customFont: CustomFonts) {
        val typeface = customFont.getTypeface(context)
        titleEditText?.setTypeface(typeface, Typeface.BOLD)
    }

    fun setTextFont(customFont: CustomFonts) {
        val typeface = customFont.getTypeface(context)
        textEditText?.setTypeface(typeface)
    }

    /**
     * The hint gets the same colour as the text, so an empty field shows its hint in the chosen
     * colour.
     */
    fun setTitleColor(customColor: CustomColors) {
        val parsedColor = customColor.hex.toColorInt()
        titleEditText?.setTextColor(parsedColor)
        titleEditText?.setHintTextColor(parsedColor)
    }

    fun setTextColor(customColor: CustomColors) {
        val parsedColor = customColor.hex.toColorInt()
        textEditText?.setTextColor(parsedColor)
        textEditText?.setHintTextColor(parsedColor)
    }

    fun setText(text: String) {
        textEditText?.setText(text)
    }

    fun setTitleText(title: String) {
        titleEditText?.setText(title)
    }

    fun setTitleOnClick(onClick: () -> Unit) {
        titleEditText?.setOnClickListener {
            onClick()
        }
    }

    fun setTextOnClick(onClick: () -> Unit) {
        textEditText?.setOnClickListener {
            onClick()
        }
    }

    /**
     * The title defaults to not focusable, while setText defaults to focusable. Both take the
     * model's backText as content.
     */
    fun setTitleText(
        textModel: TextModel,
        editable: Boolean = false
    ) {
        setTitleColor(textModel.fontColor)
        setTitleFont(textModel.font)
        setTitleText(textModel.backText)
        // Overrides the focusability set from isTextEditable during inflation.
        titleEditText?.isFocusable = editable
    }

    fun setText(
        textModel: TextModel,
        editable: Boolean = true
    ) {
        setTextColor(textModel.fontColor)
        setTextFont(textModel.font)
        setText(textModel.backText)
        textEditText?.isFocusable = editable
    }

    fun clearTextHints() {
        textEditText?.hint = ""
        titleEditText?.hint = ""
    }

    /**
     * Example: a 1000 x 1414 view gives 0.034058657 * 1414 ≈ 48.16 px for the title and
     * 0.025543991 * 1414 ≈ 36.12 px for the text. The emoji sizes truncate these to 48 and 36.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Using the larger side keeps the size tied to the page's long edge whether the view is
        // portrait or landscape.
        val titlePixels = titleSizeMultiplier * max(measuredWidth, measuredHeight)
        val textPixels = textSizeMultiplier * max(measuredWidth, measuredHeight)

        textEditText?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixels)
            setEmojiSize(textPixels.toInt())
        }

        titleEditText?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titlePixels)
            setEmojiSize(titlePixels.toInt())
        }
    }
}

/**
 * The two sizes are the same dimensions swapped, and getFullSizeForImage picks one by the view's
 * orientation.
 */
val CALENDAR_GEN_SIZE_PORTRAIT = android.util.Size(2479, 3508)
val CALENDAR_GEN_SIZE_LANDSCAPE = android.util.Size(3508, 2479)

/**
 * Wrapper around the CalendarComposeView view for use in Compose UI
 *
 * @param modifier Modifier to apply to this layout node.
 * @param style Style of [CalendarPage]
 * @param titleModel Title text model of the CalendarPage to be used to populate the view.
 * If null no initial title model will be set
 * @param textModel Text model of the CalendarPage to be used to populate the view.
 * If null no initial text model will be set.
 * @param backgroundColorHex Background color hex of the CalendarPage to be used to populate the view.
 * @param pinkGradient If true, hides generic image views and sets pink gradient background for image buttons.
 * Default is false.
 * @param reloadImages Flag to reload images. Default is false.
 * @param images Map of images where the key is an ordering index and the value is an ImageModel.
 * @param onImageClick Callback invoked when an image is clicked. Provides the index of the image and a lambda to get the full size for the image.
 * @param onResolutionInsufficient Callback invoked if preview resolution is insufficient
 * @param onTitleChanged called whenever the content of Title text view was changed
 * @param onTextChanged called whenever the content of text view was changed
 * @param onTitleFocusChanged called whenever Title text view focus was changed
 * @param onTextFocusChanged called whenever Text view focus was changed
 * @param onTitleClick called whenever Title text view was clicked
 * @param onTextClick called whenever Text view was clicked
 */
@Composable
fun CalendarComposeView(
    modifier: Modifier,
    style: CalendarPage.Style,
    titleModel: TextModel? = null,
    textModel: TextModel? = null,
    templateImageUri: Uri,
    backgroundColorHex: String,
    pinkGradient: Boolean = false,
    reloadImages: Boolean = false,
    images: Map<Int, ImageModel>,
    onImageClick: (Int, () -> Size) -> Unit,
    onResolutionInsufficient: (Boolean) -> Unit = { },
    onTitleChanged: (String) -> Unit = { },
    onTextChanged: (String) -> Unit = { },
    onTitleFocusChanged: (Boolean) -> Unit = { },
    onTextFocusChanged: (Boolean) -> Unit = { },
    onTitleClick: () -> Unit = { },
    onTextClick: () -> Unit = { }
) = key(style) {
    // key(style) recreates the view when style changes. Values set in factory, including the text
    // callbacks, template URI and background colour, are captured once. The update block runs on
    // recomposition and rebinds image clicks, images, gradient visibility and text models.
    AndroidView(
        factory = { CalendarComposeView(it).apply {
            this.style = style
            // Set before update() so both fields are inflated non-focusable. The text models below
            // also pass false.
            isTextEditable = false
            this.templateImageUri = templateImageUri
            this.backgroundColorHex = backgroundColorHex
            this.onTitleChanged = onTitleChanged
            this.onTextChanged = onTextChanged
            this.onTitleFocusChanged = onTitleFocusChanged
            this.onTextFocusChanged = onTextFocusChanged
            this.onResolutionInsufficient = onResolutionInsufficient
            // The image buttons only exist after inflation, so the gradient is applied after
            // update().
            update()

            if (pinkGradient) {
                imageButtons?.forEach { it.setPinkGradientBackground() }
            }

            setTitleOnClick { onTitleClick() }
            setTextOnClick { onTextClick() }
        }},
        modifier = modifier,
        update = {
            it.imageButtons?.forEachIndexed { index, button ->
                button.setOnClickListener { _ ->
                    onImageClick(index) { it.getFullSizeForImage(index)!! }
                }
            }

            it.loadImages(images, showLowResolutionWarning = true)

            if (pinkGradient) {
                // Runs after loadImages, so placeholders it just made visible are hidden again.
                // The id filter matches the one in loadImages.
                it.composingRoot?.let { p ->
                    (0..<p.childCount)
                        .map { i -> p.getChildAt(i) }
                        .filter { c ->
                            c.id !in listOf(R.id.img_qrcode, R.id.frame_image, R.id.umbra_image, R.id.template_image)
                        }
                        .filterIsInstance<ImageView>()
                        .forEach { i -> i.visibility = View.GONE }
                }
            }

            titleModel?.let { t -> it.setTitleText(t, false) }
            textModel?.let { t -> it.setText(t, false) }
        }
    )
}

/**
 * Text edit view for calendar on edit page.
 * Overlay for CalendarComposeView, allowing the same formatting.
 */
@Composable
fun CalendarTextEdit(
    modifier: Modifier,
    style: CalendarPage.Style,
    titleText: String,
    titleFont: CustomFonts,
    titleFontColor: CustomColors,
    textText: String,
    textFont: CustomFonts,
    textFontColor: CustomColors,
    templateImageUri: Uri,
    images: Map<Int, ImageModel>,
    onTitleChanged: (String) -> Unit = { },
    onTextChanged: (String) -> Unit = { },
    onTitleFocusChanged: (Boolean) -> Unit = { },
    onTextFocusChanged: (Boolean) -> Unit = { },
) = key(style) {
    // isTextEditable stays true, so both fields take focus. The background stays at the white
    // default because no colour is passed.
    AndroidView(
        factory = { CalendarComposeView(it).apply {
            this.style = style
            this.templateImageUri = templateImageUri
            this.onTitleChanged = onTitleChanged
            this.onTextChanged = onTextChanged
            this.onTitleFocusChanged = onTitleFocusChanged
            this.onTextFocusChanged = onTextFocusChanged
            update()
            // Set after update() because the fields only exist once inflated. Because these run
            // only in factory, recomposition does not overwrite what the user types, while the
            // update block reapplies fonts, colours and images.
            setTitleText(titleText)
            setText(textText)
        }},
        modifier = modifier,
        update = {
            it.setTitleFont(titleFont)
            it.setTitleColor(titleFontColor)
            it.setTextFont(textFont)
            it.setTextColor(textFontColor)

            it.loadImages(images)
        }
    )
}
