/*
 * Provides the app's Compose buttons: a text button drawn with a theme brush and optional side
 * slots, an icon renderer that chooses a painter from the runtime type of its image, a round
 * gradient icon button, and a column-style image button with a label, an underline, a chip and a
 * counter badge, plus previews. Each public composable first merges its alternative parameter
 * names into one value using elvis chains, where the alternative name wins over the original.
 * Colors and shapes are then derived from CustomTheme. MPCBasicButton sends its start and end
 * icons through MPCIconButton, tinted like its text, and only MPCImageButton uses the private
 * Counter.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter

import de.landavik.app.R
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCPlusChip

import ir.kaaveh.sdpcompose.sdp

import java.net.URI

@Composable
@Preview
fun PreviewMPCBasicButton() {
    MPCTheme {
        MPCBasicButton(
            modifier = Modifier.width(240.sdp),
            color = ButtonColor.DARK,
            size = ButtonSize.STANDARD,
            text = "TEST"
        )
    }
}

@Composable
@Preview
fun PreviewMPCImageButton() {
    MPCTheme {
        MPCImageButton(
            modifier = Modifier,
            text = "TEST",
            icon = painterResource(id = R.drawable.ic_tick_rounded),
            tint = CustomTheme.colors.textDark,
            showReverseLine = false,
            onClick = {  }
        )
    }
}

/**
 * Shows contentMid replacing the default text with an icon and a text in a Row, so the button's
 * text parameter is ignored here.
 */
@Composable
@Preview
fun PreviewMPCBasicButtonContent(){
    MPCTheme {
        MPCBasicButton(
            color = ButtonColor.PINK,
            modifier = Modifier.width(300.sdp),
            contentMid = {
                Row {
                    Icon(
                        modifier = Modifier.size(25.sdp),
                        painter = painterResource(id = R.drawable.ic_tick_rounded),
                        tint = CustomTheme.colors.textDark,
                        contentDescription = "icon"
                    )
                    Spacer(modifier = Modifier.width(5.sdp))
                    MPCBasicText("Neuer Text Stühle fahren Entlang", color = CustomTheme.colors.textDark)
                }
            }
        )
    }
}

/**
 * Shows the edit state: a pink gradient with a shadow and the given white tint on the default tick
 * icon.
 */
@Composable
@Preview
fun PreviewMPCRoundButton(){
    MPCTheme {
        MPCRoundButton(
            modifier = Modifier,
            edit = true,
            tint = CustomTheme.colors.white,
            onClick = { },
        )
    }
}

/**
 * Wraps a transparent Material Button around a Box that paints the real background, so gradients
 * can be used. Every alias beats its original parameter. For example, passing buttonStyle = GREEN
 * together with color = PINK gives GREEN.
 */
@Composable
fun MPCBasicButton(
    modifier: Modifier = Modifier,
    color: ButtonColor = ButtonColor.PINK,
    size: ButtonSize = ButtonSize.STANDARD,
    text: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit = { },
    textAlignment: Alignment = Alignment.Center,
    contentMid: (@Composable () -> Unit)? = null,
    contentStart: (@Composable () -> Unit)? = null,
    contentEnd: (@Composable () -> Unit)? = null,
    iconStart: Any? = null,
    iconEnd: Any? = null,
    extraVerticalDp: Dp = 0.dp,
    extraHorizontalDp: Dp = 0.dp,
    // Other names callers use for size, color, text, enabled, textAlignment, contentEnd, iconStart
    // and onClick; loading shows a progress indicator in place of the text.
    buttonSize: ButtonSize? = null,
    buttonColor: ButtonColor? = null,
    buttonStyle: ButtonColor? = null,
    style: ButtonColor? = null,
    colorType: ButtonColor? = null,
    title: String? = null,
    label: String? = null,
    buttonText: String? = null,
    isEnabled: Boolean? = null,
    align: Alignment? = null,
    loading: Boolean = false,
    cornerRadius: Dp? = null,
    elevation: Dp? = null,
    icon: Any? = null,
    leadingIcon: Any? = null,
    content: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
    onButtonPressed: (() -> Unit)? = null,
    action: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
    ){
    val size = buttonSize ?: size
    // Precedence runs buttonColor, buttonStyle, style, colorType, then color. The first non-null
    // value is used.
    val color = buttonColor ?: buttonStyle ?: style ?: colorType ?: color
    val text = title ?: label ?: buttonText ?: text
    val enabled = isEnabled ?: enabled
    val textAlignment = align ?: textAlignment
    // content and end feed the end slot, not contentMid, so a lambda passed as content is drawn
    // after the text instead of replacing it.
    val contentEnd = content ?: end ?: contentEnd
    // icon and leadingIcon both go to the start icon position; iconEnd has no alias.
    val iconStart = icon ?: leadingIcon ?: iconStart
    val onClick = onButtonPressed ?: action ?: onButtonClick ?: onClick
    // A given cornerRadius replaces the theme button shape. The same shape is used for the Button
    // and for the Box background and border, so their corners line up.
    val shape = cornerRadius?.let { RoundedCornerShape(it) } ?: CustomTheme.shapes.buttonRadius
    // These delegated reads return the latest lambda passed in, because rememberUpdatedState
    // updates its state on every recomposition.
    val contentStartLambda by rememberUpdatedState(contentStart)
    val contentEndLambda by rememberUpdatedState(contentEnd)
    // A disabled button always uses textGray, whatever its color. An enabled one uses textDark on
    // the light fills (WHITE, LIGHT_GRAY, WHITEWFRAME) and white on all others.
    val textColor = when {
        enabled -> when (color) {
            ButtonColor.PINK -> CustomTheme.colors.white
            ButtonColor.GREEN -> CustomTheme.colors.white
            ButtonColor.BLUE -> CustomTheme.colors.white
            ButtonColor.YELLOW -> CustomTheme.colors.white
            ButtonColor.WHITE -> CustomTheme.colors.textDark
            ButtonColor.LIGHT_GRAY -> CustomTheme.colors.textDark
            ButtonColor.DARK -> CustomTheme.colors.white
            ButtonColor.WHITEWFRAME -> CustomTheme.colors.textDark
            ButtonColor.GOLD -> CustomTheme.colors.white
        }
        else -> CustomTheme.colors.textGray
    }
    // This local Brush shadows the buttonColor parameter from here on. PINK, GREEN, BLUE, YELLOW
    // and GOLD get horizontal gradients, the rest get solid fills, and any disabled button gets a
    // solid betweenGray.
    val buttonColor = when {
        enabled -> when (color) {
            ButtonColor.PINK -> Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
            ButtonColor.GREEN -> Brush.horizontalGradient(CustomTheme.colors.greenButtonGradient)
            ButtonColor.BLUE -> Brush.horizontalGradient(CustomTheme.colors.blueButtonGradient)
            ButtonColor.YELLOW -> Brush.horizontalGradient(CustomTheme.colors.yellowButtonGradient)
            ButtonColor.WHITE -> SolidColor(CustomTheme.colors.white)
            ButtonColor.LIGHT_GRAY -> SolidColor(CustomTheme.colors.lightGray)
            ButtonColor.DARK -> SolidColor(CustomTheme.colors.textDark)
            ButtonColor.WHITEWFRAME -> SolidColor(CustomTheme.colors.white)
            ButtonColor.GOLD -> Brush.horizontalGradient(CustomTheme.colors.goldGradient)
        }
        else -> SolidColor(CustomTheme.colors.betweenGray)
    }

    // Setting the minimum interactive size to Unspecified drops Material's 48dp touch-target
    // minimum, so the button can shrink to its content down to the 10dp heightIn floor.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // contentPadding is empty, so the inner Box controls all spacing: 18 sdp plus
        // extraHorizontalDp on each side, and 10 sdp vertically for STANDARD or 14 sdp for any
        // other size, plus extraVerticalDp. For example, a non-standard size with 4dp extra gives
        // 14 sdp + 4dp. The elevation parameter overrides only the default elevation, not the
        // disabled one.
        Button(
            modifier = modifier
                .heightIn(min = 10.dp),
            enabled = enabled,
            onClick = { onClick() },
            shape = shape,
            contentPadding = PaddingValues(),
            colors = ButtonDefaults.buttonColors(
                containerColor = CustomTheme.colors.transparent
            ),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = elevation ?: CustomTheme.elevation.standardElevation,
                disabledElevation = CustomTheme.elevation.disabledElevation
            )
        ){
            // The brush is drawn by the content because the container itself stays transparent
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(buttonColor, shape)
                    .then(
                        if (color == ButtonColor.WHITEWFRAME) Modifier.border(
                            1.dp,
                            CustomTheme.colors.textDark,
                            shape
                        ) else Modifier
                    )
                    .padding(
                        horizontal = 18.sdp + extraHorizontalDp,
                        vertical = (if (size == ButtonSize.STANDARD) 10.sdp else 14.sdp) + extraVerticalDp
                    ),
                contentAlignment = textAlignment
            ) {
                // Children are laid out in this order: start slot, start icon, middle, end icon,
                // end slot. textAlignment positions this Row inside the Box.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    contentStartLambda?.invoke()
                    // Icons of a type that MPCIconButton does not handle take no space.
                    iconStart?.let { MPCIconButton(image = it, tint = textColor) }
                    // contentMid comes before loading, so when both are set the spinner is never
                    // shown.
                    if (contentMid != null) {
                        contentMid()
                    } else if (loading) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = textColor, strokeWidth = 2.dp)
                    } else {
                        MPCBasicText(text, color = textColor)
                    }
                    iconEnd?.let { MPCIconButton(image = it, tint = textColor) }
                    contentEndLambda?.invoke()
                }
            }
        }
    }
}

// Renders the icon according to the runtime type of the image: a String or URI is loaded
// asynchronously, an ImageVector or Painter is drawn directly.
@Composable
fun MPCIconButton(
    modifier: Modifier = Modifier,
    image: Any? = null,
    tint: Color = Color.Unspecified,
    // Another name callers use for image; paddingValues and iconSize lay out the icon itself.
    iconVector: Any? = null,
    paddingValues: PaddingValues? = null,
    iconSize: Dp? = null,
    contentDescription: String? = "Icon",
    onClick: () -> Unit = { }
){
    // image wins over iconVector when both are given.
    val image = image ?: iconVector
    // Padding is applied before size, so iconSize sets the drawn area and the padding adds around
    // it. For example, a 20dp size with 4dp padding occupies 28dp.
    val modifier = modifier
        .then(if (paddingValues != null) Modifier.padding(paddingValues) else Modifier)
        .then(if (iconSize != null) Modifier.size(iconSize) else Modifier)
    // The four type checks cover separate classes, so at most one branch draws. Null or any other
    // type renders nothing. Every branch wraps the Icon in an IconButton that forwards onClick.
    if (image is String) {
        IconButton(
            onClick = { onClick() }
        ) {
            Icon(
                painter = rememberAsyncImagePainter(image),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = tint
            )
        }
    }
    // A URI is turned into its string form and then loaded the same way as a String.
    if (image is URI) {
        IconButton(
            onClick = { onClick() }
        ) {
            Icon(
                painter = rememberAsyncImagePainter(image.toString()),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = tint
            )
        }
    }
    // The vector is converted into a remembered painter so that Icon can apply the tint.
    if (image is ImageVector) {
        IconButton(
            onClick = { onClick() }
        ) {
            Icon(
                painter = rememberVectorPainter(image),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = tint
            )
        }
    }
    if (image is Painter) {
        IconButton(
            onClick = { onClick() }
        ) {
            Icon(
                painter = image,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = tint
            )
        }
    }
}

/**
 * edit changes only the look: with edit false the button is flat and gray, but the click handler
 * stays attached.
 */
@Composable
fun MPCRoundButton(
    modifier: Modifier = Modifier,
    edit: Boolean = true,
    icon: Painter = painterResource(R.drawable.ic_tick_rounded),
    tint: Color = Color.Unspecified,
    // Other names callers use for icon and onClick; a button that is not visible draws nothing.
    isVisible: Boolean = true,
    painter: Painter? = null,
    action: (() -> Unit)? = null,
    onClick: () -> Unit = {}
){
    // Returning before anything is emitted means a hidden button takes no layout space.
    if (!isVisible) return
    val icon = painter ?: icon
    val onClick = action ?: onClick
    // With edit true the button gets the pink gradient, a 5dp shadow and the caller's tint. With
    // edit false it gets a betweenGray fill, no shadow and a textGray icon.
    val color = if (edit) Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient) else SolidColor(
        CustomTheme.colors.betweenGray)

    // Shadow, background, clip and clickable are applied in that order, so the click ripple stays
    // inside the round shape. A 17 sdp icon is centered in a 44 sdp circle.
    Box(
        modifier = modifier
            .size(44.sdp)
            .shadow(
                elevation = if (edit) 5.dp else 0.dp,
                shape = CustomTheme.shapes.roundRadius
            )
            .background(
                color,
                CustomTheme.shapes.roundRadius
            )
            .clip(CustomTheme.shapes.roundRadius)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        MPCLoadIcon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(17.sdp),
            painter = icon,
            tint = if (edit) tint else CustomTheme.colors.textGray
        )
    }
}

/**
 * Stacks an icon area, an optional label and an optional underline in a Column that is only as
 * wide as its widest child.
 */
@Composable
fun MPCImageButton(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: Painter? = null,
    tint: Color = Color.Unspecified,
    showUnderline: Boolean = false,
    showReverseLine: Boolean = false,
    showPlusChipTopEnd: Boolean = false,
    counter: Int = 0,
    // Other names callers use for text, icon and tint. A selected (checked) button shows the
    // underline; a disabled (or inactive) one is grayed and ignores clicks; while loading a
    // progress indicator replaces the icon; showBorder frames the button.
    label: String? = null,
    title: String? = null,
    painter: Painter? = null,
    imageRes: Painter? = null,
    color: Color? = null,
    isSelected: Boolean? = null,
    checked: Boolean? = null,
    isActive: Boolean = true,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    showBorder: Boolean = false,
    contentDescription: String? = null,
    onClick: () -> Unit
){
    val text = label ?: title ?: text
    val icon = painter ?: imageRes ?: icon
    // selected is non-null whenever either isSelected or checked is passed, even as false.
    val selected = isSelected ?: checked
    // Passing a selection state always shows the underline row. For example, isSelected = false
    // draws a transparent 3dp bar, which keeps the height equal to a selected sibling whose bar is
    // black.
    val showUnderline = showUnderline || selected != null
    val showReverseLine = selected ?: showReverseLine
    // Both flags must be true for the button to accept clicks and use its tint.
    val enabled = enabled && isActive
    // color overrides tint only while the button is enabled. When disabled, the tint is textGray
    // regardless of either value.
    val tint = if (enabled) color ?: tint else CustomTheme.colors.textGray
    // IntrinsicSize.Max lets the fillMaxWidth underline match the label or icon width. The border
    // is drawn after the clip, and clickable comes last, so the ripple follows the rounded shape.
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clip(CustomTheme.shapes.buttonRadius)
            .then(
                if (showBorder) Modifier.border(1.dp, CustomTheme.colors.textDark, CustomTheme.shapes.buttonRadius)
                else Modifier
            )
            .clickable(enabled = enabled, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ){
            // Loading replaces the icon. 10dp padding inside the 45dp box leaves a 25dp spinner,
            // while the icon keeps 39dp after its 3dp padding.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(45.dp)
                        .padding(10.dp)
                        .align(Alignment.Center),
                    color = tint
                )
            } else if (icon != null) {
                MPCLoadIcon(
                    painter = icon,
                    modifier = Modifier
                        .size(45.dp)
                        .padding(3.dp)
                        .align(Alignment.Center),
                    tint = tint,
                    contentDescription = contentDescription
                )
            }
            // The chip is placed at the top end. Counter has no alignment of its own, so it sits
            // at the Box's default top start.
            if (showPlusChipTopEnd) MPCPlusChip(modifier = Modifier.align(Alignment.TopEnd))
            // Only positive counts draw a badge; zero or negative counts show nothing.
            if(counter > 0) Counter(counter)
        }

        // An empty text leaves out the label and its 3dp vertical padding.
        if (text.isNotEmpty()) MPCBasicText(text, modifier = Modifier.padding(vertical = 3.dp))
        if (showUnderline) {
            val color = if (showReverseLine) CustomTheme.colors.black else CustomTheme.colors.transparent

            Spacer(
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .height(3.dp)
                    .fillMaxWidth()
                    .background(color)
            )
        }
    }
}

/**
 * Draws the count in white, small style, on a single line with autoSize enabled, over a 20dp
 * pink-gradient circle.
 */
@Composable
private fun Counter(counter: Int){
    Box(modifier = Modifier
        .size(20.dp)
        .clip(CircleShape)
        .background(Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient))
    ){
        MPCBasicText(
            counter.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = CustomTheme.colors.white,
            style = Style.SMALL,
            maxLines = 1,
            autoSize = true
        )
    }
}
