package de.landavik.app.arch.domain.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The weekly deal: its time span (epoch seconds), discount, product and state, and the
 * backgrounds for the locked, unlocked and used state.
 */
@Parcelize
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
) : Parcelable {
    val isRunning: Boolean get() = dealEnd > System.currentTimeMillis() / 1000

    // Analytics reads the deal as the product it is for and its discount.
    val linkedProduct: String get() = dealProduct
    val discountPercentage: Int get() = dealPercentage
}
