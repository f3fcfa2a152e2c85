/*
 * Renders one credit package as a card row, with the credit total and a row of emojis on the left,
 * a gradient buy button on the right, and an optional divider below. TwitchCreditItem builds every
 * displayed string from the CreditPackage. It passes those strings to the private helpers
 * TwitchCreditPriceText and TwitchBuyCreditButton, and the button uses
 * HighlightedTwitchCreditPriceText when a bonus or discount applies. The preSelected flag sets the
 * card elevation, row padding, button gradient and title colouring, while isUsingDiscountLogic
 * decides which two prices the button compares. A tap passes the same package back through
 * onClick.
 */
package de.landavik.app.features.creditrecharge.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCTextOverflow
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.currency.CurrencyUtils
import ir.kaaveh.sdpcompose.sdp
import kotlin.math.roundToInt

@Preview(
    name = "multi preview", backgroundColor = 0xFFFFFF, showBackground = true
)
@Composable
fun PreviewTwitchCreditItem(
) {
    MPCTheme {
    }
}

/**
 * emojiCount sets how many emojis from the fixed list appear under the total. A count above the
 * list size shows all of them, and a negative count makes take throw IllegalArgumentException.
 */
@Composable
fun TwitchCreditItem(
    creditPackage: CreditPackage,
    onClick: (CreditPackage) -> Unit,
    dividerShown: Boolean,
    emojiCount: Int,
) {
    val preSelected = creditPackage.preSelected
    // The space-separated literal is split into single emoji strings, so a prefix of them can be
    // taken and joined again with spaces.
    val emojis = "\uD83D\uDE0D \uD83E\uDD29 \uD83E\uDD11 \uD83D\uDD25 \uD83D\uDE80 \uD83D\uDC8E \uD83C\uDF89 \uD83D\uDC51"
        .split(" ")
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Elevation and the row's vertical padding are non-zero only for a preselected package,
        // which lifts it above the flat outlined cards of the other packages.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.sdp),
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(),
            elevation = CardDefaults.outlinedCardElevation(
                defaultElevation = if (preSelected) CustomTheme.elevation.standardElevation else 0.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 5.sdp,
                        vertical = if (preSelected) 10.sdp
                        else 0.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The headline counts amount plus absoluteBonus, formatted without decimal
                    // places. For example, amount 10 with bonus 2 reads as 12 followed by the
                    // credits label.
                    TwitchCreditPriceText(
                        text = CurrencyUtils.formatPriceNoPlaces(creditPackage.amount.add(
                            (creditPackage.absoluteBonus)
                        )) + " " + stringResource(id = R.string.label_credits),
                        emojis = emojis.take(emojiCount).joinToString(" "),
                        highlighted = preSelected
                    )
                }
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TwitchBuyCreditButton(
                        buttonColor = if (preSelected) {
                            CustomTheme.colors.pinkButtonGradient
                        } else CustomTheme.colors.greenButtonGradient,
                        buttonHighlightedText = if (creditPackage.isUsingDiscountLogic()) {
                            // With discount logic, price is the main button value and amount is
                            // the struck-through value.
                            CurrencyUtils.formatPrice(creditPackage.price)
                        } else {
                            CurrencyUtils.formatPrice(creditPackage.amount)
                        },
                        buttonStrikethroughText = if (creditPackage.isUsingDiscountLogic()) {
                            CurrencyUtils.formatPrice(creditPackage.amount)
                        } else {
                            // Without discount logic, amount is the main value and amount plus
                            // absoluteBonus is struck through, so amount 10 and bonus 2 show 10
                            // against 12, matching the headline total.
                            CurrencyUtils.formatPrice(
                                creditPackage.amount.add(creditPackage.absoluteBonus)
                            )
                        },
                        highlighted = creditPackage.bonusOrDiscountApplied,
                        bottomText = if (creditPackage.isUsingDiscountLogic()) {
                            "${creditPackage.relativeDiscount.roundToInt()}% ${
                                stringResource(id = R.string.label_discount)
                            }"
                        } else {
                            // The non-discount caption is the package's localized bonus label. The
                            // discount caption instead rounds relativeDiscount, so 12.6 becomes 13
                            // and is followed by the discount label.
                            creditPackage.localizedBonusLabel
                        },
                        onClick = { onClick.invoke(creditPackage) },
                    )
                }
            }
        }
        // The divider is inset 10.sdp on both sides, so it is narrower than the card above it.
        if (dividerShown) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 10.sdp,
                        top = 12.sdp,
                        end = 10.sdp,
                        bottom = 2.sdp
                    ),
                color = CustomTheme.colors.lightGray
            )
        }
    }
}

/**
 * Emits the total and the emoji line as two siblings with no wrapper, so they stack inside the
 * caller's start-aligned Column.
 */
@Composable
private fun TwitchCreditPriceText(
    text: String,
    emojis: String,
    highlighted: Boolean
) {
    val titleStyle: TextStyle = CustomTheme.typography.title
    // A highlighted title is filled with the same pink horizontal gradient that the preselected
    // button uses, so text and button match.
    val style: TextStyle = if (highlighted) {
        titleStyle.copy(brush = Brush.horizontalGradient(CustomTheme.colors.pinkButtonGradient))
    } else titleStyle

    Text(
        text = text,
        modifier = Modifier,
        fontWeight = FontWeight.Bold,
        style = style,
    )

    MPCBasicText(
        text = emojis,
        modifier = Modifier.padding(top = 5.sdp),
        style = Style.BIG
    )
}

/**
 * Receives ready-formatted strings and only decides layout: a gradient button with either one
 * price or a price comparison, followed by a grey caption.
 */
@Composable
private fun TwitchBuyCreditButton(
    buttonColor: List<Color>,
    buttonHighlightedText: String,
    buttonStrikethroughText: String,
    highlighted: Boolean,
    bottomText: String,
    onClick: () -> Unit
) {
    // A transparent container, zero elevation and empty content padding let the Box gradient fill
    // the whole button instead of the default Material colour.
    Button(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = 10.dp)
            .width(140.sdp),
        shape = CustomTheme.shapes.buttonRadius,
        colors = ButtonDefaults.buttonColors(
            containerColor = CustomTheme.colors.transparent
        ),
        elevation = ButtonDefaults.buttonElevation(0.dp),
        contentPadding = PaddingValues()
    ) {
        Box(
            modifier = Modifier
                .background(brush = Brush.horizontalGradient(buttonColor))
                .fillMaxWidth()
                .padding(vertical = 7.sdp),
            contentAlignment = Alignment.Center
        ) {
            // The comparison with a struck-through value appears only when highlighted, which the
            // caller takes from bonusOrDiscountApplied. Otherwise only the main price shows, on
            // one line with an ellipsis when it overflows.
            if (highlighted) {
                HighlightedTwitchCreditPriceText(
                    buttonHighlightedText, buttonStrikethroughText, Modifier
                )
            } else {
                MPCBasicText(
                    text = buttonHighlightedText,
                    color = CustomTheme.colors.white,
                    style = Style.BIG,
                    maxLines = 1,
                    overflow = MPCTextOverflow.Ellipsize(),
                    withNonScalableFontSize = true
                )
            }

        }
    }
    // The caption is emitted after the Button as a sibling, so it sits below the button in the
    // caller's horizontally centred Column.
    MPCBasicText(
        text = bottomText,
        color = CustomTheme.colors.textGray,
    )
}

@Composable
private fun HighlightedTwitchCreditPriceText(
    highlightedText: String,
    strikethroughText: String,
    modifier: Modifier
) {
    // Both prices go into one annotated string, so they share a single line and a single ellipsis
    // rule.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = CustomTheme.colors.white
            )
        ) {
            // The trailing space separates the white main price from the struck-through grey price
            // that follows it.
            append("$highlightedText ")
        }
        withStyle(
            style = SpanStyle(
                color = CustomTheme.colors.lightGray,
                textDecoration = TextDecoration.LineThrough
            )
        ) {
            append(strikethroughText)
        }
    }
    // The annotated variant of the overflow setting is used because the text carries span styles
    // rather than a plain String.
    MPCBasicText(
        text = text,
        modifier = modifier,
        style = Style.BIG,
        maxLines = 1,
        overflow = MPCTextOverflow.AnnotatedEllipsize(),
        withNonScalableFontSize = true
    )
}
