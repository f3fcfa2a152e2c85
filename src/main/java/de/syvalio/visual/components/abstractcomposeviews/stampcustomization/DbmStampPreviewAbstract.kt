/*
 * Wraps a themed Compose area in a classic Android View that is configured from XML. Construction
 * reads padding, stamp width and set size from styled attributes and stores them in Compose state,
 * so later changes made from code trigger recomposition.
 */
package de.syvalio.visual.components.abstractcomposeviews.stampcustomization

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.DbmTheme

class DbmStampPreviewAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    /**
     * Defaults to true here, and init also falls back to true when the attribute is missing.
     */
    var wideStamp by mutableStateOf(true)
    var smallSet by mutableStateOf(true)
    /**
     * Has no XML attribute, so only code can set it, and it starts empty.
     */
    var backgroundImageUrl by mutableStateOf("")

    init {
        val styleable = R.styleable.DbmStampPreview
        val attributes = context.obtainStyledAttributes(attrs, styleable, 0, 0)
        startPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampPreview_android_paddingStart, 0)
        endPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampPreview_android_paddingEnd, 0)
        topPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampPreview_android_paddingTop, 0)
        bottomPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampPreview_android_paddingBottom, 0)
        wideStamp = attributes.getBoolean(R.styleable.DbmStampPreview_wideStamp, true)
        smallSet = attributes.getBoolean(R.styleable.DbmStampPreview_smallSet, true)
        // Recycling must come after every read, because the TypedArray cannot be used once it has
        // been returned.
        attributes.recycle()
    }

    @Composable
    override fun Content() {
        DbmTheme {
        }
    }
}
