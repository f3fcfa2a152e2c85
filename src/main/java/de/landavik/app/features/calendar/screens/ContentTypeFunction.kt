package de.landavik.app.features.calendar.screens

/** Content type for each row; all rows share the null content type */
internal class ContentTypeFunction(
    private val items: List<Any>
) : Function1<Int, Any?> {

    /**
     * Indexing still throws for an out-of-range index, even though every row gets null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
