package de.landavik.app.arch.domain.cashback

import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

interface CashbackRepository {
    /** The user's cashback from the last paid order (none for a guest: [userLoggedIn] false). */
    suspend fun getCashback(userLoggedIn: Boolean): Either<Failure, Cashback?>
}
