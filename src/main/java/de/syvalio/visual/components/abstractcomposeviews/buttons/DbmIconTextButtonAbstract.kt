/*
 * Wraps the DbmIconTextButton composable in a View, so it can be declared in XML layouts or
 * created from code. Its properties are backed by Compose state, so setting any of them after
 * construction recomposes Content. The init block seeds them from the DbmIconTextButton styleable
 * attributes. onButtonClick is read at click time, so it can be replaced at any point.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.vectorResource

import de.syvalio.visual.components.R
import de.syvalio.visual.components.composables.DbmIconTextButton
import de.syvalio.visual.components.composables.pxToDp
import de.syvalio.visual.components.theming.DbmTheme

class DbmIconTextButtonAbstract @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var startPadding: Int by mutableStateOf(0)
    var endPadding: Int by mutableStateOf(0)
    var topPadding: Int by mutableStateOf(0)
    var bottomPadding: Int by mutableStateOf(0)
    var textIconTint: Int by mutableStateOf(resources.getColor(R.color.dbm_text_dark))
    var icon: Int by mutableStateOf(0)
    var circleColor: Int by mutableStateOf(resources.getColor(R.color.dbm_white))
    var text: String by mutableStateOf("")

    /**
     * Runs after the property initializers above. The attribute values, or the same defaults when
     * an attribute is absent, therefore replace the initial values; paddings are read in pixels.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.DbmIconTextButton, 0, 0).apply {
            startPadding = getDimensionPixelSize(R.styleable.DbmIconTextButton_android_paddingStart, 0)
            endPadding = getDimensionPixelSize(R.styleable.DbmIconTextButton_android_paddingEnd, 0)
            topPadding = getDimensionPixelSize(R.styleable.DbmIconTextButton_android_paddingTop, 0)
            bottomPadding = getDimensionPixelSize(R.styleable.DbmIconTextButton_android_paddingBottom, 0)
            textIconTint = getColor(
                R.styleable.DbmIconTextButton_textIconTint,
                resources.getColor(R.color.dbm_text_dark, null)
            )
            icon = getResourceId(R.styleable.DbmIconTextButton_android_icon, 0)
            circleColor = getColor(
                R.styleable.DbmIconTextButton_circleColor,
                resources.getColor(R.color.dbm_white, null)
            )
            text = getString(R.styleable.DbmIconTextButton_android_text).orEmpty()
            // Recycling releases the TypedArray, so no attribute can be read from it afterwards.
            recycle()
        }
    }

    /**
     * This is a plain field, not Compose state: assigning it causes no recomposition. The click
     * lambda below still calls whichever function is current when the click happens.
     */
    var onButtonClick: () -> Unit = {}

    @Composable
    override fun Content() {
        DbmTheme {
            // Paddings are stored in pixels and converted to dp only here. An icon id of 0 means
            // no icon, so no vector is passed in that case.
            DbmIconTextButton(
                modifier = Modifier.padding(
                    start = pxToDp(startPadding),
                    end = pxToDp(endPadding),
                    top = pxToDp(topPadding),
                    bottom = pxToDp(bottomPadding)
                ),
                textIconTint = Color(textIconTint),
                icon = icon.takeIf { it != 0 }?.let { ImageVector.vectorResource(it) },
                containerColor = Color(circleColor),
                text = text,
                onClick = { onButtonClick() }
            )
        }
    }
}
