/*
 * Shows a dropdown menu entry labelled with the edit string. Clicking it runs the caller's edit
 * action and then hides the menu by writing false into the shared visibility state.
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
fun ColumnScope.DbmImageOrderCardMenuItem(
    onEditClick: () -> Unit,
    isMenuVisible: MutableState<Boolean>
) {
    DropdownMenuItem(
        modifier = Modifier.clip(CustomTheme.shapes.buttonRadius),
        enabled = true,
        onClick = remember(onEditClick) {
            {
                onEditClick()
                // Runs after onEditClick returns, so an exception thrown there leaves the menu
                // visible.
                isMenuVisible.value = false
            }
        }
    ) {
        Text(text = stringResource(R.string.dbm_edit))
    }
}
