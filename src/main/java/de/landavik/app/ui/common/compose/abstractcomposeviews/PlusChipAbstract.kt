/*
 * Wraps a Compose plus chip in a classic View so it can be placed in XML layouts. The constructor
 * reads four paddings in pixels and a colour flag from the PlusChip styleable attributes into
 * Compose state fields. Content then converts the paddings to dp and passes them and the flag to
 * MPCPlusChip inside the app theme.
 */
package de.landavik.app.ui.common.compose.abstractcomposeviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import de.landavik.app.R
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.pxToDp
import de.landavik.app.ui.common.compose.elements.MPCPlusChip

class PlusChipAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Paddings hold raw pixels from getDimensionPixelSize, and each defaults to 0 when its
     * attribute is absent.
     */
    private var startPadding by mutableIntStateOf(0)
    private var endPadding by mutableIntStateOf(0)
    private var topPadding by mutableIntStateOf(0)
    private var bottomPadding by mutableIntStateOf(0)
    private var black by mutableStateOf(true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PlusChip,
            0, 0
        ).apply {
            startPadding = getDimensionPixelSize(R.styleable.PlusChip_startPadding, 0)
            endPadding = getDimensionPixelSize(R.styleable.PlusChip_endPadding, 0)
            topPadding = getDimensionPixelSize(R.styleable.PlusChip_topPadding, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.PlusChip_bottomPadding, 0)
            // When the attribute is absent the chip is drawn black.
            black = getBoolean(R.styleable.PlusChip_black, true)
            // The TypedArray must be recycled once reading is done, and every value has already
            // been copied into a field by this point.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        MPCTheme {
            // Padding goes on the chip's outer modifier, with the pixels converted back to dp by
            // pxToDp.
            MPCPlusChip(
                modifier = Modifier.padding(
                    start = startPadding.pxToDp(),
                    end = endPadding.pxToDp(),
                    top = topPadding.pxToDp(),
                    bottom = bottomPadding.pxToDp()
                ),
                isBlack = black,
            )
        }
    }
}
