package de.landavik.app.widgets.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import de.landavik.app.R
import de.landavik.app.resources.Constants
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.Frames

/**
 * A card layout filled by code: used for the layout previews and to draw the card's preview and
 * upload bitmaps off screen. The setters act on the inflated layout; call them after
 * [inflateCollageLayout].
 */
class CollageComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComposeView(context, attrs, defStyleAttr) {

    private var cardLayout: ViewGroup? = null
    private var inflationListener: (() -> Unit)? = null

    override fun getComposingRoot(): ViewGroup? = cardLayout

    /** Called after every [inflateCollageLayout]. */
    fun setInflationListener(listener: () -> Unit) {
        inflationListener = listener
    }

    fun inflateCollageLayout(@LayoutRes layoutRes: Int) {
        removeAllViews()
        val itemView = inflate(context, layoutRes, this)
        cardLayout = itemView.findViewById(R.id.cardLayout) ?: (getChildAt(0) as? ViewGroup)
        inflationListener?.invoke()
    }

    fun setBackgroundColor(color: CustomColors) {
        cardLayout?.background = ColorDrawable(Color.parseColor(color.hex))
    }

    fun setFrontTextColor(color: CustomColors) {
        frontTextView()?.setTextColor(Color.parseColor(color.fontHex))
        // The text's band gets the colour the text is readable on: a layout without frame colour has no background of its own
        frontTextView()?.setBackgroundColor(Color.parseColor(color.hex))
    }

    /** Sets the front text; [onApplied] runs once the text is on the layout. */
    fun setFrontText(text: String, onApplied: () -> Unit) {
        frontTextView()?.text = text
        onApplied()
    }

    /**
     * The classic layout's second front text takes the text and the pixel size the auto-sized
     * front text got in the measure pass before.
     */
    fun setClassicFrontTextPostMeasure(text: String) {
        val classic = findViewById<FrontTextEmojiView>(R.id.classicEmojiTxtView) ?: return
        classic.disableAutoSizeText()
        frontTextView()?.let { classic.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize) }
        classic.text = text
    }

    /** Draws the frame over the layout's frame image, or else over its first photo slot. */
    fun setFrame(frame: Frames, maskFormat: Constants.MaskFormat) {
        val target: View = findViewById<ImageView>(R.id.frame_image) ?: getImageButtons()?.firstOrNull() ?: return
        target.overlay.clear()
        if (frame == Frames.CLEARFRAME) return
        val res = if (maskFormat == Constants.MaskFormat.PORTRAIT) frame.uriSmallPortrait else frame.uriSmallLandscape
        ResourcesCompat.getDrawable(resources, res, null)?.let {
            it.setBounds(0, 0, target.width, target.height)
            target.overlay.add(it)
        }
        // A slot that draws nothing itself skips its overlay when the card is drawn into a bitmap.
        target.setWillNotDraw(false)
    }

    /** Loads the store design into the template image at once; call it off the main thread. */
    fun setTemplateImageSync(path: String) {
        val templateImage = findViewById<ImageView>(R.id.template_image) ?: return
        if (path.isEmpty() || templateImage.width == 0 || templateImage.height == 0) return
        val future = Glide.with(context).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
            .submit(templateImage.width, templateImage.height)
        try {
            val bitmap = future.get()
            templateImage.setImageDrawable(
                BitmapDrawable(resources, bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
            )
        } finally {
            Glide.with(context).clear(future)
        }
    }

    private fun frontTextView(): FrontTextEmojiView? = findViewById(R.id.emojiTxtView)
}
