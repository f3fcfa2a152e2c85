/*
 * Builds a fixed UI state from a single offering and renders the activity's subscription screen
 * with callbacks that do nothing, so the screen can be drawn from the offering alone.
 */
package de.landavik.app.features.subscription

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering
import de.landavik.app.features.subscription.viewmodel.SubscriptionUiState

internal class PreviewSubscriptionScreenContent(
    private val subscriptionOffering: SubscriptionOffering,
    private val activity: SubscriptionActivity
) {

    @Composable
    fun Content() {
        val uiState = SubscriptionUiState(
            subscriptionOffering = subscriptionOffering,
            selectedPackage = subscriptionOffering.annually ?: subscriptionOffering.monthly
        )

        // Each remembered lambda is a no-op created once, so recompositions pass the same
        // instances to the screen.
        val restorePurchases = remember {
            { Unit }
        }

        val switchSubscription = remember {
            { Unit }
        }

        val goForward = remember {
            { Unit }
        }

        val purchase = remember {
            { _: Activity -> Unit }
        }

        val closeSubscriptionSheet = remember {
            { Unit }
        }

        val goBack = remember {
            { Unit }
        }

        activity.SubscriptionScreen(
            uiState,
            closeSubscriptionSheet,
            goForward,
            goBack,
            purchase,
            restorePurchases,
            switchSubscription
        )
    }
}
