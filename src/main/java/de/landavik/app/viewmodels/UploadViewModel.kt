/*
 * Loads postcard products for the signed-in user and store, then picks the product matching the
 * current card's type and derives the option, addon, shipping-date and price streams the upload
 * screen observes. The card model from PostCardFactory is shared state: the setters and the
 * preselection maps write the chosen option, addon key and date back into it, and the price and
 * visibility rules read recipients and card flags from it. Prices flow from the repository through
 * productPrice into the finalPrice mediator, which recomputes whenever the product, option or
 * addon changes.
 */
package de.landavik.app.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.ProductOption
import de.landavik.app.arch.domain.model.ProductPrice
import de.landavik.app.arch.domain.model.orders.OrderType
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.designstore.viewmodel.BaseViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.utils.Utils

import java.math.BigDecimal
import java.util.Locale

import kotlinx.coroutines.Dispatchers

class UploadViewModel(private val priceRepository: PriceRepository,private val context: Context) : BaseViewModel() {

    /* Live Data */
    private val _selectedProductOption = MutableLiveData<ProductOption?>()
    private val _selectedProductAddon = MutableLiveData<ProductOption?>(null)
    /**
     * A LiveEvent hands each failure to observers as a one-time event instead of a value kept for
     * later observers.
     */
    private val _errorFailure = LiveEvent<Failure>()

    /**
     * Written only inside finalPrice's updateMediator, so this and the unit price stay empty until
     * finalPrice has an active observer.
     */
    private val _postagePriceData = MutableLiveData<String>()
    private val _unitPriceData = MutableLiveData<String>()
    /**
     * Seeded from the card model so a date chosen earlier is shown again.
     */
    private val _selectedShippingDateTimestamp = MutableLiveData<Long?>(PostCardFactory.getCardModel().scheduledTimestamp)

    /* Public LiveData */
    val selectedProductOption: LiveData<ProductOption?> = _selectedProductOption
    val selectedProductAddon: LiveData<ProductOption?> = _selectedProductAddon

    /**
     * The builder runs the fetch on the IO dispatcher once this gets an active observer. On a Left
     * nothing is emitted, so every map below keeps no value and only the error stream fires.
     */
    val productPriceList = liveData(Dispatchers.IO) {
        setLoadingStateAsync()
        val result = priceRepository.getPostcardProducts(
            AuthFactory.getInstance().userLoggedIn(),
            VariableManager.upsellScreen_iconVersion,
            PostCardFactory.getCardModel().storeId,
            null
        )
        when (result) {
            is Either.Right -> emit(result.b)
            is Either.Left -> handleFailure(result.a)
        }
        setNormalStateAsync()
    }

    /**
     * The first product whose type equals the card's type, or null when none matches; the maps
     * below turn null into empty lists, zero prices or hidden addons.
     */
    val productPrice = productPriceList.map {it.firstOrNull{
        it.type == PostCardFactory.getCardModel().type
    }}
    /**
     * compareTo is used instead of equals so that 0.00 counts as zero whatever its scale; a null
     * product or base price gives false.
     */
    val freeOfCharge = productPrice.map { it?.basePrice?.compareTo(BigDecimal.ZERO) == 0 }

    val finalPrice = MediatorLiveData<String>().apply {

        // Every call uses the default, so the mediator's value is always the full total, while the
        // unit price and postage are pushed into their own LiveData on the side.
        fun updateMediator(justUnitPrice:Boolean = false) {
            value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon,productPrice,justUnitPrice)
            _unitPriceData.value = calculateFinalPrice(_selectedProductOption,_selectedProductAddon,productPrice,true)
            _postagePriceData.value = calculateFinalShipping(_selectedProductOption,_selectedProductAddon,productPrice)
        }

        addSource(productPrice) {updateMediator()}
        addSource(_selectedProductOption) {updateMediator()}
        addSource(_selectedProductAddon) {updateMediator()}
    }

    val unitPrice: LiveData<String> = _unitPriceData
    val shippingPrice: LiveData<String> = _postagePriceData

    private val productOptions = productPrice.map { it?.productOptions ?: listOf() }
    val productAddons = productPrice.map { it?.addons ?: listOf()}
    /**
     * True for everything except sets, and also true while no product matched.
     */
    val checkTextWritten = productPrice.map {
        it?.type != OrderType.PostcardSet && it?.type != OrderType.GreetingCardSet
    }
    val shippingDateTimestamp: LiveData<Long?> = _selectedShippingDateTimestamp
    /**
     * A zero or negative timestamp is treated as no date.
     */
    val shippingDate = _selectedShippingDateTimestamp.map {
        if (it != null && it > 0) Utils.unixTimeStampToDate(it) else null
    }

    // Product Options
    val availableProductOptions = productOptions.map {
        // Options flagged hidden are dropped, and Premium is kept only if no recipient's country
        // blocks it.
        it.filter { option ->
            when (option.keyName) {
                "XL" -> !VariableManager.hide_XL
                "XXL" -> !VariableManager.hide_XXL
                "Premium" -> premiumUpsellAvailable()
                else -> true
            }
        }
    }

    // Addons
    val wunschgutscheinAddonVisible = productAddons.map {
        it.any { addon -> addon.keyName.contains("Voucher") }
                && VariableManager.isWunschgutscheinEnabled()
    }
    /**
     * The video-storage addon needs the feature flag and both QR and video data on the card.
     */
    val storageTimeAddonVisible = productAddons.map {
        it.any { addon -> addon.keyName.contains("Video")}
                && VariableManager.addVideoFeatureEnabled
                && PostCardFactory.getCardModel().qrData != null
                && PostCardFactory.getCardModel().videoData != null
    }
    /**
     * Keeps only the video addons whose key contains "1" when short storage is enabled, otherwise
     * "2".
     */
    val storageTimeAddons = productAddons.map {
        val isShortStorageVisible = VariableManager.isStorageTimeShortEnabled()
        it.filter {  addon ->
            addon.keyName.contains("Video") && addon.keyName.contains(if (isShortStorageVisible) "1" else "2")
        }
    }

    /**
     * Reads productPrice.value at the moment the option list changes rather than observing it;
     * audio cards, sets and possibly-free cards get no option list.
     */
    val visibleProductOptions = availableProductOptions.map {
        if (productPrice.value?.type != OrderType.AudioCard &&
            productPrice.value?.type != OrderType.PostcardSet &&
            productPrice.value?.type != OrderType.GreetingCardSet &&
            !PostCardFactory.getCardModel().isPerhapsFreeCard) {
            it
        } else {
            emptyList()
        }
    }

    // Preselected Options
    val preSelectedProductOption = availableProductOptions.map {
        // Prefers the option matching the key stored on the card, then falls back to the product's
        // preselected option. The result is written back to the card model each time this map
        // emits.
        val option = it.find { option ->
            option.keyName == getProductOptionKey()
        } ?: it.find { option ->
            option.preselected
        }
        setProductOptionByKey(option?.keyName)
        option
    }

    val preSelectedProductAddon = productAddons.map {
        // Restores only the addon saved on the card; when none matches, the card's addon key is
        // reset to an empty string.
        val addon = it.find { addon ->
            addon.keyName == PostCardFactory.getCardModel().addonKeyName
        }
        setProductAddonByKey(addon?.keyName)
        addon
    }

    val error: LiveData<Failure> = _errorFailure

    /* Product options */
    fun setSelectedProductOption(productOption: ProductOption) {
        // Selecting the already selected option clears it; with Economy hidden, the selection
        // stays instead.
        _selectedProductOption.value = if (_selectedProductOption.value == productOption
            && !VariableManager.hide_Economy) {
            // Only delete when Economy is shown
            null
        } else {
            productOption
        }
        setProductOptionByKey(_selectedProductOption.value?.keyName)
    }

    /* Addons */
    fun setSelectedWunschgutschein(productOption: ProductOption?){
        if (productOption != null) {
            Braze.selectedWunschgutschein(productOption.price.toString())
        }
        // The removal event is sent only when an addon was actually set.
        if (productOption == null && _selectedProductAddon.value != null){
            Braze.deletedWunschgutschein(_selectedProductAddon.value?.price.toString())
        }
        _selectedProductAddon.value = productOption
        setProductAddonByKey(_selectedProductAddon.value?.keyName)
    }

    fun setSelectedStorageTime(productOption: ProductOption?) {
        if (productOption?.keyName?.contains("Long") == true)
            Braze.addedVideoStorage()
        if (productOption == null && selectedProductAddon.value?.keyName?.contains("Long") == true){
            Braze.canceledVideoStorage()
        }
        // A null choice falls back to the first short- or long-storage addon, so a storage time
        // stays selected once the list has loaded.
        _selectedProductAddon.value = productOption ?: storageTimeAddons.value?.get(0)
        setProductAddonByKey(_selectedProductAddon.value?.keyName)
    }

    /* Shipping Date */
    fun setSelectedShippingDate(timestamp: Long) {
        // Kept in both places so the screen and the card model agree.
        _selectedShippingDateTimestamp.value = timestamp
        with(PostCardFactory.getCardModel()) {
            scheduledTimestamp = timestamp
        }
    }

    /* Set Product Option to the PostcardFactory*/
    private fun setProductOptionByKey(keyName: String?) {
        // The card holds one option, so at most one of these is set; a null or unknown key
        // clears them and leaves any other option (a song, a set size) as it is.
        with(PostCardFactory.getCardModel()) {
            option = when (keyName) {
                "Envelope" -> ProductOptionType.Envelope()
                "XXL" -> ProductOptionType.XXL()
                "XL" -> ProductOptionType.XL()
                "Premium" -> ProductOptionType.Premium()
                else -> if (isXLCard || isXXLCard || isPremium || hasEnvelope()) ProductOptionType.Standard() else option
            }
        }
    }

    /* Set addon Option to the PostcardFactory*/
    private fun setProductAddonByKey(keyName: String?) {
        with(PostCardFactory.getCardModel()) {
            // A cleared addon is stored as an empty string, never null.
            addonKeyName = keyName ?: ""
        }
    }

    /**
     * Rebuilds the key of the option already on the card: an option name for regular cards, the
     * song code for audio cards and the set amount for sets. Video cards and cards without an
     * option give "".
     */
    private fun getProductOptionKey(): String {
        return with(PostCardFactory.getCardModel()) {
            if (!isAudioCard && !isVideoCard && !isPostcardSet) {
                when {
                    isXLCard -> "XL"
                    isXXLCard -> "XXL"
                    isPremium -> "Premium"
                    hasEnvelope() -> "Envelope"
                    else -> ""
                }
            } else {
                when {
                    isAudioCard -> audioData?.songOptionCode ?: ""
                    isPostcardSet -> setAmount ?: ""
                    else -> ""
                }
            }
        }
    }

    /**
     * Sums postage over all recipients: each one pays the product's national or international base
     * postage plus the surcharge, taken from the addon when it has one and otherwise from the
     * option.
     */
    internal fun calculateFinalShipping(
        productOption: LiveData<ProductOption?>,
        productAddon: LiveData<ProductOption?>,
        productPrice: LiveData<ProductPrice?>
    ): String {
        val basePrice = productPrice.value
        val nationalAdditionalPrice = productOption.value
        // Both option variables hold the same option; only the postage field read from them
        // differs.
        val internationalAdditionalPrice = productOption.value
        val nationalAddonPrice = productAddon.value
        val internationalAddonPrice = productAddon.value

        // The addon postage replaces the option postage when present
        val nationalPrice = nationalAddonPrice?.nationalPostage
            ?: nationalAdditionalPrice?.nationalPostage ?: BigDecimal.ZERO

        val internationalPrice = internationalAddonPrice?.internationalPostage
            ?: internationalAdditionalPrice?.internationalPostage ?: BigDecimal.ZERO

        return if (basePrice != null) {
            val total = with(PostCardFactory.getCardModel()) {
                // Starting from "0.00" keeps at least two decimals. Example: a national recipient
                // at 0.80 + 0.20 and an international one at 1.50 + 0.40 give "2.90". No
                // recipients gives "0.00".
                var sum = BigDecimal("0.00")
                recipients.forEach {
                    val cost = if (it.hasNationalShipping()) {
                        basePrice.nationalPostage.add(nationalPrice)
                    } else {
                        basePrice.internationalPostage.add(internationalPrice)
                    }
                    sum = sum.add(cost)
                }
                sum.toString()
            }
            total
        } else {
            "0.00"
        }
    }

    /**
     * Full price is (base + option + addon) × recipients + postage. Example: 2.49 + 1.00 + 0.50 =
     * 3.99, × 2 recipients = 7.98, + postage 2.90 = "10.88". With justUnitPrice only base + option
     * is returned, for example "3.49".
     */
    internal fun calculateFinalPrice(
        productOption: LiveData<ProductOption?>,
        productAddon: LiveData<ProductOption?>,
        productPrice: LiveData<ProductPrice?>,
        justUnitPrice: Boolean = false
    ): String {

        val postagePrice = calculateFinalShipping(productOption,productAddon,productPrice)

        val basePrice = (productPrice.value)?.basePrice ?: BigDecimal.ZERO
        val productOption =  (productOption.value)?.price ?: BigDecimal.ZERO
        val addonPrice = (productAddon.value)?.price ?: BigDecimal.ZERO
        var priceSum = basePrice.add(productOption)
        if (!justUnitPrice) {
            priceSum = priceSum.add(addonPrice)
                .multiply(
                    BigDecimal(PostCardFactory.getCardModel().recipients.size)
                ).add(BigDecimal(postagePrice))
        }
        return priceSum.toString()
    }

    /* HELPER */
    private fun premiumUpsellAvailable(): Boolean =
        with(PostCardFactory.getCardModel()) {
            // Premium is offered only when no recipient's ISO code, upper-cased with the root
            // locale, appears in the restricted-country resource. Recipients without a code are
            // ignored, and an empty recipient list allows it.
            if (isPerhapsFreeCard || recipients == null) false else {
                val isoRestrictions = context.resources.getStringArray(R.array.premium_not_available)
                recipients.mapNotNull { it.countryiso }
                    .filter { isoRestrictions.contains(it.uppercase(Locale.ROOT)) }
                    .isEmpty()
            }
        }

    private fun handleFailure(failure: Failure) {
        // postValue is used because this runs inside the IO-dispatched liveData block.
        _errorFailure.postValue(failure)
    }
}
