package de.landavik.app.arch.domain.model.orders

import de.landavik.app.arch.domain.model.contacts.Address

/** The recipient of an order that has no address yet: an empty address at 0,0. */
fun createEmpty(): OrderRecipient = OrderRecipient(address = Address(), recipientLocation = Location(0.0, 0.0))
