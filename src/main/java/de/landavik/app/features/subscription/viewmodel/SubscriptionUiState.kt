/*
 * Holds the subscription screen's state with read-only properties. Every property defaults to
 * false or null, so SubscriptionUiState() is the blank initial state.
 */
package de.landavik.app.features.subscription.viewmodel

import de.landavik.app.arch.domain.billing.model.SubscriptionOffering

data class SubscriptionUiState(
    val isLoading: Boolean = false,
    val failure: Throwable? = null,
    val purchaseSuccess: Boolean = false,
    val subscriptionRestored: Boolean = false,
    val subscriptionOffering: SubscriptionOffering? = null,
    val selectedPackage: SubscriptionOffering.Package? = null,
    val userNotification: UserNotification? = null,
) {
    /**
     * One-time messages for the user; the only case is a restore that found nothing.
     */
    sealed interface UserNotification {
        object NoRestorableSubscriptionFound : UserNotification
    }
}
