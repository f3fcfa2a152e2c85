/*
 * Draws selectable add-on tiles in Jetpack Compose: a wide row layout (ProductAddonItemVA), a
 * stacked image-on-top layout (ProductAddonItemVB) and an envelope choice tile (EnvelopeItem).
 * None of them holds state. The caller passes selected and the callbacks, and every visual switch
 * is recomputed from selected on each recomposition: the card border, the circle's icon, its tint,
 * its outline and its fill. In the two add-on tiles, a tap on the card fires onClick and a tap on
 * the round icon fires onSelection, so the two actions stay apart. The envelope tile sends every
 * tap on the card to onSelection. The add-on tiles draw an optional badge over the card's top-left
 * corner, and three private previews render each tile selected inside MPCTheme.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.conditional
import de.landavik.app.ui.base.compose.utils.currencyString

/**
 * Row tile with the image on the left, title and price in the middle and a toggle circle on the
 * right. The caller owns the selection state. This function only reads selected and reports taps,
 * so the tile changes its look only when the caller recomposes it with a new value.
 */
@Composable
fun ProductAddonItemVA(
    modifier: Modifier = Modifier,
    title: String,
    horizontalPadding: Dp = 0.dp,
    badge: Badge?,
    price: String,
    selected: Boolean,
    image: Any,
    onSelection: () -> Unit,
    onClick: () -> Unit
) {
    // height(IntrinsicSize.Min) gives the Box a bounded height equal to its content's minimum
    // intrinsic height. That bound is what lets the Card and the text Column below use
    // fillMaxHeight without growing to the parent's full height. The caller's modifier comes
    // first, so whatever it sets wraps around the width and the horizontalPadding applied here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = horizontalPadding)
            .background(
                color = CustomTheme.colors.transparent
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A tap on the card goes to onClick, kept apart from the icon's onSelection. The 4dp
        // vertical padding leaves a strip above the card, and the badge drawn later in the same
        // Box overlaps it.
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            shape = CustomTheme.shapes.cardRadius,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CustomTheme.colors.white
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                if (selected) 2.dp else 0.dp,
                if (selected) {
                    // A selected card gets a 2dp border painted with the theme's pink gradient,
                    // running left to right.
                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                } else {
                    // An unselected card passes a border width of 0.dp. Compose's border draws a
                    // zero width as a one-pixel hairline, so a light gray outline still shows.
                    SolidColor(CustomTheme.colors.lightGray)
                },
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The fixed 90dp height with aspectRatio 1.5 makes the image 135dp wide. Crop
                // fills that box and trims the overflow, so the image slot keeps the same size
                // whatever the source.
                MPCImage(
                    modifier = Modifier
                        .height(90.dp)
                        .aspectRatio(1.5f),
                    contentScale = ContentScale.Crop,
                    image = image,
                )
                // weight(1f) gives the texts all the width left after the 135dp image and the icon
                // with its padding, so a long title ellipsizes instead of pushing the icon out.
                // fillMaxHeight with spacedBy and CenterVertically centers the two lines, 8dp
                // apart, against the image's height.
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp, Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title stays on one line, and overflow ends it with an ellipsis.
                    MPCBasicText(
                        title,
                        color = CustomTheme.colors.textDark,
                        style = Style.STANDARD,
                        maxLines = 1,
                        overflow = MPCTextOverflow.Ellipsize(),
                    )
                    // The price goes through currencyString and gets a "+ " prefix. For example,
                    // price "4.50" shows "+ " followed by whatever currencyString returns for
                    // "4.50".
                    MPCBasicText(
                        "+ ${price.currencyString()}",
                        color = CustomTheme.colors.textDark,
                        style = Style.SMALL,
                        maxLines = 1,
                        overflow = MPCTextOverflow.Ellipsize(),
                    )
                }
                // Toggle circle, where modifier order matters. clip comes before clickable, so the
                // touch ripple stays circular. Border and background are drawn on CircleShape, and
                // size(30.dp) fixes the circle. The padding after size shrinks the icon inside it:
                // 30 − 2·7 = 16dp when selected, 30 − 2·9 = 12dp when unselected.
                Icon(
                    imageVector = ImageVector.vectorResource(
                        if (selected) R.drawable.ic_tick_rounded else R.drawable.ic_plus_colorful
                    ),
                    contentDescription = "circleTick",
                    tint = (if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Only the circle reports selection changes; the rest of the card
                            // reports onClick.
                            onSelection()
                        }
                        .border(
                            border = BorderStroke(
                                1.dp,
                                if (selected) {
                                    // A selected circle has no visible outline; its gradient fill
                                    // marks it instead.
                                    CustomTheme.colors.transparent
                                } else {
                                    // An unselected circle is outlined 1dp in the dark text color,
                                    // around a plus icon tinted the same color.
                                    CustomTheme.colors.textDark
                                }
                            ),
                            shape = CircleShape
                        )
                        .background(
                            brush = if (selected) {
                                // Uses the same pink gradient as the selected card border, so the
                                // card and the circle match.
                                Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                            } else {
                                // The unselected fill is a fixed Color literal rather than a theme
                                // color.
                                SolidColor(Color(0xB3FFFFFF))
                            },
                            shape = CircleShape
                        )
                        .size(30.dp)
                        .padding(all = if (selected) 7.dp else 9.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
        // The badge is optional, and null draws nothing. It is declared after the Card, so it is
        // drawn on top of the card at the Box's TopStart.
        badge?.let {
            // The 16dp start inset moves the badge in from the card's left edge. With no top
            // offset, it starts in the 4dp strip above the card and overlaps the card's top edge.
            SmallBadge(modifier = Modifier.padding(start = 16.dp), badge = it)
        }
    }
}

/**
 * Stacked tile with the image on top and the title, price and toggle circle below. Unlike the row
 * tile, it takes no modifier or horizontalPadding parameter, so this function alone fixes its
 * outer sizing.
 */
@Composable
fun ProductAddonItemVB(
    title: String,
    badge: Badge?,
    price: String,
    selected: Boolean,
    image: Any,
    onClick: () -> Unit,
    onSelection: () -> Unit
) {
    // width(IntrinsicSize.Min) sizes the tile from its content's minimum intrinsic width instead
    // of the parent's width. The fixed image, 100dp high at ratio 1.5 and so 150dp wide, sets a
    // lower bound for it.
    Box(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .background(
                color = CustomTheme.colors.transparent
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // As in the row tile, a tap on the card goes to onClick and a tap on the circle goes to
        // onSelection. Here the card has no fillMaxHeight and simply wraps its content's height.
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            shape = CustomTheme.shapes.cardRadius,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CustomTheme.colors.white
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                if (selected) 2.dp else 0.dp,
                if (selected) {
                    // Border rule is the same as in ProductAddonItemVA: a 2dp gradient when
                    // selected, a zero-width light gray hairline otherwise.
                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                } else {
                    SolidColor(CustomTheme.colors.lightGray)
                },

                ),
        ) {
            // wrapContentHeight makes the card as tall as the image plus the text row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 100dp height at ratio 1.5 gives a 150dp-wide image, cropped to fill that
                // box.
                MPCImage(
                    modifier = Modifier
                        .height(100.dp)
                        .aspectRatio(1.5f),
                    contentScale = ContentScale.Crop,
                    image = image,
                )
                // 8dp padding on all sides separates the text and icon row from the image and the
                // card edges.
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) leaves the icon its room at the end. The 16dp spacing sits
                    // between the title line and the price line.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title uses Style.SMALL here, while the row tile uses STANDARD.
                        MPCBasicText(
                            title,
                            color = CustomTheme.colors.textDark,
                            style = Style.SMALL,
                            maxLines = 1,
                            overflow = MPCTextOverflow.Ellipsize(),
                        )
                        MPCBasicText(
                            "+ ${price.currencyString()}",
                            color = CustomTheme.colors.textDark,
                            style = Style.SMALL,
                            maxLines = 1,
                            overflow = MPCTextOverflow.Ellipsize(),
                        )
                    }
                    // Same circle as in ProductAddonItemVA, with the same 16dp or 12dp inner icon
                    // sizes. Align(Bottom) places it level with the bottom of the text column,
                    // next to the price line.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (selected) R.drawable.ic_tick_rounded else R.drawable.ic_plus_colorful
                        ),
                        contentDescription = "circleTick",
                        tint = (if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark),
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                // This clickable sits after clip, so its ripple is circular.
                                onSelection()
                            }
                            .border(
                                border = BorderStroke(
                                    1.dp,
                                    if (selected) {
                                        CustomTheme.colors.transparent
                                    } else {
                                        CustomTheme.colors.textDark
                                    }
                                ),
                                shape = CircleShape
                            )
                            .background(
                                brush = if (selected) {
                                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                                } else {
                                    SolidColor(Color(0xB3FFFFFF))
                                },
                                shape = CircleShape
                            )
                            .size(30.dp)
                            .padding(all = if (selected) 7.dp else 9.dp)
                    .align(Alignment.Bottom)
                    .clickable {
                        onSelection()
                    }
                    )
                }
            }
        }
        // Same optional overlaid badge, with the same 16dp start inset, as in ProductAddonItemVA.
        badge?.let {
            SmallBadge(modifier = Modifier.padding(start = 16.dp), badge = it)
        }
    }
}

/**
 * Envelope tile where the whole card selects and the circle only shows the state. showPrice,
 * intrinsicWidth and fixedImageSize change, in turn, the second text line, the outer width rule
 * and the image height. There is no badge and no separate detail callback.
 */
@Composable
fun EnvelopeItem(
    title: String,
    price: String,
    showPrice: Boolean = true,
    intrinsicWidth: Boolean = true,
    selected: Boolean,
    fixedImageSize: Dp = 0.dp,
    image: Any,
    onSelection: () -> Unit
) {
    // intrinsicWidth is passed to conditional as the flag for the IntrinsicSize.Min width. This is
    // the same width rule ProductAddonItemVB always applies.
    Box(
        modifier = Modifier
            .conditional(intrinsicWidth) {
                width(IntrinsicSize.Min)
            }
            .background(
                color = CustomTheme.colors.transparent
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The card's onClick is onSelection, so a tap anywhere on the card reports a selection.
        // Unlike the add-on tiles, the card has no vertical padding.
        Card(
            onClick = onSelection,
            modifier = Modifier
                .fillMaxWidth(),
            shape = CustomTheme.shapes.cardRadius,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CustomTheme.colors.white
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                if (selected) 2.dp else 0.dp,
                if (selected) {
                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                } else {
                    SolidColor(CustomTheme.colors.lightGray)
                },

                ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 0.dp, the default, stands for no fixed image height. Any other value turns
                // fixedSize on.
                val fixedSize = fixedImageSize != 0.dp
                // The image fills the card's width. Without a fixed size, aspectRatio 1.5 derives
                // the height, e.g. 180dp wide gives 120dp high. With fixedImageSize, heightIn gets
                // the same value as both minimum and maximum, e.g. 100.dp for both.
                MPCImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .conditional(fixedSize) {
                            heightIn(fixedImageSize, fixedImageSize)
                        }
                        .aspectRatio(1.5f),
                    contentScale = ContentScale.Crop,
                    image = image,
                )
                // Same 8dp-padded text and icon row as in ProductAddonItemVB.
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) keeps the circle's room at the end. Title and price are 16dp
                    // apart.
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        MPCBasicText(
                            title,
                            color = CustomTheme.colors.textDark,
                            style = Style.SMALL,
                            maxLines = 1,
                            overflow = MPCTextOverflow.Ellipsize(),
                        )
                        // When showPrice is false, a single space replaces the price. The second
                        // line still takes one line's height, so the tile's height does not depend
                        // on showPrice.
                        MPCBasicText(
                            if (showPrice) "+ ${price.currencyString()}" else " ",
                            color = CustomTheme.colors.textDark,
                            style = Style.SMALL,
                            maxLines = 1,
                            overflow = MPCTextOverflow.Ellipsize(),
                        )
                    }
                    // The icon is always the tick. When unselected, its tint is transparent, so
                    // only the outlined empty circle shows. The circle has no clickable; selection
                    // goes through the card.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            R.drawable.ic_tick_rounded
                        ),
                        contentDescription = "circleTick",
                        tint = (if (selected) CustomTheme.colors.white else CustomTheme.colors.transparent),
                        modifier = Modifier
                            .border(
                                border = BorderStroke(
                                    1.dp,
                                    if (selected) {
                                        // Like the add-on tiles, a selected circle has no visible
                                        // outline, and an unselected one has a 1dp dark outline.
                                        CustomTheme.colors.transparent
                                    } else {
                                        CustomTheme.colors.textDark
                                    }
                                ),
                                shape = CircleShape
                            )
                            .background(
                                brush = if (selected) {
                                    // Selected fill is the pink gradient and unselected fill is
                                    // the same fixed Color literal as in the add-on tiles.
                                    Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                                } else {
                                    SolidColor(Color(0xB3FFFFFF))
                                },
                                shape = CircleShape
                            )
                            .size(30.dp)
                            .padding(all = if (selected) 7.dp else 9.dp)
                            .align(Alignment.Bottom)
                    )
                }
            }
        }
    }
}

/**
 * Previews the row tile selected, with a badge, a drawable resource as image and empty callbacks.
 */
@Composable
@Preview
private fun ProductAddonItemVAPreview() {
    MPCTheme {
        // The trailing {} lambda binds to onClick, which is the last parameter of
        // ProductAddonItemVA.
        ProductAddonItemVA(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp), title = "Reprint der Postkarte",
            horizontalPadding = 0.dp,
            badge = Badge(text = "DEIN FAVORIT", textColor = Color.White, customColor = Color(0xFFE897AF)),
            price = "4.50",
            selected = true,
            image = R.drawable.stamp_1,
            onSelection = { }
        ) {}
    }
}

@Composable
@Preview
private fun ProductAddonItemVBPreview() {
    // Previews the stacked tile selected with a badge; its parameter order puts onClick before
    // onSelection, so both are named here.
    MPCTheme {
        ProductAddonItemVB(
            title = "Reprint der Postkarte",
            badge = Badge(text = "Dein Favorit", textColor = Color.White, customColor = Color(0xFFE897AF)),
            price = "2",
            selected = true,
            image = R.drawable.stamp_1,
            onSelection = {  },
            onClick = {  },
        )
    }
}

/**
 * Previews the envelope tile selected.
 */
@Composable
@Preview
private fun EnvelopeItemPreview() {
    MPCTheme {
        // Relies on the defaults: the price is shown, the intrinsic width flag is true and
        // fixedImageSize is 0.dp, so there is no pinned image height.
        EnvelopeItem(
            title = "C6 horizontal",
            price = "0",
            selected = true,
            image = R.drawable.envelope_preview,
            onSelection = {  }
        )
    }
}
