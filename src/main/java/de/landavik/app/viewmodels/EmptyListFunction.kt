/*
 * Gives true when the given list of order list items has no entries.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function

class EmptyListFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as List<OrderViewModel.OrderListItem>).isEmpty()
}
