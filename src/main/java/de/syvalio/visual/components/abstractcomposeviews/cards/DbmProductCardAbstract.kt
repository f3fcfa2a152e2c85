/*
 * Lets the DbmProductCard composable be placed in XML layouts or created from code, through the
 * classic Android view system. The constructor fills the padding and text state from XML
 * attributes. No attribute feeds imageUrl, bestseller or onCardClick, so callers set those
 * afterwards. The properties are Compose state, so changing any of them recomposes Content, which
 * converts the pixel paddings to dp and passes everything to DbmProductCard.
 */
package de.syvalio.visual.components.abstractcomposeviews.cards

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmProductCard
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmProductCardAbstract @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * These values are pixel sizes, not dp. Content converts each one with pxToDp before it builds
     * the padding modifier.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    var name by mutableStateOf("")
    var desc by mutableStateOf("")
    var startingPrice by mutableStateOf("")
    var imageUrl by mutableStateOf("")
    var bestseller by mutableStateOf(false)
    /**
     * This is a plain field, not state, so reassigning it does not recompose. The remembered click
     * lambda reads it at click time, so the newest handler still runs.
     */
    var onCardClick: () -> Unit = {}

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DbmProductCard, 0, 0)
        startPadding = attributes.getDimensionPixelSize(R.styleable.DbmProductCard_android_paddingStart, 0)
        endPadding = attributes.getDimensionPixelSize(R.styleable.DbmProductCard_android_paddingEnd, 0)
        topPadding = attributes.getDimensionPixelSize(R.styleable.DbmProductCard_android_paddingTop, 0)
        bottomPadding = attributes.getDimensionPixelSize(R.styleable.DbmProductCard_android_paddingBottom, 0)
        // getString returns null when an attribute is missing, so each text falls back to an empty
        // string rather than null.
        name = attributes.getString(R.styleable.DbmProductCard_productName) ?: ""
        desc = attributes.getString(R.styleable.DbmProductCard_productDesc) ?: ""
        startingPrice = attributes.getString(R.styleable.DbmProductCard_startingPrice) ?: ""
        attributes.recycle()
    }

    @Composable
    override fun Content() {
        DbmTheme {
            DbmProductCard(
                    modifier = Modifier.padding(
                            start = pxToDp(startPadding),
                            top = pxToDp(topPadding),
                            end = pxToDp(endPadding),
                            bottom = pxToDp(bottomPadding)
                    ),
                    iconUrl = imageUrl,
                    name = name,
                    description = desc,
                    startingPrice = startingPrice,
                    selected = bestseller,
                    onClick = remember(this) { { onCardClick.invoke() } }
            )
        }
    }
}
