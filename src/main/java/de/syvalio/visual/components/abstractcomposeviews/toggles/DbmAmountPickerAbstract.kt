/*
 * Exposes the DbmAmountPicker composable as an ordinary Android View that can be declared in XML
 * layouts. The init block reads padding and the starting amount from XML attributes into Compose
 * state, and Content draws the picker inside DbmTheme using those values. Because the padding and
 * amount properties are snapshot state, assigning them from code later recomposes the picker. Taps
 * are forwarded to onMinusClick and onPlusClick.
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
import de.syvalio.visual.components.composables.DbmAmountPicker
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmAmountPickerAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Values are pixel sizes from getDimensionPixelSize and are handed to pxToDp only when the
     * padding modifier is built.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)

    var amount by mutableStateOf(0)
    /**
     * These are plain fields, not state, so replacing a handler triggers no recomposition; the
     * remembered wrappers in Content read the current handler on each tap.
     */
    var onMinusClick: () -> Unit = {}
    var onPlusClick: () -> Unit = {}

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DbmAmountPicker, 0, 0)

        startPadding = a.getDimensionPixelSize(R.styleable.DbmAmountPicker_android_paddingStart, 0)
        endPadding = a.getDimensionPixelSize(R.styleable.DbmAmountPicker_android_paddingEnd, 0)
        topPadding = a.getDimensionPixelSize(R.styleable.DbmAmountPicker_android_paddingTop, 0)
        bottomPadding = a.getDimensionPixelSize(R.styleable.DbmAmountPicker_android_paddingBottom, 0)

        // A layout without the amount attribute starts the picker at 0.
        amount = a.getInt(R.styleable.DbmAmountPicker_amount, 0)

        a.recycle() // do not forget about freeing memory
    }

    @Composable
    override fun Content() {
        DbmTheme {
            DbmAmountPicker(
                modifier = Modifier.padding(
                        start = pxToDp(startPadding),
                        end = pxToDp(endPadding),
                        top = pxToDp(topPadding),
                        bottom = pxToDp(bottomPadding)
                ),
                value = amount,
                onMinus = remember(this) { { onMinusClick.invoke() } },
                onPlus = remember(this) { { onPlusClick.invoke() } }
            )
        }
    }

}
