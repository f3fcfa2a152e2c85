/*
 * Wraps the Compose DbmOAuthButton as an Android View that XML layouts can use. The init block
 * reads the text, icon, elevation flag and the four android padding attributes into Compose state.
 * Content rebuilds the button from that state inside DbmTheme, so assigning any of these
 * properties later triggers recomposition. Padding is stored in pixels and passed through pxToDp
 * only when it is applied as a Modifier.
 */
package de.syvalio.visual.components.abstractcomposeviews.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.vectorResource
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmOAuthButton
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmOAuthButtonAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var text: String by mutableStateOf("")

    var elevationState: Boolean by mutableStateOf(true)

    /**
     * Vector drawable resource id for the start icon. 0 means none, and Content then passes null.
     */
    var iconStartRes: Int by mutableStateOf(0)

    /**
     * Plain property that is read when the button is clicked, so reassigning it needs no
     * recomposition.
     */
    var onButtonClick: () -> Unit = { }

    /**
     * Pixel values. For example, 16dp in XML on a density-2 screen arrives here as 32.
     */
    var startPadding: Int by mutableStateOf(0)

    var endPadding: Int by mutableStateOf(0)

    var topPadding: Int by mutableStateOf(0)

    var bottomPadding: Int by mutableStateOf(0)

    init {
        val attrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.DbmOAuthButton,
            0, 0)

        // getDimensionPixelSize converts the dimension to whole pixels and returns 0 when the
        // attribute is absent.
        startPadding = attrs.getDimensionPixelSize(R.styleable.DbmOAuthButton_android_paddingStart, 0)
        endPadding = attrs.getDimensionPixelSize(R.styleable.DbmOAuthButton_android_paddingEnd, 0)
        topPadding = attrs.getDimensionPixelSize(R.styleable.DbmOAuthButton_android_paddingTop, 0)
        bottomPadding = attrs.getDimensionPixelSize(R.styleable.DbmOAuthButton_android_paddingBottom, 0)

        text = attrs.getString(R.styleable.DbmOAuthButton_android_text) ?: ""

        elevationState = attrs.getBoolean(R.styleable.DbmOAuthButton_elevationState, true)

        iconStartRes = attrs.getResourceId(R.styleable.DbmOAuthButton_iconStartRes, 0)

        // Every attribute read must happen before the typed array is recycled.
        attrs.recycle()
    }

    @Composable
    override fun Content() {
        DbmTheme {
            // The padding goes on the modifier, so it surrounds the button instead of changing its
            // own layout.
            DbmOAuthButton(
                modifier = Modifier
                    .padding(
                        start = pxToDp(startPadding),
                        end = pxToDp(endPadding),
                        top = pxToDp(topPadding),
                        bottom = pxToDp(bottomPadding)
                    ),
                text = text,
                icon = if (iconStartRes == 0) null else ImageVector.vectorResource(id = iconStartRes),
                onClick = { onButtonClick() }
            )
        }
    }
}
