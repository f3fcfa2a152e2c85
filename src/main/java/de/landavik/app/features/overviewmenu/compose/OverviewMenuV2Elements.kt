/*
 * Builds four overview-menu elements in Jetpack Compose: a deposit card, a login/registration
 * prompt, a referral card and one menu row, each paired with a preview wrapped in MPCTheme. The
 * three cards use the same white outlined Card styling and pass one onClick lambda both to the
 * Card and to its button, so tapping the card body or the button runs the same callback. Amounts
 * arrive as strings and are formatted through CurrencyUtils while composing. No element keeps its
 * own state, so everything shown comes from the parameters and the theme.
 */
package de.landavik.app.features.overviewmenu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.compose.baseelements.ButtonColor
import de.landavik.app.compose.baseelements.ButtonSize
import de.landavik.app.compose.baseelements.MPCBasicButton
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCImage
import de.landavik.app.compose.baseelements.MPCLoadIcon
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.currency.CurrencyUtils

import ir.kaaveh.sdpcompose.sdp

import java.math.BigDecimal

/**
 * With "19.99" the sign check in V2BalanceCard is nonzero, so this preview shows the green amount,
 * not the gray one.
 */
@Preview
@Composable
fun PreviewV2BalanceCard() {
    MPCTheme {
        V2BalanceCard(
            balance = "19.99",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewV2LoginRegisterCard() {
    MPCTheme {
        V2LoginRegisterCard(onClick = {})
    }
}

/**
 * "5.00" feeds both placeholders of the referral text, so the preview shows the same formatted
 * amount twice.
 */
@Preview
@Composable
fun PreviewV2ReferralCard() {
    MPCTheme {
        V2ReferralCard(
            referralValue = "5.00",
            onClick = {}
        )
    }
}

/**
 * No count is given, so the default of 0 applies and the preview shows no badge.
 */
@Preview
@Composable
fun PreviewV2MenuItem() {
    MPCTheme {
        V2MenuItem(
            text = "Mein Konto",
            image = R.drawable.ic_account_menu,
            onClick = {}
        )
    }
}

/**
 * Shows the user's deposit with a top-up button. The balance must be a string that BigDecimal can
 * parse, because the color check below converts it on every recomposition.
 */
@Composable
fun V2BalanceCard(
    balance: String,
    onClick: () -> Unit
) {
    // The card's onClick and the button's onClick are the same lambda, so both taps lead to one
    // action. This modifier, shape, color and elevation block is repeated in V2LoginRegisterCard
    // and V2ReferralCard, so a style change must be made in all three.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        onClick = onClick,
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = CustomTheme.colors.white
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation)
    ) {
        Column(
            modifier = Modifier.padding(all = 5.sdp)
        )
        {
            MPCBasicText(stringResource(R.string.label_your_deposit), style = Style.SMALL)

            // The sign check ignores scale, so "0", "0.0" and "0.00" all get the gray color. A
            // balance that is not a number makes BigDecimal throw NumberFormatException while
            // composing.
            MPCBasicText(
                text = CurrencyUtils.formatPrice(balance),
                textColor = if (BigDecimal(balance).signum() == 0) CustomTheme.colors.textGray else CustomTheme.colors.green,
                style = Style.HUGE,
                bold = true
            )

            // The FULL size and the top padding set the button apart from the amount above it. Its
            // tap does the same thing as a tap on the card.
            MPCBasicButton(
                modifier = Modifier.padding(top = 5.sdp),
                colorType = ButtonColor.GREEN,
                size = ButtonSize.FULL,
                text = stringResource(R.string.label_charge),
                icon = painterResource(R.drawable.ic_dollar_deposit),
                onClick = onClick
            )
        }
    }
}


/**
 * Takes no data and always shows the same fixed benefits list. Its one callback serves both the
 * card and the login/register button.
 */
@Composable
fun V2LoginRegisterCard(
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        onClick = onClick,
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = CustomTheme.colors.white
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation)
    ) {
        Column(
            modifier = Modifier.padding(all = 5.sdp)
        ) {
            MPCBasicText(stringResource(R.string.label_register_yourself), style = Style.BIG, bold = true)

            // The three benefit rows differ only in their string resource. Each draws a pink
            // 15.sdp check icon with 2.sdp padding, then the text inset by 5.sdp, vertically
            // centered.
            Row(verticalAlignment = Alignment.CenterVertically) {
                MPCLoadIcon(
                    modifier = Modifier
                        .padding(all = 2.sdp)
                        .size(15.sdp),
                    image = painterResource(id = R.drawable.ic_check_rounded),
                    tint = CustomTheme.colors.pink,
                )
                MPCBasicText(
                    stringResource(R.string.label_orders_in_cloud),
                    modifier = Modifier.padding(start = 5.sdp)
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                MPCLoadIcon(
                    modifier = Modifier
                        .padding(all = 2.sdp)
                        .size(15.sdp),
                    image = painterResource(id = R.drawable.ic_check_rounded),
                    tint = CustomTheme.colors.pink,
                )
                MPCBasicText(
                    stringResource(R.string.label_addresses_in_cloud),
                    modifier = Modifier.padding(start = 5.sdp)
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                MPCLoadIcon(
                    modifier = Modifier
                        .padding(all = 2.sdp)
                        .size(15.sdp),
                    image = painterResource(id = R.drawable.ic_check_rounded),
                    tint = CustomTheme.colors.pink,
                )
                MPCBasicText(
                    stringResource(R.string.label_advantage_promotion),
                    modifier = Modifier.padding(start = 5.sdp)
                )
            }

            MPCBasicButton(
                modifier = Modifier.padding(top = 5.sdp),
                colorType = ButtonColor.PINK,
                size = ButtonSize.FULL,
                text = stringResource(R.string.label_login_and_register),
                icon = painterResource(R.drawable.ic_login_register),
                onClick = onClick
            )
        }
    }
}

/**
 * Shows an invite offer with a gift image on the right. referralValue goes through the no-decimal
 * formatter, unlike the balance card, which uses formatPrice.
 */
@Composable
fun V2ReferralCard(
    referralValue: String,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        onClick = onClick,
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = CustomTheme.colors.white
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation)
    ) {
        // Top alignment keeps the gift image level with the heading when the text column grows
        // taller than the image.
        Row(
            modifier = Modifier.padding(all = 5.sdp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all the width the fixed 40.sdp image does not use.
            // Long referral texts therefore wrap instead of pushing the image off the card.
            Column(modifier = Modifier.weight(1f)) {
                MPCBasicText(stringResource(R.string.label_invite_a_friend), style = Style.BIG, bold = true)

                // The same formatted value fills both format arguments of
                // label_give_and_get_referral. For example, "5.00" supplies one identical string
                // for what the friend gets and what the user gets.
                MPCBasicText(
                    stringResource(
                        R.string.label_give_and_get_referral,
                        CurrencyUtils.formatPriceNoPlaces(referralValue),
                        CurrencyUtils.formatPriceNoPlaces(referralValue)
                    ),
                    modifier = Modifier.padding(top = 2.sdp),
                    style = Style.BIG
                )

                MPCBasicButton(
                    modifier = Modifier.padding(top = 5.sdp),
                    colorType = ButtonColor.PINK,
                    size = ButtonSize.STANDARD,
                    text = stringResource(R.string.label_invite),
                    onClick = onClick
                )
            }
            MPCImage(
                modifier = Modifier
                    .padding(top = 5.sdp)
                    .size(40.sdp),
                image = painterResource(R.drawable.ic_gift_menu)
            )
        }
    }
}

/**
 * image is typed Any and passed straight to MPCLoadIcon, so its accepted types depend on that
 * function. The preview passes a drawable resource id.
 */
@Composable
fun V2MenuItem(
    text: String,
    count: Int = 0,
    image: Any,
    onClick: () -> Unit
) {
    // Modifier order matters here. The background is drawn first, and clickable comes before
    // padding, so the whole padded row, including its margins, reacts to taps and shows the press
    // feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CustomTheme.colors.white)
            .clickable { onClick() }
            .padding(horizontal = 5.sdp, vertical = 10.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPCLoadIcon(
            modifier = Modifier.size(19.sdp),
            image = image,
            tint = CustomTheme.colors.textDark
        )
        // weight(1f) lets the label take the space left over, which pushes the optional badge to
        // the end of the row.
        MPCBasicText(
            text = text, modifier = Modifier
                .padding(start = 10.sdp)
                .weight(1f), style = Style.BIG
        )

        // Only a positive count shows the badge. A count of 0 (the default) or a negative count
        // hides it entirely.
        if (count > 0) {
            Box(
                modifier = Modifier
                    .background(
                        color = CustomTheme.colors.lightGray,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 6.sdp, vertical = 1.sdp),
                contentAlignment = Alignment.Center
            ) {
                // Counts are capped for display. 7 shows "7", 99 shows "99", and 100 or 250 show
                // "99+". This keeps the rounded badge narrow.
                MPCBasicText(text = if (count < 100) count.toString() else "99+", style = Style.STANDARD)
            }
        }
    }
}
