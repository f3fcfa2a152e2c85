package de.landavik.app.addressbook.model

import de.landavik.app.model.RecipientData

/**
 * A contact row of the legacy address book; currentlyActive marks it as a recipient of the card.
 */
class ContactWrapper(val recipientData: RecipientData, var isCurrentlyActive: Boolean)
