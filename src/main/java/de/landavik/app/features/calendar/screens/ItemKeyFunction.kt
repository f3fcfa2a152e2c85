package de.landavik.app.features.calendar.screens

/** Key for each row, computed from its index and item */
internal class ItemKeyFunction(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {

    /**
     * An index outside items throws, and Compose needs each returned key to be unique within the
     * list.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
