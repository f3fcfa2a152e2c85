package de.landavik.app.features.order.checkout.activity

/**
 * Function that returns null for every item.
 */
class NullItemKey : (Any?) -> Any? {
    /**
     * A null key makes the lazy list use position-based keys.
     */
    override fun invoke(item: Any?) = null
}
