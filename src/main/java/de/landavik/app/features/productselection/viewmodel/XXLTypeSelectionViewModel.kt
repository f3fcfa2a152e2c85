/*
 * When created, the view model loads the prices of postcard and then greeting card. It turns their
 * XXL options, and their XL options unless VariableManager.hide_XL is set, into list items. The
 * items are published once, after both queries, in query order. A failed query is reported through
 * the one-shot failure event and adds no items, so the list can be partial or empty.
 */
package de.landavik.app.features.productselection.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.adapter.designproduct.ProductTypeItem
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.currency.CurrencyUtils.formatPrice
import de.landavik.app.ext.localizedName
import de.landavik.app.model.AuthFactory
import kotlinx.coroutines.launch

/**
 * The large formats (XXL, and XL unless hidden) of postcard and greeting card with their prices,
 * for the XXL tile of the home screen.
 */
class XXLTypeSelectionViewModel(private val priceRepository: PriceRepository) : ViewModel() {

    private val _productItems = MutableLiveData<List<ProductTypeItem>>()
    /**
     * LiveEvent hands each failure to observers only once, so it is not shown again when the
     * screen is recreated.
     */
    private val _failure = LiveEvent<Failure>()

    val productItems: LiveData<List<ProductTypeItem>> = _productItems
    val failure: LiveData<Failure> = _failure

    init {
        queryProducts()
    }

    private fun queryProducts() {
        // The application context supplies the strings, so the view model holds no activity.
        val context: Context = CardApplication.getInstance()
        viewModelScope.launch {
            val items = ArrayList<ProductTypeItem>()
            // The two queries run one after the other in the same coroutine; the second starts
            // only after the first has returned.
            for (type in listOf(ProductType.Postcard, ProductType.GreetingCard)) {
                // From a Right result, only the product whose type matches the queried type is
                // used; if there is none, or it has no options, nothing is added. Example: a
                // Postcard result with XL and XXL options and hide_XL true adds one item, with the
                // XXL image.
                when (val either = priceRepository.getProductPrices(
                    AuthFactory.getInstance().userLoggedIn(), VariableManager.upsellScreen_iconVersion, type, null, null
                )) {
                    is Either.Right -> either.b.firstOrNull { it.type == type }?.productOptions
                        ?.filter { it.type is ProductOptionType.XXL || (it.type is ProductOptionType.XL && !VariableManager.hide_XL) }
                        ?.forEach { option ->
                            items += ProductTypeItem(
                                type,
                                option.type,
                                // The product and its format, e.g. "Postcard XXL"
                                context.getString(R.string.two_string_placeholders, type.localizedName(context.resources, option.type), option.displayName),
                                option.price.formatPrice(),
                                false,
                                null,
                                if (option.type is ProductOptionType.XXL) R.drawable.img_upsell_xxl else R.drawable.img_upsell_xl
                            )
                        }
                    is Either.Left -> _failure.value = either.a
                }
            }
            // Set even when a query failed, so observers always get a list, possibly empty.
            // viewModelScope cancels the coroutine if the view model is cleared first.
            _productItems.value = items
        }
    }
}
