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
 * color is shared by every call. The first row drawn gets the constructor value, and each call
 * then moves it on, so the shading follows call order rather than index.
 */
internal class NutritionItemContent(private val items: List<ProductAddonFoodInformation.Nutrition>, private var color: Color) : @Composable LazyItemScope.(@ParameterName(name = "index") Int) -> Unit {
  @Composable
  override operator fun invoke(it: LazyItemScope, index: Int) {
    val item = items[index]

    // SpaceBetween puts the name at the start edge and the value at the end edge.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .background(color),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
      MPCBasicText(text = item.name, style = Style.SMALL)
      MPCBasicText(text = item.value, style = Style.SMALL)
    }
    // Alternate the row background for the next item
    color = if (color == CustomTheme.colors.lightGray) CustomTheme.colors.white else CustomTheme.colors.lightGray
  }
}
