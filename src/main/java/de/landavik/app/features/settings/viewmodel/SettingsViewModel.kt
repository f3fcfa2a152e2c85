package de.landavik.app.features.settings.viewmodel

import androidx.lifecycle.ViewModel
import de.landavik.app.arch.domain.billing.InAppPurchaseManager

/**
 * View model of the settings screen. It holds the subscription state of [billingManager]; the
 * subscription entry itself links to the store's subscription page.
 */
class SettingsViewModel(private val billingManager: InAppPurchaseManager) : ViewModel() {

    /** Whether the premium subscription is active, as the store reported it last. */
    val isSubscriptionActive: Boolean
        get() = billingManager.subscriptionActiveStateFlow.value
}
