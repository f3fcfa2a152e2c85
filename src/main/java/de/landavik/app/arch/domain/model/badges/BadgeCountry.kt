package de.landavik.app.arch.domain.model.badges

/** A country a card was sent to, shown with its flag in a badge category. */
data class BadgeCountry(
    val iso: String,
    val localizedName: String,
    val flagAssetUrl: String,
)
