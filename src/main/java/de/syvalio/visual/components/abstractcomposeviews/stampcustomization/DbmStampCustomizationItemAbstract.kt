/*
 * Exposes a Compose stamp-customization item as a classic Android View, so it can be inflated from
 * XML or created in code. Padding is read from XML attributes once, at construction, while the
 * display values and click callbacks are public properties assigned afterwards. The display
 * properties are Compose state, so changing them recomposes Content. The callbacks are plain
 * fields that are read only when a click happens.
 */
package de.syvalio.visual.components.abstractcomposeviews.stampcustomization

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
import de.syvalio.visual.components.composables.DbmStampCustomizationItem
import de.syvalio.visual.components.composables.counterText
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmStampCustomizationItemAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    
    /**
     * Pixel values that Content converts to dp with pxToDp before building the padding modifier.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)

    /**
     * Kept as strings and passed unchanged to counterText to build the counter label, so nothing
     * here checks that they are numbers.
     */
    var count: String by mutableStateOf("0")
    var total: String by mutableStateOf("0")
    var postage by mutableStateOf("0")
    var imageUri by mutableStateOf("")
    var isWide by mutableStateOf(false)

    /**
     * Plain fields, not state, so reassigning one does not recompose. The wrapping lambdas in
     * Content still call whichever handler is current at click time.
     */
    var onAllClick: () -> Unit = {}
    var onDuplicateClick: () -> Unit = {}
    var onDeleteClick: () -> Unit = {}
    var onAddClick: () -> Unit = {}

    init {
        val styleable = R.styleable.DbmStampCustomizationItem
        val attributes = context.obtainStyledAttributes(attrs, styleable, 0, 0)
        // Each padding falls back to 0 when the layout does not set that attribute.
        startPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampCustomizationItem_android_paddingStart, 0)
        endPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampCustomizationItem_android_paddingEnd, 0)
        topPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampCustomizationItem_android_paddingTop, 0)
        bottomPadding = attributes.getDimensionPixelSize(R.styleable.DbmStampCustomizationItem_android_paddingBottom, 0)
        attributes.recycle()
    }

    @Composable
    override fun Content() {
        DbmTheme {
            // Click handlers are wrapped so that callbacks assigned later are still picked up.
            DbmStampCustomizationItem(
                modifier = Modifier.padding(start = startPadding.pxToDp(), end = endPadding.pxToDp(), top = topPadding.pxToDp(), bottom = bottomPadding.pxToDp()),
                counter = counterText(count, total),
                image = imageUri,
                isWide = isWide,
                postage = postage,
                onApplyAll = { onAllClick() },
                onDuplicate = { onDuplicateClick() },
                onDelete = { onDeleteClick() },
                onAdd = { onAddClick() }
            ) {}
        }
    }
}
