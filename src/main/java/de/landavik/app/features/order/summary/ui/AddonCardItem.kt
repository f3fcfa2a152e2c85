/*
 * Renders one add-on as a card with a square image, a round toggle icon over the image's
 * bottom-end corner, a two-line title and a formatted price. The caller owns the selection state:
 * the card only reads `selected` to choose the border brush, the icon drawable, the icon's
 * background and its tint. Taps are reported through two callbacks: taps on the image or text call
 * onDetail, and taps on the round icon call onSelection. The preview shows the unselected look.
 */
package de.landavik.app.features.order.summary.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

import ir.kaaveh.sdpcompose.sdp

/**
 * Composable function to display an AddOn item card.
 *
 * @param title The text to be displayed below the image
 * @param price The price of the item, displayed below the title
 * @param selected Boolean to indicate that AddOn is added.
 * @param onSelection Callback function to be invoked when the check is tapped/selected.
 * */
@Composable
fun AddonCardItem(
    title: String,
    price: String,
    selected: Boolean,
    imageUrl: String,
    onDetail: () -> Unit,
    onSelection: () -> Unit,
) {

    // borderSize only sets the bottom gap below each card. The border stroke itself has a fixed
    // width of 2.dp.
    val borderSize = 10.sdp

    // The Card's own onClick does nothing. Taps reach the callbacks through the clickable
    // modifiers on the inner Column and the icon.
    Card(
        onClick = {
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 5.sdp,
                end = 5.sdp,
                bottom = borderSize
            ),
        // Set the shape and elevation
        shape = CardDefaults.elevatedShape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = CustomTheme.colors.white,
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation
        ),
        // Decide which border to use based on selection
        border = BorderStroke(
            brush = if (selected) {
                // Both states use the same 2.dp BorderStroke, and only the brush changes. A
                // selected card gets the pink gradient, and an unselected one gets a transparent
                // colour.
                Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
            } else {
                SolidColor(CustomTheme.colors.transparent)
            },
            width = 2.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onDetail)
        ) {
            // Box stacks its children, so the icon draws on top of the image. The icon's
            // align(BottomEnd) pins it to the image's corner.
            Box(
                modifier = Modifier
            ) {
                // aspectRatio(1f) makes the image square. ContentScale.Crop fills that square and
                // trims whatever does not fit.
                MPCImage(
                    imageUrl = imageUrl,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .aspectRatio(1f)
                )
                // Modifier order matters here. The first 3.sdp padding insets the circle from the
                // image edge, and background plus clip draw the circle. Because clickable comes
                // after clip, its ripple stays within the circle. size(29.sdp) with the inner
                // 7.sdp padding leaves a 15.sdp glyph (29 − 2×7). The icon's clickable handles the
                // tap, so onSelection fires for it rather than the Column's onDetail. When
                // unselected, Color.Unspecified keeps the drawable's own colours.
                Icon(
                    painter = painterResource(if (selected) R.drawable.ic_tick_rounded else R.drawable.ic_plus_colorful),
                    contentDescription = "circleTick",
                    modifier = Modifier
                        .padding(3.sdp)
                        .background(
                            brush = if (selected) {
                                Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient)
                            } else {
                                SolidColor(CustomTheme.colors.white)
                            },
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                        .clickable(onClick = onSelection)
                        .size(29.sdp)
                        .padding(7.sdp)
                        .align(Alignment.BottomEnd),
                    tint = if (selected) CustomTheme.colors.white else Color.Unspecified
                )

            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 5.sdp),
                verticalArrangement = Arrangement.Center
            ) {
                // Setting both minLines and maxLines to 2 gives every title the same two-line
                // height, so short and long titles take equal space. Longer titles end in an
                // ellipsis.
                MPCBasicText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = Style.SMALL,
                    maxLines = 2,
                    overflow = MPCTextOverflow.Ellipsize(),
                    softWrap = true,
                    minLines = 2
                )

                // The raw price string goes through CurrencyUtils.formatPrice, and the result is
                // shown with a leading "+ ". The preview's "55.55" therefore shows as "+ "
                // followed by formatPrice's output for that string.
                MPCBasicText(
                    text = "+ ${CurrencyUtils.formatPrice(price)}",
                    color = CustomTheme.colors.textGray,
                    style = Style.SMALL
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun AddonCardItemPreview() {
    // MPCTheme wraps the preview so the CustomTheme colours and elevation used by the card
    // resolve.
    MPCTheme {
        AddonCardItem(
            title = "What is the title",
            price = "55.55",
            selected = false,
            imageUrl = "",
            onSelection = {},
            onDetail = {}
        )
    }
}
