package de.landavik.app.arch.data.checkout

import de.landavik.app.arch.data.network.checkout.CheckoutApi
import de.landavik.app.arch.domain.checkout.CheckoutRepository
import de.landavik.app.arch.domain.checkout.model.CheckoutDetails
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.checkout.model.CheckoutItem
import de.landavik.app.arch.domain.checkout.model.CheckoutPaymentConfig
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import java.io.IOException
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Checkout details from mobile/checkout.php. A refusal of the backend becomes Failure.Api with its
 * texts; unparsable prices count as 0.
 */
class CheckoutRepositoryImpl(private val checkoutApi: CheckoutApi) : CheckoutRepository {

    override suspend fun getCheckoutDetails(loggedIn: Boolean, jobId: String): Either<Failure, CheckoutDetails> =
        withContext(Dispatchers.IO) {
            // A logged-out caller sends "0" in place of the session marker.
            try {
                // "auto" stands for the session, which the client's interceptor puts in its place
                val response = checkoutApi.getCheckoutDetails(jobId, if (loggedIn) "auto" else "0")
                // A missing success flag counts as success; only false is a refusal.
                if (response.apiSuccess == false) {
                    Either.Left(Failure.Api(response.localizedErrorTitle.orEmpty(), response.localizedErrorMessage.orEmpty()))
                } else {
                    Either.Right(response.toDomain())
                }
            } catch (e: CancellationException) {
                // Rethrown so that the catch-all below cannot turn cancellation into
                // Failure.Unknown.
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                // SocketTimeoutException is an IOException, so its branch must come before the
                // IOException one.
                when (e) {
                    is HttpException -> Either.Left(Failure.Server(e))
                    is SocketTimeoutException -> Either.Left(Failure.Timeout)
                    is IOException -> Either.Left(Failure.Network)
                    else -> Either.Left(Failure.Unknown)
                }
            }
        }

    /**
     * Items keep the reply's order. A missing images block gives four empty URLs, and a missing
     * paymentConfig gives false for every payment option.
     */
    private fun CheckoutApi.CheckoutDetailsResponse.toDomain() = CheckoutDetails(
        items = items.map { CheckoutItem(it.localizedName, it.imageUrl, decimal(it.price)) },
        total = decimal(total),
        images = CheckoutImages(
            shippingImageUrl = images?.shippingImageUrl.orEmpty(),
            promoCodeImageUrl = images?.promoCodeImageUrl.orEmpty(),
            weeklyDealImageUrl = images?.weeklyDealImageUrl.orEmpty(),
            cashbackImageUrl = images?.cashbackImageUrl.orEmpty(),
        ),
        paymentConfig = CheckoutPaymentConfig(
            braintreeEnabled = paymentConfig?.braintreeEnabled ?: false,
            creditEnabled = paymentConfig?.creditEnabled ?: false,
            sepaEnabled = paymentConfig?.sepaEnabled ?: false,
            promoCodeEnabled = paymentConfig?.promoCodeEnabled ?: false,
        ),
    )

    /**
     * For example "12.99" gives 12.99, while "12,99" or null gives 0.
     */
    private fun decimal(value: String?): BigDecimal = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
