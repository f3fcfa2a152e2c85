/*
 * Maps an Order to its loadable value unchanged; any input that is not an Order throws at the
 * cast.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.Order

class LoadableFunction: Function<Any?, Any?> {
    override fun apply(o: Any?): Any? {
        return ((o as Order).loadable)
    }
}
