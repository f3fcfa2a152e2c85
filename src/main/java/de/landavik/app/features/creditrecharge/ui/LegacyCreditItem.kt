/*
 * Draws one credit package as a tappable outlined card whose look depends on the selection flag.
 * The public item derives one accent colour from that flag and hands it to the bottom strip, so
 * the border and strip always match. The private BoxScope helpers place themselves inside the
 * card's full-size Box through align. The formatted package amount is always shown near the
 * centre, and the bottom strip shows either a bonus label or a struck-through discount, never
 * both. Clicks pass the same package back to the caller, which owns the selection state.
 */
package de.landavik.app.features.creditrecharge.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.currency.CurrencyUtils

import ir.kaaveh.sdpcompose.sdp

import java.math.BigDecimal

@Composable
fun LegacyCreditItem(
    creditPackage: CreditPackage,
    selected: Boolean,
    onClick: (CreditPackage) -> Unit
) {
    // Pink when selected, green otherwise; the border and the bottom strip both use this value.
    val selectedColor =
        if (selected) CustomTheme.colors.pink else CustomTheme.colors.green
    Card(
        onClick = {
            onClick(creditPackage)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(100.sdp)
            .padding(5.sdp),
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(),
        elevation = CardDefaults.outlinedCardElevation(),
        border = BorderStroke(
            if (selected) 2.dp else 1.dp,
            selectedColor
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            // Composes nothing when not selected, so only the selected card carries the corner
            // badge.
            LegacyTickCorner(selected)
            LegacyCreditPriceText(
                CurrencyUtils.formatPrice(creditPackage.amount)
            )

            // The bonus flag is checked first, so a package with both flags set shows only the
            // bonus label. A package with neither flag shows the price alone, with no strip.
            if (creditPackage.isUsingBonusLogic) {
                LegacyCreditPriceBonus(
                    creditPackage.localizedBonusLabel,
                    bgColor = selectedColor
                )
            } else if (creditPackage.isUsingDiscountLogic) {
                // For example, an amount of 35.00 and a price of 3.99 show the formatted 35.00
                // struck through, followed by the formatted 3.99 in bold.
                HighlightedLegacyCreditPriceText(
                    CurrencyUtils.formatPrice(creditPackage.amount),
                    CurrencyUtils.formatPrice(creditPackage.price),
                    bgColor = selectedColor
                )
            }
        }
    }
}

@Composable
private fun BoxScope.LegacyCreditPriceText(
    text: String
) {
    MPCBasicText(
        text = text,
        modifier = Modifier
            .align(BiasAlignment(0f, -0.3f)),
        style = Style.HUGE
    )
}

@Composable
private fun BoxScope.LegacyCreditPriceBonus(
    bonus: String,
    bgColor: Color
) {
    // The background comes before the padding, so the colour fills the whole strip while the text
    // sits 3.sdp inside it. Aligning to BottomStart pins the strip to the card's bottom edge.
    MPCBasicText(
        text = bonus,
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .align(Alignment.BottomStart)
            .padding(3.sdp),
        color = CustomTheme.colors.white,
        textAlign = TextAlign.Center,
        shouldEllipsize = true
    )
}

@Composable
private fun BoxScope.LegacyTickCorner(isVisible: Boolean) {
    if (isVisible) {
        Box(
            modifier = Modifier
                .width(
                    25.sdp
                )
                .height(
                    25.sdp
                )
                .align(Alignment.TopEnd)
        ) {
            // The corner shape fills the 25.sdp box in pink. The white tick declared after it is
            // drawn on top, 4.sdp in from the top and end edges.
            Icon(
                painter = painterResource(
                    id = R.drawable.plus_corner
                ),
                contentDescription = "",
                tint = CustomTheme.colors.pink
            )
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_addressbook_tick
                ),
                modifier = Modifier
                    .padding(
                        top = 4.sdp,
                        end = 4.sdp
                    )
                    .width(
                        7.sdp
                    )
                    .height(
                        7.sdp
                    )
                    .align(
                        Alignment.TopEnd
                    ),
                contentDescription = "",
                tint = CustomTheme.colors.white,
            )
        }
    }
}

@Composable
private fun BoxScope.HighlightedLegacyCreditPriceText(
    amount: String,
    highlightedText: String,
    bgColor: Color
) {
    // Crossed-out original amount followed by the bold discounted price
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = CustomTheme.colors.lightGray,
                textDecoration = TextDecoration.LineThrough
            )
        ) {
            append(
                amount
            )
        }
        withStyle(
            style = SpanStyle(
                color = CustomTheme.colors.white,
                fontWeight = FontWeight.Bold
            )
        ) {
            // The leading space separates the bold price from the struck-through amount, since
            // both spans share one text.
            append(
                " $highlightedText"
            )
        }
    }

    // Uses the same strip placement as the bonus label but sets no text colour, because each span
    // carries its own colour.
    MPCBasicText(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .align(Alignment.BottomStart)
            .padding(3.sdp),
        textAlign = TextAlign.Center
    )
}

@Composable
fun PreviewLegacyCreditItem() {
    // Shows the item in its selected state, with a click handler that does nothing.
    LegacyCreditItem(
        CreditPackage(
            BigDecimal("35.00"),
            "asd",
            "ABC",
            "label",
            "+20€ Gratis",
            BigDecimal("3.99"),
            BigDecimal("0"),
            true

        ), true
    ) {
    }
}
