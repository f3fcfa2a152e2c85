/*
 * Returns the videoUrl from the first entry of an Order's data; if data is empty, the lookup
 * throws.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.Order

class VideoUrlFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = (o as Order).data[0].properties.videoUrl
}
