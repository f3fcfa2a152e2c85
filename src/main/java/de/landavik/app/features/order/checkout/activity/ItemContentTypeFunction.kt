package de.landavik.app.features.order.checkout.activity

/**
 * Function to provide content types for lazy list items.
 */
class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Rows with equal content types can reuse compositions; index must exist.
        return contentType(items[index])
    }
}
