package de.landavik.app.features.calendar.viewmodel

import java.math.BigDecimal

/**
 * One row of the calendar quantity screen: a recipient, the number of calendars for them and the
 * price of those calendars (without shipping).
 */
data class RecipientQuantityPrice(
    val recipientId: Long,
    val recipientName: String,
    val quantity: Int,
    val price: BigDecimal,
)
