package de.landavik.app.arch.domain.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.SupportRequestSuccess

interface SupportRepository {
    /** Files a support request; as a logged-in user ([userLoggedIn]) the backend takes the session's email. */
    suspend fun sendSupportRequest(
        userLoggedIn: Boolean,
        requestType: String?,
        requestMessage: String?,
        requestDevice: String?,
        requestOsVersion: String?,
        optionalJobId: String?,
        optionalEmail: String?
    ): Either<Failure, SupportRequestSuccess>
}
