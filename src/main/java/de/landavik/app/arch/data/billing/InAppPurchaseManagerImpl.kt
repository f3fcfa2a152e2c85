/*
 * Wraps the RevenueCat Purchases SDK for the domain InAppPurchaseManager: it identifies the user,
 * reports whether the "Premium" entitlement is active, builds subscription offerings and runs
 * purchases and restores. init must be called first, because every other method goes through
 * Purchases.sharedInstance. After configuration, the SDK's customer-info listener pushes the
 * entitlement state into a state flow. Each suspending call runs on Dispatchers.IO inside
 * purchaseContext, which turns SDK errors into domain exceptions or into a null result.
 */
package de.landavik.app.arch.data.billing

import android.app.Activity
import android.content.Context

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitRestore
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price

import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import de.landavik.app.arch.domain.exception.NetworkException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import java.net.URL

import timber.log.Timber

class InAppPurchaseManagerImpl(
    private val context: Context
) : InAppPurchaseManager {
    /**
     * Starts as false and changes only through updateSubscriptionStatus, which the listener
     * registered in init calls.
     */
    private val _subscriptionActiveStateFlow = MutableStateFlow(false)
    override val subscriptionActiveStateFlow: StateFlow<Boolean>
        get() = _subscriptionActiveStateFlow.asStateFlow()

    /**
     * Synchronized so that two concurrent first calls cannot both pass the isConfigured check and
     * configure the SDK twice.
     */
    @Synchronized
    override fun init(userId: String, deviceId: String, email: String) {
        Purchases.logLevel = LogLevel.INFO

        // A blank user id falls back to the device id, so the SDK is never given an empty app user
        // id.
        val userIdToUse = if (userId.isBlank()) deviceId else userId

        if (!Purchases.isConfigured) {
            // A setting: the system property "revenuecat.proxyUrl" (e.g. a local stand-in of RevenueCat's API) replaces its host.
            System.getProperty("revenuecat.proxyUrl")?.let { Purchases.proxyURL = URL(it) }
            Purchases.configure(
                PurchasesConfiguration.Builder(
                    context,
                    REVENUECAT_API_KEY
                )
                    .appUserID(userIdToUse)
                    .build()
            ).updatedCustomerInfoListener = UpdatedCustomerInfoListener { customerInfo ->
                updateSubscriptionStatus(customerInfo)
            }
            // Runs after configure because setBasicAttributes reads Purchases.sharedInstance,
            // which exists only once the SDK is configured.
            setBasicAttributes(deviceId, email)
        } else {
            // On later calls the SDK is already configured, so the user is switched by logging in
            // on the existing instance and the listener from the first call stays in place.
            Purchases.sharedInstance.logInWith(
                userIdToUse
            ) { customerInfo, created ->
                Timber.d("Customer info: $customerInfo, created: $created")
                // Attributes are set in the login callback, so they apply to the newly logged-in
                // user rather than the previous one.
                setBasicAttributes(deviceId, email)
            }
        }
    }

    /**
     * Returns null only when purchaseContext swallows the error, so callers must treat null as
     * "unknown" rather than "not subscribed".
     */
    override suspend fun hasActivePremiumSubscription(): Boolean? = withContext(Dispatchers.IO) {
        purchaseContext {
            Purchases.sharedInstance
                .awaitCustomerInfo(fetchPolicy = CacheFetchPolicy.NOT_STALE_CACHED_OR_CURRENT)
                .entitlements[PREMIUM_ENTITLEMENT_IDENTIFIER]?.isActive == true
        }
    }

    override suspend fun restorePurchases(): Boolean? = withContext(Dispatchers.IO) {
        purchaseContext {
            Purchases.sharedInstance.awaitRestore()
                .entitlements[PREMIUM_ENTITLEMENT_IDENTIFIER]?.isActive == true
        }
    }

    override suspend fun getSubscriptionOffering(identifier: String): SubscriptionOffering? = withContext(Dispatchers.IO) {
        purchaseContext {
            val offerings = Purchases.sharedInstance.awaitOfferings()
            // This IllegalStateException is not a PurchasesException, so purchaseContext does not
            // catch it and it reaches the caller unchanged.
            val requestedOffering = offerings[identifier] ?: throw IllegalStateException("Offering with id: $identifier not found.")
            // Trial length comes from the free phase of the product's free-trial option, for
            // example a 1 WEEK phase gives 7 days; any missing link in the chain gives 0, which
            // means no trial.
            val yearlyFreeTrialDays = requestedOffering.annual?.product?.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.toDays() ?: 0
            val monthlyFreeTrialDays = requestedOffering.monthly?.product?.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.toDays() ?: 0
            // Only an Int metadata value counts, and any other type gives 0; the discount is set
            // only on the annual package.
            val discountPercentage = requestedOffering.metadata["discount_percentage"] as? Int ?: 0
            val annualPackage = requestedOffering.annual?.let {
                SubscriptionOffering.Package(
                    id = it.identifier,
                    price = it.product.price.formatted,
                    priceAmount = it.product.price.toDouble(),
                    priceCurrencyCode = it.product.price.currencyCode,
                    discountPercentage = discountPercentage,
                    hasFreeTrial = yearlyFreeTrialDays > 0,
                    freeTrialPeriodLengthInDays = yearlyFreeTrialDays,
                    period = SubscriptionOffering.Package.Period.ANNUALLY,
                )
            }
            val monthPackage = requestedOffering.monthly?.let {
                SubscriptionOffering.Package(
                    id = it.identifier,
                    price = it.product.price.formatted,
                    priceAmount = it.product.price.toDouble(),
                    priceCurrencyCode = it.product.price.currencyCode,
                    hasFreeTrial = monthlyFreeTrialDays > 0,
                    freeTrialPeriodLengthInDays = monthlyFreeTrialDays,
                    period = SubscriptionOffering.Package.Period.MONTHLY,
                )
            }

            return@purchaseContext SubscriptionOffering(
                annually = annualPackage,
                monthly = monthPackage,
            )
        }
    }

    override suspend fun purchaseStoreProduct(
        activity: Activity,
        packageId: String,
        offeringIdentifier: String
    ): String? = withContext(Dispatchers.IO) {
        purchaseContext {
            val offerings = Purchases.sharedInstance.awaitOfferings()
            // Like the missing offering in getSubscriptionOffering, this error is not mapped by
            // purchaseContext and propagates as is.
            val requestedOffering = offerings[offeringIdentifier] ?: throw IllegalArgumentException("Offering with id: $offeringIdentifier not found.")

            val result = Purchases.sharedInstance.awaitPurchase(
                purchaseParams = PurchaseParams.Builder(activity, requestedOffering[packageId]).build()
            )

            Timber.d("Purchase result: $result")

            // The returned purchase token is the result; a cancelled purchase yields null instead,
            // through purchaseContext.
            val token = result.storeTransaction.purchaseToken
            return@purchaseContext token
        }
    }

    private fun updateSubscriptionStatus(customerInfo: CustomerInfo) {
        _subscriptionActiveStateFlow.update {
            // A missing entitlement counts as inactive.
            customerInfo.entitlements[PREMIUM_ENTITLEMENT_IDENTIFIER]?.isActive ?: false
        }
    }

    private fun setBasicAttributes(deviceId: String, email: String) {
        val purchases = Purchases.sharedInstance

        purchases.setAttributes(
            mapOf(
                "deviceid" to deviceId,
                "\$amplitudeDeviceId" to deviceId
            )
        )

        // A blank email is skipped, so an existing email on the customer is not overwritten with
        // an empty value.
        if (email.isNotBlank()) {
            purchases.setEmail(email)
        }
    }

    // Maps RevenueCat errors; returns null when the error is swallowed (e.g. a cancelled purchase).
    private suspend fun <T> purchaseContext(action: suspend () -> T): T? =
        try {
            action()
        } catch (exception: PurchasesException) {
            // A mapped exception is thrown; a null mapping means the error is swallowed and the
            // call returns null.
            mapPurchasesErrorException(exception, exception.error)?.let {
                throw it
            }
            null
        }

    private fun mapPurchasesErrorException(
        exception: Exception,
        purchasesError: PurchasesError
    ): Exception? {
        return when (purchasesError.code) {
            PurchasesErrorCode.PurchaseCancelledError -> {
                // a cancelled purchase is not reported as an error
                null
            }
            PurchasesErrorCode.StoreProblemError -> {
                // Store and network failures both become a NetworkException, using the underlying
                // message or an empty string when there is none.
                NetworkException(purchasesError.underlyingErrorMessage ?: "")
            }
            PurchasesErrorCode.NetworkError -> {
                NetworkException(purchasesError.underlyingErrorMessage ?: "")
            }
            else -> {
                // Any other code rethrows the original PurchasesException.
                exception
            }
        }
    }

    /**
     * Multiplies the unit's day count by the period value, for example 2 MONTH gives 60 days; a
     * unit missing from DAYS_IN_UNIT gives 0.
     */
    private fun Period.toDays(): Int =
        DAYS_IN_UNIT[unit]?.let { daysIn1Unit -> daysIn1Unit * value } ?: 0

    /**
     * The amount is stored in micros, so 4_990_000 becomes 4.99.
     */
    private fun Price.toDouble(): Double =
        amountMicros / 1_000_000.0

    companion object {
        private const val REVENUECAT_API_KEY: String = "goog_REVENUECAT_API_KEY_PLACEHOLDER"
        /**
         * Months and years use fixed lengths of 30 and 365 days, so trial lengths are approximate.
         */
        private val DAYS_IN_UNIT : Map<Period.Unit, Int> = mapOf(
            Period.Unit.DAY to 1,
            Period.Unit.WEEK to 7,
            Period.Unit.MONTH to 30,
            Period.Unit.YEAR to 365,
        )
        /**
         * Every entitlement check in this class uses this key, so it must match the entitlement
         * identifier configured in RevenueCat.
         */
        private const val PREMIUM_ENTITLEMENT_IDENTIFIER = "Premium"
    }
}
