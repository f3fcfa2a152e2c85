/*
 * Runs SubscriptionViewModel against an in-memory InAppPurchaseManager that never has a purchase.
 * It checks that the offering loads with the annual package selected, that a restore gives
 * NoRestorableSubscriptionFound, and that a purchase leaves both purchaseSuccess and
 * subscriptionRestored false. The view model's work finishes only after the main looper is idled,
 * so each check reads uiState through settle().
 */
package de.landavik.app.subscription

import android.app.Activity
import android.os.Looper
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import de.landavik.app.features.subscription.viewmodel.SubscriptionUiState
import de.landavik.app.features.subscription.viewmodel.SubscriptionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The subscription screen offers the store's packages; a store that answers "unpaid" never unlocks premium. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionUnpaidTest {

    /**
     * Package id, display price, numeric price, currency and period. The annual package is handed
     * to SubscriptionOffering first, so it is the one expected to be selected.
     */
    private val annual = SubscriptionOffering.Package("\$rc_annual", "€39.99", 39.99, "EUR", period = SubscriptionOffering.Package.Period.ANNUALLY)
    private val monthly = SubscriptionOffering.Package("\$rc_monthly", "€4.99", 4.99, "EUR", period = SubscriptionOffering.Package.Period.MONTHLY)

    /** A store without any purchase: offers the packages, restores nothing, cancels every purchase. */
    private val unpaidStore = object : InAppPurchaseManager {
        // Always false and never updated, so premium never becomes active.
        override val subscriptionActiveStateFlow: StateFlow<Boolean> = MutableStateFlow(false)
        override fun init(userId: String, deviceId: String, email: String) {}
        override suspend fun hasActivePremiumSubscription() = false
        override suspend fun restorePurchases() = false
        override suspend fun getSubscriptionOffering(identifier: String) = SubscriptionOffering(annual, monthly)
        // A null purchase result is this store's way of cancelling every purchase.
        override suspend fun purchaseStoreProduct(activity: Activity, packageId: String, offeringIdentifier: String): String? = null
    }

    private fun SubscriptionViewModel.settle(): SubscriptionUiState {
        // Fifty idle rounds let coroutines that post to the main looper again run on until uiState
        // settles.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle() }
        return uiState.value
    }

    @Test
    fun offeringIsLoadedWithTheAnnualPackageFirst() {
        val viewModel = SubscriptionViewModel(unpaidStore)
        viewModel.loadSubscriptionOffering()
        val state = viewModel.settle()
        assertNotNull(state.subscriptionOffering)
        assertEquals(annual, state.selectedPackage)
    }

    @Test
    fun unpaidStoreNeitherRestoresNorSells() {
        val viewModel = SubscriptionViewModel(unpaidStore)
        viewModel.loadSubscriptionOffering()
        viewModel.restorePurchases()
        // The offering was loaded first, so the restore runs with the packages present. Nothing
        // was restored, so the user gets this notification.
        assertEquals(SubscriptionUiState.UserNotification.NoRestorableSubscriptionFound, viewModel.settle().userNotification)

        // purchaseStoreProduct needs an Activity, so a real one is built, although this store
        // ignores it.
        viewModel.purchaseResult(Robolectric.buildActivity(Activity::class.java).setup().get())
        val state = viewModel.settle()
        assertFalse(state.purchaseSuccess)
        assertFalse(state.subscriptionRestored)
    }
}
