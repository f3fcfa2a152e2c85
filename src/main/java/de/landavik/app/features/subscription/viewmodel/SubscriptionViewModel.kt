package de.landavik.app.features.subscription.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for managing subscription functionality
 *
 * This ViewModel handles:
 * - Subscription product loading and selection
 * - Purchase flow management
 * - Restore purchases functionality
 */
class SubscriptionViewModel(
    private val billingManager: InAppPurchaseManager,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionUiState())
    val uiState: StateFlow<SubscriptionUiState> = _uiState.asStateFlow()


    /**
     * Failures other than NetworkException skip the catch blocks and land here, so loading is
     * cleared and the error is still shown, for example when no package is selected in purchase.
     */
    private val exceptionHandler: CoroutineExceptionHandler = reportingCoroutineExceptionHandler { throwable ->
        _uiState.update { it.copy(isLoading = false, failure = throwable) }
    }

    /**
     * Loads available subscription offering using the apps subscription identifier
     */
    fun loadSubscriptionOffering() {
        viewModelScope.launch(exceptionHandler) {
            try {
                _uiState.update { it.copy(isLoading = true) }

                val subscriptionOffering = billingManager.getSubscriptionOffering(
                    VariableManager.subscriptionOfferingIdentifier
                )

                // Annual is preferred as the default. Monthly is chosen only when the offering has
                // no annual package, and a null offering leaves no package selected.
                _uiState.update {
                    it.copy(
                        subscriptionOffering = subscriptionOffering,
                        selectedPackage = subscriptionOffering?.annually ?: subscriptionOffering?.monthly,
                    )
                }
            } catch (e: NetworkException) {
                _uiState.update { it.copy(failure = e) }
            } finally {
                // Runs on success and on every failure, so the loading flag never stays set.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Restores previous purchases for the user
     */
    fun restorePurchases() {
        viewModelScope.launch(exceptionHandler) {
            try {
                _uiState.update { it.copy(isLoading = true) }

                _uiState.update {
                    val restored = billingManager.restorePurchases() ?: false

                    it.copy(
                        subscriptionRestored = restored,
                        // A null result from the manager counts as not restored, so the user
                        // is then told no restorable subscription was found.
                        userNotification = if (restored) null
                        else SubscriptionUiState.UserNotification.NoRestorableSubscriptionFound
                    )
                }
            } catch (e: NetworkException) {
                _uiState.update { it.copy(failure = e) }
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Keeps the selected package if the held offering still has it; otherwise selects the default
     * (annual, else monthly) again, e.g. after the screen came back.
     */
    fun refreshSelectedPackage() {
        _uiState.update {
            val offering = it.subscriptionOffering
            val selected = it.selectedPackage?.takeIf { p -> p == offering?.annually || p == offering?.monthly }
            it.copy(selectedPackage = selected ?: offering?.annually ?: offering?.monthly)
        }
    }

    /** The user wants to join with a choice of packages; the choice starts at the selected one. */
    fun joinClick() {
        Braze.clickedSubscription("join")
        refreshSelectedPackage()
    }

    /** The user wants to join with the only package on offer. */
    fun joinSingleClick() {
        Braze.clickedSubscription("join_single")
        _uiState.update {
            it.copy(selectedPackage = it.subscriptionOffering?.annually ?: it.subscriptionOffering?.monthly)
        }
    }

    /** The user confirmed the package: the store's purchase flow runs in [activity]. */
    fun purchaseResult(activity: Activity) {
        purchase(activity)
    }

    fun termsClick() {
        Braze.clickedSubscription("terms")
    }

    fun privacyClick() {
        Braze.clickedSubscription("privacy")
    }

    /**
     * Purchases the selected subscription package
     *
     * @param activity The activity context required for the purchase flow
     */
    private fun purchase(activity: Activity) {
        viewModelScope.launch(exceptionHandler) {
            try {
                _uiState.update { it.copy(isLoading = true) }

                // This exception is not a NetworkException, so it bypasses the catch below and
                // reaches exceptionHandler once finally has cleared loading.
                val selectedPackage = _uiState.value.selectedPackage
                    ?: throw IllegalStateException("No package selected")

                val purchaseResult = billingManager.purchaseStoreProduct(
                    activity,
                    selectedPackage.id,
                    VariableManager.subscriptionOfferingIdentifier
                )

                // A null result leaves purchaseCompleted unchanged and sends no analytics event.
                if (purchaseResult != null) {
                    _uiState.update {
                        // The tracked id drops a leading "$rc_", e.g. "$rc_annual" becomes
                        // "annual".
                        Braze.startedSubscription(
                            VariableManager.subscriptionOfferingIdentifier,
                            selectedPackage.id.removePrefix("\$rc_"),
                            selectedPackage.trialEligible
                        )

                        it.copy(purchaseSuccess = true)
                    }
                }
            } catch (e: NetworkException) {
                _uiState.update { it.copy(failure = e) }
            } finally {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Selects the monthly subscription package
     */
    fun selectMonthlyPackage() {
        _uiState.update {
            // Before an offering has loaded, this clears the selection to null.
            it.copy(selectedPackage = _uiState.value.subscriptionOffering?.monthly)
        }
    }

    /**
     * Selects the annual subscription package
     */
    fun selectAnnualPackage() {
        _uiState.update {
            it.copy(selectedPackage = _uiState.value.subscriptionOffering?.annually)
        }
    }

    /**
     * Clears the error state.
     */
    fun clearFailureState() {
        _uiState.update { it.copy(failure = null) }
    }

    fun clearUserNotification() {
        _uiState.update { it.copy(userNotification = null) }
    }
}
