package de.landavik.app.arch.domain.deals

import de.landavik.app.arch.domain.deals.model.DealBadgeModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

/**
 * The gift/promotion badge shown on the main screen (`mobile/product_prices.php`).
 */
interface DealBadgeRepository {
    suspend fun getDealBadge(type: String, abParameter: String): Either<Failure, DealBadgeModel>
}
