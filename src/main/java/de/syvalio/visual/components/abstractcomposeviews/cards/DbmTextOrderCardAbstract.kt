/*
 * Hosts the DbmTextOrderCard composable inside a classic Android View so it can be placed in XML
 * layouts. The init block copies padding and text from XML attributes into Compose state, and
 * Content renders the card inside DbmTheme. Assigning the paddings or text from code later
 * recomposes the card.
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
import de.syvalio.visual.components.composables.DbmTextOrderCard
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmTextOrderCardAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Paddings hold pixels as read from XML; for example, 16dp at density 2.0 is stored as 32 and
     * converted back with pxToDp in Content.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    var text by mutableStateOf("")
    /**
     * A plain property, not state, so assigning it causes no recomposition.
     */
    var onEditClick: () -> Unit = { }

    init {
        // The two zeros apply no default style attribute or resource; defStyle goes only to the
        // superclass.
        context.obtainStyledAttributes(attrs, R.styleable.DbmTextOrderCard, 0, 0).apply {
            startPadding = getDimensionPixelSize(
                R.styleable.DbmTextOrderCard_android_paddingStart, 0
            )
            endPadding = getDimensionPixelSize(
                R.styleable.DbmTextOrderCard_android_paddingEnd, 0
            )
            topPadding = getDimensionPixelSize(
                R.styleable.DbmTextOrderCard_android_paddingTop, 0
            )
            bottomPadding = getDimensionPixelSize(
                R.styleable.DbmTextOrderCard_android_paddingBottom, 0
            )
            // getString returns null when the attribute is absent, so the text falls back to
            // empty.
            text = getString(
                R.styleable.DbmTextOrderCard_android_text
            ) ?: ""
            // Frees the TypedArray, so every attribute read has to happen before this call.
            recycle()
        }
    }

    @Composable
    override fun Content() = DbmTheme {
        DbmTextOrderCard(
            modifier = Modifier.padding(
                start = startPadding.pxToDp(),
                top = topPadding.pxToDp(),
                end = endPadding.pxToDp(),
                bottom = bottomPadding.pxToDp()
            ),
            text = text,
            // Reads the current listener at click time, so later setOnEditClick calls take effect
            onEditClick = remember(this) {
                {
                    onEditClick()
                }
            }
        )
    }
}
