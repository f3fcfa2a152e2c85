/*
 * Pairs a design id with an orientation; toOrder stores the id as cardType.
 */
package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.calendar.CalendarOrientation

data class CalendarOrder(val designId: String, val orientation: CalendarOrientation)
