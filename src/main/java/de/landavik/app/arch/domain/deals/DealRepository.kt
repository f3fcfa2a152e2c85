package de.landavik.app.arch.domain.deals

import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

/**
 * The weekly deal (`mobile/weekly_deal.php`).
 */
interface DealRepository {
    suspend fun getWeeklyDeal(action: String?, leanplumParam: String?): Either<Failure, DealModel>

    /**
     * Checkout asks with the login state; the backend reads the user from the session, so it only
     * picks the call.
     */
    suspend fun getWeeklyDeal(loggedIn: Boolean, action: String?, leanplumParam: String?): Either<Failure, DealModel> =
        getWeeklyDeal(action, leanplumParam)

    suspend fun unlockWeeklyDeal()
}
