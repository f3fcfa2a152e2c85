/*
 * Asks CashbackApi for the cashback on Dispatchers.IO and maps the reply to a Cashback or a
 * Failure. Only HttpException and IOException are caught; any other exception reaches the caller.
 */
package de.landavik.app.arch.data.cashback

import de.landavik.app.arch.domain.cashback.CashbackRepository
import de.landavik.app.arch.domain.cashback.model.Cashback
import de.landavik.app.arch.domain.cashback.model.CashbackStatus
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** Reads the cashback earned with the last paid order from mobile/cashback.php. */
class CashbackRepositoryImpl(private val cashbackApi: CashbackApi) : CashbackRepository {

    override suspend fun getCashback(loggedIn: Boolean): Either<Failure, Cashback> = withContext(Dispatchers.IO) {
        try {
            val response = cashbackApi.getCashback()
            // Only an explicit false is a refusal; a missing flag counts as success.
            if (response.apiSuccess == false) {
                Either.Left(Failure.Api(response.localizedErrorTitle.orEmpty(), response.localizedErrorMessage.orEmpty()))
            } else {
                // Matched case-insensitively: "Pending" gives PENDING, while "none", an empty
                // status or any unknown text gives NONE.
                val status = when (response.status.lowercase()) {
                    "applied" -> CashbackStatus.APPLIED
                    "pending" -> CashbackStatus.PENDING
                    else -> CashbackStatus.NONE
                }
                // The amount goes on as the raw string, "0" when the reply has none.
                Either.Right(Cashback(response.amount, status))
            }
        } catch (e: HttpException) {
            // Non-2xx answers land here, other I/O errors in the next branch.
            Either.Left(Failure.Server(e))
        } catch (e: IOException) {
            Either.Left(Failure.Network)
        }
    }
}
