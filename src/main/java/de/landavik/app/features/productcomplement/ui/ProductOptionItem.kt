/*
 * Renders one selectable product option as an elevated card: an image on the left, a text column
 * with title, description and price, and a round tick control on the right, with an optional badge
 * drawn over the card's top-start corner. The caller owns the selection state and passes it in as
 * `selected`, which switches the card border and the tick between a pink gradient and neutral
 * colors. Tapping the tick calls onSelection, and tapping anywhere else on the card calls onClick.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

/**
 * The composable is stateless: it never changes `selected` itself, so the caller must update it in
 * onSelection or the visuals stay the same. `image` is passed straight to MPCImage, and `badge` is
 * optional.
 */
@Composable
fun ProductOptionItem(
    title: String,
    badge: Badge?,
    description: String,
    price: String,
    selected: Boolean,
    image: Any,
    onSelection: () -> Unit,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min makes the Box as tall as its content needs, so the fillMaxHeight calls
    // below stretch the card and the text column to that height instead of to all available space.
    // The Box is used rather than a Column so that the badge, declared after the card, is stacked
    // on top of it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(CustomTheme.colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        // The selected border is 2dp with the pink gradient, and the unselected one is 1dp light
        // gray. The vertical 8dp padding sits outside the card, so the badge at the Box's top edge
        // overlaps the card's upper border.
        Card(
            onClick = onClick,
            shape = CustomTheme.shapes.cardRadius,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CustomTheme.colors.white
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(
                width = if (selected) 2.dp else 1.dp,
                brush = if (selected) Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient) else SolidColor(CustomTheme.colors.lightGray)
            ),
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A fixed height of 90dp with a 1.5 ratio gives an image 135dp wide, and Crop
                // fills that box without distortion.
                MPCImage(
                    image = image,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(90.dp)
                        .aspectRatio(ratio = 1.5f)
                )
                // weight(1f) gives the text column all the row width left over between the image
                // and the tick icon, so long text is ellipsized instead of pushing the icon off
                // the card.
                Column(
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
                        .fillMaxHeight()
                        .weight(1f)
                ) {
                    MPCBasicText(
                        title,
                        color = CustomTheme.colors.textDark,
                        style = Style.STANDARD,
                        overflow = MPCTextOverflow.Ellipsize(),
                        maxLines = 1,
                    )
                    MPCBasicText(
                        maxLines = 2,
                        text = description,
                        modifier = Modifier.padding(
                            top = 4.dp,
                            bottom = 4.dp
                        ),
                        color = CustomTheme.colors.textDark,
                        style = Style.XSMALL,
                        overflow = MPCTextOverflow.Ellipsize(),
                    )
                    // The price string is passed through currencyString and prefixed with "+ ", so
                    // a price of "299" is shown as "+ " followed by the formatted result.
                    MPCBasicText(
                        text = "+ ${price.currencyString()}",
                        color = CustomTheme.colors.textDark,
                        style = Style.STANDARD,
                        overflow = MPCTextOverflow.Ellipsize(),
                        maxLines = 1
                    )
                }
                // Modifier order matters here. Clipping before clickable keeps the touch ripple
                // inside the circle. The 30dp size with 7dp inner padding leaves 16dp for the tick
                // glyph, and the outer end and bottom padding of 8dp keeps the circle off the
                // card's edge. When selected, the outline becomes transparent and the fill uses
                // the gradient. Otherwise the outline uses the dark text color over a fixed color
                // fill.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_tick_rounded),
                    contentDescription = "circleTick",
                    tint = CustomTheme.colors.white,
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                        .clip(shape = CircleShape)
                        .clickable(onClick = onSelection)
                        .border(
                            border = BorderStroke(
                                width = 1.dp,
                                color = if (selected) Color.Transparent else CustomTheme.colors.textDark,
                            ), CircleShape
                        )
                        .background(
                            brush = if (selected) Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                            else SolidColor(Color(0xB3FFFFFF)),
                            shape = CircleShape
                        )
                        .size(30.dp)
                        .padding(7.dp)
                        .align(Alignment.Bottom)
                )
            }
        }
        // The badge is drawn only when one is given, and it is inset 16dp from the start edge.
        if (badge != null) {
            SmallBadge(
                modifier = Modifier.padding(start = 16.dp),
                badge
            )
        }
    }
}

/**
 * Shows an unselected item with a badge at a width of 400dp, using a placeholder image and empty
 * callbacks.
 */
@Composable
@Preview(widthDp = 400)
private fun ProductOptionItemPreview() {
    MPCTheme {
        Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.Center){
            ProductOptionItem(
                title = "Softbox Light",
                badge = Badge(text = "Recommended", textColor = Color.White, customColor = null),
                description = "Pull postcards seamlessly through your smartphone.",
                price = "299",
                selected = false,
                image = R.drawable.placeholder,
                onSelection = {},
                onClick = {}
            )
        }
    }
}
