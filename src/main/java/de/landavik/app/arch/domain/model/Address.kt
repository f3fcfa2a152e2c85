package de.landavik.app.arch.domain.model

/**
A data class representing an address.

@property name The name associated with the address.
@property companyName The company name associated with the address.
@property firstAddressLine The first line of the address.
@property secondAddressLine The second line of the address.
@property countryIso The ISO code of the country of the address.
@property country The country of the address.
@property zip The ZIP code of the address.
@property city The city of the address.
@property state The state of the address.
 */
data class Address(
    val name: String,
    val companyName: String,
    val firstAddressLine: String,
    val secondAddressLine: String,
    val countryIso: String,
    val country: String,
    val zip: String,
    val city: String,
    val state: String
) {
    /**
     * Whether the address is considered empty, meaning it lacks key information.
     */
    val isEmpty =
        name.isEmpty() && firstAddressLine.isEmpty() && countryIso.isEmpty() && country.isEmpty() && zip.isEmpty() && city.isEmpty()
}
