/*
 * Wraps the DbmStampSwitch composable in an AbstractComposeView so a layout file can host it like
 * any other View. On construction it copies the four paddings and the normalStampEnabled flag from
 * the XML attributes into mutable Compose state. Content then renders the switch under DbmTheme
 * with those values. Later writes to any of these properties from code cause a recomposition,
 * while the two click handlers are read only at tap time.
 */
package de.syvalio.visual.components.abstractcomposeviews.toggles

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
import de.syvalio.visual.components.composables.DbmStampSwitch
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmStampSwitchAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)

    /**
     * This property feeds the composable's isNormal argument; the true default here matches the
     * attribute fallback in init.
     */
    var normalStampEnabled: Boolean by mutableStateOf(true)
    /**
     * Reassigning a handler needs no recomposition, because Content calls it through a wrapper
     * that resolves the field when tapped.
     */
    var onNormalClick: () -> Unit = {}
    var onWideClick: () -> Unit = {}

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DbmStampSwitch, 0, 0)

        startPadding = a.getDimensionPixelSize(R.styleable.DbmStampSwitch_android_paddingStart, 0)
        endPadding = a.getDimensionPixelSize(R.styleable.DbmStampSwitch_android_paddingEnd, 0)
        topPadding = a.getDimensionPixelSize(R.styleable.DbmStampSwitch_android_paddingTop, 0)
        bottomPadding = a.getDimensionPixelSize(R.styleable.DbmStampSwitch_android_paddingBottom, 0)

        // If the attribute is absent, the normal stamp starts selected.
        normalStampEnabled = a.getBoolean(R.styleable.DbmStampSwitch_normalStampEnabled, true)

        a.recycle() // do not forget about freeing memory
    }

    @Composable
    override fun Content() {
        DbmTheme {
            DbmStampSwitch(
                modifier = Modifier.padding(
                    start = pxToDp(startPadding),
                    end = pxToDp(endPadding),
                    top = pxToDp(topPadding),
                    bottom = pxToDp(bottomPadding)
                ),
                isNormal = normalStampEnabled,
                onNormalClick = remember(this) { { onNormalClick.invoke() } },
                onWideClick = remember(this) { { onWideClick.invoke() } }
            )
        }
    }

}
