/*
 * Keeps a single observable state for the overview menu screen and updates it from several
 * sources. At construction it starts collecting the signed-in user and the subscription state, and
 * it keeps mapping each emission into the state until the view model is cleared. The public
 * methods load avatar uploads, the friend code reward, order and contact counts, and login
 * refreshes into that same state. Failures show up as a one-shot dialog message, which the screen
 * clears by calling userMessageShown after displaying it.
 */
package de.landavik.app.features.overviewmenu.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.data.avatar.AvatarService
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.functional.getOrNull
import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [OverviewMenuViewModel] provides the data for the menu screen
 *
 * @property orderRepository order repository, order data states are retrieved here
 * @property contactRepository contact repository, contact data states are retrieved here
 * @property avatarService avatar service is used for uploading user profile images
 * @property priceRepository used to retrieve friends code reward value
 * @property context is used to fetch error strings
 */
class OverviewMenuViewModel(
    private val orderRepository: OrderRepository,
    private val contactRepository: ContactRepository,
    private val avatarService: AvatarService,
    private val priceRepository: PriceRepository,
    inAppPurchaseManager: InAppPurchaseManager,
    private val context: Context
) : ViewModel() {

    /**
     * The only mutable state. Every change goes through update with copy, so the two init
     * collectors and the launched coroutines each replace only their own fields and keep the rest.
     */
    private val _uiState = MutableStateFlow(OverviewMenuUiState())

    /**
     * Provides the current view state
     */
    val uiState: StateFlow<OverviewMenuUiState> = _uiState.asStateFlow()

    init {
        // A null user becomes a default UserModel, so signing out still produces a state and sets
        // isAuthLoaded.
        AuthFactory.getInstance().userStateFlow.onEach {
            updateStateByAuth(it ?: UserModel())
        }.launchIn(viewModelScope)

        // VariableManager.isSubscriptionEnabled is read again only when the subscription state
        // emits, so a change to it alone does not reach the state.
        inAppPurchaseManager.subscriptionActiveStateFlow
            .onEach { isSubscriptionActive ->
                _uiState.update {
                    it.copy(
                        isSubscriptionActive = isSubscriptionActive,
                        isSubscriptionEnabled = VariableManager.isSubscriptionEnabled()
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Maps the user onto the state. With firstName "Ana" and name null, userName becomes "Ana "
     * with a trailing space, and with both null it is a single space. For hasBalance, "12.5" gives
     * true, while "0" or a string that is not a number gives false. If the threshold is 10 and the
     * user is logged in, a balance of "10" sets isLowBalance and clears
     * isAboveLowBalanceThreshold, and "10.01" does the reverse. When logged out, both are false.
     */
    private fun updateStateByAuth(userModel: UserModel) =
        _uiState.update {
            with(userModel) {
                it.copy(
                    isLoggedIn = isLoggedIn,
                    userName = "${firstName ?: ""} ${name ?: ""}",
                    userEmail = email ?: "",
                    balance = balance,
                    avatarUri = avatarURL?.let { url ->
                        if (url == "NULL") {
                            // The literal text "NULL" is handled like a missing URL, so the state
                            // gets Uri.EMPTY rather than a Uri parsed from that text.
                            null
                        } else {
                            url
                        }
                    }?.let { url ->
                        Uri.parse(url)
                    } ?: Uri.EMPTY,
                    hasBalance = balance.toDoubleOrNull()?.let { nonNullBalance -> nonNullBalance > 0.0} ?: false,
                    isNotLowBalance = if(isLoggedIn) balance.toDouble() <= VariableManager.menuLowBalanceThreshold.toDouble() else true,
                    isLowBalance = if(isLoggedIn) balance.toDouble() <= VariableManager.menuLowBalanceThreshold.toDouble() else false,
                    isAboveLowBalanceThreshold = if(isLoggedIn) balance.toDouble() > VariableManager.menuLowBalanceThreshold.toDouble() else false,
                    isAuthLoaded = true,
                )
            }
        }

    /**
     * Sets a user profile image
     * @param image a Uri that points to a local image file
     */
    fun setAvatarImage(image: Uri) {
        // The local image shows at once. It is replaced by the uploaded URL only on success. If
        // the upload fails, the previous avatar is restored and an error dialog is shown.
        val previousAvatarUri = _uiState.value.avatarUri
        _uiState.update { currentState ->
            currentState.copy(avatarUri = image)
        }
        viewModelScope.launch {
            // previousAvatarUri was captured before the optimistic update, so a failure puts back
            // the avatar shown before this call.
            when (val result = avatarService.uploadAvatar(image)) {
                is Either.Left -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            avatarUri = previousAvatarUri,
                            userMessage = OverviewMenuUserMessage.Dialog(
                                context.getString(R.string.diag_title_error),
                                context.getString(R.string.diag_title_internet_error)
                            )
                        )
                    }
                }
                is Either.Right -> {
                    (result.b as String).let {
                        // An empty result leaves the local image in place and sends no Braze
                        // event.
                        if (it.isNotEmpty()) {
                            _uiState.update { currentState ->
                                currentState.copy(avatarUri = Uri.parse(it))
                            }

                            Braze.setAvatarImageEvent()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the user message to [OverviewMenuUserMessage.None] once the user consumed it
     */
    fun userMessageShown() {
        // Without this reset, the same dialog would appear again whenever the state is collected
        // anew, for example after a configuration change.
        _uiState.update {
            it.copy(
                userMessage = OverviewMenuUserMessage.None
            )
        }
    }

    /**
     * Retrieves the amount of friends code reward
     */
    fun retrieveFriendsCodeValue() {
        viewModelScope.launch {
            val prices = priceRepository.getStartingPrices().getOrNull()
            // A failed request, a missing key or a null value all give zero, so friendCodeValue
            // becomes "0". A stored BigDecimal of 5.00 shows as "5.00", because
            // BigDecimal.toString keeps its scale.
            val friendCodeAmount = prices?.get("friendcode_amount") as BigDecimal? ?: BigDecimal.ZERO
            _uiState.update {
                it.copy(
                    friendCodeValue = friendCodeAmount.toString()
                )
            }
        }
    }

    /**
     * Refresh the current user login
     */
    fun refreshLogin() {
        // Only the error callback touches the state here. Any new user data arrives through the
        // userStateFlow collector that init starts.
        AuthFactory.getInstance().reestablishActiveLogin(object: AuthFactory.LoginCallback {
            override fun onPreLogin() { }

            override fun onLoginSuccess(token: UserModel) { }

            override fun onLoginError(loginError: AuthFactory.LoginError?) {
                _uiState.update {
                    it.copy(
                        userMessage = OverviewMenuUserMessage.Dialog(
                            context.getString(R.string.diag_title_error),
                            context.getString(R.string.diag_title_internet_error)
                        )
                    )
                }
            }
        })
    }

    /**
     * Refreshes data from repositories
     */
    fun refreshOrderValues() {
        viewModelScope.launch {
            // The four repository calls run one after another inside the update lambda, and all
            // counts are written together. A Scheduled order is counted twice: once in
            // inProgressOrderCount and once in scheduledOrderCount. For example, two Scheduled
            // orders and one Sent order give an in-progress count of 3 and a scheduled count of 2.
            _uiState.update {
                it.copy(
                    inProgressOrderCount = orderRepository.getCountByStatus(
                        arrayOf(
                            OrderStatus.Scheduled,
                            OrderStatus.Printing,
                            OrderStatus.Processing,
                            OrderStatus.Sent
                        )
                    ),
                    draftOrderCount = orderRepository.getCountByStatus(
                        arrayOf(OrderStatus.Draft)
                    ),
                    scheduledOrderCount = orderRepository.getCountByStatus(
                        arrayOf(OrderStatus.Scheduled)
                    ),
                    contactCount = contactRepository.getCount()
                )
            }
        }
    }

}
