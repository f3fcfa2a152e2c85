/*
 * Provides the Compose cards used on the checkout screen: a product line, a cashback coupon row,
 * two shipping-date choice cards and a credit-purchase banner, each with a preview. Every card is
 * stateless. It takes ready-made strings, flags and a timestamp from the caller and reports taps
 * only through its callbacks, so the caller owns and flips the selection state, as the previews do
 * with a rememberSaveable flag. The product, coupon and V2 date cards share the same leading slot:
 * 50dp high with a 1.5 aspect ratio. The product and coupon cards pass their price strings through
 * currencyString before showing them, while the V1 date card shows shippingPrice exactly as given.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavik.app.R
import de.landavik.app.ext.DefaultDateTimeFormatter
import de.landavik.app.ext.EpochType
import de.landavik.app.ext.epochSeconds
import de.landavik.app.ext.toLocalDate
import de.landavik.app.ext.toMillis
import de.landavik.app.ui.base.compose.elements.MPCBasicCard
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCIconButton
import de.landavik.app.ui.base.compose.elements.MPCImage
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.MPCTextOverflow
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.currencyString
import de.landavik.app.ui.base.compose.utils.fromHex

import ir.kaaveh.sdpcompose.sdp

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Shows one ordered product with its thumbnail, name and unit price. The quantity line and the
 * total are added only when quantity is above 1. With the default quantity of 1, endPrice is never
 * read, so callers can pass any value there.
 */
@Composable
fun CheckoutProductItemCard(
    modifier: Modifier = Modifier,
    name: String,
    singlePrice: String,
    endPrice: String,
    imageUrl: String,
    quantity: Int = 1,
) {
    // The caller's modifier comes first and fillMaxWidth is appended after it, so outer padding
    // from the caller (as in the preview) is applied before the width is filled.
    MPCBasicCard(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Height 50dp with aspectRatio 1.5 gives a fixed 75dp-wide slot, so the text column's
            // width does not depend on the image's real size. The clip rounds both the image and
            // its background to the theme's card radius.
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .aspectRatio(1.5f)
                    .clip(CustomTheme.shapes.cardRadius),
                contentAlignment = Alignment.Center,
            ) {
                // ContentScale.Fit keeps the whole image visible inside the 75x50dp slot, and the
                // background colour fills any letterbox area left around it.
                MPCImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.fromHex("#FFC4C4C4")),
                    contentScale = ContentScale.Fit,
                    imageUrl = imageUrl
                )
            }
            // weight(1f) gives the text column all width left after the image and the 8dp spacing,
            // which lets the single-line name ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = name,
                    style = Style.BIG,
                    overflow = MPCTextOverflow.Ellipsize(),
                    bold = true,
                    singleLine = true,
                    maxLines = 1,
                )
                MPCBasicText(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = singlePrice.currencyString(),
                    style = Style.SMALL,
                )
            }
        }
        // Quantity 0 or 1 (or a negative value) skips this block entirely, leaving only the unit
        // price visible.
        if (quantity > 1) {
            // A 1dp-high box with horizontal padding acts as a divider line between the product
            // row and the total row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .height(1.dp)
                    .background(CustomTheme.colors.lightGray)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                // The count argument picks the plural form, and the same quantity is passed again
                // as the format argument. For quantity 4, the "other" form is chosen and filled
                // with 4, followed by the total price.
                MPCBasicText(
                    modifier = Modifier
                        .padding(end = 4.dp),
                    text = pluralStringResource(
                        id = R.plurals.label_amount_shipments_pluralized,
                        count = quantity, quantity
                    ),
                    style = Style.SMALL,
                )
                MPCBasicText(
                    text = endPrice.currencyString(),
                    style = Style.STANDARD,
                )
            }
        }
    }
}

/**
 * Shows a selectable cashback coupon with an optional subtitle and its discount amount. Selection
 * is shown only by the trailing check icon; unlike the V2 date card, there is no border.
 */
@Composable
fun CheckoutCashbackCouponItemCard(
    modifier: Modifier = Modifier,
    name: String,
    subtitle: String = "",
    totalDiscount: String,
    imageUrl: String,
    quantity: Int = 1,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // clickable is applied to the whole card, so a tap anywhere on it calls onClick. Toggling
    // selection is left to the caller.
    MPCBasicCard(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .aspectRatio(1.5f)
                    .clip(CustomTheme.shapes.cardRadius),
                contentAlignment = Alignment.Center,
            ) {
                MPCImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.fromHex("#FFC4C4C4")),
                    contentScale = ContentScale.Fit,
                    imageUrl = imageUrl
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = name,
                    style = Style.BIG,
                    overflow = MPCTextOverflow.Ellipsize(),
                    bold = true,
                    maxLines = 1,
                )
                // An empty subtitle (the default) leaves out the second line completely, so the
                // name stays vertically centred by the column's Center arrangement.
                if (subtitle.isNotEmpty())
                    MPCBasicText(
                        modifier = Modifier
                            .padding(top = 2.dp),
                        text = subtitle,
                        style = Style.SMALL,
                    )
            }
            // The discount sits outside the weighted column, so it keeps its full width and the
            // name is the part that gets truncated.
            MPCBasicText(
                modifier = Modifier
                    .padding(start = 4.dp),
                text = totalDiscount.currencyString(),
                bold = true,
                color = CustomTheme.colors.gradientPrimaryEnd
            )
            // The check icon is added only when the coupon is selected, so the row's trailing
            // content shrinks when nothing is selected.
            if (selected)
                MPCLoadIcon(
                    modifier = Modifier.padding(start = 8.dp).size(16.sdp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_check_rounded),
                    tint = CustomTheme.colors.pinkGradientPendant
                )
        }
    }
}

/**
 * Shows one shipping-time option, either "as soon as possible" or "later" with a chosen date. The
 * two modes differ in their leading icon, their title, and whether a date line is shown.
 */
@Composable
fun CheckoutShippingDateV2Card(
    modifier: Modifier = Modifier,
    epochSeconds: Long = 0,
    selected: Boolean = false,
    asapMode: Boolean = true,
    onClick: () -> Unit,
) {
    // Empty when no valid timestamp is set
    val scheduledDate = remember(epochSeconds) {
        // The date is taken in UTC, not the device zone, so the shown day matches the UTC calendar
        // day of the timestamp. The string is formatted first and discarded afterwards when
        // epochSeconds is 0 or negative. Because the result is remembered per epochSeconds, the
        // formatting runs again only when the timestamp changes.
        epochSeconds.toLocalDate(EpochType.SECONDS, ZoneOffset.UTC)
            .format(DefaultDateTimeFormatter.DATE_FORMATTER).takeIf { epochSeconds > 0 }
            .orEmpty()
    }
    // A 2dp border marks the selected card, and null means no border. The card therefore changes
    // its outline, not its size, when it is selected.
    val borderSelected = if (selected) BorderStroke(
        2.dp,
        color = CustomTheme.colors.pinkGradientPendant
    ) else null
    MPCBasicCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick), border = borderSelected
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .aspectRatio(1.5f),
                contentAlignment = Alignment.Center,
            ) {
                // The icon takes half the width of the 75x50dp slot and its full height. The
                // resource is picked by asapMode.
                MPCLoadIcon(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight(),
                    imageVector = ImageVector.vectorResource(if (asapMode) R.drawable.ic_lkw_unselected else R.drawable.ic_clock),
                    tint = CustomTheme.colors.textDark
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = stringResource(if (asapMode) R.string.label_asap else R.string.label_later),
                    style = Style.BIG,
                    bold = true
                )
                // Only later mode shows a second line. When no date has been set, scheduledDate is
                // empty and the prompt to choose a shipping date is shown instead.
                if (!asapMode) {
                    MPCBasicText(
                        modifier = Modifier
                            .padding(top = 2.dp),
                        text = scheduledDate.ifEmpty { stringResource(id = R.string.label_select_a_shipping_date) },
                        style = Style.SMALL,
                    )
                }
            }
            // The trailing icon depends on the state. A selected card shows the check in either
            // mode. An unselected later card shows a forward arrow. An unselected asap card shows
            // nothing.
            if (selected)
                MPCLoadIcon(
                    modifier = Modifier.size(16.sdp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_check_rounded),
                    tint = CustomTheme.colors.pinkGradientPendant
                )
            if (!selected && !asapMode)
                MPCLoadIcon(
                    modifier = Modifier.size(14.sdp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_ios_right),
                    tint = CustomTheme.colors.textDark
                )
        }
    }
}

/**
 * An older shipping-option card with a radio button, the shipping price and an overflow button.
 * Unlike the V2 card, it formats any epochSeconds value, including 0, without a guard.
 */
@Composable
fun CheckoutShippingDateV1Card(
    modifier: Modifier = Modifier,
    shippingPrice: String,
    selected: Boolean,
    epochSeconds: Long,
    asapMode: Boolean,
    onClick: () -> Unit = {},
    onMoreClick: () -> Unit = {},
) {
    // The date is remembered per epochSeconds and converted in UTC, the same way as in the V2
    // card. It is only displayed when asapMode is false.
    val scheduledDate = remember(epochSeconds) {
        epochSeconds.toLocalDate(EpochType.SECONDS, ZoneOffset.UTC)
            .format(DefaultDateTimeFormatter.DATE_FORMATTER)
    }
    MPCBasicCard(
        modifier = modifier.fillMaxWidth()
    ) {
        // clickable sits before padding, so the 8dp padding is part of the tap area. The clickable
        // is on the row, not on the card.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, so the radio button handles no taps itself. A tap on it reaches the
            // row's clickable, and selected only reflects what the caller passes in.
            RadioButton(
                selected = selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = CustomTheme.colors.pinkGradientPendant
                )
            )
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    text = stringResource(if (asapMode) R.string.label_asap else R.string.label_later),
                    bold = true
                )
                if (!asapMode) {
                    MPCBasicText(
                        modifier = Modifier
                            .padding(start = 8.dp),
                        text = scheduledDate,
                    )
                }
            }
            MPCBasicText(
                modifier = Modifier
                    .padding(end = 8.dp),
                text = shippingPrice,
                bold = true
            )
            // The overflow button has its own onMoreClick handler, separate from the row's
            // onClick.
            MPCIconButton(
                modifier = Modifier.size(24.sdp),
                onClick = onMoreClick,
                paddingValues = PaddingValues(0.dp),
                iconSize = 6.sdp,
                iconVector = ImageVector.vectorResource(R.drawable.ic_more_verical_filled),
                contentDescription = null,
                tint = CustomTheme.colors.black,
            )
        }
    }
}

/**
 * Shows a promotional banner with text on the left and an image on the right. Any tap on the card
 * calls onClick.
 */
@Composable
fun BuyCreditBanner(
    modifier: Modifier = Modifier,
    title: String, text: String, ctaText: String,
    painter: Painter,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        colors = CardDefaults.outlinedCardColors(containerColor = Color(0xFFD0E4F6)),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        shape = CardDefaults.outlinedShape,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, which is usually the
            // square image. This lets the text column's fillMaxHeight centre the text against the
            // image's height.
            Row(
                modifier = Modifier
                    .padding(vertical = 0.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 0.583 and 0.417 add up to 1, splitting the width about 7:5. On a
                // 360dp-wide card, the text column gets about 210dp (before its own padding) and
                // the image about 150dp.
                Column(
                    modifier = Modifier
                        .weight(0.583f)
                        .fillMaxHeight()
                        .padding(start = 10.sdp, top = 10.sdp, bottom = 10.sdp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    MPCBasicText(
                        text = title,
                        style = Style.TITLE,
                        bold = true
                    )
                    MPCBasicText(
                        modifier = Modifier.padding(vertical = 5.sdp),
                        text = text
                    )
                    MPCBasicText(
                        text = ctaText,
                        bold = true,
                        underline = true
                    )
                }
                Box(modifier = Modifier.weight(0.417f).padding(), contentAlignment = Alignment.TopStart) {
                    // aspectRatio(1f) with fillMaxWidth makes the image square at its column's
                    // width, so on the 360dp example it is about 150dp tall.
                    Image(painter = painter, "BigImage",
                        modifier = Modifier
                            .fillMaxWidth().aspectRatio(1f))
                }
            }
        }
    }
}

/**
 * Interactive preview of the V1 card. Tapping the row flips the local flag, which shows the radio
 * button's selected state.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCheckoutShippingDateV1Card() = MPCTheme() {
    var selected by rememberSaveable { mutableStateOf(false) }
    // asapMode is true here, so the formatted date from the current time is never shown in this
    // preview.
    CheckoutShippingDateV1Card(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        shippingPrice = 0L.currencyString,
        selected = selected,
        epochSeconds = System.currentTimeMillis().epochSeconds,
        asapMode = true,
        onClick = { selected = !selected },
        onMoreClick = {}
    )
}

/**
 * Interactive preview of the V2 card. Tapping it toggles the selection border and the check icon.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCheckoutShippingDateV2Card() = MPCTheme {
    var selected by rememberSaveable { mutableStateOf(false) }
    // Start of the current UTC day, converted to seconds. It is positive, so the date string would
    // not be empty, but asap mode hides it anyway.
    CheckoutShippingDateV2Card(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        epochSeconds = LocalDate.now().toMillis(ZoneOffset.UTC).epochSeconds,
        selected = selected,
        asapMode = true,
        onClick = {
            selected = !selected
        }
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCheckoutProductItemCard() = MPCTheme {
    // quantity 4 is above 1, so this preview also shows the divider, the plural quantity label and
    // the end price.
    CheckoutProductItemCard(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        name = "A5 | 20 envelopes",
        singlePrice = 1000L.currencyString,
        endPrice = 1000L.currencyString,
        imageUrl = "https://images.example/thumbs/sample.jpg",
        quantity = 4
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewCheckoutCashbackCouponItemCard() = MPCTheme {
    // rememberSaveable keeps the selection while the interactive preview recomposes, so each tap
    // flips the check icon on and off.
    var selected by rememberSaveable { mutableStateOf(false) }
    Column {
        // The non-empty subtitle makes this preview show the second line under the name.
        CheckoutCashbackCouponItemCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            name = "mytopia",
            subtitle = "A5 | 4 Cards",
            totalDiscount = 400L.currencyString,
            selected = selected,
            imageUrl = "",
            onClick = { selected = !selected },
            quantity = 1
        )
    }

}

@Preview
@Composable
fun PreviewBuyCreditBanner() = MPCTheme {
    var expand by rememberSaveable {
        mutableStateOf(false)
    }

    // The banner takes a Painter instead of a resource id, so the preview loads the drawable
    // itself and passes the result in.
    val painter = painterResource(id = R.drawable.mailinlay)

    // onClick here only flips the local flag and does not open anything.
    BuyCreditBanner(
        modifier = Modifier
            .padding(horizontal = 12.sdp, vertical = 6.sdp),
        title = "Mailing Lux",
        text = "Save a lot of money on shipping cards within the EU.",
        ctaText = "Mailing Lux buy credits",
        painter = painter,
        onClick = { expand = !expand },
    )
}
