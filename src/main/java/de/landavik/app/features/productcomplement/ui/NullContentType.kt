/*
 * A content-type function that ignores its argument and always returns null.
 */
package de.landavik.app.features.productcomplement.ui

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
