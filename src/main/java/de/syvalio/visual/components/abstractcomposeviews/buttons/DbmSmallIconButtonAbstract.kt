/*
 * Hosts the DbmSmallIconButton composable inside an Android View for use in XML layouts. During
 * construction, padding, tint, icon resource and circle colour are read from the layout attributes
 * into Compose state, replacing the defaults set by the field initializers. On each recomposition,
 * Content turns those stored integers into Dp values, Color objects and an optional ImageVector.
 * Clicks reach the current onButtonClick through a lambda that is remembered once.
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
import androidx.core.content.withStyledAttributes
import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmSmallIconButton
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmSmallIconButtonAbstract @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Padding values are stored in pixels, as getDimensionPixelSize returns them, and are
     * converted with pxToDp only inside Content.
     */
    var startPadding by mutableStateOf(0)
    var endPadding by mutableStateOf(0)
    var topPadding by mutableStateOf(0)
    var bottomPadding by mutableStateOf(0)
    /**
     * An ARGB colour int taken from resources, which Content wraps in Color. The init block
     * overwrites it with the attribute value, or with the same colour when the attribute is
     * missing.
     */
    var textIconTint by mutableStateOf(resources.getColor(R.color.dbm_text_dark))
    /**
     * A drawable resource id, where 0 means no icon; in that case Content passes null instead of
     * calling vectorResource.
     */
    var icon by mutableStateOf(0)
    var circleColor by mutableStateOf(resources.getColor(R.color.dbm_white))
    /**
     * Not Compose state. The lambda remembered in Content reads this property at click time, so a
     * handler assigned after the first composition still runs.
     */
    var onButtonClick: () -> Unit = { }

    init {
        context.withStyledAttributes(
            set = attrs, attrs = R.styleable.DbmSmallIconButton
        ) {
            startPadding = getDimensionPixelSize(R.styleable.DbmSmallIconButton_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmSmallIconButton_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmSmallIconButton_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmSmallIconButton_android_paddingBottom, 0)
            textIconTint = getColor(R.styleable.DbmSmallIconButton_textIconTint, resources.getColor(R.color.dbm_text_dark, null))
            icon = getResourceId(R.styleable.DbmIconTextButton_android_icon, 0)
            // Like textIconTint, a missing circleColor attribute keeps dbm_white as the fallback,
            // so the initializer and init agree on the default.
            circleColor = getColor(R.styleable.DbmSmallIconButton_circleColor, resources.getColor(R.color.dbm_white, null))
        }
    }

    @Composable
    override fun Content() {
        DbmTheme {
            // vectorResource is called only for a nonzero id. For example, icon = 0 yields icon =
            // null rather than a lookup of resource 0.
            DbmSmallIconButton(
                modifier = Modifier.padding(
                    start = pxToDp(startPadding),
                    top = pxToDp(topPadding),
                    end = pxToDp(endPadding),
                    bottom = pxToDp(bottomPadding)
                ),
                containerColor = Color(circleColor),
                iconTint = Color(textIconTint),
                icon = if(icon != 0) ImageVector.vectorResource(icon) else null,
                onClick = remember { { onButtonClick() } }
            )
        }
    }
}
