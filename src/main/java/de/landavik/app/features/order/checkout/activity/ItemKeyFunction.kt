package de.landavik.app.features.order.checkout.activity

/**
 * Function to provide keys for lazy list items.
 */
class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // An index outside items throws; keys must be unique.
        return key(items[index])
    }
}
