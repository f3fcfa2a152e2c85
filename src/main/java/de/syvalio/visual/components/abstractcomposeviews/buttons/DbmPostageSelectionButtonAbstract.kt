/*
 * Wraps the DbmPostageSelectionButton composable in a classic Android View so it can be placed in
 * XML layouts or built from code. The constructor reads padding once from the layout attributes.
 * The padding, the list and the value are all held in Compose state, so assigning any of them from
 * View code recomposes Content. The selection callback is a plain property that the composable
 * reaches through a remembered lambda.
 */
package de.syvalio.visual.components.abstractcomposeviews.buttons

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
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.withStyledAttributes
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmPostageSelectionButton
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmPostageSelectionButtonAbstract @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Padding values are stored in pixels, as getDimensionPixelSize returns them, and pass through
     * pxToDp only when Content builds the padding modifier.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    /**
     * Each assignment replaces the whole list and triggers recomposition; the button receives the
     * list unchanged.
     */
    var postageValueList by mutableStateOf(listOf<String>())
    /**
     * Starts as an empty AnnotatedString until code assigns a value.
     */
    var value by mutableStateOf(AnnotatedString.Builder().toAnnotatedString())
    /**
     * Not Compose state, so changing it causes no recomposition. The lambda remembered in Content
     * reads this property on every call, so the newest handler is the one invoked.
     */
    var onIndexSelected: (Int) -> Unit = { }

    init {
        // withStyledAttributes recycles the TypedArray after the block; any padding attribute
        // absent from the layout falls back to 0.
        context.withStyledAttributes(
            set = attrs, attrs = R.styleable.DbmPostageSelectionButton
        ) {
            startPadding = getDimensionPixelSize(R.styleable.DbmPostageSelectionButton_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmPostageSelectionButton_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmPostageSelectionButton_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmPostageSelectionButton_android_paddingBottom, 0)
        }
    }

    @Composable
    override fun Content() {
        DbmTheme {
            DbmPostageSelectionButton(
                modifier = Modifier.padding(
                    start = pxToDp(startPadding),
                    top = pxToDp(topPadding),
                    end = pxToDp(endPadding),
                    bottom = pxToDp(bottomPadding)
                ),
                onIndexSelected = remember { { onIndexSelected(it) } },
                value = value,
                postageValueList = postageValueList)
        }
    }
}
