/*
 * Shows the gifts group's title and description as two HTML text blocks stacked in a column, each
 * indented from the left. When gifts is null, orEmpty turns both texts into empty strings. The
 * column still draws, only with blank text.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavik.app.arch.domain.product.model.ProductGroups
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.elements.MPCBasicText

internal class GiftsSection(
    private val addonGroups: ProductGroups,
) {
    @Composable
    fun LazyItemScope.Content() {
        val groups = addonGroups
        Column {
            MPCBasicText(
                modifier = Modifier.padding(start = 16.dp),
                text = groups.gifts?.localizedName.orEmpty(),
                style = Style.TITLE,
                isHtml = true
            )
            // The description gets extra top and bottom padding, which sets it apart from the
            // title above and from whatever list item comes next.
            MPCBasicText(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                text = groups.gifts?.localizedDescription.orEmpty(),
                style = Style.STANDARD,
                isHtml = true
            )
        }
    }
}
