/*
 * Asks DiscountApi whether a promo code or the weekly deal applies to an order and returns
 * Either<Failure, Discount>. Each check runs through request, which moves the call onto the IO
 * dispatcher and turns thrown errors into a Failure. The answer then goes through toDiscount,
 * which turns a refusal into Failure.Api and an acceptance into a Discount. Only the credentials
 * field depends on loggedIn.
 */
package de.landavik.app.arch.data.discount

import de.landavik.app.arch.data.discount.network.DiscountApi
import de.landavik.app.arch.domain.discount.DiscountRepository
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/** [DiscountRepository] over the coupon endpoint. */
class DiscountRepositoryImpl(private val discountApi: DiscountApi) : DiscountRepository {

    /**
     * The code is trimmed both for the request and for the source, so " SUMMER " is sent and kept
     * as "SUMMER".
     */
    override suspend fun checkPromoCode(loggedIn: Boolean, jobId: String, code: String): Either<Failure, Discount> =
        request { discountApi.checkPromoCode(jobId, code.trim(), credentials(loggedIn)).toDiscount(code.trim()) }

    override suspend fun checkWeeklyDeal(loggedIn: Boolean, jobId: String): Either<Failure, Discount> =
        request { discountApi.checkWeeklyDeal(jobId, credentials(loggedIn)).toDiscount("") }

    /** "auto" stands for the session, which the client's interceptor puts in its place; "0" asks as a guest. */
    private fun credentials(loggedIn: Boolean): String = if (loggedIn) "auto" else "0"

    private suspend fun request(block: suspend () -> Either<Failure, Discount>): Either<Failure, Discount> =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                // SocketTimeoutException is an IOException, so it has to be tested before
                // IOException; HttpException is not one and gets Failure.Server.
                when (e) {
                    is HttpException -> Either.Left(Failure.Server(e))
                    is SocketTimeoutException -> Either.Left(Failure.Timeout)
                    is IOException -> Either.Left(Failure.Network)
                    else -> Either.Left(Failure.Unknown)
                }
            }
        }

    private fun DiscountApi.DiscountResponse.toDiscount(code: String): Either<Failure, Discount> {
        if (apiSuccess != true) {
            return Either.Left(Failure.Api(localizedErrorTitle.orEmpty(), localizedErrorMessage.orEmpty()))
        }
        // Deal and badge sources carry userDealId (0 when missing); the others carry the code,
        // which is empty for the weekly deal check.
        val source = when (type) {
            "weekly_deal" -> Discount.Source.WeeklyDeal(userDealId ?: 0)
            "badge_discount" -> Discount.Source.Badges(userDealId ?: 0)
            "cashback" -> Discount.Source.Cashback(code)
            else -> Discount.Source.PromoCode(code)
        }
        return Either.Right(
            Discount(
                source = source,
                percentage = if (source is Discount.Source.Cashback) cashbackPercentage ?: 0 else percentage ?: 0,
                amount = amount?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO,
                freeRecipients = freeRecipients ?: 0,
                localizedRedeemTitle = localizedSuccessTitle.orEmpty(),
                localizedRedeemMessage = localizedSuccessMessage.orEmpty(),
                userMessageShowCancel = showCancel == 1,
            )
        )
    }
}
