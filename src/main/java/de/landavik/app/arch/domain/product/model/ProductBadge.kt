/*
 * Describes a product badge by its names, two colors and a display style.
 */
package de.landavik.app.arch.domain.product.model

data class ProductBadge(
    val id: Int,
    val localizedName: String,
    val defaultName: String,
    val badgeColor: Color,
    val textColor: Color,
    val style: Style
) {
    /**
     * A color is either the fixed pink gradient or a hex string kept as given.
     */
    sealed interface Color {
        data object PinkGradient : Color
        class Hex(val hex: String) : Color
    }

    enum class Style {
        BADGE,
        SUB_CATEGORY
    }
}
