/*
 * Key function that ignores its item and always returns null.
 */
package de.landavik.app.features.productcomplement.ui

internal object NutritionItemNullKey : Function1<@ParameterName(name = "item") Any?, Any?> {
  override operator fun invoke(item: Any?): Any? = null
}
