/*
 * Loads the starting prices once, when the view model is created, from a map keyed by price tag.
 * On failure, both prices stay unset rather than null, and a one-shot failure is raised.
 */
package de.landavik.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.repository.PriceRepository

import java.math.BigDecimal

import kotlinx.coroutines.launch

/**
 * Wall-decor hub: the starting prices of posters and framed prints, loaded when the view model is
 * created. A product without a starting price keeps a null price.
 */
class WallDecorViewModel(private val priceRepository: PriceRepository) : ViewModel() {

    /**
     * No value until the load finishes; null after a successful load that lacked the tag.
     */
    private val _posterPrice = MutableLiveData<BigDecimal?>()
    private val _framedPrintsPrice = MutableLiveData<BigDecimal?>()
    private val _failure = LiveEvent<Failure>()

    val posterPrice: LiveData<BigDecimal?> = _posterPrice
    val framedPrintsPrice: LiveData<BigDecimal?> = _framedPrintsPrice
    val failure: LiveData<Failure> = _failure

    init {
        viewModelScope.launch {
            when (val either = priceRepository.getStartingPrices()) {
                is Either.Right -> {
                    // Plain map lookups: a missing tag gives null. For example, a map with only
                    // price_poster leaves framedPrintsPrice null.
                    _posterPrice.value = either.b[PRICE_TAG_POSTER]
                    _framedPrintsPrice.value = either.b[PRICE_TAG_FRAMED_PRINTS]
                }
                is Either.Left -> _failure.value = either.a
            }
        }
    }

    /**
     * The keys under which the starting prices come in the repository's map.
     */
    companion object {
        const val PRICE_TAG_POSTER = "price_poster"
        const val PRICE_TAG_FRAMED_PRINTS = "min_framedprints"
    }
}
