/*
 * Builds Material3 card composables for subscription promotion and for picking a background, font
 * or text size, each using an outlined shape, theme colors and standard theme elevation. The
 * promotional cards hold no state and only pass taps on to the callbacks the caller supplies. The
 * picker cards share one border rule: a 2dp border that is a horizontal pink gradient when
 * highlighted and a solid light gray otherwise. A locked or disabled item gets a translucent
 * overlay over its content, and the background and font cards also get a plus chip on the outer
 * corner. The parameterless functions at the top render each card inside MPCTheme with fixed
 * sample arguments.
 */
package de.landavik.app.features.subscription.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavik.app.R
import de.landavik.app.resources.CustomFonts
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.PlaceholderText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.common.compose.elements.MPCPlusChip
import ir.kaaveh.sdpcompose.sdp

/**
 * Renders the ad card with a click lambda that does nothing.
 */
@Composable
fun PreviewPremiumAdCard() {
    MPCTheme {
        SubscriptionAdCard {

        }
    }
}

@Composable
fun PreviewOrdersArchivedCard() {
    MPCTheme {
        // Both callbacks are no-ops, so neither the card tap nor the close icon has any effect
        // here.
        SubscriptionHintOrdersCard({}, {})
    }
}

@Composable
fun PreviewMissedOrdersArchivedCard() {
    MPCTheme {
        // Only onClick is passed, so onInfoClick falls back to its empty default.
        SubscriptionMissingOrdersCard({})
    }
}

@Composable
fun PreviewPlusChip() {
    MPCTheme {
        MPCPlusChip()
    }
}

@Composable
fun PreviewBackgroundCard() {
    MPCTheme {
        // With highlighted true and disabled false, the card shows the gradient border but no
        // overlay and no plus chip.
        BackgroundCard(painterResource(R.drawable.ic_camera), true, false){}
    }
}

@Composable
fun PreviewFontCard() {
    MPCTheme {
        // Both flags are true, so the card shows the gradient border, the translucent overlay and
        // the plus chip together.
        FontCardItem( true, true, CustomFonts.GLOBAL_QUICK_FONT){}
    }
}

@Composable
fun PreviewTextSizeCard() {
    MPCTheme {
        // With enabled true, no overlay is drawn and taps reach the empty callback.
        TextSizeCard( true, "Lg", true){}
    }
}

/**
 * The whole card is one tap target wired to onClick, and its children add no click handlers of
 * their own.
 */
@Composable
fun SubscriptionAdCard(
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.subBlack),
        elevation = CardDefaults.outlinedCardElevation(CustomTheme.elevation.standardElevation)
    ) {
        // SpaceBetween pushes the text column to the start and the banner box to the end of the
        // row.
        Row(
            modifier = Modifier
                .padding(10.sdp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                MPCBasicText(
                    value = stringResource(R.string.ad_subscription_free),
                    style = Style.TITLE,
                    color = CustomTheme.colors.pink,
                    modifier = Modifier.padding(bottom = 5.sdp)
                )
                MPCBasicText(
                    value = stringResource(R.string.ad_subscription_sub),
                    style = Style.SMALL,
                    color = CustomTheme.colors.white,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(bottom = 5.sdp)
                )
            }
            // A Row hands each unweighted child the width still left, so fillMaxWidth here takes
            // whatever space the text column did not use.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.sdp),
                contentAlignment = Alignment.Center
            ){
                // The height is fixed at 75.sdp, so the banner keeps the same height whatever
                // width it gets.
                MPCImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(75.sdp),
                    painter = painterResource(R.drawable.plus_banner)
                )
            }

        }
    }
}

/**
 * Tapping the card body or the landavik_plus part of the text calls onClick, while the close icon
 * calls onDismiss.
 */
@Composable
fun SubscriptionHintOrdersCard(
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.subBlack),
        elevation = CardDefaults.outlinedCardElevation(CustomTheme.elevation.standardElevation),
    ) {
        Box {
            // IntrinsicSize.Max makes the column only as tall as its content needs. Because
            // sizeToIntrinsics is false, the banner painted behind is cropped to fill that size
            // and does not set it. Paint comes before padding, so the image also covers the 10.sdp
            // padded margin.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .paint(
                        painter = painterResource(id = R.drawable.plus_banner),
                        sizeToIntrinsics = false,
                        contentScale = ContentScale.Crop,
                    )
                    .padding(10.sdp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 0.85 and 0.15 weights split the row width: the title wraps inside 85
                // percent, and the close icon sits in the top-end corner of the rest.
                Row {
                    MPCBasicText(
                        value = stringResource(R.string.label_archived_after_12_months),
                        color = CustomTheme.colors.white,
                        style = Style.TITLE,
                        modifier = Modifier.weight(0.85f)
                    )
                    Box(modifier = Modifier.weight(0.15f)) {
                        // The icon has its own clickable, so taps on it go to onDismiss, not to
                        // the card's onClick.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "SmallImage",
                            modifier = Modifier
                                .size(25.sdp)
                                .align(Alignment.TopEnd)
                                .clickable(onClick = onDismiss),
                            tint = CustomTheme.colors.white,
                        )
                    }
                }
                val label = stringResource(R.string.label_plus_archived_available)
                // The map pairs the landavik_plus string with a lambda that calls onClick, so that
                // phrase leads to the same action as the card.
                PlaceholderText(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.sdp),
                    placeholderTextStyle = CustomTheme.typography.small.copy(color = CustomTheme.colors.white),
                    textAlign = TextAlign.Start,
                    placeholderTextColor = CustomTheme.colors.white,
                    placeholderStyleAndActions = mapOf(stringResource(R.string.landavik_plus) to { onClick() }),
                )
                // The "learn more" label has no handler of its own in this card, so a tap on it is
                // handled by the card's onClick.
                MPCBasicText(
                    value = stringResource(R.string.label_learn_more),
                    color = CustomTheme.colors.white,
                    style = Style.SMALL,
                    modifier = Modifier
                        .padding(top = 5.sdp)
                        .drawBehind {
                            // underline drawn slightly above the bottom edge
                            val y = size.height - 2.sp.toPx()
                            // Padding comes before drawBehind, so size is the text box without its
                            // top padding. Example: at density 2 and font scale 1, a 40px tall box
                            // gives y = 40 - 4 = 36, with a 2px stroke.
                            drawLine(
                                color = Color.White,
                                start = Offset(0f, y),
                                end = Offset(size.width, y),
                                strokeWidth = 1.dp.toPx()
                            )
                        }

                )
            }
        }
    }
}

/**
 * The card is white with dark text. The card, the plus phrase and the unlock button all call
 * onClick, and only the underlined "learn more" label calls onInfoClick.
 */
@Composable
fun SubscriptionMissingOrdersCard(
    onClick: () -> Unit,
    onInfoClick: () -> Unit = {},
) {
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
        elevation = CardDefaults.outlinedCardElevation(CustomTheme.elevation.standardElevation),
    ) {
        // Read once so the body style, the placeholder color, the underline and the label all use
        // the same dark color.
        val darkText = CustomTheme.colors.textDark
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(10.sdp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // In a Column, weight works on height. As the only weighted child, the title gets
                // whatever vertical space the other children leave.
                MPCBasicText(
                    value = stringResource(R.string.label_miss_a_order),
                    style = Style.TITLE,
                    modifier = Modifier.weight(0.85f)
                )
                val label = stringResource(R.string.label_archived_after_12_months_long)
                val customStyle = CustomTheme.typography.standard.copy(color = darkText)
                PlaceholderText(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.sdp),
                    placeholderTextStyle = customStyle,
                    textAlign = TextAlign.Start,
                    placeholderTextColor = darkText,
                    placeholderStyleAndActions = mapOf(stringResource(R.string.landavik_plus) to { onClick() }),
                )
                // The clickable comes last in the chain, after padding, so the tap area is the
                // text box and not its top padding.
                MPCBasicText(
                    value = stringResource(R.string.label_learn_more),
                    color = darkText,
                    style = Style.SMALL,
                    modifier = Modifier
                        .padding(top = 5.sdp)
                        .drawBehind {
                            // underline drawn slightly above the bottom edge
                            val y = size.height - 2.sp.toPx()
                            // The same underline math as the hint card, but the stroke uses
                            // darkText so it shows on the white background.
                            drawLine(
                                color = darkText,
                                start = Offset(0f, y),
                                end = Offset(size.width, y),
                                strokeWidth = 1.dp.toPx()
                            )
                        }
                        .clickable {
                            onInfoClick()
                        }
                )
                // align overrides the column's Start alignment for this child only, so the button
                // is centered while the texts stay left-aligned.
                MPCBasicButton(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(top = 10.sdp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.label_unlock_plus_now),
                    color = ButtonColor.PINK,
                )
            }
        }
    }
}

/**
 * The disabled flag only changes how the card looks (overlay and chip). onClick is passed straight
 * to the Card, so taps still reach the caller.
 */
@Composable
fun BackgroundCard(
    background: Painter,
    highlighted: Boolean,
    disabled: Boolean,
    onClick : () -> Unit,
){
    // The outer Box lets the plus chip sit on the card's top-end corner, inside the 8.sdp padding
    // around the Card.
    Box {
        Card(
            onClick = onClick,
            modifier = Modifier
                .padding(8.sdp)
                .fillMaxWidth(),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(CustomTheme.elevation.standardElevation),
            border = BorderStroke(
                width = 2.dp,
                brush = if (highlighted) {
                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                } else SolidColor(CustomTheme.colors.lightGray)
            )
        ) {
            Box(
                modifier = Modifier
                    .padding(16.sdp)
            ) {
                // aspectRatio sets height from width. For example, a 282px width gives a height of
                // 282 / 1.4098 ≈ 200px.
                MPCImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.4098f)
                        .shadow(3.dp),
                    painter = background,
                )
                // A Box draws later children on top, and this overlay uses the same width and
                // ratio, so it covers exactly the image area.
                if (disabled) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.4098f)
                            .background(CustomTheme.colors.disabledTrans)
                    )
                }
            }
        }
        // Aligned to the outer Box, so the chip sits at the card's corner rather than inside its
        // content padding.
        if (disabled) {
            MPCPlusChip(
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Shows the sample "Ag" in the given font. showSubscriptionState adds the overlay and the plus
 * chip, but onClick is still passed to the Card unchanged.
 */
@Composable
fun FontCardItem(
    highlighted: Boolean,
    showSubscriptionState: Boolean,
    customFont: CustomFonts,
    onClick: () -> Unit
) {
    Box {
        Card(
            onClick = onClick,
            modifier = Modifier.padding(8.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(
                CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                width = 2.dp,
                brush = if (highlighted) {
                            Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                        } else SolidColor(CustomTheme.colors.lightGray)
            )
        ) {
            // Padding comes first, so the 20.sdp sides sit outside the content area.
            // IntrinsicSize.Min narrows the box to the sample text's width, at a fixed 30.sdp
            // height.
            Box(modifier = Modifier.padding(horizontal = 20.sdp).height(30.sdp).width(IntrinsicSize.Min))
            {
                // Builds the typeface from the current Context on each composition and wraps it in
                // a FontFamily. maxLines = 1 keeps the sample on one line.
                MPCBasicText(modifier = Modifier.align(Alignment.Center),value = "Ag", maxLines = 1, fontFamily = FontFamily(customFont.getTypeface(LocalContext.current)))
                if (showSubscriptionState) {
                    // fillMaxSize fills the content area inside the horizontal padding, so the
                    // overlay covers the sample text but not the card's side margins.
                    Box(
                        modifier = Modifier.fillMaxSize().background(CustomTheme.colors.disabledTrans)
                    )
                }
            }
        }
        if (showSubscriptionState) {
            // The top padding moves the chip down 3.sdp from the outer corner.
            MPCPlusChip(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 3.sdp)
            )
        }
    }
}

/**
 * Unlike the other picker cards, this one ignores taps when enabled is false and shows only the
 * overlay, with no plus chip.
 */
@Composable
fun TextSizeCard(
    highlighted: Boolean,
    text: String,
    enabled : Boolean,
    onClick: () -> Unit
) {
    Box {
        // The Card itself stays clickable, and the wrapper lambda drops the tap when the card is
        // not enabled.
        Card(
            onClick = {
                if (enabled) {
                    onClick()
                }
            },
            modifier = Modifier.padding(8.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(containerColor = CustomTheme.colors.white),
            elevation = CardDefaults.outlinedCardElevation(
                CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                width = 2.dp,
                brush = if (highlighted) {
                            Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                        } else SolidColor(CustomTheme.colors.lightGray)
            )
        ) {
            Box(modifier = Modifier.padding(horizontal = 20.sdp).height(30.sdp).width(IntrinsicSize.Min))
            {
                // Plain Text shows the label exactly as given, for example "Lg", centered in the
                // fixed-height box.
                Text(text = text, modifier = Modifier.align(Alignment.Center))
                if (!enabled) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(CustomTheme.colors.disabledTrans)
                    )
                }
            }
        }
    }
}
