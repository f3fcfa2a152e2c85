/*
 * Defines the app's button composables and a preview for each. DbmStandardButton turns useGradient
 * and containerColor into one background brush and hands it, with its other options, to
 * DbmStandardButtonContent. DbmOAuthButton forwards its arguments to DbmOAuthButtonContent. Both
 * wrap that call so Material's minimum touch-target size is switched off. The round icon buttons
 * and DbmNoPaddingButton build their own layouts. DbmPostageSelectionButton keeps one remembered
 * expanded flag, which the anchor button, the menu's dismiss handler and the menu items all share.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Stacks the DbmStandardButton variants for the preview: both sizes, gradient on and off, leading
 * and trailing icons, and disabled buttons with and without elevation.
 */
@PreviewAnnotations
@Composable
fun PreviewDbmStandardButton() =
    DbmTheme {
        Column {
            DbmStandardButton(text = "Button Placeholder Medium")
            // With useGradient false the fill is always solid light gray and a frame is drawn,
            // whatever containerColor is.
            DbmStandardButton(text = "Button Placeholder Medium", useGradient = false)
            DbmStandardButton(text = "Button Placeholder Small", size = ButtonSize.SMALL)
            DbmStandardButton(text = "Button Placeholder Small", size = ButtonSize.SMALL, useGradient = false)
            DbmStandardButton(text = "Button with Leading Icon", leadingIcon = PictureAsPdf)
            DbmStandardButton(text = "Button with Trailing Icon", trailingIcon = AnimatedArrow)
            DbmStandardButton(text = "Button Placeholder Medium", enabled = false)
            DbmStandardButton(text = "Button Placeholder Medium", useGradient = false, enabled = false)
            DbmStandardButton(text = "Button Placeholder Medium", enabled = false, elevated = true)
            DbmStandardButton(text = "Button Placeholder Medium", useGradient = false, enabled = false, elevated = true)
        }
    }

@PreviewAnnotations
@Composable
fun PreviewDbmIconTextButton() =
    DbmTheme {
        // Paints the theme background behind the row so the white default containers and light
        // gray borders show against it.
        Column(modifier = Modifier.background(CustomTheme.colors.background)) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                DbmIconTextButton(text = "Button Placeholder Medium", icon = Icons.Default.Info)
                // A light gray container matches the border color, so the outline blends into the
                // fill.
                DbmIconTextButton(text = "Button Placeholder Medium", icon = PictureAsPdf, containerColor = CustomTheme.colors.lightGray)
                // textIconTint colors both the icon and the label under the circle.
                DbmIconTextButton(text = "Button Placeholder Medium", icon = AnimatedArrow, textIconTint = CustomTheme.colors.yellow)
                DbmIconTextButton(text = "Button Placeholder Medium", icon = Icons.Default.Settings, containerColor = CustomTheme.colors.blue)
            }
        }
    }

@PreviewAnnotations
@Composable
fun PreviewDbmSmallIconButton() =
    DbmTheme {
        Column(modifier = Modifier.background(CustomTheme.colors.background)) {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                DbmSmallIconButton(icon = Icons.Default.Info)
                DbmSmallIconButton(icon = PictureAsPdf, containerColor = CustomTheme.colors.lightGray)
                DbmSmallIconButton(icon = AnimatedArrow, iconTint = CustomTheme.colors.yellow)
                DbmSmallIconButton(icon = Icons.Default.Settings, containerColor = CustomTheme.colors.blue)
            }
        }
    }

@PreviewAnnotations
@Composable
fun PreviewDbmOAuthButton() =
    DbmTheme {
        Column {
            DbmOAuthButton(text = "Google", icon = Google)
            // Shows the disabled state of the OAuth button.
            DbmOAuthButton(text = "Facebook", icon = Facebook, enabled = false)
        }
    }

@PreviewAnnotations
@Composable
fun PreviewDbmPostageSelectionButton() =
    DbmTheme {
        Column {
            DbmPostageSelectionButton(
                value = AnnotatedString("Standard Letter"),
                postageValueList =
                    listOf("Standard Letter", "Compact Letter", "Standard Large Letter"),
            )
            // value is only displayed. It is not checked against postageValueList, so placeholder
            // text that is not in the list works.
            DbmPostageSelectionButton(
                value = AnnotatedString("Pick a postage type..."),
                postageValueList = listOf("Standard Letter", "Compact Letter", "Standard Large Letter"),
            )
        }
    }

@PreviewAnnotations
@Composable
fun PreviewDbmNoPaddingButton() =
    DbmTheme {
        Column {
            DbmNoPaddingButton(text = "Button name", icon = Info)
            DbmNoPaddingButton(text = "Button name spaced", icon = Info, spaced = true)
            DbmNoPaddingButton(text = "Button name not spaced", icon = Info, contentColor = CustomTheme.colors.textGray, spaced = false)
            // With icon null, spaced has no effect, because it only sets the icon's vertical
            // padding. The text always keeps 4 dp start and 16 dp end padding.
            DbmNoPaddingButton(text = "One Icon only", icon = null, spaced = true)
            DbmNoPaddingButton(text = "Hey! I have spaces\non each side!", icon = null, spaced = false)
            DbmNoPaddingButton(text = "Kolor", icon = null, contentColor = CustomTheme.colors.textGray)
        }
    }

/**
 * Chooses the fill from useGradient and containerColor. The content, size, elevation and icons are
 * passed unchanged to DbmStandardButtonContent.
 */
@Composable
fun DbmStandardButton(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    size: ButtonSize = ButtonSize.STANDARD,
    text: String,
    useGradient: Boolean = true,
    enabled: Boolean = true,
    elevated: Boolean = false,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    // Gradients are chosen by exact Color equality. For example, useGradient true with
    // containerColor equal to CustomTheme.colors.pink gives a horizontal pinkButtonGradient. The
    // default primaryContainer gets a gradient only if it equals the theme's yellow or pink.
    // Otherwise it becomes a SolidColor.
    val backgroundBrush: Brush =
        if (!useGradient) {
            SolidColor(CustomTheme.colors.lightGray)
        } else {
            when (containerColor) {
                CustomTheme.colors.yellow -> {
                    Brush.horizontalGradient(CustomTheme.colors.yellowButtonGradient)
                }
                CustomTheme.colors.pink -> {
                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                }
                else -> SolidColor(containerColor)
            }
        }
    // Providing Dp.Unspecified removes Material 3's enforced minimum interactive size for
    // everything inside, so a small button is not padded up to the touch-target minimum.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // hasFrame is the inverse of useGradient, so only the light gray buttons get a frame.
        // contentColor is passed as the tint for both the text and the icons.
        DbmStandardButtonContent(
            modifier = modifier,
            enabled = enabled,
            onClick = onClick,
            size = size,
            buttonColor = backgroundBrush,
            hasFrame = !useGradient,
            elevated = elevated,
            iconStart = leadingIcon,
            textIconTint = contentColor,
            iconEnd = trailingIcon,
            text = text,
        )
    }
}

/**
 * Draws a 40 dp round outlined button with an optional 24 dp icon and a centered label underneath.
 * The icon and the label share one tint.
 */
@Composable
fun DbmIconTextButton(
    modifier: Modifier = Modifier,
    textIconTint: Color = CustomTheme.colors.textDark,
    icon: ImageVector? = null,
    containerColor: Color = CustomTheme.colors.white,
    text: String,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding comes before size, so the 4 dp gap sits below the 40 dp circle and separates
        // it from the label. Zero contentPadding stops the default button padding from squeezing
        // the icon.
        OutlinedButton(
            modifier = Modifier
                .padding(bottom = 4.dp)
                .size(40.dp),
            shape = CustomTheme.shapes.roundRadius,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor),
            border = BorderStroke(1.dp, CustomTheme.colors.lightGray),
            contentPadding = PaddingValues(0.dp),
            onClick = onClick,
        ) {
            // When icon is null the circle is still drawn and still clickable, just empty.
            icon?.let { imageVector ->
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = imageVector,
                    contentDescription = "Round TextButton Icon",
                    tint = textIconTint,
                )
            }
        }
        // The label is not limited to the circle's width; the column's horizontal centering keeps
        // it under the circle.
        Text(
            text = text,
            style = CustomTheme.typography.xSmallBold,
            textAlign = TextAlign.Center,
            color = textIconTint,
        )
    }
}

/**
 * A smaller variant of the round button: a 32 dp circle with a 20 dp icon and no label. The fixed
 * size is appended after the caller's modifier.
 */
@Composable
fun DbmSmallIconButton(
    modifier: Modifier = Modifier,
    iconTint: Color = CustomTheme.colors.textDark,
    icon: ImageVector? = null,
    containerColor: Color = CustomTheme.colors.white,
    onClick: () -> Unit = {},
) {
    OutlinedButton(
        modifier = modifier.size(32.dp),
        shape = CustomTheme.shapes.roundRadius,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        border = BorderStroke(1.dp, CustomTheme.colors.lightGray),
        contentPadding = PaddingValues(0.dp),
        onClick = onClick,
    ) {
        // A null icon leaves an empty but clickable circle.
        icon?.let { imageVector ->
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = imageVector,
                contentDescription = "Round Button Icon",
                tint = iconTint,
            )
        }
    }
}

/**
 * Switches off the minimum interactive size in the same way as DbmStandardButton, then forwards
 * every argument to DbmOAuthButtonContent.
 */
@Composable
fun DbmOAuthButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        DbmOAuthButtonContent(
            modifier = modifier,
            enabled = enabled,
            onClick = onClick,
            icon = icon,
            text = text,
        )
    }
}

/**
 * Shows value as a transparent, elevated button that opens a dropdown of postageValueList. A
 * chosen index is reported through onIndexSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DbmPostageSelectionButton(
    modifier: Modifier = Modifier,
    value: AnnotatedString,
    postageValueList: List<String>,
    onIndexSelected: (Int) -> Unit = {},
) {
    // The state comes from remember, not rememberSaveable, so an open menu closes again when the
    // activity is recreated.
    val expanded = remember { mutableStateOf(false) }

    // onExpandedChange writes back whatever open state the box asks for, so the box and the button
    // drive the same flag.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
    ) {
        // Anchors the dropdown menu to this button
        Button(
            modifier = Modifier
                .menuAnchor()
                .then(modifier.heightIn(min = 10.dp)),
            onClick = { expanded.value = true },
            shape = CustomTheme.shapes.buttonRadius,
            colors = ButtonDefaults.buttonColors(containerColor = CustomTheme.colors.transparent),
            elevation = ButtonDefaults.buttonElevation(CustomTheme.elevation.standardElevation),
            contentPadding = PaddingValues(),
        ) {
            // The label comes from value alone. Selecting an item does not change it here; the
            // caller must pass a new value after onIndexSelected.
            DbmPostageSelectionButtonLabel(value = value)
        }
        // onDismissRequest is the only place in this function that closes the menu, for example on
        // a tap outside it. The button's onClick only ever sets the flag to true.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // The same MutableState object is passed down, so the item list shares the open flag
            // with the box.
            DbmPostageSelectionMenuItems(
                postageValueList = postageValueList,
                onIndexSelected = onIndexSelected,
                expanded = expanded,
            )
        }
    }
}

/**
 * Builds a plain clickable row instead of a Material Button, so no minimum size, container color
 * or default content padding applies.
 */
@Composable
fun DbmNoPaddingButton(
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    text: String,
    contentColor: Color = CustomTheme.colors.textDark,
    spaced: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, so any padding it adds lies outside the clipped,
    // clickable area.
    Row(
        modifier = modifier
            .clip(CustomTheme.shapes.buttonRadius) // Ensures ripple effect stays inside
            .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let {
            // With spaced true, the icon gets 8 dp of vertical padding, which sets the row height
            // when the icon is taller than the text.
            Icon(
                imageVector = it,
                contentDescription = "Button Icon",
                modifier = Modifier.padding(vertical = if (spaced) 8.dp else 0.dp),
                tint = contentColor
            )
        }
        // The text padding is uneven: 4 dp separates it from the icon, and 16 dp trails after it.
        Text(
            text = text,
            style = CustomTheme.typography.mediumBold,
            modifier = Modifier.padding(start = 4.dp, end = 16.dp),
            color = contentColor
        )
    }
}
