/*
 * Fetches a base price for each offered product type, one repository call per type in list order,
 * and publishes them together when all are done. Each request uses the login state and the current
 * card's store design. A failed type is left out of the map and its failure is emitted, while the
 * others still load. selectType writes the choice straight into the shared card model.
 */
package de.landavik.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Choosing the product type (postcard, greeting card, audio card) for a design from the store,
 * with the price of each.
 */
class DesignProductTypeViewModel(
    private val priceRepository: PriceRepository,
    private val context: Context,
) : ViewModel() {

    /** The types offered for a store design. */
    val types: List<ProductType> = listOf(ProductType.Postcard, ProductType.GreetingCard, ProductType.AudioCard)

    private val _prices = MutableLiveData<Map<ProductType, BigDecimal>>(emptyMap())
    val prices: LiveData<Map<ProductType, BigDecimal>> = _prices

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _failure = LiveEvent<Failure>()
    val failure: LiveData<Failure> = _failure

    fun queryPrices() {
        // Set before the coroutine and cleared only after the loop, so it covers all the requests.
        _loading.value = true
        viewModelScope.launch {
            val found = HashMap<ProductType, BigDecimal>()
            for (type in types) {
                // Only the entry whose type matches the requested one is used; if none matches,
                // that type gets no price.
                when (val result = priceRepository.getProductPrices(
                    AuthFactory.getInstance().userLoggedIn(), VariableManager.upsellScreen_iconVersion, type,
                    PostCardFactory.getCardModel().storeId, null
                )) {
                    is Either.Right -> result.b.firstOrNull { it.type == type }?.let { found[type] = it.basePrice }
                    is Either.Left -> _failure.value = result.a
                }
            }
            // Published once, so observers never see a partly filled map.
            _prices.value = found
            _loading.value = false
        }
    }

    /** Sets [type] on the current card. */
    fun selectType(type: ProductType) {
        PostCardFactory.getCardModel().type = type
    }
}
