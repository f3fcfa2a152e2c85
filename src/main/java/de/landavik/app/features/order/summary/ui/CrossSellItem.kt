/*
 * Draws a selectable offer row: a text column with title, shortened description and price beside
 * an image card that carries a tick badge. The row keeps no state of its own, so the caller owns
 * `selected` and must pass a new value for the border and badge to change. Taps go out through two
 * callbacks: the text column fires `onDetail`, the image card fires `onSelection`. A separate
 * heading composable with an optional top gap and a preview of the row live beside it.
 */
package de.landavik.app.features.order.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString

import ir.kaaveh.sdpcompose.sdp

/**
 * Each tap target has its own callback, and the row padding outside both targets reacts to no tap.
 * `selected` drives the gradient border, the badge background and the tick tint together, so all
 * three always agree.
 */
@Composable
fun CrossSellItem(
    title: String,
    description: String,
    price: String, selected: Boolean,
    imageUrl: String,
    onSelection: () -> Unit,
    onDetail: () -> Unit
) {
    // Suffix shown in place of the truncated part of the description
    val seeMoreText = buildAnnotatedString {
        append("... ")
        withStyle(
            style = SpanStyle(
                brush = Brush.horizontalGradient(colors = CustomTheme.colors.pinkButtonGradient),
                fontWeight = FontWeight.Bold
            )
        ) {
            // Kotlin's `lowercase()` without arguments uses the invariant locale, so the label is
            // lowercased the same way in every device language.
            append(stringResource(id = R.string.label_more_single).lowercase())
        }
    }

    // Full text for the description: the description, a space, then the same bold gradient label.
    // The label therefore appears directly after a description that fits in two lines, and
    // `seeMoreText` is handed over for the overflow case.
    val seeMoreTextSmall = buildAnnotatedString {
        append("$description ")
        withStyle(
            style = SpanStyle(
                brush = Brush.horizontalGradient(colors = CustomTheme.colors.pinkButtonGradient),
                fontWeight = FontWeight.Bold
            )
        ) {
            append(stringResource(id = R.string.label_more_single).lowercase())
        }
    }

    // The border is drawn in both states and only its brush changes, so the row looks the same
    // size whether or not it is selected.
    val borderColor = if (selected)
        Brush.horizontalGradient(colors = CustomTheme.colors.pinkButtonGradient)
    else
        SolidColor(CustomTheme.colors.transparent)

    Row(
        modifier = Modifier
            .background(
                CustomTheme.colors.white,
            )
            .border(
                2.dp, borderColor, CustomTheme.shapes.cardRadius
            )
            .wrapContentHeight()
            .padding(5.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights sum to 1, so the row's width left after padding is split about 64/36. For
        // example, 300dp gives roughly 193dp to this column and 107dp to the image card.
        Column(modifier = Modifier
            .weight(0.643f)
            .padding(end = 5.sdp)
            .clickable(onClick = onDetail)) {

            MPCBasicText(
                text = title,
                textColor = CustomTheme.colors.textDark,
                style = Style.STANDARD,
                showMinLines = true,
                maxLines = 1,
                overflow = MPCTextOverflow.Ellipsize(),
            )

            // Only two lines of description are allowed, with the annotated suffix given as the
            // overflow treatment.
            MPCBasicText(
                text = seeMoreTextSmall,
                showMinLines = false,
                textColor = CustomTheme.colors.textGray,
                style = Style.SMALL,
                maxLines = 2,
                overflow = MPCTextOverflow.AnnotatedEllipsize(seeMoreText),
            )

            // The price string passes through `currencyString()` and then gets a "+" prefix. It is
            // limited to one line with an ellipsis.
            MPCBasicText(
                text = "+ ${price.currencyString()}",
                maxLines = 1,
                textColor = CustomTheme.colors.textDark,
                style = Style.SMALL,
                showMinLines = false,
                overflow = MPCTextOverflow.Ellipsize(),
            )

        }

        Card(
            modifier = Modifier.weight(0.357f),
            shape = CardDefaults.elevatedShape,
            colors = CardDefaults.elevatedCardColors(
                containerColor = CustomTheme.colors.white
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = CustomTheme.elevation.standardElevation
            )
        ) {
            Box(modifier = Modifier
                    .clickable(onClick = onSelection)) {

                // An aspect ratio of 1.5 sets the height from the card width; a 107dp-wide card
                // gives an image about 71dp tall.
                MPCImage(
                    modifier = Modifier.aspectRatio(1.5f),
                    imageUrl = imageUrl
                )

                // Modifier order matters here. The outer 3sdp padding keeps the badge off the card
                // edge, the circular background fills the 29sdp size, and the inner 7sdp padding
                // leaves a 15sdp area for the tick glyph. When the item is unselected, the badge
                // shows a translucent white circle with a translucent dark tick.
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick_rounded),
                    contentDescription = "circleTick",
                    modifier = Modifier
                        .padding(3.sdp)
                        .background(
                            if (selected)
                                Brush.horizontalGradient(colors = CustomTheme.colors.pinkButtonGradient)
                            else
                                SolidColor(
                                    Color(0xB3FFFFFF)
                                ), CircleShape
                        )
                        .size(29.sdp)
                        .padding(7.sdp)
                        .align(Alignment.BottomEnd),
                    tint = if (selected) CustomTheme.colors.white else Color(0x40000000)
                )
            }
        }
    }
}

/**
 * Single-line title heading for a group of rows, indented 5sdp at the start and with 5sdp below.
 */
@Composable
fun SectionDivider(title: String, showSpacer: Boolean = false) {
    Column(
        Modifier
            .padding(
                start = 5.sdp,
                bottom = 5.sdp
            )
            .fillMaxWidth()
    ) {
        // The 20sdp gap is added only on request, so a heading that follows earlier content can be
        // pushed down while the first heading stays flush.
        if(showSpacer){
            Spacer(modifier = Modifier.height(20.sdp))
        }
        MPCBasicText(
            text = title,
            textColor = CustomTheme.colors.textDark,
            style = Style.TITLE,
            showMinLines = true,
            maxLines = 1,
            overflow = MPCTextOverflow.Ellipsize(),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CrossSellItemPreview() {
    MPCTheme {
        // The trailing lambda is `onDetail`, and `selected = false` shows the unselected border
        // and badge.
        CrossSellItem(
            title = "8 Stock",
            description = "Lasse persönliche Stempel von deinen letzten 8 Urlauben drucken.",
            price = "51.00",
            selected = false,
            imageUrl = "https://images.example/teaser.jpg",
            onSelection = {},
        ){
        }
    }
}
