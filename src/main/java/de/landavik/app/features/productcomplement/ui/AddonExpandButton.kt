/*
 * Draws a full-width button that shows or hides the extra add-ons by flipping a Boolean
 * MutableState the caller owns. Because the state is shared, one click recomposes every reader of
 * the flag, including this button's own label. Each click is also reported to Braze.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton

internal class AddonExpandButton(
    private val addonsExpanded: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The label shows the action a click will take, so "show less" appears while the list is
        // expanded.
        val buttonTextId =
            if (addonsExpanded.value) {
                R.string.label_show_less
            } else {
                R.string.label_show_more
            }
        // In onClick the flag is flipped before the Braze call, so Braze gets the new state: true
        // right after expanding, false right after collapsing.
        MPCBasicButton(
            modifier = Modifier.padding(16.dp),
            color = ButtonColor.WHITEWFRAME,
            size = ButtonSize.FULL,
            text = stringResource(buttonTextId),
            onClick = {
                addonsExpanded.value = !addonsExpanded.value
                Braze.clickedShowAllExtras(addonsExpanded.value)
            },
        )
    }
}
