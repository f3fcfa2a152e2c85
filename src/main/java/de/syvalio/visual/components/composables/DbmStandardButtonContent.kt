package de.syvalio.visual.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import de.syvalio.visual.components.theming.CustomTheme

/**
 * Composable function for creating a standard button with customizable properties.
 *
 * @param modifier The modifier for the button.
 * @param elevated Determines whether the button is elevated.
 * @param onClick The callback invoked when the button is clicked.
 * @param enabled Controls the enabled state of the button.
 * @param size The size of the button.
 * @param hasFrame Determines whether the button has a frame.
 * @param buttonColor The brush defining the color of the button.
 * @param iconStart The optional icon displayed at the start of the button.
 * @param textIconTint The tint color of the text and icons.
 * @param iconEnd The optional icon displayed at the end of the button.
 * @param text The text to be displayed on the button.
 */
@Composable
internal fun DbmStandardButtonContent(
    modifier: Modifier,
    elevated: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    size: ButtonSize,
    hasFrame: Boolean,
    buttonColor: Brush,
    iconStart: ImageVector?,
    textIconTint: Color,
    iconEnd: ImageVector?,
    text: String
) {
    // Material3 colors take a plain Color, so the container is transparent and the inner Box
    // paints the brush instead. Zero content padding lets that Box reach the button's edges, and
    // the button's own shape rounds it.
    Button(
        modifier = modifier
            .heightIn(min = 10.dp),
        onClick = { onClick() },
        enabled = enabled,
        shape = CustomTheme.shapes.buttonRadius,
        colors = ButtonDefaults.buttonColors(
            containerColor = CustomTheme.colors.transparent,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = if (elevated) CustomTheme.elevation.standardElevation else 0.dp,

            ),

        contentPadding = PaddingValues()
    ) {
        // Padding comes after background, so the brush also fills the padded area. SMALL pads
        // 16.dp by 6.dp; every other size pads 24.dp by 12.dp.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .conditional(size == ButtonSize.FULL) { fillMaxWidth() }
                .then(
                    if (hasFrame) Modifier.border(
                        width = 1.dp,
                        brush = SolidColor(CustomTheme.colors.lightGray),
                        shape = CustomTheme.shapes.buttonRadius
                    )
                    else Modifier
                )
                .background(buttonColor)
                .padding(
                    horizontal = if (size == ButtonSize.SMALL) 16.dp else 24.dp,
                    vertical = if (size == ButtonSize.SMALL) 6.dp else 12.dp
                )
        ) {
            // Items sit only as wide as their content and are centered as a group, so a wide
            // button keeps icons next to the text.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null icon leaves no slot, so a text-only button has no gap.
                if (iconStart != null) {
                    // SMALL drops the 4.dp gap and shrinks the icon to 20.dp, matching the text
                    // box height.
                    Icon(
                        imageVector = iconStart,
                        contentDescription = "First Button Icon",
                        modifier = Modifier
                            .padding(end = if (size == ButtonSize.SMALL) 0.dp else 4.dp)
                            .size(if (size == ButtonSize.SMALL) 20.dp else 24.dp),
                        tint = if (enabled) textIconTint else CustomTheme.colors.white
                    )
                }
                // A fixed height equal to the icon size (20.dp for SMALL, 24.dp otherwise) keeps
                // text and icons on one centered line.
                Box(
                    modifier = Modifier
                        .height(if (size == ButtonSize.SMALL) 20.dp else 24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // When disabled, text and icons turn white whatever textIconTint is, while the
                    // brush background stays the same.
                    Text(
                        text = text,
                        color = if (enabled) textIconTint else CustomTheme.colors.white,
                        style = CustomTheme.typography.mediumBold,

                        )
                }
                if (iconEnd != null) {
                    Icon(
                        imageVector = iconEnd,
                        contentDescription = "Second Button Icon",
                        modifier = Modifier
                            .padding(start = if (size == ButtonSize.SMALL) 0.dp else 4.dp)
                            .size(if (size == ButtonSize.SMALL) 20.dp else 24.dp),
                        tint = if (enabled) textIconTint else CustomTheme.colors.white
                    )
                }
            }
        }
    }
}
