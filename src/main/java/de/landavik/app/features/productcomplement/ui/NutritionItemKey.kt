/*
 * Turns a list index into an item key by passing the nutrition item at that index to the supplied
 * key function.
 */
package de.landavik.app.features.productcomplement.ui

import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation

internal class NutritionItemKey(
  private val key: (item: ProductAddonFoodInformation.Nutrition) -> Any?,
  private val items: List<ProductAddonFoodInformation.Nutrition>,
) : Function1<@ParameterName(name = "index") Int, Any?> {
  override operator fun invoke(index: Int): Any? = key(items[index])
}
