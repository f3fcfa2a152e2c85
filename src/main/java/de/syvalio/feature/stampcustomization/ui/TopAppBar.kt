/*
 * Draws a Material 3 top app bar for stamp customization: a navigation icon on the left, and on
 * the right an optional preview icon, a tappable postage selector showing the selected amount, and
 * a three-dot menu. Two remembered Boolean states, local to the actions slot, open and close the
 * postage menu and the dot menu. Choosing an entry reports it to the caller through a callback and
 * then closes that menu. The bar keeps no selection of its own: the caller supplies
 * selectedPostage and the list, and must update selectedPostage after onPostageClick for the label
 * and checkmark to change.
 */
package de.syvalio.feature.stampcustomization.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.syvalio.data.postage.model.Postage
import de.syvalio.visual.components.R
import de.syvalio.visual.components.helpers.currencyString
import de.syvalio.visual.components.theming.CustomTheme
import de.syvalio.visual.components.theming.DbmTheme

/**
 * With an empty list and a null selection, the selector label shows "-" and the postage menu opens
 * with no rows.
 */
@Preview
@Composable
fun PreviewDbmStampCustomizationTopAppBar() {
    DbmTheme {
        DbmStampCustomizationTopAppBar(
            naviIcon = ImageVector.vectorResource(de.landavik.app.R.drawable.dbm_ic_back_arrow),
            postageList = emptyList(),
            selectedPostage = null,
        )
    }
}

/**
 * Stateless apart from menu visibility, so every click is forwarded through the lambdas, which
 * default to no-ops. onPostageClick receives the position in postageList rather than the Postage
 * itself, so the caller must look it up in the same list it passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DbmStampCustomizationTopAppBar(
    modifier: Modifier = Modifier,
    naviIcon: ImageVector,
    showPreview: Boolean = true,
    showAccountItem: Boolean = false,
    selectedPostage: Postage?,
    postageList: List<Postage>,
    onNaviClick: () -> Unit = {},
    onPreviewClick: () -> Unit = {},
    onPostageClick: (Int) -> Unit = {},
    onShuffleClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
) {
    // The title slot is left empty, and all interactive content sits in the actions slot.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            Icon(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onNaviClick),
                imageVector = naviIcon,
                contentDescription = "Top App Bar Navi Icon",
                tint = CustomTheme.colors.textDark,
            )
        },
        actions = {
            val dotMenuState = remember { mutableStateOf(false) }
            val postageMenuState = remember { mutableStateOf(false) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The preview icon is shown by default and can be hidden only by passing
                // showPreview = false.
                if (showPreview) {
                    Icon(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onPreviewClick),
                        imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_preview),
                        contentDescription = "Top App Bar Preview Icon",
                        tint = CustomTheme.colors.textDark,
                    )
                }
                // Tapping anywhere on the amount text or the arrow flips the postage menu state
                // rather than only setting it to true.
                Row(modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable { postageMenuState.value = !postageMenuState.value },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back to "-" when no postage is selected or its amount is null.
                    // Otherwise the amount is formatted with currencyString.
                    Text(
                        text = selectedPostage?.amount?.currencyString() ?: "-",
                        style = CustomTheme.typography.mediumBold
                    )
                    // The arrow has no size modifier, unlike the 32.dp round icons beside it, so
                    // it keeps the Icon's default size.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_dropdown),
                        contentDescription = "Postage Dropdown Item",
                        tint = CustomTheme.colors.textDark,
                    )
                }
                // The dot icon toggles dotMenuState in the same way the selector toggles
                // postageMenuState. The two states are independent, so nothing here closes one
                // menu when the other opens.
                Icon(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable { dotMenuState.value = !dotMenuState.value },
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_three_dots_vertical),
                    contentDescription = "Top App Bar Dot Menu Icon",
                    tint = CustomTheme.colors.textDark,
                )
                // Both menus are children of the outer Row rather than of the selector or the dot
                // icon, so they are placed against the whole actions Row. IntrinsicSize.Max makes
                // each menu as wide as its widest item.
                DropdownMenu(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    expanded = postageMenuState.value,
                    onDismissRequest = { postageMenuState.value = false },
                ) {
                    // A row is marked selected by equality (==) with selectedPostage. A divider
                    // follows every row except the last: with three postages, lastIndex is 2, so
                    // dividers appear after rows 0 and 1. The callback runs before the menu is
                    // closed.
                    postageList.forEachIndexed { index, postage ->
                        PostageDropDownItem(
                            postage = postage,
                            isSelected = postage == selectedPostage,
                            showDivider = index < postageList.lastIndex,
                            onClick = {
                                onPostageClick(index)
                                postageMenuState.value = false
                            }
                        )
                    }
                }
                // Each entry in the dot menu calls its callback first and then sets dotMenuState
                // to false, so the menu closes after any choice.
                DropdownMenu(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    expanded = dotMenuState.value,
                    onDismissRequest = { dotMenuState.value = false },
                ) {
                    StampCustomizationTopAppBarDropDownDotMenuItem(
                        onClick = {
                            onShuffleClick()
                            dotMenuState.value = false
                        },
                        text = stringResource(de.landavik.app.R.string.dbm_shuffle),
                        icon = ImageVector.vectorResource(R.drawable.dbm_ic_shuffle),
                    )
                    StampCustomizationTopAppBarDropDownDotMenuItem(
                        onClick = {
                            onDeleteClick()
                            dotMenuState.value = false
                        },
                        text = stringResource(R.string.dbm_delete),
                        icon = ImageVector.vectorResource(R.drawable.dbm_ic_delete),
                    )
                    // The account entry appears only when showAccountItem is true, and it defaults
                    // to false.
                    if (showAccountItem) {
                        StampCustomizationTopAppBarDropDownDotMenuItem(
                            onClick = {
                                onAccountClick()
                                dotMenuState.value = false
                            },
                            text = stringResource(de.landavik.app.R.string.dbm_account),
                            icon = ImageVector.vectorResource(de.landavik.app.R.drawable.dbm_ic_account),
                        )
                    }
                }

            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = CustomTheme.colors.white,
            navigationIconContentColor = CustomTheme.colors.textDark,
            titleContentColor = CustomTheme.colors.textDark,
            actionIconContentColor = CustomTheme.colors.textDark
        )
    )
}

/**
 * Draws one postage row. A leading checkmark marks the selected postage, and an optional divider
 * is drawn below the row.
 */
@Composable
private fun PostageDropDownItem(
    postage: Postage,
    isSelected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    // Format pattern; the amount is filled in below
    val placeholderString = if (postage.isInternational) "%s " + stringResource(R.string.dbm_international) else "%s"
    // Uses the material (not material3) DropdownMenuItem with zero content padding, so the row's
    // own 16.dp paddings set the spacing. For an international postage the pattern is "%s "
    // followed by the international label, and format puts the formatted amount in place of %s,
    // giving "<amount> <label>". Otherwise the text is just the amount.
    DropdownMenuItem(
        onClick = onClick,
        contentPadding = PaddingValues(0.dp),
        content = {
            if (isSelected) {
                // The checkmark has no tint, so it uses the Icon's default content color instead
                // of textDark.
                Icon(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.dbm_ic_check),
                    contentDescription = "Postage selected Icon"
                )
            } else {
                // Takes the same padding and size as the checkmark, so amounts line up whether or
                // not a row is selected.
                Spacer(modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp))
            }
            Text(
                modifier = Modifier
                    .padding(end = 16.dp),
                text = placeholderString.format(postage.amount.currencyString()),
                style = CustomTheme.typography.bigBold
            )
        }
    )
    // The divider is emitted after the DropdownMenuItem rather than inside it, so it draws as a
    // separate line between rows in the menu's column.
    if (showDivider) Divider(
        thickness = 0.5.dp,
        color = CustomTheme.colors.lightGray
    )
}

/**
 * The weighted Spacer takes all leftover width in the full-width Row, pushing the icon to the
 * right edge while the text stays on the left.
 */
@Composable
private fun StampCustomizationTopAppBarDropDownDotMenuItemContent(
    text: String,
    icon: ImageVector,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.padding(end = 16.dp), style = CustomTheme.typography.mediumBold)
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = icon,
            contentDescription = "Dot Menu Item Icon"
        )
    }
}

/**
 * Wraps the content in the material DropdownMenuItem with its default content padding, unlike the
 * zero padding used for the postage rows. onClick defaults to a no-op, but every call in this file
 * passes one.
 */
@Composable
private fun StampCustomizationTopAppBarDropDownDotMenuItem(
    onClick: () -> Unit = {},
    text: String,
    icon: ImageVector,
) {
    DropdownMenuItem(
        onClick = onClick,
        content = {
            StampCustomizationTopAppBarDropDownDotMenuItemContent(text = text, icon = icon)
        }
    )
}
