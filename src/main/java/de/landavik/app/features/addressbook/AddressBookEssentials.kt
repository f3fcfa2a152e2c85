package de.landavik.app.features.addressbook

import de.landavik.app.model.RecipientData

/**
 * Address texts of a recipient for the address book, the preview and the order details.
 */
object AddressBookEssentials {

    private fun RecipientData.lines(withName: Boolean): List<String> = listOfNotNull(
        recipientName.takeIf { withName },
        companyName.takeIf { withName || recipientName.isBlank() },
        addressLine1,
        addressLine2,
        "$zip $city".trim(),
        state,
        country,
    ).filter { it.isNotBlank() }

    /** One line per address part; withName adds the name (the company shows when there is no name). */
    @JvmStatic
    fun getAddressText(recipient: RecipientData, withName: Boolean): String = recipient.lines(withName).joinToString("\n")

    /** The address on one line, e.g. "Erika Muster, Hauptstr. 1, 10115 Berlin". */
    @JvmStatic
    fun getSimpleAddressText(recipient: RecipientData, withName: Boolean): String = listOfNotNull(
        recipient.recipientName.takeIf { withName },
        recipient.addressLine1,
        "${recipient.zip} ${recipient.city}".trim(),
    ).filter { it.isNotBlank() }.joinToString(", ")

    @JvmStatic
    fun getAddressAndNameText(recipient: RecipientData): String = getAddressText(recipient, true)
}
