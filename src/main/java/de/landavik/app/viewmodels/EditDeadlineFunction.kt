/*
 * Takes the editDeadlineTimestamp from an Order's status; input that is not an Order throws at the
 * cast.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.Order

class EditDeadlineFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as Order).status.editDeadlineTimestamp
}
