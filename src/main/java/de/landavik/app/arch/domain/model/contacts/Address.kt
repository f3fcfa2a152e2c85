package de.landavik.app.arch.domain.model.contacts

/**
 * A postal address of a contact or an order recipient.
 */
data class Address(
    var name: String = "",
    var companyName: String = "",
    var firstAddressLine: String = "",
    var secondAddressLine: String = "",
    var countryIso: String = "",
    var country: String = "",
    var zip: String = "",
    var city: String = "",
    var state: String = "",
) {
    /** The person's name, or the company's when no name is set. */
    val nameOrCompany: String get() = name.ifBlank { companyName }

    /** What a card needs to be delivered: a name or company, street, zip, city and country. */
    val isValid: Boolean
        get() = nameOrCompany.isNotBlank() && firstAddressLine.isNotBlank() && zip.isNotBlank() && city.isNotBlank() && countryIso.isNotBlank()

    fun isEmpty(): Boolean =
        name.isBlank() && companyName.isBlank() && firstAddressLine.isBlank() && zip.isBlank() && city.isBlank()
}
