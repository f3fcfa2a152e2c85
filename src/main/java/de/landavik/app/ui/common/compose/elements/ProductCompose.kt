/*
 * Draws a clickable product tile. When an image model is given, the image fills the tile;
 * otherwise a light gray background is shown with an optional centered icon on a round gradient
 * badge. A small warning icon can be drawn centered on top of either. The preview passes no model,
 * so it shows the placeholder path.
 */
package de.landavik.app.ui.common.compose.elements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@Composable
fun MPCComposeProductComponentPreview() {
    MPCTheme {
        MPCComposeProductComponent(
            model = null as Uri?,
            painter = painterResource(id = R.drawable.ic_projekt),
            onClick = {}
        )
    }
}

@Composable
fun MPCComposeProductComponent(
    modifier: Modifier = Modifier,
    model: Any? = null,
    painter: Painter? = null,
    onClick: () -> Unit,
    showWarning: Boolean = false,
    // Other names callers use for model and painter.
    uriString: String? = null,
    icon: Painter? = null
) {
    // The alias parameters take priority: with uriString "a" and a Uri as model, the image loads
    // from "a".
    val model = uriString ?: model
    val painter = icon ?: painter
    // The gray background appears only when there is no model. The caller's modifier is applied
    // after background and clickable, so any padding it adds is also covered by the background and
    // the click area.
    Box(
        modifier = Modifier
            .background(if (model == null) CustomTheme.colors.lightGray else CustomTheme.colors.transparent)
            .clickable(onClick = onClick)
            .then(modifier),
    ) {
        // Image
        if (model != null) {
            MPCImage(
                modifier = Modifier.fillMaxSize(),
                data = model,
                crossfade = false
            )
        } else {
            // If neither a model nor a painter is given, only the gray background is drawn.
            painter?.let {
                Box(modifier = Modifier.wrapContentSize().align(Alignment.Center)) {
                    PlaceholderView(it)
                }
            }
        }

        // Warning icon
        if (showWarning) {
            // Box stacks later children above earlier ones, so the warning icon stays visible over
            // the image or placeholder.
            MPCImage(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                data = painterResource(id = R.drawable.ic_warning)
            )
        }
    }
}

@Composable
fun BoxScope.PlaceholderView(icon: Painter) {
    // Circle and icon widths are fractions of the width offered here (20% and 10%). The icon is
    // centered and spans half the circle's diameter.
    Box(modifier = Modifier.wrapContentSize().align(Alignment.Center)) {
        // Icon background
        Box(
            modifier = Modifier
                .fillMaxWidth(.2f)
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(
                    Brush.horizontalGradient(CustomTheme.colors.blueButtonGradient),
                )
        )

        // Icon image
        MPCLoadIcon(
            modifier = Modifier
                .fillMaxWidth(.1f)
                .aspectRatio(1f)
                .align(Alignment.Center),
            data = icon,
            placeholderTint = CustomTheme.colors.white
        )
    }
}
