/*
 * Shows the addons group's name as a title with its description below it, in a column arranged
 * from the top and aligned to the start edge, each text indented 16dp from the start.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style

internal class AddonAndGiftListTitles(
    private val addonGroups: ProductGroups
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MPCBasicText(
                text = addonGroups.addons?.localizedName.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                style = Style.TITLE,
            )

            MPCBasicText(
                text = addonGroups.addons?.localizedDescription.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                style = Style.STANDARD,
            )
        }
    }
}
