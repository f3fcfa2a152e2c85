package de.landavik.app.features.productcomplement.ui

/**
 * Default content type of the envelope list items: every item gets the null type.
 * */
internal object EnvelopeItemNoType : (Any?) -> Any? {
    /**
     * Null for every item puts all rows in one shared content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
