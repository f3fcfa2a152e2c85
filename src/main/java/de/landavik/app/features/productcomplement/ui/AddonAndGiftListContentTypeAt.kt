package de.landavik.app.features.productcomplement.ui

// Maps a list index to the content type of the item at that position.
class AddonAndGiftListContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Uses the same bounds as items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
