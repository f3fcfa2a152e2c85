package de.landavik.app.arch.domain.billing

import android.app.Activity
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import kotlinx.coroutines.flow.StateFlow

/** The premium subscription bought in the app store. */
interface InAppPurchaseManager {
    /** Whether the premium entitlement is active, updated whenever the store reports a change. */
    val subscriptionActiveStateFlow: StateFlow<Boolean>

    fun init(userId: String, deviceId: String, email: String)

    suspend fun hasActivePremiumSubscription(): Boolean?

    /** True when a premium subscription was restored; null when the store gave no answer. */
    suspend fun restorePurchases(): Boolean?

    suspend fun getSubscriptionOffering(identifier: String): SubscriptionOffering?

    /** Buys [packageId] of the offering; returns the purchase token, or null when cancelled. */
    suspend fun purchaseStoreProduct(activity: Activity, packageId: String, offeringIdentifier: String): String?
}
