/*
 * Draws a full-width white bottom bar with a 1dp light-gray divider and optional caller content in
 * the same Box.
 */
package de.landavik.app.ui.common.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.ui.base.compose.theme.CustomTheme

@Composable
fun BottomButton(
    content: (@Composable () -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CustomTheme.colors.white)
    ) {
        Divider(
            thickness = 1.dp,
            color = CustomTheme.colors.lightGray
        )
        // Box stacks its children, so content overlaps the divider rather than sitting below it,
        // and null content leaves just the bar and divider.
        content?.invoke()
    }
}
