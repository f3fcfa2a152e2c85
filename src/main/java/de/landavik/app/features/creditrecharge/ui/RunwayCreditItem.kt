/*
 * Renders one tappable credit-package card: the package amount as a headline, a "you will pay/get"
 * price line, a bonus or discount badge, and a "most loved" tag when the package is preselected.
 * Values from CreditPackage are formatted through CurrencyUtils in RunwayCreditItem and passed as
 * strings to RunwayCreditPriceOfferedText. That helper shows either plain text or
 * HighlightedRunwayCreditPriceText, depending on whether a bonus or discount applies. The card
 * keeps no selection state: the caller supplies selected, which only changes colours, and taps are
 * reported through onClick with the package.
 */
package de.landavik.app.features.creditrecharge.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import de.landavik.app.R
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCTextOverflow
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.conditional
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.currency.CurrencyUtils
import ir.kaaveh.sdpcompose.sdp
import kotlin.math.roundToInt

@Composable
fun RunwayCreditItem(
    modifier: Modifier = Modifier,
    creditPackage: CreditPackage,
    selected: Boolean,
    onClick: (creditPackage: CreditPackage) -> Unit
) {
    // Built on every composition, but used only as the badge background while the card is
    // selected.
    val discountGradient = Brush.horizontalGradient(CustomTheme.colors.greenButtonGradient)
    // The outer Box lets the preselected tag overlay the card. The card's 7.sdp top padding leaves
    // room for the tag to sit across its top edge.
    Box(
        modifier = modifier
    ) {
        // The card has a fixed 80 by 155 sdp size, so long text is handled by single lines and
        // ellipsis rather than by growing the card.
        Card(
            modifier = Modifier
                .height(155.sdp)
                .padding(start = 5.sdp, top = 7.sdp, end = 5.sdp, bottom = 5.sdp)
                .width(80.sdp),
            onClick = {
                onClick(creditPackage)
            },
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
            colors = CardDefaults.outlinedCardColors(containerColor = if (selected) Color(0xFFE6F8EE) else CustomTheme.colors.white),
            shape = CardDefaults.outlinedShape
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = 30.sdp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The headline always passes selected = true, whatever the card's own selection
                // state is.
                MPCBasicText(
                    modifier = Modifier.padding(bottom = 5.sdp),
                    text = CurrencyUtils.formatPrice(creditPackage.amount),
                    style = Style.HUGE,
                    maxLines = 1,
                    textOverflow = MPCTextOverflow.Ellipsize(),
                    singleLine = true,
                    selected = true,
                )
                // This is the same formatted amount as the headline. It becomes the struck-through
                // value when the price line is highlighted.
                val displayedPrice = CurrencyUtils.formatPrice(creditPackage.amount)
                // In discount mode the bold value is the price actually paid. Otherwise it is
                // amount plus bonus: an amount of 50 with absoluteBonus 5 shows 50 struck through,
                // followed by 55.
                val highlightedPrice = if (creditPackage.isUsingDiscountLogic) {
                    CurrencyUtils.formatPrice(creditPackage.price)
                } else {
                    CurrencyUtils.formatPrice(creditPackage.amount + creditPackage.absoluteBonus)
                }
                RunwayCreditPriceOfferedText(
                    amount = displayedPrice,
                    highlightedText = highlightedPrice,
                    highlightedState = creditPackage.bonusOrDiscountApplied,
                    discountMode = creditPackage.isUsingDiscountLogic
                )
                // Alpha 0 hides the badge without removing it from layout, so cards with and
                // without a bonus keep the same inner spacing.
                val bonusContainer =
                    Modifier
                        .alpha(if (creditPackage.bonusOrDiscountApplied) 1f else 0f)
                        .padding(top = 5.sdp)
                        .clip(CustomTheme.shapes.buttonRadius)
                // The gradient is applied only when the card is selected. Unselected badges have
                // no background and use dark text instead.
                Box(
                    modifier = bonusContainer
                        .conditional(selected) {
                            background(
                                brush = discountGradient,
                            )
                        }
                        .padding(horizontal = 5.sdp, vertical = 1.sdp)
                ) {
                    // The discount label uses relativeDiscount rounded to the nearest whole
                    // number, so 12.5 becomes 13. The bonus label formats absoluteBonus with no
                    // decimal places. Both labels are uppercased.
                    val bonusSpecifiedText = if (creditPackage.isUsingDiscountLogic) {
                        stringResource(
                            R.string.label_save_percent,
                            creditPackage.relativeDiscount.roundToInt()
                        ).uppercase()
                    } else {
                        stringResource(
                            R.string.label_free_placeholder,
                            CurrencyUtils.formatPriceNoPlaces(creditPackage.absoluteBonus)
                        ).uppercase()
                    }

                    // White text matches the gradient background that is present only when
                    // selected.
                    MPCBasicText(
                        text = bonusSpecifiedText,
                        color = if (selected) CustomTheme.colors.white else CustomTheme.colors.textDark,
                        style = Style.SMALL,
                        singleLine = true
                    )
                }
            }
        }
        // The tag is declared after the Card, so it draws on top of it, centred on the Box's top
        // edge.
        if (creditPackage.preSelected) {
            Box(
                modifier = Modifier
                    .height(14.sdp)
                    .clip(CircleShape)
                    .background(CustomTheme.colors.textDark)
                    .padding(horizontal = 5.sdp)
                    .align(Alignment.TopCenter)
            ) {
                MPCBasicText(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.label_most_loved),
                    color = CustomTheme.colors.white,
                    style = Style.SMALL,
                )
            }
        }
    }
}

/**
 * Shows a caption line above the price, then either the plain amount or the struck-through amount
 * paired with the highlighted value.
 */
@Composable
private fun RunwayCreditPriceOfferedText(
    amount: String,
    highlightedText: String,
    highlightedState: Boolean,
    discountMode: Boolean,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caption follows the mode: "you will pay" for discounts and "you will get" for
        // bonuses.
        MPCBasicText(
            modifier = Modifier.padding(bottom = 3.sdp),
            text = if (discountMode) stringResource(id = R.string.label_you_will_pay) else stringResource(
                id = R.string.label_you_will_get
            ),
            style = Style.SMALL,
            singleLine = true,
        )
        // Without a bonus or discount, the amount is shown alone in the larger STANDARD style.
        // Otherwise the combined string uses the SMALL style.
        if (highlightedState) {
            HighlightedRunwayCreditPriceText(
                amount = amount,
                highlightedText = highlightedText,
            )
        } else {
            MPCBasicText(
                modifier = Modifier,
                text = amount,
                style = Style.STANDARD,
            )
        }
    }
}

@Composable
private fun HighlightedRunwayCreditPriceText(
    amount: String,
    highlightedText: String
) {
    // Two spans are joined into one string. The original amount is gray with a line through it,
    // and the new value is bold and dark. The leading space separates the two.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = CustomTheme.colors.textGray, textDecoration = TextDecoration.LineThrough)){
            append(amount)
        }
        withStyle(style = SpanStyle(color = CustomTheme.colors.textDark, fontWeight = FontWeight.Bold)){
            val modifiedText = " $highlightedText"
            append(modifiedText)
        }
    }
    // The combined string is limited to one line, with the annotated ellipsis variant, so it
    // truncates instead of wrapping inside the fixed-width card.
    MPCBasicText(
        modifier = Modifier,
        text = annotatedString,
        style = Style.SMALL,
        maxLines = 1,
        textOverflow = MPCTextOverflow.AnnotatedEllipsize(),
        selected = true
    )
}

@Preview()
@Composable
fun PreviewRunwayCreditItem() {
    MPCTheme {
    }
}
