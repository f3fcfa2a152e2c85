/*
 * Gives an Order's storeId as text, or an empty string when the id is zero or negative.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.Order

class StoreIdFunction: Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        return ((o as Order).storeId).let { it.takeIf{it > 0}?.toString() ?: "" }
    }
}
