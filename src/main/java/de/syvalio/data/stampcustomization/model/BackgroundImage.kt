/*
 * Holds a background image's id, localized name and its image URLs.
 */
package de.syvalio.data.stampcustomization.model

data class BackgroundImage(
    val id: Int,
    val localizedName: String,
    val wideStampsImageUrl: String,
    val imageUrl: String,
    val previewImageUrl: String
)
