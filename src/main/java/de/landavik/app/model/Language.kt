/*
 * Pairs a language ISO code with its display name and icon resource.
 */
package de.landavik.app.model

data class Language(
    val iso: String,
    val localizedName: String,
    val iconResId: Int
)
