/*
 * Draws a full-width sheet header with a close icon at the top start and a title centered over the
 * same box. Callers may pass any of four callback parameters; they are merged into one close
 * handler that the icon runs when tapped.
 */
package de.landavik.app.ui.common.compose.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun BottomSheetTitle(
    modifier: Modifier = Modifier,
    title: String,
    // Other names callers use for onCloseClick.
    onClose: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCloseClick: () -> Unit = {},
) {
    // The first non-null of onClose, onBackClicked and onDismiss wins, and onCloseClick is used
    // only when all three are null. For example, passing onDismiss and onCloseClick makes the icon
    // call onDismiss.
    val onCloseClick = onClose ?: onBackClicked ?: onDismiss ?: onCloseClick
    // The caller's modifier sits between full width and the padding, so a background it adds also
    // covers the 16 dp padded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        MPCLoadIcon(
            icon = ImageVector.vectorResource(id = R.drawable.ic_close),
            tint = CustomTheme.colors.textDark,
            onClick = onCloseClick,
        )

        // Aligning to the Box center centers the title across the whole width, regardless of the
        // icon's size.
        MPCBasicText(
            modifier = Modifier.align(alignment = Alignment.Center),
            text = title,
            style = Style.TITLE,
            centered = true,
        )
    }
}
