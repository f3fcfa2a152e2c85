/*
 * Draws one full-width row of a nutrition list for a given index, with the entry's name at one
 * edge and its value at the other. The class implements the lazy-list item-content function type,
 * so an instance can be passed wherever a per-index composable is expected. index must lie within
 * items, or the lookup throws IndexOutOfBoundsException.
 */
package de.landavik.app.features.productcomplement.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.CustomTheme

/**
 * color shades the even-indexed rows and odd-indexed rows get the alternate colour, so the
 * shading follows the index rather than call order.
 */
internal class NutritionItemContent(private val items: List<ProductAddonFoodInformation.Nutrition>, private var color: Color) : @Composable LazyItemScope.(@ParameterName(name = "index") Int) -> Unit {
  @Composable
  override operator fun invoke(it: LazyItemScope, index: Int) {
    // Odd rows take whichever of white and lightGray is not color: with color lightGray, rows 0,
    // 1, 2 are lightGray, white, lightGray; with any other color, e.g. white, they are white,
    // lightGray, white.
    val item = items[index]
    // Alternate the row background by index
    val rowColor = if (index % 2 == 0) color else if (color == CustomTheme.colors.lightGray) CustomTheme.colors.white else CustomTheme.colors.lightGray

    Row(
        modifier =
            Modifier.fillMaxWidth()
                .background(rowColor),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
      // SpaceBetween places the name at the start and the value at the end.
      MPCBasicText(text = item.name, style = Style.SMALL)
      MPCBasicText(text = item.value, style = Style.SMALL)
    }
  }
}
