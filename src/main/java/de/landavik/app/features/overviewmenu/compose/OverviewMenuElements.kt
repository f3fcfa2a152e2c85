/*
 * Reusable Compose pieces for an overview menu: two promotional cards, a menu row with an optional
 * count badge, and a credit-balance card. Each function takes plain values and an onClick lambda
 * and holds no state of its own, so callers recompose it with new values to change what it shows.
 * The two promotional cards share one layout, a row split by weights into a text column and an
 * image slot. A highlighted card draws flat on a colour read from VariableManager; otherwise it is
 * white with the theme's standard elevation.
 */
package de.landavik.app.features.overviewmenu.compose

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

import ir.kaaveh.sdpcompose.sdp

/**
 * Wide promotional card whose text column takes a bit more than half the width; the whole card is
 * the click target.
 */
@Composable
fun V1BigCard(
    title: String,
    subTitle: String,
    buttonText: String,
    image: ImageBitmap,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    // Highlighting swaps depth for colour: elevation drops to 0.dp and the background takes the
    // configured highlight colour, so the card stands out by tint instead of shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        onClick = onClick,
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = when (highlighted) {
                true -> 0.dp
                false -> CustomTheme.elevation.standardElevation
            }
        ),
        colors = CardDefaults.outlinedCardColors(
            containerColor = when (highlighted) {
                // value() is cast to Int and read as an ARGB colour; if it returns another type,
                // the cast throws during composition.
                true -> Color(VariableManager.menuBuyCreditsHighlightColor.value() as Int)
                false -> CustomTheme.colors.white
            }
        )
    ) {
        Box {
            // IntrinsicSize.Max makes the row as tall as its tallest child, which lets the text
            // column's fillMaxHeight and Arrangement.Center centre the text against the image.
            Row(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 0.583 and 0.417 add up to 1, so a 300 dp row gives the text about
                // 175 dp and the image slot about 125 dp.
                Column(
                    modifier = Modifier
                        .weight(0.583f)
                        .fillMaxHeight()
                        .padding(
                            start = 10.sdp,
                            top = 10.sdp,
                            bottom = 10.sdp
                        ),
                    verticalArrangement = Arrangement.Center
                ) {
                    MPCBasicText(
                        title,
                        style = Style.TITLE,
                        bold = true
                    )
                    MPCBasicText(
                        subTitle,
                        modifier = Modifier.padding(vertical = 5.sdp),
                        style = Style.BIG
                    )
                }
                // The image fills its slot's width and aspectRatio(1.1f) sets its height to width
                // / 1.1, so a 125 dp slot gives an image about 114 dp tall.
                Box(modifier = Modifier.weight(0.417f).padding()) {
                    Image(
                        bitmap = image,
                        contentDescription = "BigImage",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.1f)
                    )
                }
            }
        }
    }
}

/**
 * Narrower promotional card with the same structure as V1BigCard, a smaller image share and a
 * smaller subtitle.
 */
@Composable
fun V1SmallCard(
    title: String,
    subTitle: String,
    image: ImageBitmap,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        onClick = onClick,
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = when (highlighted) {
                true -> 0.dp
                false -> CustomTheme.elevation.standardElevation
            }
        ),
        colors = CardDefaults.outlinedCardColors(
            containerColor = when (highlighted) {
                // Same Int cast as the big card, but this card reads its own highlight variable,
                // so the two cards can be tinted separately.
                true -> Color(VariableManager.menuInviteFriendsHighlightColor.value() as Int)
                false -> CustomTheme.colors.white
            }
        )
    ) {
        Box {
            Row(
                modifier = Modifier
                    .padding()
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 0.697 and 0.303 give a 300 dp row about 209 dp of text and a 91 dp
                // image slot.
                Column(
                    modifier = Modifier
                        .weight(0.697f)
                        .fillMaxHeight()
                        .padding(start = 10.sdp, top = 10.sdp, bottom = 10.sdp),
                    verticalArrangement = Arrangement.Center
                ) {
                    MPCBasicText(
                        title,
                        style = Style.TITLE,
                        bold = true
                    )
                    MPCBasicText(
                        subTitle,
                        modifier = Modifier.padding(top = 5.sdp),
                        style = Style.SMALL
                    )
                }
                Box(modifier = Modifier.weight(0.303f).padding()) {
                    // aspectRatio(1.1818f) makes a 91 dp wide image about 77 dp tall.
                    Image(
                        bitmap = image,
                        contentDescription = "SmallImage",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.1818f)
                    )
                }
            }
        }
    }
}

/**
 * image is typed Any and handed unchanged to MPCLoadIcon as its drawable, so the types it accepts
 * are decided there.
 */
@Composable
fun V1MenuItem(
    text: String,
    image: Any,
    count: Int = 0,
    onClick: () -> Unit
) {
    // Modifier order matters here. The first top padding sits outside the background, which leaves
    // an uncoloured 5.sdp gap above each row. clickable comes after the background, so the touch
    // area covers the white area but not that gap. The last padding is inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.sdp)
            .background(CustomTheme.colors.white)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MPCLoadIcon(
            modifier = Modifier.size(20.sdp),
            drawable = image,
            tint = CustomTheme.colors.textDark,
        )

        // weight(1f) lets the label take all the width left after the icon and the 24.sdp trailing
        // slot, which pushes the badge to the end of the row.
        MPCBasicText(
            text,
            modifier = Modifier
                .padding(start = 10.sdp)
                .weight(1f),
            style = Style.BIG
        )

        // Only a positive count shows a badge; zero, the default, or a negative count shows an
        // empty spacer of the same size so labels line up across rows.
        if (count > 0) {
            Box(
                modifier = Modifier
                    .size(24.sdp)
                    .background(CustomTheme.colors.lightGray, RoundedCornerShape(30.dp)),
                contentAlignment = Alignment.Center
            ) {
                MPCBasicText(
                    if (count < 100) {
                        count.toString()
                    } else {
                        "99+"
                    },
                    style = Style.SMALL,
                    bold = true
                )
            }
        } else {
            Spacer(modifier = Modifier.size(24.sdp))
        }
    }
}

/**
 * Card showing a labelled, formatted balance next to a small add-credit button.
 */
@Composable
fun V1BalanceCard(title: String, balance: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = CardDefaults.outlinedShape,
        onClick = onClick,
        elevation = CardDefaults.outlinedCardElevation(CustomTheme.elevation.standardElevation),
        colors = CardDefaults.outlinedCardColors(CustomTheme.colors.white)
    ) {
        Box {
            Row(
                modifier = Modifier
                    .padding(10.sdp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    MPCBasicText(title)
                    // balance is passed as a String, and CurrencyUtils.formatPrice turns it into
                    // the displayed text.
                    MPCBasicText(
                        CurrencyUtils.formatPrice(balance),
                        style = Style.HUGE,
                        bold = true
                    )
                }

                Box {
                    // The button gets the same onClick as the card, so tapping the button or
                    // anywhere else on the card runs the same action.
                    MPCBasicButton(
                        title = stringResource(R.string.label_add_credit_short),
                        size = ButtonSize.SMALL,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewV1BigCard() {
    MPCTheme {

    }
}

@Preview
@Composable
fun PreviewV1SmallCard() {
    MPCTheme {

    }
}

@Preview
@Composable
fun PreviewV1MenuItem() {
    MPCTheme {

    }
}

@Preview
@Composable
fun PreviewV1BalanceCard() {
    MPCTheme {

    }
}
