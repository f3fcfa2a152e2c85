/*
 * Renders a billing-address row with a themed switch beside a heading, and shows the given address
 * under the heading only while the switch is on. The caller owns the checked state. Toggling
 * reports the new value through onCheckedChanged, and the row changes only once the caller passes
 * that value back in as checked.
 */
package de.syvalio.visual.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.syvalio.visual.components.R
import de.syvalio.visual.components.theming.CustomTheme

/**
 * Declared on ColumnScope, so it can only be called inside a Column, although the body uses no
 * ColumnScope member.
 */
@Composable
fun ColumnScope.DbmBillingAddressCardContent(
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    address: String
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (checked) Alignment.Top else Alignment.CenterVertically,
    ) {
        // The switch is stateless here: its position comes only from the checked parameter, so
        // tapping it without the caller updating that value leaves it unchanged.
        Switch(
            modifier = Modifier.padding(end = 16.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = CustomTheme.colors.white,
                checkedTrackColor = CustomTheme.colors.yellow,
                uncheckedThumbColor = CustomTheme.colors.white,
                uncheckedTrackColor = CustomTheme.colors.lightGray,
                uncheckedBorderColor = CustomTheme.colors.transparent,
            ),
            checked = checked,
            onCheckedChange = onCheckedChanged,
            thumbContent = {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize),
                )
            }
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.dbm_shipping_as_billing),
                modifier = Modifier.padding(),
                style = CustomTheme.typography.mediumBold,
            )
            // An empty address string still adds the 16 dp top padding, leaving a blank gap under
            // the heading.
            if (checked) {
                Text(
                    text = address,
                    color = CustomTheme.colors.textGray,
                    style = CustomTheme.typography.mediumStandard,
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    }
}
