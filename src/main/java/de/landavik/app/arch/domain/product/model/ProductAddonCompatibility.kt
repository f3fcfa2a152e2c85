package de.landavik.app.arch.domain.product.model

/**
 * Represents a product add-on compatibility.
 *
 * @property resolveOptionCode The product option code being resolved
 * @property localizedUserMessage The localized compatibility message
 */
data class ProductAddonCompatibility(
    val resolveOptionCode: String,
    val localizedUserMessage: String,
)
