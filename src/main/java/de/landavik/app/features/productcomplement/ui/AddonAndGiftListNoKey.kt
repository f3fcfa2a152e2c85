package de.landavik.app.features.productcomplement.ui

// Default item mapping: yields no value for any item.
object AddonAndGiftListNoKey : (Any?) -> Nothing? {
    /**
     * Always returns null for every input, null included.
     */
    override fun invoke(item: Any?) = null
}
