package de.landavik.app.arch.domain.discount

import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

/** Promo codes and weekly deals of an uploaded order. */
interface DiscountRepository {
    /** The discount [code] gives the order [jobId]; a refused code is a Failure.Api with the backend's texts. */
    suspend fun checkPromoCode(loggedIn: Boolean, jobId: String, code: String): Either<Failure, Discount>

    /** The weekly deal's discount on the order [jobId]; a Failure when the deal does not apply. */
    suspend fun checkWeeklyDeal(loggedIn: Boolean, jobId: String): Either<Failure, Discount>
}
