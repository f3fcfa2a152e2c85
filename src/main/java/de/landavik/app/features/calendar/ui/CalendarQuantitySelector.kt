/*
 * Renders a bordered card with a recipient name, a title string, a formatted total price with a
 * smaller gray note beside it, and a quantity stepper. The card keeps no state of its own. The
 * caller passes in the quantity and price, receives increase and decrease events through
 * callbacks, and recomposes the card with new values. The private stepper keeps the quantity
 * between 1 and 99 by ignoring taps at either limit and dimming the matching icon. A preview wraps
 * the card in the app theme.
 */
package de.landavik.app.features.calendar.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

/**
 * Quantity defaults to 1, the lowest value the stepper lets through. totalPrice arrives as a raw
 * string and is formatted with currencyString only when it is displayed.
 */
@Composable
internal fun CalendarQuantitySelector(
    recipientName: String,
    quantity: Int = 1,
    totalPrice: String,
    onQuantityIncreased: () -> Unit,
    onQuantityDecreased: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                CustomTheme.colors.lightGray,
                CustomTheme.shapes.cardRadius
            )
            .padding(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            MPCBasicText(recipientName, bold = true)

            // IntrinsicSize.Max gives the row the height of its tallest child. That bounded height
            // is what lets fillMaxHeight and the weighted spacer in the left column push the price
            // line down, level with the stepper.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        IntrinsicSize.Max
                    ),
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                ) {
                    MPCBasicText(
                        text = stringResource(R.string.info_wall_calendar_title),
                        style = Style.SMALL,
                        bold = true
                    )
                    // Fills the leftover column height so the price row sits at the bottom.
                    // Without the intrinsic height on the parent row, this spacer would have no
                    // bounded height to fill.
                    Spacer(Modifier.weight(1f))
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        MPCBasicText(
                            text = totalPrice.currencyString(),
                            style = Style.SMALL

                        )
                        MPCBasicText(
                            text = stringResource(R.string.plus_shipping),
                            style = Style.XSMALL,
                            textColor = CustomTheme.colors.textGray
                        )
                    }
                }
                // Takes all the free width so the stepper is pushed against the right edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                QuantitySelector(
                    quantity,
                    onQuantityIncreased,
                    onQuantityDecreased
                )
            }
        }
    }
}

/**
 * Shows the quantity between a minus and a plus icon and forwards a tap only while the quantity is
 * inside its bounds.
 */
@Composable
private fun QuantitySelector(
    quantity: Int,
    onQuantityIncreased: () -> Unit,
    onQuantityDecreased: () -> Unit
) {
    Row(
        modifier = Modifier
            .border(1.dp, CustomTheme.colors.lightGray, CustomTheme.shapes.buttonRadius)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // At quantity 1 the tap is swallowed, so a decrease never reaches the caller. The tint
        // switches to betweenGray to mark the icon as inactive, though it stays clickable.
        MPCLoadIcon(
            modifier = Modifier
                .size(20.dp)
                .clip(
                    RoundedCornerShape(3.dp)
                ),
            onClick = { if (quantity != 1) onQuantityDecreased.invoke() },
            iconResource = painterResource(R.drawable.minus),
            tint = if (quantity == 1) CustomTheme.colors.betweenGray else CustomTheme.colors.textDark
        )
        // The fixed 55.dp width keeps both icons from shifting when the digit count changes, for
        // example from 9 to 10.
        MPCBasicText(
            quantity.toString(),
            modifier = Modifier.width(55.dp),
            style = Style.STANDARD,
            alignment = TextAlign.Center,
            bold = true
        )
        // Increases are dropped only when the quantity equals exactly 99, and the icon is dimmed
        // in that same case.
        MPCLoadIcon(
            modifier = Modifier
                .size(20.dp)
                .clip(
                    RoundedCornerShape(3.dp)
                ),
            onClick = { if (quantity != 99) onQuantityIncreased.invoke() },
            iconResource = painterResource(R.drawable.plus),
            tint = if (quantity == 99) CustomTheme.colors.betweenGray else CustomTheme.colors.textDark
        )
    }
}

@Preview
@Composable
fun PreviewCalendarQuantitySelector() {
    MPCTheme {
        // Quantity is left at its default of 1, so the preview shows the minus icon dimmed.
        CalendarQuantitySelector(recipientName = "Test", totalPrice = "7.95", onQuantityIncreased = {}, onQuantityDecreased = {})
    }
}
