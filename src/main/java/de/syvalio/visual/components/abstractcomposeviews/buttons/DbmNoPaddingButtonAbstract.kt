/*
 * Hosts the Compose DbmNoPaddingButton inside a classic Android View so that XML layouts can use
 * it. The init block copies XML attributes into Compose state properties. Content reads those
 * properties inside DbmTheme, so setting the text, tint, padding flag or icon from code later
 * recomposes the button.
 */
package de.syvalio.visual.components.abstractcomposeviews.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.vectorResource
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmNoPaddingButton
import de.syvalio.visual.components.theming.DbmTheme

class DbmNoPaddingButtonAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * ARGB color int. Content wraps it in a Compose Color, so a value set from code needs an alpha
     * byte; without one the tint is transparent.
     */
    var textIconTint: Int by mutableStateOf(resources.getColor(R.color.dbm_text_dark))

    var text: String by mutableStateOf("")

    var verticalPadding: Boolean by mutableStateOf(true)

    /**
     * Drawable resource id. 0 means no icon, and Content then passes null.
     */
    var icon: Int by mutableStateOf(0)

    /**
     * Not Compose state. The click lambda in Content calls whatever value is current at click
     * time, so replacing it takes effect without recomposition.
     */
    var onButtonClick: () -> Unit = { }

    init {
        // Inside this initializer, attrs still names the constructor parameter. The local only
        // shadows it for the rest of init.
        val attrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.DbmNoPaddingButton,
            0, 0)
        textIconTint = attrs.getColor(
            R.styleable.DbmNoPaddingButton_textIconTint,
            attrs.resources.getColor(R.color.dbm_text_dark, null)
        )
        text = attrs.getString(R.styleable.DbmNoPaddingButton_android_text) ?: ""

        verticalPadding = attrs.getBoolean(R.styleable.DbmNoPaddingButton_verticalPadding, true)

        icon = attrs.getResourceId(R.styleable.DbmNoPaddingButton_android_icon, 0)
        // Hands the typed array back to the system, so every attribute read must come before this
        // call.
        attrs.recycle()
    }

    @Composable
    override fun Content() {
        DbmTheme {
            DbmNoPaddingButton(
                contentColor = Color(textIconTint),
                text = text,
                spaced = verticalPadding,
                icon = if (icon == 0) null else ImageVector.vectorResource(
                    id = icon
                ),
                onClick = { onButtonClick() }
            )
        }
    }
}
