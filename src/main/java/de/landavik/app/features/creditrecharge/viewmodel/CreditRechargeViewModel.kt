package de.landavik.app.features.creditrecharge.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.arch.domain.credit.repository.CreditRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.features.creditrecharge.CreditRechargeSuccessActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The credit packages on offer and the one the user picked (at first the backend's preselected
 * one). [savedStateHandle] carries the screen's extras: whether to go back to shopping after the
 * recharge. [priceRepository] is taken as Koin passes it; the packages carry their own prices.
 */
class CreditRechargeViewModel(
    private val creditRepository: CreditRepository,
    @Suppress("unused") private val priceRepository: PriceRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = true,
        val failed: Boolean = false,
        val packages: List<CreditPackage> = emptyList(),
        val selected: CreditPackage? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Go back to the checkout after a successful recharge (set when opened from the checkout). */
    val continueShopping: Boolean
        get() = savedStateHandle.get<Boolean>(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT) ?: false

    init {
        loadPackages()
    }

    fun loadPackages() {
        _uiState.update { it.copy(loading = true, failed = false) }
        viewModelScope.launch {
            try {
                val packages = creditRepository.getCreditPackages()
                _uiState.update {
                    it.copy(
                        loading = false,
                        packages = packages,
                        selected = packages.firstOrNull { p -> p.preSelected } ?: packages.firstOrNull(),
                    )
                }
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Timber.e(e)
                _uiState.update { it.copy(loading = false, failed = true) }
            }
        }
    }

    fun selectPackage(creditPackage: CreditPackage) {
        _uiState.update { it.copy(selected = creditPackage) }
    }
}
