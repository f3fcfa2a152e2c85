/*
 * Builds a Compose dropdown whose box shows the selected item's text, an optional matching icon
 * and an arrow, and opens MPCBasicDropdownMenu when tapped. The box holds two pieces of local
 * state: whether the menu is open, and which index is selected. The menu lists every item and
 * reports the tapped item and its index. It then asks the box to close it through onCloseClick.
 * Icons are looked up by the same index as items, so a non-empty iconList is expected to line up
 * one-to-one with itemList.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.kaaveh.sdpcompose.sdp
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun MPCBasicDropdownBox(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    itemList: List<String>,
    iconList: List<Any> = emptyList(),
    onClick: (String) -> Unit
) {
    // Only a tap on the box sets this to true. Only the menu's onCloseClick sets it back to false,
    // which happens on dismiss or after an item is picked.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on selectedIndex and itemList, so a change to either resets the box to the caller's
    // selection.
    var selected by remember(selectedIndex, itemList) { mutableStateOf(selectedIndex) }

    Box(
        modifier = modifier
            .clickable {
                // Tapping while the menu is already open leaves it open.
                expanded = true
            }
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = MaterialTheme.shapes.small
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 5.sdp, vertical = 10.sdp)
                .fillMaxWidth()
                .height(30.sdp)
                .background(CustomTheme.colors.lightGray, RoundedCornerShape(50)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(5.sdp))
            if (iconList.isNotEmpty()) {
                // This reads the icon at the same index as the shown text. For example, with
                // selected 1 it shows iconList[1] beside itemList[1].
                MPCLoadIcon(icon = iconList[selected])
                Spacer(modifier = Modifier.width(3.sdp))
            }
            // An empty itemList shows blank text instead of indexing. Otherwise selected must be a
            // valid index.
            MPCBasicText(text = if (itemList.isNotEmpty()) itemList[selected] else "")
            // The weighted spacer takes up the leftover width, pushing the arrow to the right edge
            // of the pill.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow uses the current content colour at 30% alpha, so it reads as secondary to
            // the text.
            MPCLoadIcon(
                modifier = Modifier
                    .size(24.sdp),
                icon = Icons.Filled.ArrowDropDown,
                tint = LocalContentColor.current.copy(0.3f)
            )
        }
        // The local index is updated before the caller's onClick runs. The box therefore shows the
        // new item even if the caller never changes selectedIndex.
        MPCBasicDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            expanded = expanded,
            itemList = itemList,
            iconList = iconList,
            onCloseClick = { expanded = false },
            onClick = { item, index ->
                selected = index
                onClick(item)
            }
        )
    }
}

@Composable
fun MPCBasicDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    itemList: List<String>,
    iconList: List<Any> = emptyList(),
    onCloseClick: () -> Unit,
    onClick: (String, Int) -> Unit
) {
    // The caller's modifier is chained after the menu's background and padding, so it adds to that
    // styling.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onCloseClick,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 5.sdp)
            .then(modifier)
    ) {
        // A click first reports the item and its index, then closes the menu.
        itemList.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = {
                    Spacer(modifier = Modifier.width(5.sdp))
                    MPCBasicText(text = item)
                },
                onClick = {
                    onClick(item, index)
                    onCloseClick()
                },
                modifier = Modifier
                    .height(25.sdp),
                leadingIcon = {
                    if (iconList.isNotEmpty()) {
                        Spacer(modifier = Modifier.width(5.sdp))
                        // This uses the same index as the item text, so icon and label stay paired
                        // in each row.
                        MPCLoadIcon(icon = iconList[index])
                        Spacer(modifier = Modifier.width(3.sdp))
                    }
                },
                contentPadding = PaddingValues(0.sdp)
            )
        }
    }
}
