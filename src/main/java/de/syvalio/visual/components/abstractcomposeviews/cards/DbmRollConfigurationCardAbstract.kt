/*
 * A view that hosts Compose and holds the state of a roll configuration card: paddings, roll
 * price, postage, stamp count, a list of values, shipping, net, tax and gross totals, plus a
 * postage callback. Each field is snapshot state, so a write from ordinary view code is seen by
 * any composition that reads it. The init block fills the four paddings from XML attributes before
 * the view is attached.
 */
package de.syvalio.visual.components.abstractcomposeviews.cards

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.DbmTheme

class DbmRollConfigurationCardAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {
    /**
     * Paddings are raw pixels from getDimensionPixelSize and stay 0 when the attribute is absent.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    var rollPrice by mutableStateOf("")
    val selectedPostage by mutableStateOf(.85)
    var stampCount by mutableStateOf(10)
    var values: List<Double> by mutableStateOf(listOf())
    var shippingPrice by mutableStateOf("")
    var totalNet by mutableStateOf("")
    var taxPrice by mutableStateOf("")
    var totalGross by mutableStateOf("")
    var onPostageSelected: (Double) -> Unit = {}

    init {
        // Default style attribute and resource are both 0, so only the XML attributes and the
        // theme supply values; recycle must come last, since the TypedArray may not be read after
        // it.
        context.obtainStyledAttributes(attrs, R.styleable.DbmRollConfigurationCard, 0, 0).apply {
            startPadding = getDimensionPixelSize(R.styleable.DbmRollConfigurationCard_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmRollConfigurationCard_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmRollConfigurationCard_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmRollConfigurationCard_android_paddingBottom, 0)
            recycle()
        }
    }

    @Composable
    override fun Content() {
        DbmTheme {
        }
    }
}
