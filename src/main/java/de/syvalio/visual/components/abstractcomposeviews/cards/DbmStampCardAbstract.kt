/*
 * A view that embeds the DbmStampCard composable in XML layouts or view code, themed with
 * DbmTheme. The init block copies padding and text from XML attributes into snapshot state.
 * Content reads that state, so assigning text, imageUrl, highlighted or a padding later redraws
 * the card. Clicks go to whatever onCardClick holds.
 */
package de.syvalio.visual.components.abstractcomposeviews.cards

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmStampCard
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmStampCardAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    var text by mutableStateOf("")
    var imageUrl by mutableStateOf("")
    var highlighted by mutableStateOf(false)
    /**
     * A plain field, not state; Content reads it only when a click happens, so reassigning it
     * takes effect on the next click without recomposing.
     */
    var onCardClick: () -> Unit = {}

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DbmStampCard, 0, 0).apply {
            startPadding = getDimensionPixelSize(R.styleable.DbmStampCard_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmStampCard_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmStampCard_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmStampCard_android_paddingBottom, 0)
            // getString gives null when android:text is not set, which becomes an empty label
            // here.
            text = getString(R.styleable.DbmStampCard_android_text) ?: ""
            recycle()
        }
    }

    @Composable
    override fun Content() {
        DbmTheme {
            // Stored pixel paddings go through pxToDp because Modifier.padding takes Dp values; a
            // 0 padding adds no space.
            DbmStampCard(
                modifier = Modifier
                    .padding(
                        start = startPadding.pxToDp(),
                        top = topPadding.pxToDp(),
                        end = endPadding.pxToDp(),
                        bottom = bottomPadding.pxToDp(),
                    ),
                stampImage = imageUrl,
                text = text,
                highlighted = highlighted,
                onClick = { onCardClick() }
            )
        }
    }
}
