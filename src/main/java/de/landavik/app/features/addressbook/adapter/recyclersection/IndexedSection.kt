package de.landavik.app.features.addressbook.adapter.recyclersection

/** A section of the address book list with a title, listed in the letter index when enableIndex. */
interface IndexedSection {
    val sectionTitle: String
    val enableIndex: Boolean
}
