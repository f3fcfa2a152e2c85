/*
 * Draws a full-width framed button that flips the expanded state of the gift list, which is held
 * in a MutableState shared with the caller, and reports each click to Braze.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton

internal class AddonAndGiftListGiftsButton(
    private val giftsExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        MPCBasicButton(
            modifier = Modifier.padding(16.dp),
            color = ButtonColor.WHITEWFRAME,
            size = ButtonSize.FULL,
            text = if (giftsExpanded.value) {
                stringResource(R.string.label_show_less)
            } else {
                stringResource(R.string.label_show_more)
            },
            onClick = remember {
                {
                    giftsExpanded.value = !giftsExpanded.value
                    // Always passes false, whatever the new expanded state is.
                    Braze.clickedShowAllExtras(false)
                }
            }
        )
    }
}
