/*
 * Shows a Material 3 switch whose state belongs entirely to the caller: it displays checked and
 * reports each toggle through onCheckedChange, without storing anything itself. Its colors come
 * from CustomTheme, so it must be composed inside that theme.
 */
package de.landavik.app.compose.baseelements

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import de.landavik.app.compose.theme.CustomTheme

@Composable
fun MPCBaseSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.scale(0.8f),
        colors = SwitchDefaults.colors(
            checkedThumbColor = CustomTheme.colors.greenPressed,
            checkedTrackColor = CustomTheme.colors.white,
            checkedBorderColor = CustomTheme.colors.greenPressed,
            uncheckedThumbColor = CustomTheme.colors.betweenGray,
            uncheckedTrackColor = CustomTheme.colors.white,
            uncheckedBorderColor = CustomTheme.colors.betweenGray
        )
    )
}
