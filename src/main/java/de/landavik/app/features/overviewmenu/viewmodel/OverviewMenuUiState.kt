package de.landavik.app.features.overviewmenu.viewmodel

import android.net.Uri

/**
 * The state of the account menu, as [OverviewMenuViewModel] writes it. The screens read it
 * through the derived names below (loggedIn, orderCount, ...).
 */
data class OverviewMenuUiState(
    val isLoggedIn: Boolean = false,
    val isAuthLoaded: Boolean = false,
    val userName: String = "",
    val userEmail: String = "",
    val balance: String = "0",
    val avatarUri: Uri = Uri.EMPTY,
    val hasBalance: Boolean = false,
    /** Logged out, or the balance is at or below the low-balance threshold. */
    val isNotLowBalance: Boolean = true,
    val isLowBalance: Boolean = false,
    val isAboveLowBalanceThreshold: Boolean = false,
    val isSubscriptionActive: Boolean = false,
    val isSubscriptionEnabled: Boolean = false,
    val friendCodeValue: String = "0",
    val inProgressOrderCount: Int = 0,
    val draftOrderCount: Int = 0,
    val scheduledOrderCount: Int = 0,
    val contactCount: Int = 0,
    val userMessage: OverviewMenuUserMessage = OverviewMenuUserMessage.None,
) {
    val loggedIn: Boolean get() = isLoggedIn
    val userImageUrl: Uri get() = avatarUri
    val userBalance: String get() = balance
    val orderCount: Int get() = inProgressOrderCount
    val draftCount: Int get() = draftOrderCount
    val scheduledCount: Int get() = scheduledOrderCount
    val friendsCodeRevenue: String get() = friendCodeValue

    /** The balance card is shown only for a positive balance. */
    val showBalance: Boolean get() = isLoggedIn && hasBalance

    /** Buying credit is offered while the balance is low (or nobody is logged in). */
    val showBuyCreditsCTA: Boolean get() = isNotLowBalance
    val highlightBuyCreditsCTA: Boolean get() = isLowBalance
    val highlightInviteFriendsCTA: Boolean get() = isAboveLowBalanceThreshold
}

/** The subscription is advertised when it is offered and not yet bought. */
fun showSubscriptionAdCard(state: OverviewMenuUiState): Boolean =
    state.isSubscriptionEnabled && !state.isSubscriptionActive

/** Subscribers get a highlighted avatar. */
fun showSubscriptionAvatarHighlight(state: OverviewMenuUiState): Boolean = state.isSubscriptionActive
