/*
 * Lets the Compose-based order details card be placed in XML layouts or created from code, through
 * the classic Android view system. On construction it reads the four padding attributes into
 * Compose state, and Content wraps its output in DbmTheme.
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

class DbmOrderDetailsCardAbstract @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Paddings are kept in pixels as Compose state, so assigning one from code after construction
     * recomposes Content. Each one is 0 when its attribute is absent.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)

    init {
        // Reads the DbmOrderDetailsCard styleable with no default style attribute and no default
        // style resource, so the constructor's defStyleAttr has no effect on these values.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DbmOrderDetailsCard, 0, 0)
        startPadding = attributes.getDimensionPixelSize(R.styleable.DbmOrderDetailsCard_android_paddingStart, 0)
        endPadding = attributes.getDimensionPixelSize(R.styleable.DbmOrderDetailsCard_android_paddingEnd, 0)
        topPadding = attributes.getDimensionPixelSize(R.styleable.DbmOrderDetailsCard_android_paddingTop, 0)
        bottomPadding = attributes.getDimensionPixelSize(R.styleable.DbmOrderDetailsCard_android_paddingBottom, 0)
        // The TypedArray must be recycled once all values are read, and it must not be used after
        // this call.
        attributes.recycle()
    }


    @Composable
    override fun Content() {
        DbmTheme {

        }
    }
}
