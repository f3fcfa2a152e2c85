/*
 * Loads postcard prices when created and turns them into picker labels and price strings for
 * choosing how many cards to order. queryProducts stores either the price list or a one-shot
 * failure; currentProductPrice picks the entry whose type matches the current card model, and its
 * options feed both the picker labels and selectedAmount. price, unitPrice and optionType are all
 * derived from the option that selectedAmount sets, so they stay empty until a selection is made.
 */
package de.landavik.app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

class CardSetAmountViewModel constructor(
    private val priceRepository: PriceRepository,
    private val context: Context
) : ViewModel() {

    private val _productPriceList = MutableLiveData<List<LegacyProductPrice>>()
    private val _selectedOption = MutableLiveData<LegacyProductOption>()
    private val _failure = LiveEvent<Failure>()

    val failure: LiveData<Failure> = _failure

    init {
        queryProducts()
    }


    /**
     * Yields null when no loaded entry matches the card type, which makes the option list below
     * empty.
     */
    private val currentProductPrice: LiveData<LegacyProductPrice?> = _productPriceList.map { productPriceList ->
        productPriceList.firstOrNull { it.type == PostCardFactory.getCardModel().type }
    }

    val currentProductOptions = currentProductPrice.map { it?.productOptions ?: emptyList() }

    val price: LiveData<String> = _selectedOption.map { productOption ->
        productOption.price.toString()
    }

    // Keeps the scale of the price, rounding half up
    val unitPrice: LiveData<String> = _selectedOption.map { productOption ->
        productOption.price.divide(BigDecimal(productOption.keyName), RoundingMode.HALF_UP)
            .toString()
    }

    val optionType: LiveData<ProductOptionType> = _selectedOption.map { productOption ->
        productOption.type
    }

    val pickerDisplayItems = currentProductOptions.map { options ->
        options.map {
            // The unit wording depends on whether the current card is a greeting card and is
            // chosen again for each option.
            val unitsString = if (PostCardFactory.getCardModel().isGreetingCard) {
                R.string.amount_foldingcards
            } else {
                R.string.amount_postcards
            }
            String.format(context.getString(unitsString), it.keyName)
        }
    }

    private fun queryProducts() {
        viewModelScope.launch {
            val result = priceRepository.getPostcardProducts(
                isLoggedIn = AuthFactory.getInstance().userLoggedIn(),
                banderoleVersion = VariableManager.upsellScreen_iconVersion,
                source = PostCardFactory.getCardModel().storeId,
                couponCode = null
            )

            // Left carries a Failure sent once through the event stream; Right replaces the whole
            // price list.
            when (result) {
                is Either.Left -> _failure.value = result.a
                is Either.Right -> _productPriceList.value = result.b
            }
        }
    }

    /**
     * The picker position is amount minus min, so with min 5 and amount 7 the third option is
     * chosen; nothing happens if the options are not loaded yet, and amount must lie within min up
     * to min plus the option count minus one.
     */
    fun selectedAmount(min: Int, amount: Int) {
        currentProductOptions.value?.get(amount - min)?.let {
            _selectedOption.value = it
        }
    }
}
