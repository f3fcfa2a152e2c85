/*
 * Draws one selectable credit package as a card. The left side shows the face amount and a
 * divider. Next to it a column shows a "you will pay" or "you will get" label with the price. On
 * the right a star badge shows the bonus or discount percentage. UberCreditItem builds every
 * display string from the CreditPackage and passes them to the private composables, which only lay
 * them out. The caller owns the selection state: the item reports clicks with its package and,
 * while selected, draws a green border and a check icon.
 */
package de.landavik.app.features.creditrecharge.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

import ir.kaaveh.sdpcompose.sdp

import kotlin.math.roundToInt

@Composable
fun UberCreditItem(
    creditPackage: CreditPackage,
    isSelected: Boolean,
    onClick: (CreditPackage) -> Unit,
) {

    // The border is 2.dp in both states and only its colour changes, so selecting a card does not
    // resize it.
    val borderColor = if (isSelected) {
        CustomTheme.colors.green
    } else {
        CustomTheme.colors.white
    }

    // The outer Box lets the check icon overlap the card's top-end corner. The card's 5.sdp top
    // and end padding leaves room for that overlap.
    Box(modifier = Modifier) {
        Card(
            onClick = {
                onClick.invoke(creditPackage)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 0.dp, top = 5.sdp, start = 5.sdp, end = 5.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(),
            elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
            border = BorderStroke(2.dp, borderColor)
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(13.sdp)
            ) {
                // The badge is a sibling of this Row inside the Box and is aligned CenterEnd, so
                // it overlays the right edge instead of taking width from the row.
                Row {
                    // The headline uses formatPriceNoPlaces, while the column beside it formats
                    // the same amount with formatPrice.
                    UberCreditPriceText(
                        CurrencyUtils.formatPriceNoPlaces(creditPackage.amount)
                    )
                    UberCreditPriceOfferedText(
                        priceFormatted = CurrencyUtils.formatPrice(creditPackage.amount),
                        priceOfferedFormatted = if (creditPackage.isUsingDiscountLogic) {
                            CurrencyUtils.formatPrice(creditPackage.price)
                        } else {
                            CurrencyUtils.formatPrice(creditPackage.amount + creditPackage.absoluteBonus)
                        },
                        isBonusOrDiscountShown = creditPackage.bonusOrDiscountApplied,
                        isDiscountLogicShown = creditPackage.isUsingDiscountLogic,
                    )
                }
                // Any package not using bonus logic gets the discount form. roundToInt rounds
                // halves up, so a relativeBonus of 12.5 gives "+13%" and a relativeDiscount of 9.6
                // gives "-10%". The text is built every time but is only shown when
                // bonusOrDiscountApplied is true.
                UberCreditBonusImageText(
                    bonusImageText = if (creditPackage.isUsingBonusLogic) {
                        "+${creditPackage.relativeBonus.toDouble().roundToInt()}%"
                    } else {
                        "-${creditPackage.relativeDiscount.roundToInt()}%"
                    },
                    isBonusOrDiscountShown = creditPackage.bonusOrDiscountApplied
                )
            }
        }

        // The icon is emitted after the Card, so it is drawn on top of it in the Box.
        if (isSelected) {
            MPCLoadIcon(
                modifier = Modifier
                    .padding(top = 1.sdp, end = 4.sdp)
                    .size(18.sdp)
                    .align(Alignment.TopEnd),
                model = painterResource(R.drawable.ic_check_green_gradient)
            )
        }
    }
}

@PreviewLightDark
@Composable
fun PreviewUberCreditItem() {
    MPCTheme {
        // The preview shows the selected state, with a green border and a check icon, and uses an
        // empty click handler.
        UberCreditItem(creditPackage = previewCreditPackage, isSelected = true) {}
    }
}

/**
 * As a RowScope extension it can centre itself vertically in the caller's Row. The 1.dp by 35.sdp
 * Divider acts as a vertical separator before the offered-price column.
 */
@Preview
@Composable
private fun RowScope.UberCreditPriceText(priceFormatted: String) {
    MPCBasicText(
        text = priceFormatted,
        modifier = Modifier
            .align(Alignment.CenterVertically),
        style = Style.HUGE,
        fontAlignment = TextAlign.Center,
        withAutosize = true
    )

    Divider(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = 10.sdp, end = 10.sdp)
            .height(35.sdp)
            .width(1.dp),
        color = CustomTheme.colors.lightGray
    )
}

@Preview
@Composable
private fun UberCreditPriceOfferedText(
    priceFormatted: String,
    priceOfferedFormatted: String,
    isBonusOrDiscountShown: Boolean,
    isDiscountLogicShown: Boolean,
) {
    // The label follows the discount flag, while the second line follows bonusOrDiscountApplied. A
    // package can therefore show "you will pay" above a plain amount.
    Column {
        MPCBasicText(
            text = if (isDiscountLogicShown) stringResource(R.string.label_you_will_pay) else
                stringResource(R.string.label_you_will_get),
            style = Style.STANDARD
        )

        // When nothing is applied, priceOfferedFormatted is ignored and only the plain amount is
        // shown.
        if (isBonusOrDiscountShown) {
            HighlightedUberCreditPriceText(
                priceFormatted = priceFormatted,
                priceOfferedFormatted = priceOfferedFormatted,
            )
        } else {
            MPCBasicText(
                text = priceFormatted,
                style = Style.STANDARD
            )
        }
    }
}

@Preview
@Composable
private fun BoxScope.UberCreditBonusImageText(
    bonusImageText: String,
    isBonusOrDiscountShown: Boolean,
) {
    // Centring the content stacks the percentage text over the 38.sdp star icon. The Spacer in the
    // other branch keeps that same footprint, so the row layout does not shift between packages.
    Box(modifier = Modifier.align(Alignment.CenterEnd), contentAlignment = Alignment.Center) {
        if (isBonusOrDiscountShown) {
            MPCLoadIcon(
                modifier = Modifier.size(38.sdp),
                model = painterResource(R.drawable.ic_star_recharge_credit)
            )
            MPCBasicText(
                text = bonusImageText,
                withAutosize = true,
                color = CustomTheme.colors.white,
                style = Style.SMALL
            )
        } else {
            // To keep box size
            Spacer(modifier = Modifier.size(38.sdp))
        }
    }
}

/**
 * The result is one line: the original value in grey with a strike-through, then a space and the
 * offered value in bold green. The leading space in the second span is the only separator between
 * the two values.
 */
@Composable
private fun HighlightedUberCreditPriceText(priceFormatted: String, priceOfferedFormatted: String) {
    MPCBasicText(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = CustomTheme.colors.textGray,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(priceFormatted)
            }

            withStyle(
                style = SpanStyle(
                    color = CustomTheme.colors.green,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(" $priceOfferedFormatted")
            }
        },
        style = Style.STANDARD
    )
}
