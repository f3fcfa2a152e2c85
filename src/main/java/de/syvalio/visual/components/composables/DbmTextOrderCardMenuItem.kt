/*
 * Builds the "edit order" entry of a card's dropdown menu: a click runs the caller's edit action,
 * then hides the menu through the shared visibility state.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

@Composable
internal fun ColumnScope.DbmTextOrderCardMenuItem(
    onEditClick: () -> Unit,
    isMenuVisible: MutableState<Boolean>
) {
    // The click lambda is remembered with onEditClick as its key, so it is rebuilt only when that
    // callback changes.
    DropdownMenuItem(
        onClick = remember(onEditClick) {
            {
                onEditClick()
                isMenuVisible.value = false
            }
        },
        modifier = Modifier.clip(CustomTheme.shapes.buttonRadius),
        content = { Text(stringResource(id = de.landavik.app.R.string.dbm_edit_order)) }
    )
}
