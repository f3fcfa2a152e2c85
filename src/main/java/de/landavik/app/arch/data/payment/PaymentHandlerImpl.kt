/*
 * Runs each checkout payment method and turns its outcome into a PaymentResult. PayPal, Google Pay
 * and card payments first get a payment method nonce from BraintreeGateway, then submit it through
 * the shared processBraintreePayment helper to PaymentApi. SEPA goes through PayoneGateway, while
 * credit, free and coupon purchases call PaymentApi directly. Every suspend payment method runs on
 * Dispatchers.IO and converts failures into NetworkException or ApiException the same way. The
 * Activity and browser-switch callbacks forward results to BraintreeGateway so that its pending
 * flows can finish.
 */
package de.landavik.app.arch.data.payment

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.Card
import com.dallevik.lib.requests.PayoneRequestResult

import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.data.payment.braintree.BraintreeDataCollector
import de.landavik.app.arch.data.payment.braintree.BraintreeGateway
import de.landavik.app.arch.data.payment.braintree.canPerformThreeDSecureVerification
import de.landavik.app.arch.data.payment.braintree.ErrorResult
import de.landavik.app.arch.data.payment.braintree.PaymentMethodNonceResult
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.arch.data.payment.network.PaymentProcessorResponse
import de.landavik.app.arch.data.payment.network.toPaymentResult
import de.landavik.app.arch.data.payment.payone.PayoneGateway
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.payment.PaymentError
import de.landavik.app.arch.domain.payment.PaymentHandler
import de.landavik.app.arch.domain.payment.PaymentResult
import de.landavik.app.arch.domain.payment.SEPAData
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.CheckoutClient

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlin.NotImplementedError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * Implements PaymentHandler over two gateways, the payment API and the device data collector. It
 * keeps no state of its own: each call reads what it needs from the CheckoutBuilder passed in.
 */
class PaymentHandlerImpl(
    private val paymentApi: PaymentApi,
    private val braintreeDataCollector: BraintreeDataCollector,
    private val braintreeGateway: BraintreeGateway,
    private val payoneGateway: PayoneGateway
) : PaymentHandler {

    /**
     * Returns Success or Error only when a nonce was obtained and sent to the server; any other
     * nonce outcome, error included, is reported as Cancelled.
     */
    override suspend fun payWithPayPalOneTime(fragmentActivity: FragmentActivity, checkoutModel: CheckoutBuilder): PaymentResult =
        withContext(Dispatchers.IO) {
            try {
                val amount = checkoutModel.getPrice(String::class.java)
                // A null currency makes the !! throw here, and the catch below rethrows that as an
                // ApiException carrying its message.
                val currency = CurrencyUtils.getCurrencyISO()!!

                when (val nonceResult = braintreeGateway.launchPayPalCheckout(fragmentActivity, amount, currency)) {

                    is PaymentMethodNonceResult.Success -> {
                        processBraintreePayment(nonceResult.nonce.string, null, "PayPal", checkoutModel).toPaymentResult("PayPal")
                    }

                    else -> PaymentResult.Cancelled
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                // I/O failures, timeouts included, become NetworkException with the message or an
                // empty string. An HttpException becomes ApiException with its status code, and
                // anything else becomes ApiException with the message.
                when (e) {
                    is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                    is HttpException -> throw ApiException(e.code(), e)
                    else -> throw ApiException(e.message.orEmpty(), e)
                }
            }
        }

    override suspend fun payWithPayPalVault(fragmentActivity: FragmentActivity) {
        throw NotImplementedError()
    }

    /**
     * Delegates straight to the gateway, with no dispatcher switch or exception mapping.
     */
    override suspend fun isGooglePayAvailable(): Boolean = braintreeGateway.isGooglePayAvailable()

    /**
     * Follows the same path as the PayPal one-time flow, but reports the method as "AndroidPay" to
     * both the server and the result.
     */
    override suspend fun payWithGooglePay(fragmentActivity: FragmentActivity, checkoutModel: CheckoutBuilder): PaymentResult =
        withContext(Dispatchers.IO) {
            try {
                val amount = checkoutModel.getPrice(String::class.java)
                val currency = CurrencyUtils.getCurrencyISO()!!

                when (val nonceResult = braintreeGateway.launchGooglePayFlow(fragmentActivity, amount, currency)) {

                    is PaymentMethodNonceResult.Success -> {
                        processBraintreePayment(nonceResult.nonce.string, null, "AndroidPay", checkoutModel).toPaymentResult("AndroidPay")
                    }

                    else -> {
                        PaymentResult.Cancelled
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                when (e) {
                    is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                    is HttpException -> throw ApiException(e.code(), e)
                    else -> throw ApiException(e.message.orEmpty(), e)
                }
            }
        }

    /**
     * Tokenizes the card, optionally runs 3-D Secure, and only then charges it as "instantCC".
     */
    override suspend fun payWithCreditCard(
        fragmentActivity: FragmentActivity,
        card: Card,
        checkoutModel: CheckoutBuilder
    ): PaymentResult = withContext(Dispatchers.IO) {
        try {
            val nonceResult = braintreeGateway.tokenizeCreditCard(card)

            // Verification runs only when all three hold: tokenization succeeded, the nonce
            // supports 3-D Secure, and the checkout requires it. Otherwise the tokenization result
            // is used as is, so a failed tokenization reaches the when below directly.
            val finalNonceResult =
                if (nonceResult is PaymentMethodNonceResult.Success &&
                    nonceResult.nonce.canPerformThreeDSecureVerification &&
                    checkoutModel.isThreeDSecureRequired
                ) {
                    val amount = checkoutModel.getPrice(String::class.java)
                    // The verified nonce returned here replaces the tokenized one, and that
                    // replacement is what gets charged.
                    braintreeGateway.performThreeDSecureVerification(fragmentActivity, amount, nonceResult.nonce.string)
                } else {
                    nonceResult
                }

            when (finalNonceResult) {

                is PaymentMethodNonceResult.Success -> {
                    processBraintreePayment(finalNonceResult.nonce.string, null, "instantCC", checkoutModel).toPaymentResult("instantCC")
                }

                is PaymentMethodNonceResult.Error -> {
                    // Gateway errors are translated into domain errors rather than treated as
                    // cancellation, unlike the PayPal and Google Pay flows.
                    PaymentResult.Error(finalNonceResult.error.toPaymentError)
                }

                is PaymentMethodNonceResult.Cancelled -> {
                    PaymentResult.Cancelled
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            when (e) {
                is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                is HttpException -> throw ApiException(e.code(), e)
                else -> throw ApiException(e.message.orEmpty(), e)
            }
        }
    }

    /**
     * Charges a stored payment method. With 3-D Secure required, the token is first exchanged for
     * a nonce and verified; otherwise the token itself is sent.
     */
    override suspend fun payWithVaultToken(
        fragmentActivity: FragmentActivity,
        paymentMethodToken: String?,
        checkoutModel: CheckoutBuilder
    ): PaymentResult = withContext(Dispatchers.IO) {
        try {
            val finalNonceResult =
                if (checkoutModel.isThreeDSecureRequired) {
                    // A null token is sent as an empty string for this conversion call.
                    val nonce = paymentApi.convertTokenToNonce(
                        paymentMethodToken = paymentMethodToken.orEmpty()
                    ).paymentMethodNonce

                    val amount = checkoutModel.getPrice(String::class.java)
                    braintreeGateway.performThreeDSecureVerification(fragmentActivity, amount, nonce)
                } else {
                    // Null here means no verification was attempted, and it selects the token-only
                    // branch of the when below.
                    null
                }

            when (finalNonceResult) {

                is PaymentMethodNonceResult.Success -> {
                    processBraintreePayment(finalNonceResult.nonce.string, null, "instantCC", checkoutModel).toPaymentResult("instantCC")
                }

                is PaymentMethodNonceResult.Error -> {
                    PaymentResult.Error(finalNonceResult.error.toPaymentError)
                }

                is PaymentMethodNonceResult.Cancelled -> {
                    PaymentResult.Cancelled
                }

                null -> {
                    // Sends the original token, which may be null, with no nonce.
                    processBraintreePayment(null, paymentMethodToken, "instantCC", checkoutModel).toPaymentResult("instantCC")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            when (e) {
                is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                is HttpException -> throw ApiException(e.code(), e)
                else -> throw ApiException(e.message.orEmpty(), e)
            }
        }
    }

    /**
     * Payone's result is mapped directly: approval becomes Success("SEPA"), and an error becomes
     * PaymentError.Unknown carrying Payone's error code.
     */
    override suspend fun payWithSEPA(data: SEPAData, checkoutModel: CheckoutBuilder): PaymentResult =
        withContext(Dispatchers.IO) {
            try {
                when (val result = payoneGateway.authorizeSEPAPayment(data, checkoutModel)) {

                    is PayoneRequestResult.Approved -> { PaymentResult.Success("SEPA") }

                    is PayoneRequestResult.Error -> {
                        PaymentResult.Error(PaymentError.Unknown(result.errorCode))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                when (e) {
                    is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                    is HttpException -> throw ApiException(e.code(), e)
                    else -> throw ApiException(e.message.orEmpty(), e)
                }
            }
        }

    /**
     * Pays from the user's stored balance in a single API call, without any gateway step.
     */
    override suspend fun payWithCredit(checkoutModel: CheckoutBuilder): PaymentResult =
        withContext(Dispatchers.IO) {
            try {
                paymentApi.processCreditPayment(
                    jobId = checkoutModel.jobID,
                    productCode = checkoutModel.productCode,
                    coupon = checkoutModel.coupon,
                    weeklyDeal = if (checkoutModel.dealModel != null) "1" else null,
                    badgeDeal = if (checkoutModel.userDealType == "badge_discount") "1" else null,
                    storeId = checkoutModel.storeID
                ).toPaymentResult("Credit")
                    // The stored user gets the balance left, so the next payment sheet offers and shows it
                    .also { CheckoutClient.refreshBalanceAsync {} }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                when (e) {
                    is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                    is HttpException -> throw ApiException(e.code(), e)
                    else -> throw ApiException(e.message.orEmpty(), e)
                }
            }
        }

    /**
     * Handles orders that need no gateway payment. Whether they go through the free endpoint or
     * the coupon endpoint depends only on the coupon field.
     */
    override suspend fun executeFreeTransaction(checkoutModel: CheckoutBuilder, uid: String?): PaymentResult =
        withContext(Dispatchers.IO) {
            try {
                // Both a null and an empty coupon count as free. For example, coupon "X" goes down
                // the coupon path, while null or "" goes down the free path.
                val isFreePurchase = checkoutModel.coupon?.isEmpty() ?: true

                val response = if (isFreePurchase) {
                    paymentApi.processFreePayment(
                        jobId = checkoutModel.jobID,
                        productCode = checkoutModel.productCode,
                        price = checkoutModel.getPrice(String::class.java),
                        storeId = checkoutModel.storeID
                    )
                } else {
                    // The coupon call takes a user id; a null uid is sent as an empty string.
                    paymentApi.processCouponPayment(
                        jobId = checkoutModel.jobID,
                        productCode = checkoutModel.productCode,
                        userId = uid.orEmpty(),
                        price = checkoutModel.getPrice(String::class.java),
                        coupon = checkoutModel.coupon,
                        storeId = checkoutModel.storeID
                    )
                }

                // The label reported with the result follows the same choice of endpoint made
                // above.
                response.toPaymentResult(if (isFreePurchase) "Free" else "Coupon")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
                when (e) {
                    is SocketTimeoutException, is IOException -> throw NetworkException(e.message.orEmpty())
                    is HttpException -> throw ApiException(e.code(), e)
                    else -> throw ApiException(e.message.orEmpty(), e)
                }
            }
        }

    /**
     * A null result is ignored. Otherwise it is forwarded with a constant different from the one
     * used by the 3-D Secure callback.
     */
    override fun onPayPalBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?) {
        if (browserSwitchResult != null) {
            braintreeGateway.handleBrowserSwitchResult(13591, browserSwitchResult)
        }
    }

    /**
     * Same forwarding as the PayPal callback but with its own constant, so each callback keeps a
     * distinct value.
     */
    override fun onThreeDBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?) {
        if (browserSwitchResult != null) {
            braintreeGateway.handleBrowserSwitchResult(13487, browserSwitchResult)
        }
    }

    /**
     * Forwards every Activity result unfiltered; the gateway receives the request code unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        braintreeGateway.handleActivityResult(requestCode, resultCode, data)
    }

    /* ────────────────── Internal helpers ────────────────── */

    private val ErrorResult.toPaymentError: PaymentError
        get() = when (this) {
            // The when has no else branch, so a new ErrorResult case fails compilation until a
            // mapping is added here.
            ErrorResult.CardDuplicated -> PaymentError.CardDuplicate
            ErrorResult.CardNumberInvalid -> PaymentError.CardNumberInvalid
        }

    /**
     * Shared final step for all Braintree flows. Callers pass either a nonce with a null token, or
     * a null nonce with a vault token.
     */
    private suspend fun processBraintreePayment(
        paymentMethodNonce: String?,
        vaultToken: String?,
        paymentType: String,
        checkoutModel: CheckoutBuilder
    ): PaymentProcessorResponse {

        // Deposit top-ups are sent with mode "credit"; every other product is sent as "direct".
        val transactionType = when (checkoutModel.product) {
            PaymentHelper.Product.ChargeDeposit -> "credit"
            else -> "direct"
        }

        return paymentApi.processBraintreePayment(
            paymentMethodType = paymentType,
            jobId = checkoutModel.jobID,
            paymentMethodNonce = paymentMethodNonce,
            paymentMethodToken = vaultToken,
            mode = transactionType,
            amount = checkoutModel.getPrice(String::class.java),
            coupon = checkoutModel.coupon,
            storeId = checkoutModel.storeID,
            productCode = checkoutModel.productCode,
            weeklyDeal = if (checkoutModel.dealModel != null) "1" else null,
            badgeDeal = if (checkoutModel.userDealType == "badge_discount") "1" else null,
            deviceData = braintreeDataCollector.collectDeviceData()
        )
    }
}
