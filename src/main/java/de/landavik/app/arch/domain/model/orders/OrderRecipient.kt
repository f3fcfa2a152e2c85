/*
 * Pairs an order recipient's postal address with its geographic location.
 */
package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.model.contacts.Address

data class OrderRecipient(
    val address: Address,
    val recipientLocation: Location,
)
