/*
 * Draws a checkout footer card with Jetpack Compose: a total-price row, a small tax note and one
 * full-width button. The caller passes the price string, a flag that chooses which button to show,
 * and a click callback. Both button variants call that same callback, so the flag changes only the
 * button's text and color. A private preview shows the footer inside MPCTheme with sample values.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

@Composable
fun GoToCheckoutFooter(
    totalPrice: String,
    sendNowForFree: Boolean,
    onGotoCheckoutClick: () -> Unit
) {
    // The shadow comes before the background in this chain, and a 1.dp elevation makes the shadow
    // clip to its shape. So the white fill gets rounded top corners and square bottom corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(CustomTheme.colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight of 1f lets the label take all the width the amount does not use. This
                // pushes the amount to the end edge of the row.
                MPCBasicText(
                    text = stringResource(id = R.string.text_total_price),
                    modifier = Modifier.weight(1f),
                    style = Style.TITLE,
                    isBold = true
                )
                // The amount is shown in the same bold title style as its label. The raw string
                // goes through currencyString before it is drawn.
                MPCBasicText(
                    text = totalPrice.currencyString(),
                    modifier = Modifier,
                    style = Style.TITLE,
                    isBold = true
                )
            }
            MPCBasicText(
                text = stringResource(id = R.string.text_incl_mwst),
                color = CustomTheme.colors.betweenGray,
                style = Style.XSMALL
            )
            // When the flag is false, the button uses its default color and the go-to-checkout
            // text.
            if (!sendNowForFree) {
                MPCBasicButton(
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        ),
                    size = ButtonSize.FULL,
                    text = stringResource(id = R.string.label_go_to_checkout),
                    onClick = onGotoCheckoutClick
                )
            } else {
                // This green variant differs from the other branch only in color and text. It
                // shares the same padding, size and callback.
                MPCBasicButton(
                    modifier = Modifier
                        .padding(
                            top = 16.dp
                        ),
                    color = ButtonColor.GREEN,
                    size = ButtonSize.FULL,
                    text = stringResource(id = R.string.send_now_for_free),
                    onClick = onGotoCheckoutClick
                )
            }
        }
    }
}


@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun GoToCheckoutFooterPreview() {
    MPCTheme {
        // The preview passes false, so it shows the default checkout button and not the green one.
        GoToCheckoutFooter(
            totalPrice = "30,30",
            false,
            {}

        )
    }
}
