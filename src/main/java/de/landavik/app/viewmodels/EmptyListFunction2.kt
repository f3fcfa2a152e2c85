/*
 * Gives true for any empty list, whatever its element type; input that is not a list throws.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function

class EmptyListFunction2: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as List<*>).isEmpty()
}
