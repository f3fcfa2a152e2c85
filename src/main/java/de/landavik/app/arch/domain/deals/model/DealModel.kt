package de.landavik.app.arch.domain.deals.model

/**
 * The weekly deal: its time span (epoch seconds), discount, product and state, and the
 * backgrounds for the locked, unlocked and used state.
 */
data class DealModel(
    val userDealID: Long,
    val dealStart: Long,
    val dealEnd: Long,
    val dealPercentage: Int,
    val dealProduct: String,
    val dealIsUnlocked: Boolean,
    val dealIsBought: Boolean,
    val bgLocked: String,
    val bgUsed: String,
    val bgUnlocked: String,
) {
    val isRunning: Boolean get() = dealEnd > System.currentTimeMillis() / 1000
}
