package de.landavik.app.arch.domain.checkout

import de.landavik.app.arch.domain.checkout.model.CheckoutDetails
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

interface CheckoutRepository {
    /** The checkout of the uploaded order [jobId]; as the logged-in user when [loggedIn]. */
    suspend fun getCheckoutDetails(loggedIn: Boolean, jobId: String): Either<Failure, CheckoutDetails>
}
