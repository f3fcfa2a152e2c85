/*
 * Loads SuperSize prices once, when the ViewModel is created, and exposes them as display items
 * for a product type list. The repository returns an Either: a Right result is mapped to
 * ProductTypeItem entries with localized names, formatted prices and a drawable, and a Left result
 * is emitted once through the failure event.
 */
package de.landavik.app.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.R
import de.landavik.app.adapter.designproduct.ProductTypeItem
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.ext.localizedName
import de.landavik.app.model.AuthFactory

import kotlinx.coroutines.launch

class SuperSizeProductTypeVM(
    private val priceRepository: PriceRepository,
    private val context: Context
) : ViewModel() {

    private val _productItems = MutableLiveData<List<ProductTypeItem>>()
    private val _failure = LiveEvent<Failure>()

    val productItems: LiveData<List<ProductTypeItem>> = _productItems
    val failure: LiveData<Failure> = _failure

    init {
        queryProducts()
    }

    private fun queryProducts() {
        // viewModelScope cancels the request when the ViewModel is cleared and runs on the main
        // dispatcher, so both LiveData values can be assigned directly.
        viewModelScope.launch {
            // Login state and the icon-version variable are read at launch time; the two trailing
            // nulls are passed as they are.
            when (val either = priceRepository.getProductPrices(
                AuthFactory.getInstance().userLoggedIn(),
                VariableManager.upsellScreen_iconVersion, ProductType.SuperSize, null, null
            )
            ) {
                is Either.Right -> _productItems.value =
                    mapToProductType(either.b)
                is Either.Left -> _failure.value = either.a
            }
        }
    }

    /**
     * Builds one item per option of the first price entry, each tagged with ProductType.SuperSize
     * and its localized option name.
     */
    private fun mapToProductType(productList: List<LegacyProductPrice>): List<ProductTypeItem> {
        // Indexing [0] throws IndexOutOfBoundsException on an empty list, and inside the coroutine
        // that is not turned into a failure event. Postcard options get the postcard drawable;
        // every other option type gets the greeting-card one.
        return productList[0].productOptions.map { productOption ->
            ProductTypeItem(
                ProductType.SuperSize,
                productOption.type,
                ProductType.SuperSize.localizedName(
                    context.resources,
                    productOption.type
                ),
                CurrencyUtils.formatPrice(productOption.price.toString()),
                false,
                null,
                if (productOption.type is ProductOptionType.SuperSizePostcard) R.drawable.producttype_supersize_postcard else R.drawable.producttype_supersize_greetingcard
            )
        }
    }

}
