/*
 * Renders a set of themed Material 3 cards for stamps, products, addresses, order lines,
 * background choices and an account menu. Most cards share the CustomTheme card shape, a white
 * container, dark content color and standard elevation. Selection is never stored here: callers
 * pass booleans such as selected or highlighted, and the cards show them as a 2dp colored border
 * or a filled circle. Taps go out through callbacks. The only local state is a remembered flag in
 * each of the two order cards. Several cards delegate their inner layout to separate Content
 * composables, which receive the arguments by position.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * Each preview renders one card's sample Content composable inside DbmTheme, so the card can be
 * viewed in the IDE without running the app.
 */
@Preview @Composable fun PreviewDbmStampCard() = DbmTheme { PreviewDbmStampCardContent() }
@Preview @Composable fun PreviewDbmProductCard() = DbmTheme { PreviewDbmProductCardContent() }
@Preview @Composable fun PreviewDbmRecipientCard() = DbmTheme { PreviewDbmRecipientCardContent() }
@Preview @Composable fun PreviewDbmTextOrderCard() = DbmTheme { PreviewDbmTextOrderCardContent() }
@Preview @Composable fun PreviewDbmImageOrderCard() = DbmTheme { PreviewDbmImageOrderCardContent() }
@Preview @Composable fun PreviewDbmBackgroundSelectionCard() = DbmTheme { PreviewDbmBackgroundSelectionCardContent() }
@Preview @Composable fun PreviewDbmAccountSelectionsCard() = DbmTheme { PreviewDbmAccountSelectionsCardContent() }
@Preview @Composable fun PreviewDbmShippingAddressCard() = DbmTheme { PreviewDbmShippingAddressCardContent() }
@Preview @Composable fun PreviewDbmBillingAddressCard() = DbmTheme { PreviewDbmBillingAddressCardContent() }

/**
 * Always square, because of aspectRatio(1f) on the card. The content lambda of Card is a
 * ColumnScope, so the image Box and the label stack vertically. The border is always 2dp wide and
 * only its color changes between yellow and transparent, so toggling highlighted does not resize
 * or shift the card.
 */
@Composable
fun DbmStampCard(
    modifier: Modifier = Modifier,
    stampImage: String,
    text: String,
    highlighted: Boolean,
    onClick: () -> Unit = {}
) {
    Card(
        onClick = {onClick()},
        modifier = modifier
            .aspectRatio(1f),
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
        border = BorderStroke(
            width = 2.dp,
            color = if (highlighted) CustomTheme.colors.yellow else CustomTheme.colors.transparent
        ),
    ) {
        // The horizontal padding is 30dp on each side, so the image is 60dp narrower than the
        // card. For example, a 160dp card leaves the image 100dp wide.
        Box(modifier = Modifier
            .padding(start = 30.dp, end = 30.dp, top = 12.dp, bottom = 8.dp)) {
            // The ratio is width over height. With the 100dp width from the example above, the
            // height is 100 / 1.3053 ≈ 76.6dp.
            DbmAsyncImage(
                modifier = Modifier
                    .aspectRatio(1.3053f),
                url = stampImage,
                // Without an image the edit pen is shown instead
                placeholder = if (stampImage.isEmpty()) R.drawable.dbm_ic_edit_pen else null
            )
        }
        // The label uses the smaller mediumBold style when highlighted and bigBold otherwise. It
        // spans the full width so that TextAlign.Center centers it on the card.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            style = if (highlighted) CustomTheme.typography.mediumBold else CustomTheme.typography.bigBold,
            text = text
        )
    }
}

/**
 * Unlike the stamp and address cards, this card draws no selection border of its own. The selected
 * flag is only forwarded to the content composable, together with the icon URL and the texts.
 */
@Composable
fun DbmProductCard(
    modifier: Modifier = Modifier,
    iconUrl: String,
    name: String,
    description: String,
    startingPrice: String,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        onClick = { onClick() },
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
    ) {
        // Arguments are positional, and four of the last five are Strings. Reordering the
        // parameters of DbmProductCardContent would still compile while silently swapping name,
        // description and price.
        DbmProductCardContent(selected, iconUrl, name, description, startingPrice)
    }
}

/**
 * Shows one address with an optional round selection indicator and an edit button. The enabled
 * flag gates only the card tap and the indicator. The edit button stays active either way.
 */
@Composable
fun DbmAddressCard(
    modifier: Modifier = Modifier,
    address: String,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onEditClick: () -> Unit = {}
) {
    Card(
        onClick = { if (enabled) onClick() },
        modifier = modifier.fillMaxWidth(),
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = CustomTheme.elevation.standardElevation),
        border = BorderStroke(2.dp, color = if(selected) CustomTheme.colors.yellow else CustomTheme.colors.transparent)
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Disabled cards omit the indicator entirely, so the address text moves left to the
            // row's 16dp padding.
            if (enabled) {
                // Selection indicator
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(32.dp)
                        .border(
                            1.dp,
                            color = if (selected) CustomTheme.colors.yellow else CustomTheme.colors.lightGray,
                            shape = CircleShape
                        )
                        .padding(4.dp)
                        .clip(CircleShape)
                        .background(color = if (selected) CustomTheme.colors.yellow else CustomTheme.colors.transparent)
                ) {}
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = address,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = CustomTheme.typography.mediumStandard,
                )

                // The edit button is passed onEditClick directly, not through the enabled check,
                // so it fires even on a disabled card.
                DbmNoPaddingButton(
                    icon = ImageVector.vectorResource(R.drawable.dbm_ic_edit_pen),
                    text = stringResource(R.string.dbm_edit_address),
                    onClick = onEditClick
                )
            }
        }
    }
}

/**
 * Shows free text with a three-dots button that opens a dropdown menu holding one edit entry. The
 * menu's open flag lives in this composable. Each card instance has its own flag.
 */
@Composable
fun DbmTextOrderCard(
    modifier: Modifier = Modifier,
    text: String,
    onEditClick: () -> Unit = {},
) {
    // The flag survives recomposition because of remember. It is not saved across configuration
    // changes or process death, so an open menu comes back closed.
    val menuState = remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = CustomTheme.shapes.cardRadius,
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark
        )
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all width left after the button, so long text wraps
            // instead of pushing the button out of the card.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = CustomTheme.typography.mediumStandard
            )
            // Bottom alignment overrides the row's CenterVertically, so with multi-line text the
            // button sits level with the last line.
            DbmSmallIconButton(
                modifier = Modifier.align(Alignment.Bottom),
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_three_dots_horizontal),
                onClick = { menuState.value = !menuState.value }
            )
            // DropdownMenu positions its popup relative to its parent layout. This Box therefore
            // fixes the anchor at the bottom of the row, right after the button.
            Box(modifier = Modifier.align(Alignment.Bottom)) {
                DropdownMenu(
                    expanded = menuState.value,
                    onDismissRequest = { menuState.value = false },
                    modifier = Modifier.border(1.dp, CustomTheme.colors.lightGray, CustomTheme.shapes.cardRadius),
                ) {
                    // The MutableState object itself is passed, not its value, so the menu item
                    // can read or change the expanded flag.
                    DbmTextOrderCardMenuItem(onEditClick, menuState)
                }
            }
        }
    }
}

/**
 * Shows an order line with an optional image, name, postage, quantity and price. It owns a
 * remembered boolean state that starts false and is handed on to the content composable along with
 * onEditClick. The card itself never reads this state.
 */
@Composable
fun DbmImageOrderCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    name: String,
    postage: String,
    quantity: Int,
    price: String,
    onEditClick: () -> Unit = {},
) {
    val state = remember { mutableStateOf(false) }

    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
    ) {
        // Arguments are positional. imageUrl may be null, and name, postage and price are all
        // Strings, so their order must match DbmImageOrderCardContent exactly.
        DbmImageOrderCardContent(imageUrl, name, postage, quantity, price, state, onEditClick)
    }
}

/**
 * Unlike the other cards, this one uses the theme background color and zero elevation, so it sits
 * flat on the screen. The only cue for selection is the border.
 */
@Composable
fun DbmBackgroundSelectionCard(
    modifier: Modifier = Modifier,
    name: String,
    backgroundImageUrl: String,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.background,
            contentColor = CustomTheme.colors.textDark
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(2.dp, if(selected) MaterialTheme.colorScheme.primaryContainer else CustomTheme.colors.transparent)
    ) {
        // Padding is applied before the border, so the 1dp gray frame surrounds the image inside
        // the 16dp margin. The ratio is width over height, making the image portrait. For example,
        // a 264dp image width gives 264 / 0.7135135 ≈ 370dp of height.
        DbmAsyncImage(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .aspectRatio(0.7135135f)
                .border(1.dp, CustomTheme.colors.lightGray),
            url = backgroundImageUrl,
            placeholder = if (backgroundImageUrl.isEmpty()) R.drawable.dbm_background_18_example else null
        )

        Text(
            text = name,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            style = CustomTheme.typography.mediumBold
        )
    }
}

/**
 * A fixed menu of four rows, each built as icon, label and forward arrow, with 1dp divider lines
 * between the rows. Each row reports only its own callback and holds no state.
 */
@Composable
fun DbmAccountSelectionsCard(
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit = {},
    onShippingAddressClick: () -> Unit = {},
    onBillingAddressClick: () -> Unit = {},
    onOrderHistoryClick: () -> Unit = {}
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        )
    ) {
        // In each row, clickable comes before padding, so the touch area includes the 16dp
        // horizontal and 12dp vertical padding, not just the icon and text.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Personal Information Section
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { onSettingsClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_person_menu),
                    contentDescription = "Personal Information Icon",
                    modifier = Modifier.size(24.dp)
                )
                // weight(1f) lets the label take the free width, which pushes the arrow icon to
                // the right edge of the row.
                Text(
                    text = stringResource(R.string.dbm_personal_data),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = CustomTheme.typography.mediumBold
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward_small),
                    contentDescription = "Arrow Forward",
                    modifier = Modifier.size(24.dp)
                )
            }

            // A 1dp full-width Spacer with a background acts as the divider. There are three of
            // them, one between each pair of the four rows.
            Spacer(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(CustomTheme.colors.lightGray))

            // The delivery address row repeats the layout of the row above and calls
            // onShippingAddressClick.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { onShippingAddressClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_location),
                    contentDescription = "Delivery Address Icon",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.dbm_my_delivery_address),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = CustomTheme.typography.mediumBold
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward_small),
                    contentDescription = "Arrow Forward",
                    modifier = Modifier.size(24.dp)
                )
            }

            Spacer(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(CustomTheme.colors.lightGray))

            // Billing Address Section
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { onBillingAddressClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_billing),
                    contentDescription = "Billing Address Icon",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.dbm_my_billing_address),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = CustomTheme.typography.mediumBold
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward_small),
                    contentDescription = "Arrow Forward",
                    modifier = Modifier.size(24.dp)
                )
            }

            Spacer(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(CustomTheme.colors.lightGray))

            // My Orders Section
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { onOrderHistoryClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_lkw),
                    contentDescription = "My Orders Icon",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.dbm_my_orders),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = CustomTheme.typography.mediumBold
                )
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_arrow_forward_small),
                    contentDescription = "Arrow Forward",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

/**
 * Shows a single address with a 1dp light-gray outline instead of a selection border. A tap
 * anywhere on the card goes to onClick.
 */
@Composable
fun DbmShippingAddressCard(
    modifier: Modifier = Modifier,
    address: String,
    onClick: () -> Unit = {},
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = { onClick() },
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
        border = BorderStroke(1.dp, CustomTheme.colors.lightGray)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = address,
                modifier = Modifier.padding(bottom = 16.dp),
                style = CustomTheme.typography.mediumStandard
            )

            DbmNoPaddingButton(
                icon = ImageVector.vectorResource(R.drawable.dbm_ic_edit_pen),
                text = stringResource(R.string.dbm_change_address)
            )
        }
    }
}

/**
 * The card's own onClick is an empty lambda. Interaction is left to the content composable, which
 * receives checked, starting true by default, and onCheckedChange.
 */
@Composable
fun DbmBillingAddressCard(
    modifier: Modifier = Modifier,
    address: String,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = {},
        shape = CustomTheme.shapes.cardRadius,
        colors = CardDefaults.cardColors(
            containerColor = CustomTheme.colors.white,
            contentColor = CustomTheme.colors.textDark,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = CustomTheme.elevation.standardElevation,
        ),
        border = BorderStroke(1.dp, CustomTheme.colors.lightGray)
    ) {
        // Note the argument order: the flag and its callback come first and the address last. This
        // order must match the parameters of DbmBillingAddressCardContent.
        DbmBillingAddressCardContent(checked, onCheckedChange, address)
    }
}
