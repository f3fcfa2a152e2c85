/*
 * Renders a white restore-purchase text label in a top app bar row and runs the given
 * restorePurchases callback when it is clicked.
 */
package de.landavik.app.features.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.theme.CustomTheme

/**
 * Composable to display restore action (text button) in the top app bar.
 */
internal class TopAppBarRestoreAction(
    private val restorePurchases: () -> Unit
) {

    @Composable
    fun RowScope.Content() {
        MPCBasicText(
            text = stringResource(id = R.string.label_restore_purchase),
            modifier = Modifier.clickable(onClick = remember(restorePurchases) { { restorePurchases() } }),
            color = CustomTheme.colors.white
        )
    }
}
