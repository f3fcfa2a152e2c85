/*
 * Draws a Material 3 switch in the custom theme's green, white and gray colors, shrunk to 80
 * percent. It also drops the enforced minimum touch size, and a preview shows it checked. The
 * caller owns the checked state: the switch only reports taps through onCheckedChange and redraws
 * when checked changes.
 */
package de.landavik.app.ui.base.compose.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview

import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MPCBaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    // Turning enforcement off keeps the switch from being padded out to the minimum interactive
    // size, so it stays compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // scale(0.8f) shrinks only the drawn switch; it still takes its full unscaled layout
        // space.
        Switch(
            modifier = modifier.scale(0.8f),
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = CustomTheme.colors.white,
                checkedTrackColor = CustomTheme.colors.green,
                checkedBorderColor = CustomTheme.colors.green,
                uncheckedThumbColor = CustomTheme.colors.betweenGray,
                uncheckedTrackColor = CustomTheme.colors.white,
                uncheckedBorderColor = CustomTheme.colors.betweenGray,
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMPCBaseSwitch() {
    MPCTheme {
        Column {
            // The empty lambda ignores taps, so the preview always stays checked.
            MPCBaseSwitch(checked = true) {}
        }
    }
}
