package de.landavik.app.arch.domain.cashback

import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

/** The cashback the user has collected (for a logged-out user the device's). */
interface CashbackRepository {
    suspend fun getCashback(loggedIn: Boolean): Either<Failure, Cashback>
}
