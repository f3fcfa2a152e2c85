/*
 * Inflates a card layout chosen by resource id and keeps its parts in step with settable
 * properties: background and text colors, front text, umbra and frame drawables, a template image
 * and per-slot image styles. Each property setter stores its value and calls a private apply step.
 * Every apply step returns early until a layout is inflated, and inflation then replays all of
 * them, so values set beforehand take effect. The frame, front-text and template steps need a
 * finished layout, so they either act at once or attach a layout listener that removes itself
 * after one call. Callbacks supplies the listeners for each image style and is told about QR taps
 * and shrunk text.
 */
package de.landavik.app.widgets.ui.composer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

import de.landavik.app.R
import de.landavik.app.model.ImageModel
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.resources.Frames
import de.landavik.app.widgets.ui.BaseComposeView
import de.landavik.app.widgets.ui.FrontTextEmojiView

import timber.log.Timber

import kotlin.math.roundToInt

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComposeView(context, attrs, defStyleAttr) {

    /**
     * Bound from the inflated layout and null when that layout has no view with the id, so every
     * use checks for null first.
     */
    private var umbraImage: ImageView? = null
    private var frameImage: ImageView? = null
    private var templateImage: ImageView? = null
    private var imgQrCode: ImageView? = null



    var itemView: View? = null
    var emojiTxtView: FrontTextEmojiView? = null

    var cardLayout: ConstraintLayout? = null

    var classicEmojiTxtView: FrontTextEmojiView? = null

    /**
     * Pixel size of emojiTxtView captured on its first layout after inflation. It stays 0 until
     * then, and since no size is below 0, onTextExceedSize cannot fire before that capture.
     */
    private var initialFrontTextSize = 0F


    var callbacks: Callbacks? = null

    /**
     * Picks portrait umbra and frame drawables and narrows the measured width to 80%. Setting it
     * reruns no apply step, so it must be set before the properties it affects or before
     * layoutResource.
     */
    var portraitScaleMode: Boolean = false

    var frontText: String = ""
        set(value) {
            field = value
            setFrontTextInternal()
        }

    var backgroundColor: CustomColors = CustomColors.WHITE
        set(value) {
            field = value
            setBackgroundColorInternal()
        }

    var frontTextColor: CustomColors = CustomColors.BLACK
        set(value) {
            field = value
            setFrontTextColorInternal()
        }

    var umbraColor: FramedPrintFrameColor = FramedPrintFrameColor.BLACK_UMBRA
        set(value) {
            field = value
            setUmbraColorInternal()
        }

    var imageStyles: List<Constants.ImageStyle> = listOf()
        set(value) {
            field = value
            applyImageStylesInternal()
        }

    var templateImagePath: String = ""
        set(value) {
            field = value
            setTemplateImageInternal()
        }

    /**
     * Has no setter hook and is read only when the template loads, so set it before
     * templateImagePath. A non-blank id becomes the Glide signature, so changing it reloads the
     * same path; a blank id skips the memory cache instead.
     */
    var templateCacheId: String = ""

    var frame: Frames = Frames.CLEARFRAME
        set(value) {
            field = value
            setFrameInternal()
        }


    /**
     * -1 means no layout yet. Assigning the current id again is ignored, so only a real change
     * tears down and re-inflates the children.
     */
    var layoutResource: Int = -1
        set(value) {
            if (field != value) {
                field = value
                inflateLayoutInternal()
            }
        }

    /**
     * True once inflation found a view with id cardLayout. Until then the apply steps only store
     * values.
     */
    val inflated: Boolean
        get() = cardLayout != null


    val frontTextInflated: Boolean
        get() = emojiTxtView != null

    override fun getComposingRoot(): ViewGroup? {
        return cardLayout
    }

    /**
     * Removes old children, inflates the new layout into this view, rebinds child references and
     * replays every apply step. Example: frontText = "Hi" set before layoutResource is only
     * stored, then written into the new text views here.
     */
    private fun inflateLayoutInternal() {
        removeAllViews()

        itemView = inflate(context, layoutResource, this)


        emojiTxtView = itemView?.findViewById(R.id.emojiTxtView)
        classicEmojiTxtView = itemView?.findViewById(R.id.classicEmojiTxtView) as FrontTextEmojiView?
        cardLayout = itemView?.findViewById(R.id.cardLayout)
        imgQrCode = itemView?.findViewById(R.id.img_qrcode)
        imgQrCode?.setOnClickListener { callbacks?.onQRClick() }
        umbraImage = itemView?.findViewById(R.id.umbra_image)
        templateImage = itemView?.findViewById(R.id.template_image)
        frameImage = itemView?.findViewById(R.id.frame_image)


        // The classic view keeps a fixed size and instead receives the auto-sized pixel size of
        // emojiTxtView in setFrontTextInternal.
        classicEmojiTxtView?.disableAutoSizeText()

        // One-shot listener that records the starting size after the first layout, before any text
        // change can shrink it.
        emojiTxtView?.addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                v.removeOnLayoutChangeListener(this)
                initialFrontTextSize = (v as FrontTextEmojiView).textSize
            }
        })

        // These run only after all references above are bound, because each one reads the current
        // property values and these child views.
        applyImageStylesInternal()
        setBackgroundColorInternal()
        setFrontTextColorInternal()
        setFrontTextInternal()
        setFrameInternal()
        setUmbraColorInternal()
        setTemplateImageInternal()

        Timber.d("Inflating collage layout: (${layoutResource}) and clearing view cache")
    }

    /**
     * Pairs imageStyles with image buttons by index and gives each button its style and callback
     * listeners. It acts only when the counts match, e.g. 3 styles and 3 buttons; otherwise
     * nothing changes. Listeners are attached only if callbacks was set before this runs.
     */
    private fun applyImageStylesInternal() {
        if (!inflated)
            return

        //Just one image could also exists outside of image buttons
        val imageViews = getComposingRoot()?.children?.filterNot {
            it.id == R.id.img_qrcode || it.id == R.id.frame_image || it.id == R.id.umbra_image || it.id == R.id.template_image
        }?.filterIsInstance<ImageView>()?.toList()

        val imageButtons = getImageButtons()

        if (imageButtons?.size == imageStyles.size) {
            imageStyles.forEachIndexed { index, imageStyle ->
                val imageButton = imageButtons[index]
                imageButton.assignedImageStyle = imageStyle

                // When the root holds exactly one plain ImageView besides the fixed overlay views,
                // that view also gets the first style's click listener.
                if (imageViews?.size == 1 && index == 0) {
                    callbacks?.let { imageViews[0].setOnClickListener(it.onClick(imageStyle)) }
                }

                callbacks?.let {
                    imageButton.setOnClickListener(it.onClick(imageStyle))
                    imageButton.setOnLongClickListener(it.onLong(imageStyle))
                    imageButton.setOnDragListener(it.onDrag(imageStyle))
                }
            }
        }
    }

    private fun setUmbraColorInternal() {
        val umbraView = umbraImage
        if (!inflated || umbraView == null)
            return

        val umbraDrawable = if (portraitScaleMode) umbraColor.backgroundDrawablePortrait else umbraColor.backgroundDrawableLandscape
        Glide
            .with(this)
            .load(umbraDrawable)
            .transition(withCrossFade())
            .fitCenter()
            .into(umbraView)
    }

    private fun setFrameInternal() {
        if (!inflated)
            return

        // Falls back to the first image button when the layout has no frame_image; get(0) on an
        // empty button list would throw.
        val frameImageView = frameImage ?: getImageButtons()?.get(0)
        if (frameImageView != null) {
            // Overlay drawables need explicit bounds, so the size must be known. If the view is
            // laid out with no pending layout, the frame is drawn now; otherwise a listener draws
            // it after the next layout.
            if (frameImageView.isLaidOut && !frameImageView.isLayoutRequested) {
                // Clearing first keeps at most one frame overlay, and CLEARFRAME leaves the view
                // with none.
                frameImageView.overlay.clear()
                if (frame != Frames.CLEARFRAME) {

                    // Uses portrait when the mode says so or the view is taller than wide; e.g. a
                    // 300x400 view picks uriSmallPortrait.
                    val frameDrawable =
                        if (portraitScaleMode || frameImageView.height > frameImageView.width) frame.uriSmallPortrait else frame.uriSmallLandscape
                    val frame = ResourcesCompat.getDrawable(resources, frameDrawable, null)
                    frame?.let {
                        it.setBounds(0, 0, frameImageView.width, frameImageView.height)
                        frameImageView.overlay.add(it)
                    }
                }
            } else {
                frameImageView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)

                        frameImageView.overlay.clear()
                        if (frame != Frames.CLEARFRAME) {

                            val frameDrawable =
                                if (portraitScaleMode || v?.height!! > v.width) frame.uriSmallPortrait else frame.uriSmallLandscape

                            val frame = ResourcesCompat.getDrawable(resources, frameDrawable, null)
                            frame?.let {
                                it.setBounds(0, 0, frameImageView.width, frameImageView.height)
                                frameImageView.overlay.add(it)
                            }
                        }
                    }
                })
            }
            // Forces a layout pass so the listener branch has an event to fire on.
            frameImageView?.requestLayout()
        }
    }


    private fun setBackgroundColorInternal() {
        if (inflated) {
            // Color.parseColor throws IllegalArgumentException if the hex string cannot be parsed.
            cardLayout?.background = ColorDrawable(Color.parseColor(backgroundColor.hex))
        }
    }

    private fun setFrontTextColorInternal() {
        if (inflated) {
            emojiTxtView?.setTextColor(Color.parseColor(frontTextColor.fontHex))
        }
    }

    private fun setFrontTextInternal() {
        val emojiTxtViewAngular = emojiTxtView
        if (inflated && emojiTxtViewAngular != null) {

            // Same rule as the frame: the text is written now only after a finished layout,
            // otherwise on the next layout change. Both text views always get the same string.
            if (emojiTxtViewAngular.isLaidOut && !emojiTxtViewAngular.isLayoutRequested) {
                emojiTxtViewAngular.text = frontText
                classicEmojiTxtView?.text = frontText
            } else {
                emojiTxtViewAngular.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        (v as FrontTextEmojiView).text = frontText
                        classicEmojiTxtView?.text = frontText
                    }
                })
            }

            // Runs once before the next draw, after auto-sizing has fitted the new text. Example:
            // a starting size of 48px and 36px afterwards means the text shrank, so
            // onTextExceedSize is called. The pixel size is then copied so the classic view
            // matches.
            emojiTxtViewAngular.doOnPreDraw {
                val afterTextSize = emojiTxtViewAngular.textSize

                Timber.d("initialFrontTextSize: $initialFrontTextSize / afterTextSize: $afterTextSize")
                if (afterTextSize < initialFrontTextSize)
                    callbacks?.onTextExceedSize()

                classicEmojiTxtView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTxtViewAngular.textSize)
            }
        }
    }

    private fun setTemplateImageInternal() {
        if (inflated) {
            templateImage?.let {
                // Loads at once only after a finished layout, else after the next layout. The disk
                // cache is off, so a file rewritten at the same path is read fresh on each load.
                if (it.isLaidOut && !it.isLayoutRequested) {
                    val options = RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()

                    if (templateCacheId.isNotBlank())
                        options.signature(ObjectKey(templateCacheId))
                    else
                        options.skipMemoryCache(true)


                    Glide
                        .with(this)
                        .load(templateImagePath)
                        .transition(withCrossFade())
                        .apply(options)
                        .into(templateImage!!)
                } else {
                    it.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v?.removeOnLayoutChangeListener(this)

                            val options = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()

                            if (templateCacheId.isNotBlank())
                                options.signature(ObjectKey(templateCacheId))
                            else
                                options.skipMemoryCache(true)


                            Glide
                                .with(this@ComposeView)
                                .load(templateImagePath)
                                .transition(withCrossFade())
                                .apply(options)
                                .into(templateImage!!)
                        }
                    })
                }
            }
        }
    }

    /**
     * Key i of imageMap goes to the i-th image button, and a missing key passes null to loadImage.
     * An empty map changes nothing. Plain image views stay visible only where the map has no entry
     * at their index; e.g. {0: a} hides a single plain ImageView.
     */
    fun loadImages(imageMap: Map<Int, ImageModel>) {
        if (imageMap.isNotEmpty()) {
            val imageButtons = getImageButtons()
            imageButtons?.forEachIndexed { index, imageButton ->
                imageButton.loadImage(imageMap[index])
            }

            //Just one image could also exists outside of image buttons
            val images = getComposingRoot()?.children?.filterNot {
                it.id == R.id.img_qrcode || it.id == R.id.frame_image || it.id == R.id.umbra_image || it.id == R.id.template_image
            }?.filterIsInstance<ImageView>()?.toList()
            images?.forEachIndexed { index, imageFile ->
                imageFile.visibility = if (!imageMap.containsKey(index)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Forces an exact width scaled by the mode and passes the height spec through unchanged; e.g.
     * 1000px available in portrait mode measures at exactly 800px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * (if (portraitScaleMode) 0.8f else 1f)).roundToInt(),
                MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }

    /**
     * The listener factories receive the image style, so each button's listeners know their slot;
     * onTextExceedSize comes from the pre-draw check when auto-sizing shrank the text.
     */
    interface Callbacks {
        fun onQRClick()
        fun onTextExceedSize()
        fun onClick(imageStyle: Constants.ImageStyle): OnClickListener
        fun onLong(imageStyle: Constants.ImageStyle): OnLongClickListener
        fun onDrag(imageStyle: Constants.ImageStyle): OnDragListener
    }
}
