package de.landavik.app.features.addressbook.countrypicker

/** A country by its ISO 3166 code and its name in the device language. */
data class CountryData(val iso: String, val name: String)
