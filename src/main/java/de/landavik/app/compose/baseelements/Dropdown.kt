/*
 * Shows a rounded selector with the chosen string and an optional icon, and opens a menu of all
 * items when tapped. MPCBasicDropdownBox keeps the open flag and the selected index in remembered
 * local state and passes them to MPCBasicDropdownMenu. That menu lists every item and reports a
 * pick back as the item and its index, then asks to close. When iconList is not empty, it is read
 * with the same positions as itemList, so it must be at least as long.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import de.landavik.app.compose.theme.CustomTheme
import ir.kaaveh.sdpcompose.sdp

@Composable
fun MPCBasicDropdownBox(
    modifier: Modifier = Modifier,
    selectedItemIndex: Int,
    itemList: List<String>,
    iconList: List<Any> = listOf(),
    onClick: (String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // The remember call has no key, so selectedItemIndex is read only on first composition; after
    // that, only picks made in the menu change the selection.
    var selectedIndex by remember { mutableStateOf(selectedItemIndex) }

    Box(
        modifier = modifier
            .clickable { expanded = true }
            .background(MaterialTheme.colorScheme.background, MaterialTheme.shapes.small),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 5.sdp, vertical = 10.sdp)
                .fillMaxWidth(1f)
                .height(30.sdp)
                .background(CustomTheme.colors.lightGray, RoundedCornerShape(50)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(Modifier.width(5.sdp))
            if (iconList.isNotEmpty()) {
                // The selected icon is read at the same position as the selected text, so an
                // iconList shorter than the selected index throws here.
                MPCLoadIcon(icon = iconList[selectedIndex])
                Spacer(Modifier.width(3.sdp))
            }

            // An empty itemList shows empty text; otherwise selectedIndex must be in range, for
            // example index 3 with three items throws.
            MPCBasicText(text = if (itemList.isNotEmpty()) itemList[selectedIndex] else "")
            // The weighted spacer takes up the leftover width, pushing the arrow icon to the right
            // end of the row.
            Spacer(Modifier.weight(1f))
            MPCLoadIcon(
                modifier = Modifier.size(24.sdp),
                icon = Icons.Filled.ArrowDropDown,
                tint = LocalContentColor.current.copy(alpha = 0.30f)
            )

        }
        // The menu sits inside the clickable Box, so it appears anchored to it; its close callback
        // is the only thing that resets expanded to false.
        MPCBasicDropdownMenu(
            Modifier.fillMaxWidth(),
            expanded,
            itemList,
            iconList,
            onCloseClick = {
                expanded = false
            },
            onClick = { item, index ->
                selectedIndex = index
                onClick(item)
            })
    }
}






@Composable
fun MPCBasicDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    itemList: List<String>,
    iconList: List<Any> = listOf(),
    onCloseClick: () -> Unit,
    onClick: (String, Int) -> Unit
) {
    // The caller's modifier is chained after the built-in background and padding, so it is applied
    // on top of them.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onCloseClick() },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 5.sdp)
            .then(modifier),
    ) {
        // The index passed to onClick is also used to pick the leading icon, keeping text and icon
        // in step.
        itemList.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = {
                    Spacer(Modifier.width(5.sdp))
                    MPCBasicText(text = item)
                },
                onClick = {
                    onClick(item, index)
                    onCloseClick()
                },
                Modifier.height(25.sdp), leadingIcon = {
                    if (iconList.isNotEmpty()) {
                        Spacer(Modifier.width(5.sdp))
                        MPCLoadIcon(icon = iconList[index])
                        Spacer(Modifier.width(3.sdp))
                    }
                },
                contentPadding = PaddingValues(0.sdp),
            )
        }
    }
}
