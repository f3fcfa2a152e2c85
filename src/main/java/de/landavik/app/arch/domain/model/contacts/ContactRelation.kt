/*
 * Describes one relation type, with localized and legacy names.
 */
package de.landavik.app.arch.domain.model.contacts

data class ContactRelation(
    val id: Int,
    val localizedName: String,
    val iconUrl: String,
    val isLegacy: Boolean,
    val localizedLegacyName: String
) {
    /**
     * String form is the legacy name.
     */
    override fun toString(): String {
        return localizedLegacyName
    }
}
