/*
 * Provides the Compose building blocks of an overview menu: two sizes of image card, a list row
 * with an optional count badge, and a balance card with an add-credit button. Each element is
 * stateless. It takes its texts and images as parameters and reports taps only through its onClick
 * lambda, so the caller owns navigation and any state. A highlighted card takes its background
 * from a VariableManager color and drops its elevation to zero. Otherwise it uses the theme's
 * white and standard elevation. The preview functions render each element with sample data for the
 * design tools.
 */
package de.landavik.app.features.overviewmenu.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.compose.baseelements.ButtonSize
import de.landavik.app.compose.baseelements.MPCBasicButton
import de.landavik.app.compose.baseelements.MPCBasicText
import de.landavik.app.compose.baseelements.MPCLoadIcon
import de.landavik.app.compose.baseelements.Style
import de.landavik.app.compose.theme.CustomTheme
import de.landavik.app.compose.theme.MPCTheme
import de.landavik.app.currency.CurrencyUtils
import ir.kaaveh.sdpcompose.sdp

/**
 * Design-time preview only; the empty trailing lambda is the onClick, so tapping the previewed
 * card does nothing.
 */
@SuppressLint("LocalContextGetResourceValueCall")
@Preview(showBackground = true, backgroundColor = 0xFFD7D8DA)
@Composable
fun PreviewV1BigCard() {
    MPCTheme {
        V1BigCard(
            "Job Empfehlen",
            "Empfehlen sie uns ihrem Bekannten und erhalten Sie einen Berufsstarter bonus",
            "Los",
            ImageBitmap.imageResource(id = R.drawable.menu_referal_arrow),
            false
        ) {

        }
    }
}

@SuppressLint("LocalContextGetResourceValueCall")
@Preview(showBackground = true, backgroundColor = 0xFFD7D8DA)
@Composable
fun PreviewV1SmallCard() {
    MPCTheme {
        V1SmallCard(
            "Job Empfehlen",
            "Empfehlen sie uns ihrem Bekannten und erhalten Sie einen Berufsstarter bonus",
            ImageBitmap.imageResource(id = R.drawable.menu_coins),
            false
        ) {

        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFD7D8DA)
@Composable
fun PreviewV1MenuItem() {
    MPCTheme {
        V1MenuItem(stringResource(id = R.string.txt_history), R.drawable.menu_coins) {

        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFD7D8DA)
@Composable
fun PreviewV1BalanceCard() {
    MPCTheme {
        V1BalanceCard(stringResource(id = R.string.label_account_balance), "34.99") {

        }
    }
}

/**
 * Wide card with text on the left and an image on the right. The whole card is the tap target,
 * since onClick goes straight to the Material Card.
 */
@Composable
fun V1BigCard(
    title: String,
    subTitle: String,
    buttonText: String,
    image: ImageBitmap,
    highLighted: Boolean,
    onClick: () -> Unit
) {
    // With highLighted true the card gets the buy-credits highlight color and zero elevation. With
    // false it gets the theme white and standard elevation.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp, 5.sdp), // Space away from screen edge and follower
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = if (highLighted) Color(VariableManager.menuBuyCreditsHighlightColor.value()) else CustomTheme.colors.white,
        ),
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = if (highLighted) 0.dp else CustomTheme.elevation.standardElevation
        ),
    ) {
        Box(
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight
            // text column can center its text against the image height instead of collapsing.
            Row(modifier = Modifier
                .padding()
                .fillMaxWidth()
                .height(IntrinsicSize.Max), verticalAlignment = Alignment.CenterVertically) {
                // The weights 0.583 and 0.417 sum to 1, splitting the row width between the text
                // column and the image box.
                Column(
                    modifier = Modifier
                        .weight(0.583f)
                        .fillMaxHeight()
                        .padding(start = 10.sdp, top = 10.sdp, bottom = 10.sdp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    MPCBasicText(text = title, style = Style.TITLE, bold = true)
                    MPCBasicText(modifier = Modifier.padding(vertical = 5.sdp), text = subTitle, style = Style.BIG)
                }
                Box(modifier = Modifier
                    .weight(0.417f)
                    .padding()) {
                    // Height follows from width divided by 1.1. For example, a 300dp row gives the
                    // image box about 125dp of width and about 114dp of height.
                    Image(image, contentDescription ="BigImage", modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.1f))
                }
            }
        }
    }
}

@Composable
fun V1SmallCard(
    title: String,
    subTitle: String,
    image: ImageBitmap,
    highLighted: Boolean,
    onClick: () -> Unit
) {
    // Same layout rules as V1BigCard. The highlight color here is menuInviteFriendsHighlightColor
    // rather than the buy-credits one.
    Card(
        onClick = onClick,
        modifier = Modifier
             .fillMaxWidth()
             .padding(10.sdp, 5.sdp), // Space away from screen edge and follower
        shape = CardDefaults.outlinedShape,
        colors = CardDefaults.outlinedCardColors(
            containerColor = if (highLighted) Color(VariableManager.menuInviteFriendsHighlightColor.value()) else CustomTheme.colors.white
        ),
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = if (highLighted) 0.dp else CustomTheme.elevation.standardElevation
        ),
    ) {
        Box(
        ) {
            Row(modifier = Modifier
                .padding()
                .fillMaxWidth()
                .height(IntrinsicSize.Max), verticalAlignment = Alignment.CenterVertically) {
                // Gives the text a larger share than in the big card, 0.697 against 0.303 for the
                // image.
                Column(modifier = Modifier
                    .weight(0.697f)
                    .fillMaxHeight()
                    .padding(start = 10.sdp, top = 10.sdp, bottom = 10.sdp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start) {
                    MPCBasicText(title, style = Style.TITLE, bold = true)
                    MPCBasicText(modifier = Modifier.padding(top = 5.sdp), text = subTitle, style = Style.SMALL)

                }
                Box(modifier = Modifier
                    .weight(0.303f)
                    .padding()) {
                    // With a 300dp row the image is about 91dp wide and 91 / 1.1818 ≈ 77dp tall,
                    // so it is shorter than the big card's image.
                    Image(image, contentDescription ="SmallImage", modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.1818f))
                }

            }

        }
    }
}


/**
 * List row with an icon, a label and a right-hand count badge. The image is passed through untyped
 * to MPCLoadIcon, which decides how to load it.
 */
@Composable
fun V1MenuItem(text: String, image: Any, count: Int = 0, onClick: () -> Unit){
    // Modifier order matters here. The first top padding sits outside the white background,
    // leaving a gap between rows. The clickable comes after the background and before the inner
    // padding, so the tap area covers the padded content but not that gap.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 5.sdp)
        .background(color = CustomTheme.colors.white)
        .clickable {
            onClick()
        }
        .padding(10.sdp, 5.sdp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        MPCLoadIcon(modifier = Modifier.size(20.sdp), resource = image, tint = CustomTheme.colors.textDark)
        MPCBasicText(modifier = Modifier
            .padding(start = 10.sdp)
            .weight(1f), text = text, style = Style.BIG)
        // The badge appears only for a positive count; zero and negative counts take the else
        // branch.
        if(count > 0) {
            Box(modifier = Modifier
                .size(24.sdp)
                .background(color = CustomTheme.colors.lightGray, RoundedCornerShape(30.dp)), contentAlignment = Alignment.Center){
                // The number is capped for display. For example, 7 shows "7", 99 shows "99", and
                // 100 or more shows "99+".
                MPCBasicText(if (count < 100) count.toString() else "99+", style = Style.SMALL, bold = true)
            }
        } else {
            // The spacer is the same 24.sdp size as the badge, so labels in rows with and without
            // a badge keep the same width and stay aligned.
            Spacer(modifier = Modifier.size(24.sdp))
        }
    }
}


/**
 * The balance is passed in as a String and handed to CurrencyUtils.formatPrice for display.
 */
@Composable
fun V1BalanceCard(
    title: String,
    balance: String,
    onClick: () -> Unit
) {
        // The same onClick is given to both the card and its button, so tapping either one
        // triggers the same action.
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.sdp, 5.sdp), // Space away from screen edge and follower
            shape = CardDefaults.outlinedShape,
            colors = CardDefaults.outlinedCardColors(
                containerColor = CustomTheme.colors.white,
            ),
            elevation = CardDefaults.outlinedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            ),
        ) {
            Box(
            ) {
               Row(modifier = Modifier
                   .padding(10.sdp)
                   .fillMaxWidth()
                   .height(IntrinsicSize.Max),
                   verticalAlignment = Alignment.CenterVertically) {
                   // weight(1f) lets the text column take all the width the button does not use,
                   // which pushes the button to the right edge.
                   Column(modifier = Modifier
                       .weight(1f)
                       .fillMaxHeight(),
                       verticalArrangement = Arrangement.Center,
                       horizontalAlignment = Alignment.Start) {
                       MPCBasicText(title)
                       // The title uses MPCBasicText's default style, while the formatted amount
                       // is bold in Style.HUGE.
                       MPCBasicText(text = CurrencyUtils.formatPrice(balance), bold = true, style = Style.HUGE)
                   }
                   Box{
                       MPCBasicButton(text = stringResource(R.string.label_add_credit_short), size = ButtonSize.SMALL, action = onClick)
                   }

               }

            }
        }
}
