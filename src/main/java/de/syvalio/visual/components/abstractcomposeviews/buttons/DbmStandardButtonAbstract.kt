/*
 * Wraps a Compose button in a classic Android view so it can be placed in XML layouts. The init
 * block copies the inflated XML attributes into Compose state properties. Content() then reads
 * those properties, converts them to Compose types and renders DbmStandardButton inside DbmTheme.
 * Because every styling property is mutableStateOf, assigning one from code after inflation
 * recomposes the button.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.vectorResource
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.ButtonSize
import de.syvalio.visual.components.composables.DbmStandardButton
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmStandardButtonAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Colors are stored as ARGB ints and become Compose Color objects only in Content().
     */
    var color by mutableStateOf(resources.getColor(R.color.dbm_yellow))
    var textIconTint by mutableStateOf(resources.getColor(R.color.dbm_text_dark))

    /**
     * Int code that Content() maps to a ButtonSize.
     */
    var size by mutableStateOf(0)
    var text by mutableStateOf("")
    var enabledState by mutableStateOf(true)
    var elevatedState by mutableStateOf(true)

    /**
     * Drawable resource ids, where 0 means no icon.
     */
    var iconStart by mutableStateOf(0)
    var iconEnd by mutableStateOf(0)

    /**
     * Paddings are held in pixels, as XML dimensions arrive, and are turned into dp when
     * rendering.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)

    /**
     * A plain var rather than state, since the remembered click lambda reads it at click time, so
     * reassigning it takes effect without recomposition.
     */
    var onButtonClick: () -> Unit = {}

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.DbmStandardButton, 0, 0
        ).apply {
            startPadding = getDimensionPixelSize(R.styleable.DbmStandardButton_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmStandardButton_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmStandardButton_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmStandardButton_android_paddingBottom, 0)

            color = getColor(R.styleable.DbmStandardButton_android_color, resources.getColor( R.color.dbm_yellow, null))
            textIconTint = getColor(R.styleable.DbmStandardButton_textIconTint, resources.getColor(R.color.dbm_text_dark, null))
            size = getInt(R.styleable.DbmStandardButton_size, 0)
            // getString returns null when android:text is absent, so the text falls back to empty.
            text = getString(R.styleable.DbmStandardButton_android_text) ?: ""
            enabledState = getBoolean(R.styleable.DbmStandardButton_android_enabled, true)
            elevatedState = getBoolean(R.styleable.DbmStandardButton_elevated, true)

            iconStart = getResourceId(R.styleable.DbmStandardButton_iconStart, 0)
            iconEnd = getResourceId(R.styleable.DbmStandardButton_iconEnd, 0)

            // Recycling must come after all reads, because the TypedArray may not be used once
            // recycled.
            recycle()
        }
    }

    @Composable
    override fun Content() {
        DbmTheme {
            val modifierWithPadding = Modifier.padding(
                start = pxToDp(startPadding),
                top = pxToDp(topPadding),
                end = pxToDp(endPadding),
                bottom = pxToDp(bottomPadding)
            )
            val colorObject = Color(color)
            val textIconTintObject = Color(textIconTint)
            // Unknown codes fall back to FULL, so size = 5 renders the same as 0.
            val sizeObject = when(size) {
                0 -> ButtonSize.FULL
                1 -> ButtonSize.STANDARD
                2 -> ButtonSize.SMALL
                else -> ButtonSize.FULL
            }

            val textObject = text
            val enabledBool = enabledState
            val elevatedBool = elevatedState

            // vectorResource is only called for a nonzero id, because 0 is not a valid resource.
            val iconStartObject = if (iconStart != 0) ImageVector.vectorResource(iconStart) else null
            val iconEndObject = if (iconEnd != 0) ImageVector.vectorResource(iconEnd) else null

            DbmStandardButton(
                modifier = modifierWithPadding,
                containerColor = colorObject,
                contentColor = textIconTintObject,
                size = sizeObject,
                text = textObject,
                enabled = enabledBool,
                elevated = elevatedBool,
                leadingIcon = iconStartObject,
                trailingIcon = iconEndObject,
                onClick = remember {
                    { onButtonClick() }
                }
            )
        }
    }
}
