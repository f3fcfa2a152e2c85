/*
 * Renders one selectable credit-package card for a recharge list, built from a CreditPackage plus
 * two postcard price strings. MilesCreditItem lays out the header: the total credits, the price
 * line and an optional badge. The private helpers build the annotated price texts and the badge.
 * The isUsingDiscountLogic flag decides, in every helper, which BigDecimal fields are shown as the
 * paid and the struck-through value. Selection is not stored here: the caller passes selected and
 * receives the tapped package through onClick, then recomposes with the new flag to expand or
 * collapse the card.
 */
package de.landavik.app.features.creditrecharge.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCLoadIcon
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.currency.CurrencyUtils

import ir.kaaveh.sdpcompose.sdp

import java.math.BigDecimal

import kotlin.math.roundToInt

/**
 * Preview of a selected, expanded card in discount mode, so the struck-through price, the badge
 * and the divider section are all visible.
 */
@Preview
@Composable
fun PreviewMilesCreditItem() {
    MPCTheme {
        MilesCreditItem(
            creditPackage = CreditPackage(
                creditAmountId = "a0f5d",
                amount = BigDecimal("250.00"),
                price = BigDecimal("118.75"),
                index = 3,
                paymentFrequency = 1,
                lastPaymentFrequency = 1,
                calculatedPrice = BigDecimal("0.25"),
                bonus = BigDecimal("50.00"),
                absoluteBonus = BigDecimal("50.00"),
                relativeBonus = BigDecimal("20.00"),
                discount = BigDecimal.ZERO,
                absoluteDiscount = BigDecimal.ZERO,
                relativeDiscount = 5.0,
                isUsingDiscountLogic = true,
                bonusOrDiscountApplied = true,
            ),
            selected = true,
            postcardPrice = "0.89",
            discountedPostcardPrice = "0.47",
            onClick = { },
        )
    }
}

/**
 * Stateless card whose look depends only on its arguments. Tapping hands creditPackage back to the
 * caller, which must flip selected itself. The two postcard prices are raw strings that
 * ExpandedTexts formats again with CurrencyUtils.formatPrice.
 */
@Composable
fun MilesCreditItem(
    creditPackage: CreditPackage,
    selected: Boolean,
    postcardPrice: String,
    discountedPostcardPrice: String,
    onClick: (packageItem: CreditPackage) -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The border brush shows the selection state: the green gradient when selected, plain
        // white otherwise, so an unselected card shows no visible outline on a white surface.
        val brush = if (selected) {
            Brush.horizontalGradient(colors = CustomTheme.colors.greenButtonGradient)
        } else {
            SolidColor(CustomTheme.colors.white)
        }
        // The whole card is the click target. Bottom padding is left out, so spacing between
        // stacked items comes from the top padding of the next card.
        Card(
            onClick = { onClick(creditPackage) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 5.sdp, top = 5.sdp, end = 5.sdp),
            shape = CardDefaults.elevatedShape,
            colors = CardDefaults.elevatedCardColors(),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
            border = BorderStroke(width = 2.dp, brush = brush)
        ) {
            // animateContentSize animates the height change when the divider and expanded texts
            // below appear or disappear with selected.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 10.sdp, vertical = 7.sdp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) makes the text column take all the width left over after the
                    // fixed-size icon, keeping the icon at the right edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title always shows amount plus absoluteBonus without decimals,
                        // whatever the mode. For example, 250.00 + 50.00 gives 300 followed by the
                        // credits label.
                        MPCBasicText(
                            text = "${
                                CurrencyUtils.formatPriceNoPlaces(
                                    creditPackage.amount
                                        .add(creditPackage.absoluteBonus)
                                )
                            } ${stringResource(id = R.string.label_credits)}",
                            modifier = Modifier,
                            style = Style.TITLE,
                            textAlign = TextAlign.Center,
                            singleLine = true
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // In discount mode the struck value is amount and the highlighted one
                            // is price, so the preview gives 118.75 over a crossed-out 250.00. In
                            // bonus mode the struck value is amount + absoluteBonus and the
                            // highlighted one is amount, so 250 + 50 shows 250.00 over a
                            // crossed-out 300.00. When bonusOrDiscountApplied is false only the
                            // struck value is shown, in plain style.
                            MilesCreditPriceOfferedText(
                                amount = if (creditPackage.isUsingDiscountLogic) CurrencyUtils.formatPrice(creditPackage.amount)
                                else CurrencyUtils.formatPrice(creditPackage.amount.add(creditPackage.absoluteBonus)),
                                highlightedText = if (creditPackage.isUsingDiscountLogic) CurrencyUtils.formatPrice(creditPackage.price)
                                else CurrencyUtils.formatPrice(creditPackage.amount),
                                highlightedState = creditPackage.bonusOrDiscountApplied
                            )
                            // The badge appears only together with the highlighted price, so plain
                            // packages show neither.
                            if (creditPackage.bonusOrDiscountApplied) {
                                DiscountOrBonusBadge(creditPackage)
                            }
                        }
                    }
                    // The icon switches between a green tick and a down arrow, hinting that
                    // tapping expands the card.
                    MPCLoadIcon(
                        modifier = Modifier
                            .size(18.sdp)
                            .padding(3.sdp),
                        painter = painterResource(
                            id = if (selected) R.drawable.ic_tick_rounded_green else
                                R.drawable.ic_arrow_down
                        ),
                        contentDescription = null
                    )
                }
                // The expanded section exists only while selected, which is what
                // animateContentSize animates.
                if (selected) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = CustomTheme.colors.betweenGray
                    )
                    Column(
                        modifier = Modifier.padding(10.sdp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ExpandedTexts(
                            creditPackage,
                            creditPackage.bonusOrDiscountApplied,
                            discountedPostcardPrice,
                            postcardPrice
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits two sibling texts, the "for" label and a price. They sit side by side only because the
 * caller places them inside a Row.
 */
@Composable
private fun MilesCreditPriceOfferedText(
    amount: String,
    highlightedText: String,
    highlightedState: Boolean
) {
    MPCBasicText(
        text = stringResource(id = R.string.label_for),
        modifier = Modifier,
        style = Style.STANDARD
    )
    if (highlightedState) {
        HighlightedMilesCreditPriceText(amount = amount, highlightedText = highlightedText)
    } else {
        // The leading space separates the price from the label, since they are separate text
        // elements.
        MPCBasicText(
            text = " ${amount}",
            modifier = Modifier,
            style = Style.STANDARD
        )
    }
}

/**
 * Combines both prices in one AnnotatedString so they wrap and baseline-align as a single text:
 * the paid price in bold gradient, then the reference price in gray with a strike-through.
 */
@Composable
private fun HighlightedMilesCreditPriceText(amount: String, highlightedText: String) {
    val greenButtonGradient =
        Brush.horizontalGradient(colors = CustomTheme.colors.greenButtonGradient)
    val textGrayColor = CustomTheme.colors.textGray
    val appendedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                brush = greenButtonGradient,
                fontWeight = FontWeight.Bold
            )
        ) {
            // The spaces around the highlighted price separate it from the label before it and the
            // struck value after it.
            append(" $highlightedText ")
        }
        withStyle(
            style = SpanStyle(
                color = textGrayColor,
                textDecoration = TextDecoration.LineThrough
            )
        ) { append(amount) }
    }
    MPCBasicText(
        text = appendedText,
        modifier = Modifier,
        style = Style.STANDARD
    )
}

/**
 * The detail text for an expanded card: a "pay X to get Y" sentence, then the single-card price
 * line. bonusOrDiscountApplied is passed separately, although it duplicates the field on
 * creditPackage.
 */
@Composable
private fun ExpandedTexts(
    creditPackage: CreditPackage,
    bonusOrDiscountApplied: Boolean,
    discountedPostcardPrice: String,
    postcardPrice: String
) {
    // Uses the same field choice as the header but in pay-then-get order. Discount mode passes
    // price then amount, so the preview gives 118.75 and 250.00. Bonus mode passes amount then
    // amount + absoluteBonus.
    MPCBasicText(
        text = stringResource(
            id = R.string.label_pay_to_get,
            (if (creditPackage.isUsingDiscountLogic) CurrencyUtils.formatPrice(creditPackage.price)
            else CurrencyUtils.formatPrice(creditPackage.amount)),
            (if (creditPackage.isUsingDiscountLogic) CurrencyUtils.formatPrice(creditPackage.amount)
            else CurrencyUtils.formatPrice(creditPackage.amount.add(creditPackage.absoluteBonus)))
        )
    )
    // The label is appended first with no trailing space, so each branch below adds its own
    // leading space.
    val singleCardPrice = stringResource(id = R.string.label_single_card_price_package)
    val greenButtonGradient =
        Brush.horizontalGradient(colors = CustomTheme.colors.greenButtonGradient)
    val textGrayColor = CustomTheme.colors.textGray
    val appendedText = buildAnnotatedString {
        append(singleCardPrice)
        // With a bonus or discount, the discounted postcard price is highlighted and the regular
        // one struck through. The preview shows 0.47 over a crossed-out 0.89. Otherwise only the
        // regular price is shown.
        if (bonusOrDiscountApplied) {
            withStyle(
                style = SpanStyle(
                    brush = greenButtonGradient,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(" ${CurrencyUtils.formatPrice(discountedPostcardPrice)} ")
            }
            withStyle(
                style = SpanStyle(
                    color = textGrayColor,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(CurrencyUtils.formatPrice(postcardPrice))
            }
        } else {
            append(" ${CurrencyUtils.formatPrice(postcardPrice)}")
        }
    }
    MPCBasicText(
        text = appendedText,
        modifier = Modifier.padding(top = 10.sdp)
    )
}

/**
 * Green pill next to the price that names the saving. It is only called when
 * bonusOrDiscountApplied is true.
 */
@Composable
private fun DiscountOrBonusBadge(
    creditPackage: CreditPackage,
) {
    Box(
        modifier = Modifier
            .padding(start = 5.sdp)
            .clip(CustomTheme.shapes.roundRadius)
            .background(brush = Brush.horizontalGradient(colors = CustomTheme.colors.greenButtonGradient))
            .padding(horizontal = 5.sdp, vertical = 1.sdp),
    ) {
        // Discount mode shows relativeDiscount rounded to an integer, so 5.0 becomes 5 inside the
        // pay-less label. Bonus mode shows absoluteBonus without decimals in the free label. Both
        // results are uppercased. roundToInt throws IllegalArgumentException if relativeDiscount
        // is NaN.
        MPCBasicText(
            text = if (creditPackage.isUsingDiscountLogic) stringResource(
                R.string.label_pay_less,
                creditPackage.relativeDiscount.roundToInt()
            ).uppercase() else stringResource(
                R.string.label_free_placeholder,
                CurrencyUtils.formatPriceNoPlaces(creditPackage.absoluteBonus)
            ).uppercase(),
            color = CustomTheme.colors.white,
            style = Style.SMALL,
            singleLine = true
        )
    }
}
