/*
 * Drives a product info screen. On creation it reads a ProductInfoKey from the saved state and
 * maps its destination to a price key and an image key. It then launches a coroutine that fetches
 * the starting price and the image URL and publishes them through the uiState flow. A failed price
 * query is recorded in the state as an exception, and loading continues with a zero price.
 * Separately, putValuesActivity pushes caller-supplied texts and flags into LiveData fields for
 * the screen to observe.
 */
package de.landavik.app.features.productinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.appimages.AppImagesRepository
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.toException
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.features.productinfo.navigation.ProductInfoKey
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler

import java.math.BigDecimal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductInfoViewModel(
    private val priceRepository: PriceRepository,
    private val appImagesRepository: AppImagesRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the "fragmentKey" entry; it is null when absent, and the init block then throws.
     */
    private val fragmentKey: ProductInfoKey? = savedStateHandle.get("fragmentKey")

    /**
     * Starts with only the destination and navigation target from the key; loading, price, image
     * URL and exception are filled in later by queryProductData.
     */
    private val _uiState: MutableStateFlow<ProductInfoUiState> =
        MutableStateFlow(
            ProductInfoUiState(
                destination = fragmentKey?.destination,
                navTarget = fragmentKey?.navigationTarget,
            )
        )
    val uiState: StateFlow<ProductInfoUiState> = _uiState.asStateFlow()

    /**
     * Runs during construction after _uiState is initialized, because property initializers and
     * init blocks run in declaration order. The LiveData fields declared below are not yet
     * initialized here, and the launched coroutine touches only _uiState.
     */
    init {
        var priceTag: String
        var imageTag: String

        // Each destination picks a key into the starting-price map and a key into the product info
        // image map; for example, Poster gives "price_poster" and "poster". A null key or
        // destination, or one not listed, falls to else and throws, so construction fails.
        when (fragmentKey?.destination) {
            ProductInfoKey.Destination.Postcard -> {
                priceTag = "price_postcard"
                imageTag = "postcard"
            }
            ProductInfoKey.Destination.GreetingCard -> {
                priceTag = "price_foldingcard"
                imageTag = "foldingcard"
            }
            ProductInfoKey.Destination.Store -> {
                priceTag = "price_greetingcard"
                imageTag = "store"
            }
            ProductInfoKey.Destination.AudioCard -> {
                priceTag = "min_audiocard"
                imageTag = "audiocard"
            }
            ProductInfoKey.Destination.FramedPrints -> {
                priceTag = "min_framedprints"
                imageTag = "framedPrints"
            }
            ProductInfoKey.Destination.PhotoBox -> {
                priceTag = "min_price_photobox"
                imageTag = "photobox"
            }
            ProductInfoKey.Destination.PhotoBook -> {
                priceTag = ""
                imageTag = "photobook"
            }
            ProductInfoKey.Destination.Poster -> {
                priceTag = "price_poster"
                imageTag = "poster"
            }
            ProductInfoKey.Destination.Set -> {
                priceTag = "min_price_postcardset"
                imageTag = "set"
            }
            ProductInfoKey.Destination.SuperSize -> {
                priceTag = "price_supersize"
                imageTag = "supersize"
            }
            ProductInfoKey.Destination.Umbra -> {
                priceTag = "price_umbra_a6"
                imageTag = "umbra"
            }
            ProductInfoKey.Destination.XXL -> {
                priceTag = "min_price_postcard_xxl"
                imageTag = "xxl"
            }
            ProductInfoKey.Destination.Stamp -> {
                priceTag = ""
                imageTag = "stamp"
            }
            ProductInfoKey.Destination.Calendar -> {
                priceTag = "price_calendar_a4"
                imageTag = "calendarA4"
            }
            else -> throw IllegalArgumentException("Product info destination not supported.")
        }

        // Called after the when, so both tags are definitely assigned whichever branch ran.
        queryProductData(priceTag, imageTag)
    }

    private val _title = MutableLiveData<String>()
    private val _buttonText = MutableLiveData<String>()
    private val _subTitle = MutableLiveData<String>()
    private val _description = MutableLiveData<String>()
    private val _productPriceIdent = MutableLiveData<String>()
    private val _startFrom = MutableLiveData(false)
    private val _showEarth = MutableLiveData(false)
    private val _productTypeIdent = MutableLiveData<String>()
    private val _imageData = MutableLiveData<String>()
    private val _startingPrices = MutableLiveData<BigDecimal>()
    private val _failure = LiveEvent<Failure>()

    val title: LiveData<String> get() = _title
    val buttonText: LiveData<String> get() = _buttonText
    val subTitle: LiveData<String> get() = _subTitle
    val description: LiveData<String> get() = _description
    val price: LiveData<String> get() = _productPriceIdent
    val startFrom: LiveData<Boolean> get() = _startFrom
    val showEarth: LiveData<Boolean> get() = _showEarth
    val productTypeIdent: LiveData<String> get() = _productTypeIdent
    val imageData: LiveData<String> get() = _imageData
    val startingPrice: LiveData<BigDecimal> get() = _startingPrices
    val failure: LiveData<Failure> get() = _failure

    /**
     * Sets every screen text and flag at once from the caller; LiveData.value must be assigned on
     * the main thread. price carries the productTypePriceIdent string, not a fetched price.
     */
    fun putValuesActivity(
        productTitle: String,
        productSubTitle: String,
        productDescription: String,
        productButtonTitle: String,
        showStartingFrom: Boolean,
        showEarthIcon: Boolean,
        productTypeIdent: String,
        productTypePriceIdent: String
    ) {
        _title.value = productTitle
        _subTitle.value = productSubTitle
        _description.value = productDescription
        _startFrom.value = showStartingFrom
        _showEarth.value = showEarthIcon
        _buttonText.value = productButtonTitle
        _productTypeIdent.value = productTypeIdent
        _productPriceIdent.value = productTypePriceIdent
    }

    /**
     * Starts async query for the [priceTag] and [imageTag] value and assigns them to
     * ui state variables.
     */
    private fun queryProductData(priceTag: String, imageTag: String) {
        // Both queries run one after another in this single coroutine, price first and image
        // second; exceptions go to the reporting handler instead of crashing the app.
        viewModelScope.launch(reportingCoroutineExceptionHandler {}) {
            _uiState.update { it.copy(isLoading = true) }

            val startingPrice = queryStartingPrice(priceTag)

            val productInfoImageUrl = queryProductInfoImageUrl(imageTag)

            // update copies the current state, so an exception set by queryStartingPrice survives
            // this final write alongside the loaded values.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    startingPrice = startingPrice,
                    productInfoImageUrl = productInfoImageUrl,
                )
            }
        }
    }

    /**
     * On a Left the failure is converted into an exception stored in the state, and zero is
     * returned so the flow continues to the image query. On a Right the tag is looked up in the
     * returned map, and a missing entry also yields zero; for example, if the map has no
     * "price_poster", Poster shows a starting price of 0.
     */
    private suspend fun queryStartingPrice(priceTag: String): BigDecimal {
        val params = priceRepository.getStartingPrices()

        return when (params) {
            is Either.Left -> {
                _uiState.update {
                    it.copy(
                        exception = params.a.toException(),
                    )
                }

                BigDecimal.ZERO
            }
            is Either.Right -> params.b[priceTag] ?: BigDecimal.ZERO
        }
    }

    /**
     * Looks the identifier up in the productInfo map of the app images response, requested with
     * the parameter held in VariableManager; a missing entry becomes an empty string.
     */
    private suspend fun queryProductInfoImageUrl(productImageIdentifier: String): String {
        val appImagesRequestParam = VariableManager.appImagesRequestParam
        val responseAppImages =
            appImagesRepository.getAppImages(appImagesRequestParam, false)

        val imageUrl: String? = responseAppImages.productInfo[productImageIdentifier]
        return imageUrl ?: ""
    }
}
