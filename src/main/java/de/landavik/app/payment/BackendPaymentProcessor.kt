/*
 * Runs a checkout's payment through the backend. Each concrete processor turns the checkout into
 * one PaymentApi call in request. process runs that call on a shared background scope and hands
 * the response's success flag and error code to finish together with the listener. The credit,
 * free and coupon processors send only checkout fields, while the Braintree processors also send a
 * nonce, an amount and a payment method type string. Any exception other than cancellation ends as
 * a failed finish.
 */
package de.landavik.app.payment

import android.content.Context
import de.landavik.app.activities.ISpinner
import de.landavik.app.arch.data.payment.network.PaymentApi
import de.landavik.app.arch.data.payment.network.PaymentProcessorResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * A processor paying through one of the backend's payment handlers ([PaymentApi]). A failed
 * request is reported with the error code "network".
 */
abstract class BackendPaymentProcessor : PaymentProcessor, KoinComponent {

    /**
     * Both constructors pass straight through to PaymentProcessor, which takes either a context or
     * a spinner.
     */
    constructor(context: Context) : super(context)
    constructor(spinner: ISpinner) : super(spinner)

    /**
     * Koin resolves this lazily, on the first payment request.
     */
    private val paymentApi: PaymentApi by inject()

    /**
     * Suspends for the backend call; process catches any exception thrown here.
     */
    protected abstract suspend fun request(api: PaymentApi, checkout: CheckoutBuilder): PaymentProcessorResponse

    override fun process(checkout: CheckoutBuilder, listener: OnPaymentListener) {
        // The scope lives in the companion, so every processor's payments run in the same IO
        // scope, independent of the screen that started them.
        scope.launch {
            try {
                val response = request(paymentApi, checkout)
                finish(listener, response.success, response.errorCode)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                finish(listener, false, "network")
            }
        }
    }

    /** "1" when the checkout's discount is the weekly deal, else null (not sent). */
    protected fun weeklyDeal(checkout: CheckoutBuilder): String? =
        if (dealDetails != null || checkout.dealModel != null || checkout.userDealType == "weekly_deal") "1" else null

    companion object {
        /**
         * SupervisorJob keeps one failing payment from cancelling the scope and the other payments
         * running in it.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

/** Pays with the balance of the logged-in user. */
class CreditProcessor : BackendPaymentProcessor {
    constructor(context: Context) : super(context)
    constructor(spinner: ISpinner) : super(spinner)

    /**
     * An empty coupon becomes null, so it is left out like the deal flags. For example,
     * userDealType "badge_discount" with no deal set gives weeklyDeal null and badgeDeal "1".
     */
    override suspend fun request(api: PaymentApi, checkout: CheckoutBuilder) = api.processCreditPayment(
        jobId = checkout.jobID,
        productCode = checkout.productCode,
        coupon = checkout.coupon?.ifEmpty { null },
        weeklyDeal = weeklyDeal(checkout),
        badgeDeal = if (checkout.userDealType == "badge_discount") "1" else null,
        storeId = checkout.storeID,
    )
}

/** Completes a checkout whose price is 0 without a code. */
class FreeProcessor : BackendPaymentProcessor {
    constructor(context: Context) : super(context)
    constructor(spinner: ISpinner) : super(spinner)

    /**
     * The price is read from the checkout as a String and sent with the job.
     */
    override suspend fun request(api: PaymentApi, checkout: CheckoutBuilder) = api.processFreePayment(
        jobId = checkout.jobID,
        productCode = checkout.productCode,
        price = checkout.getPrice(String::class.java),
        storeId = checkout.storeID,
    )
}

/** Completes a checkout whose price the redeemed code covers fully. */
class CouponProcessor : BackendPaymentProcessor {
    constructor(context: Context) : super(context)
    constructor(spinner: ISpinner) : super(spinner)

    /**
     * userId is the shared user's uid, which is empty when nobody is signed in; the coupon is
     * passed on as it is, even when empty.
     */
    override suspend fun request(api: PaymentApi, checkout: CheckoutBuilder) = api.processCouponPayment(
        jobId = checkout.jobID,
        productCode = checkout.productCode,
        userId = de.landavik.app.model.PostCardFactory.getUserModel()?.uid.orEmpty(),
        price = checkout.getPrice(String::class.java),
        coupon = checkout.coupon,
        storeId = checkout.storeID,
    )
}

/**
 * Pays with a Braintree payment method nonce (from the drop-in). [amount] is the price the user saw;
 * a credit purchase (ChargeDeposit) tops up the balance instead of paying a job.
 */
abstract class BraintreeNonceProcessor : BackendPaymentProcessor {
    /**
     * May be null, for example when the args array carries no nonce.
     */
    private val nonce: String?
    private val amount: String
    private val currency: String

    constructor(context: Context, nonce: String?, amount: String, currency: String) : super(context) {
        this.nonce = nonce; this.amount = amount; this.currency = currency
    }

    constructor(spinner: ISpinner, nonce: String?, amount: String, currency: String) : super(spinner) {
        this.nonce = nonce; this.amount = amount; this.currency = currency
    }

    /** args: nonce, amount, currency. */
    constructor(spinner: ISpinner, args: Array<out String?>) : this(spinner, args[0], args[1].orEmpty(), args[2].orEmpty())

    /** payment_method_type of the backend. */
    protected abstract val paymentMethodType: String

    /**
     * mode is "credit" for a ChargeDeposit purchase, which tops up the balance, and "direct" for
     * every other product; the deal flags and the coupon are handled as in CreditProcessor.
     */
    override suspend fun request(api: PaymentApi, checkout: CheckoutBuilder): PaymentProcessorResponse {
        // Logs the amount and currency the user saw; only the amount goes into the request.
        Timber.d("Braintree $paymentMethodType payment of $amount $currency")
        return api.processBraintreePayment(
            mode = if (checkout.product == de.landavik.app.activities.checkout.PaymentHelper.Product.ChargeDeposit) "credit" else "direct",
            jobId = checkout.jobID,
            paymentMethodNonce = nonce,
            paymentMethodType = paymentMethodType,
            productCode = checkout.productCode,
            amount = amount,
            deviceData = deviceData,
            weeklyDeal = weeklyDeal(checkout),
            badgeDeal = if (checkout.userDealType == "badge_discount") "1" else null,
            coupon = checkout.coupon?.ifEmpty { null },
            storeId = checkout.storeID,
        )
    }
}

/** Google Pay through Braintree. */
class BraintreeProcessor : BraintreeNonceProcessor {
    constructor(context: Context, nonce: String?, amount: String, currency: String) : super(context, nonce, amount, currency)
    constructor(spinner: ISpinner, nonce: String?, amount: String, currency: String) : super(spinner, nonce, amount, currency)
    constructor(spinner: ISpinner, args: Array<out String?>) : super(spinner, args)

    /**
     * Sent as payment_method_type; the three Braintree processors differ only in this string.
     */
    override val paymentMethodType = "AndroidPay"
}

/** A credit card through Braintree. */
class BraintreeCardProcessor : BraintreeNonceProcessor {
    constructor(context: Context, nonce: String?, amount: String, currency: String) : super(context, nonce, amount, currency)
    constructor(spinner: ISpinner, nonce: String?, amount: String, currency: String) : super(spinner, nonce, amount, currency)
    constructor(spinner: ISpinner, args: Array<out String?>) : super(spinner, args)

    override val paymentMethodType = "instantCC"
}

/** PayPal through Braintree. */
class BraintreePayPalProcessor : BraintreeNonceProcessor {
    constructor(context: Context, nonce: String?, amount: String, currency: String) : super(context, nonce, amount, currency)
    constructor(spinner: ISpinner, nonce: String?, amount: String, currency: String) : super(spinner, nonce, amount, currency)
    constructor(spinner: ISpinner, args: Array<out String?>) : super(spinner, args)

    override val paymentMethodType = "PayPal"
}
