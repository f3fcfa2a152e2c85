/*
 * Drives a code-redemption screen by holding one RedeemUiState in a state flow that the UI reads.
 * After init is called, the shared user flow keeps loggedIn current. redeemCode runs the
 * repository call in viewModelScope and maps its status into isRedeemed or errorMessage. Network
 * exceptions, and exceptions that reach the handler, are stored in failure, and the UI clears both
 * error fields through the reset methods.
 */
package de.landavik.app.features.redeem.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.redeem.RedeemRepository
import de.landavik.app.arch.domain.redeem.RedeemStatus
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.UserModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RedeemViewModel(
    private val redeemRepository: RedeemRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(RedeemUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Receives exceptions that the catch block does not handle, so a crash in the redeem call
     * still turns off the loading flag and exposes the error.
     */
    private val exceptionHandler = reportingCoroutineExceptionHandler { throwable ->
        _uiState.update { it.copy(isLoading = false, failure = throwable) }
    }

    /**
     * Until this is called, loggedIn keeps its default of false. The collector lives as long as
     * viewModelScope.
     */
    fun init() {
        AuthFactory.getInstance().getUserStateFlow()
            .onEach { userModel ->
                updateStateByAuth(userModel)
            }
            .launchIn(viewModelScope)
    }

    fun redeemCode(code: String) {
        viewModelScope.launch(exceptionHandler) {
            try {
                _uiState.update { it.copy(isLoading = true) }

                // A failed redemption normally comes back as an Error status rather than as an
                // exception.
                val status = redeemRepository.redeemAnyCode(code)

                when (status) {
                    is RedeemStatus.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRedeemed = true,
                                errorMessage = null
                            )
                        }
                    }

                    is RedeemStatus.Error -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRedeemed = false,
                                errorMessage = status.localizedErrorMessage
                            )
                        }
                    }
                }
            } catch (e: NetworkException) {
                // isLoading is not reset here because the finally block always does that.
                _uiState.update { it.copy(failure = e) }
            } finally {
                // Runs on success, on an Error status and on a NetworkException, so the spinner is
                // always cleared.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun updateStateByAuth(userModel: UserModel?) {
        _uiState.update {
            it.copy(
                loggedIn = userModel?.isLoggedIn == true
            )
        }
    }

    fun resetErrorState() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun clearFailure() {
        _uiState.update { it.copy(failure = null) }
    }
}
