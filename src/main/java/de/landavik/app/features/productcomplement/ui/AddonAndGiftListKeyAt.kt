package de.landavik.app.features.productcomplement.ui

// Maps a list index to the key of the item at that position.
class AddonAndGiftListKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
