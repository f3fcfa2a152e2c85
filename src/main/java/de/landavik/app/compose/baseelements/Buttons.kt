/*
 * Material3 buttons styled from CustomTheme. MPCBasicButton first merges its alias parameters into
 * the primary ones. It then derives a text color and a background brush from the ButtonColor and
 * the enabled flag. It renders them through a transparent, unpadded Button, with the minimum
 * touch-target rule switched off, and hands everything to mpcBasicButtonContent for the inner
 * layout. MPCIconButton picks how to load its image from the image's runtime type.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import java.net.URI

/**
 * Preview of the default PINK button at a fixed width of 250dp.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMPCBasicButton() {
    MPCTheme {
        MPCBasicButton( Modifier.width(250.dp), text = "Weiter" ) { }
    }
}

/**
 * Preview of a WHITEWFRAME button with an image in the start slot, loaded from an asset URI
 * through Coil.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMPCBasicButtonContent() {
    MPCTheme {
        MPCBasicButton( Modifier.width(200.dp), color = ButtonColor.WHITEWFRAME,
            text = "EINLOGGEN",  contentStart = { Image(painter = rememberAsyncImagePainter(URI("file:///android_asset/gmail_icon.png")), contentDescription = "onstart") }) {

        }
    }
}


@Composable
fun MPCBasicButton(
    modifier: Modifier = Modifier,
    color: ButtonColor = ButtonColor.PINK,
    size: ButtonSize = ButtonSize.STANDARD,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    contentStart: (@Composable () -> Unit)? = null,
    contentEnd: (@Composable () -> Unit)? = null,
    iconStart: Any? = null,
    iconEnd: Any? = null,
    // Other names callers use for color, iconStart and onClick.
    colorType: ButtonColor? = null,
    icon: Any? = null,
    action: (() -> Unit)? = null
) {
    // Each alias wins whenever it is non-null, so colorType = GREEN together with color = PINK
    // yields GREEN, and an action lambda replaces onClick.
    val color = colorType ?: color
    val iconStart = icon ?: iconStart
    val onClick = action ?: onClick

    // Read through rememberUpdatedState, so the content below always gets the slot lambdas from
    // the latest recomposition.
    val contentStartLambda by rememberUpdatedState(newValue = contentStart)
    val contentEndLambda by rememberUpdatedState(newValue = contentEnd)

    // While enabled, PINK, GREEN, BLUE, YELLOW and DARK get white text, and WHITE, LIGHT_GRAY and
    // WHITEWFRAME get textDark. When disabled, every color gets textGray. Because this when is an
    // expression without an else branch, a new ButtonColor entry must get a branch here and in
    // brush below.
    val textColor =
        if (enabled) {
            when (color) {
                ButtonColor.PINK -> CustomTheme.colors.white
                ButtonColor.GREEN -> CustomTheme.colors.white
                ButtonColor.BLUE -> CustomTheme.colors.white
                ButtonColor.YELLOW -> CustomTheme.colors.white
                ButtonColor.WHITE -> CustomTheme.colors.textDark
                ButtonColor.LIGHT_GRAY -> CustomTheme.colors.textDark
                ButtonColor.DARK -> CustomTheme.colors.white
                ButtonColor.WHITEWFRAME -> CustomTheme.colors.textDark
            }
        } else CustomTheme.colors.textGray


    // The four saturated colors use horizontal gradients from the theme, and the other four use
    // solid fills. WHITE and WHITEWFRAME produce the same white fill, so their difference must
    // come from the content. When disabled, every color becomes a solid betweenGray.
    val brush =
        if (enabled) {
            when (color) {
                ButtonColor.PINK -> Brush.horizontalGradient( CustomTheme.colors.pinkButtonGradient )
                ButtonColor.GREEN -> Brush.horizontalGradient( CustomTheme.colors.greenButtonGradient )
                ButtonColor.BLUE -> Brush.horizontalGradient( CustomTheme.colors.blueButtonGradient )
                ButtonColor.YELLOW -> Brush.horizontalGradient( CustomTheme.colors.yellowButtonGradient )
                ButtonColor.WHITE -> SolidColor(CustomTheme.colors.white)
                ButtonColor.LIGHT_GRAY -> SolidColor(CustomTheme.colors.lightGray)
                ButtonColor.DARK -> SolidColor(CustomTheme.colors.textDark)
                ButtonColor.WHITEWFRAME -> SolidColor(CustomTheme.colors.white)
            }
        } else SolidColor(CustomTheme.colors.betweenGray)

    // Without this provider, the button would be padded out to the Material minimum touch target.
    // heightIn(min = 10.dp) likewise sets its own lower bound in place of Button's default minimum
    // height, so the button can shrink to its content.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // The container is transparent and contentPadding is empty, so the Button adds no
        // background or insets of its own. The brush, text color and size all go to
        // mpcBasicButtonContent.
        Button(
            onClick = { onClick() },
            modifier = modifier.heightIn(min = 10.dp),
            enabled = enabled,
            shape = CustomTheme.shapes.buttonRadius,
            colors = ButtonDefaults.buttonColors(containerColor = CustomTheme.colors.transparent),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = CustomTheme.elevation.standardElevation,
                disabledElevation = CustomTheme.elevation.disabledElevation
            ),
            contentPadding = PaddingValues()
        ) {
            mpcBasicButtonContent(
                size,
                color,
                brush,
                textColor,
                text,
                iconStart,
                contentStartLambda,
                iconEnd,
                contentEndLambda
            )
        }
    }
}

/**
 * A String or URI is loaded asynchronously with Coil, while an ImageVector or Painter is drawn
 * directly. Any other type renders nothing at all. The modifier is applied to the Icon, not to the
 * IconButton. The default Color.Unspecified tint leaves the image's own colors unchanged.
 */
@Composable
fun MPCIconButton(
    modifier: Modifier = Modifier,
    image: Any,
    tint: Color = Color.Unspecified,
    onClick: () -> Unit = {}
){

    // These four checks are independent ifs, but the four types are unrelated classes, so at most
    // one branch renders for a given image.
    if(image is String){
        IconButton( onClick = { onClick() } ) {
            Icon(
                painter = rememberAsyncImagePainter(model = image),
                contentDescription = "Icon",
                modifier = modifier,
                tint = tint
            )
        }
    }
    if(image is URI){
        IconButton( onClick = { onClick() } ) {
            Icon(
                painter = rememberAsyncImagePainter(model = image),
                contentDescription = "Icon",
                modifier = modifier,
                tint = tint
            )
        }
    }
    if(image is ImageVector){
        IconButton( onClick = { onClick() } ) {
            Icon(
                imageVector = image,
                contentDescription = "Icon",
                modifier = modifier,
                tint = tint
            )
        }
    }

    if(image is Painter){
        IconButton( onClick = { onClick() } ) {
            Icon(
                painter = image,
                contentDescription = "Icon",
                modifier = modifier,
                tint = tint
            )
        }
    }

}
