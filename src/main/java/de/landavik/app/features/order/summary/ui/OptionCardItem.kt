/*
 * Draws one selectable option as a card row: a cropped image, the title and an added price, and a
 * round tick button. The whole row calls onDetail, while the tick calls onSelection. The caller
 * owns the selected flag, and that flag alone switches the card outline and the tick between the
 * pink gradient and their plain look.
 */
package de.landavik.app.features.order.summary.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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
import ir.kaaveh.sdpcompose.sdp

/**
 * Holds no state of its own, so selection only changes on screen when the caller passes a new
 * selected value after onSelection fires.
 */
@Composable
fun OptionCardItem(
    title: String,
    price: String,
    selected: Boolean,
    imageUrl: String,
    onSelection: () -> Unit,
    onDetail: () -> Unit
) {

    // Spacing comes from start, end and bottom padding only, with no top padding.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 5.sdp, top = 0.dp, end = 5.sdp, bottom = 5.sdp),
        shape = CardDefaults.elevatedShape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = CustomTheme.colors.white
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation
        ),
        border = BorderStroke(
            2.dp,
            if (selected) {
                // A selected card gets a 2.dp outline in the pink button gradient.
                Brush.horizontalGradient(
                    colors = CustomTheme.colors.pinkButtonGradient
                )
            } else {
                // An unselected card keeps the same 2.dp stroke but makes it transparent.
                SolidColor(CustomTheme.colors.transparent)
            }
        )


    ) {
        // The row is fixed at 65.dp and is clickable as a whole, so a tap anywhere except the tick
        // opens the detail.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .clickable(onClick = onDetail),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The width follows the row height at ratio 0.85714, so a 65.dp row gives an image
            // about 55.7.dp wide. Crop fills that box without stretching.
            MPCImage(
                modifier = Modifier
                    .aspectRatio(0.85714f),
                url = imageUrl,
                scale = ContentScale.Crop
            )

            // The column is weighted to take whatever width the image and tick leave, which is the
            // width the title wraps into.
            Column(modifier = Modifier
                .fillMaxHeight()
                .padding(5.sdp)
                .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
                // A long title stops at two lines with an ellipsis, and autoSize lets the text
                // size adapt.
                MPCBasicText(
                    title,
                    style = Style.SMALL,
                    maxLines = 2,
                    overflow = MPCTextOverflow.Ellipsize(),
                    autoSize = true
                )
                // The price is formatted by currencyString and shown with a leading "+" as an
                // extra amount.
                MPCBasicText(
                    "+ ${currencyString(price)}",
                    color = CustomTheme.colors.textGray,
                    style = Style.SMALL
                )

            }

            // This nested clickable handles its own taps, so tapping the tick calls onSelection
            // and not the row's onDetail.
            Icon(
                painter = painterResource(id = R.drawable.ic_tick_rounded),
                contentDescription = "circleTick",
                modifier = Modifier
                    .padding(end = 5.sdp)
                    .shadow(4.dp, CircleShape
                    )
                    .background(
                        brush = if (selected) {
                            // The modifier order draws a 29.sdp circle with a shadow, fill and
                            // clipped ripple, then insets the glyph 7.sdp on each side, leaving
                            // 15.sdp for the tick.
                            Brush.horizontalGradient(
                                colors = CustomTheme.colors.pinkButtonGradient
                            )
                        } else {
                            // When unselected, the circle is white and the tick is tinted
                            // betweenGray.
                            SolidColor(CustomTheme.colors.white)
                        },
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .clickable(onClick = onSelection)
                    .size(29.sdp)
                    .padding(7.sdp),
                tint = if (selected) CustomTheme.colors.white else CustomTheme.colors.betweenGray,
            )
        }
    }
}


/**
 * Renders the unselected state with no-op callbacks for design-time checking.
 */
@Preview(showBackground = true)
@Composable
fun OptionCardItemPreview() {
    MPCTheme {
        OptionCardItem(
            title = "Important",
            price = "0,00",
            selected = false,
            imageUrl = "https://images.example/postcard.jpeg",
            onSelection = {},
            onDetail = {}
        )
    }
}
