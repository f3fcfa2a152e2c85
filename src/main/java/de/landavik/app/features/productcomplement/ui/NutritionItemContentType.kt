/*
 * Maps a list index to a content type by passing the nutrition item at that index to the supplied
 * contentType function; index must be within items.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation

internal class NutritionItemContentType(
  private val contentType: (item: ProductAddonFoodInformation.Nutrition) -> Any?,
  private val items: List<ProductAddonFoodInformation.Nutrition>,
) : Function1<@ParameterName(name = "index") Int, Any?> {
  override operator fun invoke(index: Int): Any? = contentType(items[index])
}
