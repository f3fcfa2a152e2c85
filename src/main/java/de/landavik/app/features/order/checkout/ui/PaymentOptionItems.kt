/*
 * Renders the selectable rows of a checkout payment picker, one public composable per payment
 * method and state, each delegating to a single private row builder. That builder draws a
 * bordered, clickable row made of a 50dp icon slot, a thin divider, a one-line title that takes
 * the free width, and an optional trailing slot. "Empty" variants show only the method's icon and
 * title. "Filled" variants add stored details such as a balance, holder name, masked number or
 * mail, and the card and wallet ones add a delete icon with its own callback. Selection is not
 * kept here: callers pass `selected` and react in `onClick`.
 */
package de.landavik.app.features.order.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.braintreepayments.cardform.utils.CardType
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.MPCLoadIcon
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

/**
 * Shared row layout behind every public item. Callers choose the icon, title, selection state and
 * trailing slot, and a tap anywhere on the row goes to onClick.
 */
@Composable
private fun BasicPaymentOptionItem(
    painter: Painter? = null,
    text: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    content: @Composable (() -> Unit)? = null
) {
    // A selected row gets a 2dp border painted with the pink button gradient from left to right,
    // and an unselected row gets a 1dp solid light-gray border, so only the border shows the
    // selection.
    val borderWidth = if (selected) 2.dp else 1.dp
    val brush = if (selected) {
        Brush.horizontalGradient(
            CustomTheme.colors.pinkButtonGradient
        )
    } else {
        SolidColor(CustomTheme.colors.lightGray)
    }

    // Border and clip use the same cardRadius shape, so the outline and the row corners match.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(borderWidth, brush, CustomTheme.shapes.cardRadius)
            .clickable(onClick = onClick)
            .clip(CustomTheme.shapes.cardRadius),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a painter, a 50dp spacer fills the icon slot so the divider and title stay at
        // the same horizontal position as in rows that show an icon.
        if (painter != null) {
            MPCLoadIcon(
                modifier = Modifier
                    .size(50.dp)
                    .padding(5.dp),
                painter = painter
            )
        } else {
            Spacer(Modifier.size(50.dp))
        }

        // A 1dp wide, 50dp tall light-gray strip separates the icon slot from the title.
        Spacer(
            Modifier
                .width(1.dp)
                .height(50.dp)
                .background(CustomTheme.colors.lightGray)
        )
        // weight(1f) gives the title all the width the icon slot and trailing content leave over,
        // which pushes the trailing slot to the row's end. singleLine keeps a long title from
        // making the row taller.
        MPCBasicText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            singleLine = true
        )
        // A null content draws nothing after the title, and an empty lambda draws nothing as well.
        content?.invoke()
    }
}

/**
 * Credit row before a balance is shown. It has no trailing details and never passes selected, so
 * its border stays the 1dp gray one.
 */
@Composable
fun EmptyCreditPaymentOptionItem(onClick: () -> Unit) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_pay_with_credit),
        text = stringResource(id = R.string.label_credits),
        onClick = onClick,
        content = {}
    )
}

/**
 * Credit row showing the available-credits label followed by userBalance, which is displayed
 * exactly as passed, with no formatting here.
 */
@Composable
fun FilledCreditPaymentOptionItem(
    userBalance: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_pay_with_credit),
        text = stringResource(id = R.string.label_credits),
        onClick = onClick,
        selected = selected
    ) {
        // Top alignment lines up the label and the balance along their upper edges when their
        // heights differ.
        Row(verticalAlignment = Alignment.Top) {
            MPCBasicText(
                modifier = Modifier.padding(end = 5.dp),
                text = stringResource(R.string.label_available_credits)
            )
            MPCBasicText(
                modifier = Modifier.padding(end = 10.dp),
                text = userBalance,
                singleLine = true
            )
        }
    }
}

/**
 * Card row for when no card is stored. It never passes selected, so it always draws as unselected.
 */
@Composable
fun EmptyCCPaymentOptionItem(onClick: () -> Unit) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_pay_with_cc),
        text = stringResource(id = R.string.label_credit_or_debit_card),
        onClick = onClick
    )
}

/**
 * Stored card row in which the card type picks both the icon and the title, falling back to the
 * generic card icon and label when type is null.
 */
@Composable
fun FilledCCPaymentOptionItem(
    selected: Boolean = false,
    ccHolderName: String = "",
    type: CardType? = null,
    ccNumber: String = "",
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // With a type, the title is the enum constant's name as written in code (for example VISA),
    // not a localized label. With a null type, it is the generic card label.
    BasicPaymentOptionItem(
        painter = painterResource(
            id = type?.frontResource ?: R.drawable.ic_pay_with_cc
        ),
        text = type?.name ?: stringResource(id = R.string.label_credit_or_debit_card),
        onClick = onClick,
        selected = selected
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = ccHolderName,
                    style = Style.SMALL
                )
                // Only the digits passed in are shown after four asterisks: ccNumber "4242" gives
                // "****4242", and the default empty string gives just "****".
                MPCBasicText(
                    text = "****$ccNumber",
                    style = Style.SMALL,
                    color = CustomTheme.colors.textGray
                )
            }
            // The 10dp horizontal padding comes before the 20dp size, so the trash icon box is
            // 20dp wide with 10dp on each side, and the inner 3dp padding leaves a 14dp glyph.
            // Taps here call onDeleteClick.
            MPCLoadIcon(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(20.dp)
                    .padding(3.dp),
                painter = painterResource(R.drawable.ic_trashbin),
                onClick = onDeleteClick
            )
        }
    }
}

/**
 * PayPal row before an account is stored. The title is a fixed string, not a string resource, so
 * it is not translated.
 */
@Composable
fun EmptyPPPaymentOptionItem(onClick: () -> Unit) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.bt_ic_vaulted_paypal),
        text = "Paypal",
        onClick = onClick
    )
}

/**
 * Stored PayPal row showing the account name above the mail in gray, with the same trash icon
 * layout as the card row.
 */
@Composable
fun FilledPPPaymentOptionItem(
    selected: Boolean = false,
    mail: String = "",
    name: String = "",
    onClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    BasicPaymentOptionItem(
        painter = painterResource(
            id = R.drawable.bt_ic_vaulted_paypal
        ),
        text = "Paypal",
        onClick = onClick,
        selected = selected
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = name,
                    style = Style.SMALL
                )
                MPCBasicText(
                    text = mail,
                    style = Style.SMALL,
                    color = CustomTheme.colors.textGray
                )
            }
            MPCLoadIcon(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(20.dp)
                    .padding(3.dp),
                painter = painterResource(R.drawable.ic_trashbin),
                onClick = onDeleteClick
            )
        }
    }
}

/**
 * SEPA has a single variant with no stored details and no delete icon: only icon, title and
 * selection.
 */
@Composable
fun SepaPaymentOptionItem(
    selected: Boolean = false,
    onClick: () -> Unit
) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_sepa),
        text = stringResource(id = R.string.act_sepa),
        onClick = onClick,
        selected = selected
    )
}

/**
 * Unlike the other empty variants, this one accepts selected, so the Google Pay row can be
 * highlighted before any card details exist.
 */
@Composable
fun EmptyGooglePayPaymentOptionItem(
    selected: Boolean = false,
    onClick: () -> Unit
) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_googlepay),
        text = "Google Pay",
        onClick = onClick,
        selected = selected
    )
}

/**
 * onDeleteClick comes before name and ccNumber here, unlike in the card and PayPal rows, so
 * arguments are best passed by name.
 */
@Composable
fun FilledGooglePayPaymentOptionItem(
    selected: Boolean = false,
    onDeleteClick: () -> Unit,
    name: String = "",
    ccNumber: String = "",
    onClick: () -> Unit
) {
    BasicPaymentOptionItem(
        painter = painterResource(id = R.drawable.ic_googlepay),
        text = "Google Pay",
        onClick = onClick,
        selected = selected
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MPCBasicText(
                    text = name,
                    style = Style.SMALL
                )
                // Masks the number the same way as the card row: "****" followed by whatever
                // ccNumber holds.
                MPCBasicText(
                    text = "****$ccNumber",
                    style = Style.SMALL,
                    color = CustomTheme.colors.textGray
                )
            }
            MPCLoadIcon(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(20.dp)
                    .padding(3.dp),
                painter = painterResource(R.drawable.ic_trashbin),
                onClick = onDeleteClick
            )
        }
    }
}

/**
 * Each preview wraps its item in MPCTheme and passes no-op callbacks, leaving other parameters at
 * their defaults, so it shows the unselected layout with empty text fields.
 */
@Preview
@Composable
private fun PreviewEmptyCreditPaymentOptionItem() {
    MPCTheme {
        EmptyCreditPaymentOptionItem {

        }
    }
}

@Preview
@Composable
private fun PreviewFilledCreditPaymentOptionItem() {
    MPCTheme {
        // An empty userBalance leaves only the available-credits label visible in the trailing
        // slot.
        FilledCreditPaymentOptionItem(userBalance = "") {

        }
    }
}

@Preview
@Composable
private fun PreviewEmptyCCPaymentOptionItem() {
    MPCTheme {
        EmptyCCPaymentOptionItem {

        }
    }
}

@Preview
@Composable
private fun PreviewFilledCCPaymentOptionItem() {
    MPCTheme {
        // With type left null, this preview shows the generic card icon and label, an empty holder
        // name and a bare "****".
        FilledCCPaymentOptionItem(
            onClick = {},
            onDeleteClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewEmptyPPPaymentOptionItem() {
    MPCTheme {
        EmptyPPPaymentOptionItem(onClick = {})
    }
}

@Preview
@Composable
private fun PreviewFilledPPPaymentOptionItem() {
    MPCTheme {
        FilledPPPaymentOptionItem(onClick = {}, onDeleteClick = {})
    }
}

@Preview
@Composable
private fun PreviewEmptyGooglePayPaymentOptionItem() {
    MPCTheme {
        EmptyGooglePayPaymentOptionItem(
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewFilledGooglePayPaymentOptionItem() {
    MPCTheme {
        // Name and number keep their empty defaults, so the details column shows only "****" next
        // to the trash icon.
        FilledGooglePayPaymentOptionItem(
            onDeleteClick = {},
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewSepaPaymentOptionItem() {
    MPCTheme {
        // selected defaults to false, so this preview draws the 1dp gray border.
        SepaPaymentOptionItem {

        }
    }
}
