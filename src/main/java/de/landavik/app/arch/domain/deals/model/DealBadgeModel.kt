package de.landavik.app.arch.domain.deals.model

/**
 * A promotion badge; an empty [promoId] means no promotion.
 */
data class DealBadgeModel(
    val promoId: String,
    val dialogTitle: String,
    val dialogText: String,
) {
    fun isValid(): Boolean = promoId.isNotEmpty()
}
