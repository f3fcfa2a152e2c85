/*
 * Loads the product prices for the current card and derives from them the matching price entry,
 * its options and addons, and the total, unit and shipping price strings. The selected option and
 * addon live in LiveData fields and are also written onto the shared card model from
 * PostCardFactory, which holds the chosen option type and addon code. Changing the option runs a
 * compatibility check that can emit a one-shot mismatch event, and the UI answers it through
 * resolveCompatibilityConflict or denyCompatibilityConflict. uploadProduct reads the current
 * LiveData values, and the price strings are only filled in while finalPrice has an active
 * observer, because MediatorLiveData only listens to its sources while it is active.
 */
package de.landavik.app.features.order.summary.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.product.model.legacy.toProductOption
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.ext.localizedName
import de.landavik.app.features.order.summary.adapter.LegacyProductOptionItemAdapter
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor
import de.landavik.app.resources.Frames
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.BigInteger
import kotlin.reflect.KClass

/**
 * The upload use case and contact repository go to the base class; context is used only for
 * resources, such as localized names and the list of countries where premium is not available.
 */
class UploadViewModel(
    private val priceRepository: PriceRepository,
    private val uploadCard: UploadOrderUseCase,
    private val saveOrder: SaveOrderUseCase,
    private val contactRepository: ContactRepository,
    private val context: Context,
) : BaseUploadViewModel(uploadCard, contactRepository) {

    /**
     * Conflicts reported through compatibilityError. resolveCompatibilityConflict answers Envelope
     * and Magnet with an Envelope option and every other case with Premium.
     */
    sealed class ProductCompatibilityMismatch {
        object Envelope : ProductCompatibilityMismatch()
        object Magnet : ProductCompatibilityMismatch()
        object Umbra : ProductCompatibilityMismatch()
    }

    sealed class ProductSelection {
        /**
         * Emitted by setSelectedProductOption when an Umbra frame is first chosen on a card whose
         * frame color is NONE.
         */
        object SelectUmbraFrame : ProductSelection()
    }

    private val _selectedProductOption = MutableLiveData<LegacyProductOption?>()
    private val _selectedProductAddon = MutableLiveData<LegacyProductOption?>(null)
    /**
     * A pending addon choice, separate from the selected addon; applyActivatedAddon copies it into
     * the selection.
     */
    private val _activatedProductAddon = MutableLiveData<LegacyProductOption?>(null)
    private val _userProductSelection = LiveEvent<ProductSelection>()
    private val _compatibilityError = LiveEvent<ProductCompatibilityMismatch>()

    val selectedProductOption = _selectedProductOption as LiveData<LegacyProductOption?>
    val selectedProductAddon = _selectedProductAddon as LiveData<LegacyProductOption?>
    val activatedProductAddon = _activatedProductAddon as LiveData<LegacyProductOption?>

    val compatibilityError = _compatibilityError as LiveData<ProductCompatibilityMismatch>
    val userProductSelection = _userProductSelection as LiveData<ProductSelection>

    /**
     * The liveData builder runs once it is first observed. On Left it posts the failure and emits
     * nothing, so every map below stays without a value; setNormalState runs in both cases.
     */
    val productPriceList = liveData<List<LegacyProductPrice>> {
        setLoadingState()
        val cardModel = PostCardFactory.getCardModel()
        when (val result = priceRepository.getProductPrices(AuthFactory.getInstance().userLoggedIn(), VariableManager.upsellScreen_iconVersion, cardModel.type, cardModel.storeId, null)) {
            is Either.Right -> emit(result.b)
            is Either.Left -> {
                _failure.postValue(result.a)
            }
        }

        setNormalState()
    }

    val productPrice = productPriceList.map {
        // The type is read again from the card model on every emission, so the entry matches the
        // card's current type, or is null if no entry has it.
        val type = PostCardFactory.getCardModel().type
        it.find { it.type == type }
    }

    val freeOfCharge = productPrice.map {
        // compareTo ignores scale, so both 0 and 0.00 count as free; a null price or base price
        // gives false.
        it?.basePrice?.compareTo(BigDecimal.ZERO) == 0
    }

    private val _postagePriceData = MutableLiveData<String>()
    private val _unitPriceData = MutableLiveData<String>()
    val finalPrice : LiveData<String> = MediatorLiveData<String>().apply {
        // Each of the three sources recomputes all three strings, so total, unit and shipping
        // never come from different selections.
        addSource(productPrice) {
            value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice)
            _unitPriceData.value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice, true)
            _postagePriceData.value = calculateFinalShipping(_selectedProductOption, _selectedProductAddon, productPrice)
        }
        addSource(_selectedProductOption) {
            value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice)
            _unitPriceData.value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice, true)
            _postagePriceData.value = calculateFinalShipping(_selectedProductOption, _selectedProductAddon, productPrice)

            // Only option changes run the check here; addon changes reach it through
            // applyActivatedAddon.
            checkProductCompatibility(_selectedProductOption, _selectedProductAddon)
        }
        addSource(_selectedProductAddon) {
            value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice)
            _unitPriceData.value = calculateFinalPrice(_selectedProductOption, _selectedProductAddon, productPrice, true)
            _postagePriceData.value = calculateFinalShipping(_selectedProductOption, _selectedProductAddon, productPrice)
        }
    }

    /**
     * Written only by the mediator above, so this stays empty until finalPrice is observed.
     */
    val unitPrice: LiveData<String> = _unitPriceData
    val shippingPrice: LiveData<String> = _postagePriceData

    private val productOptions = productPrice.map {
        it?.productOptions ?: emptyList()
    }

    val productAddons = productPrice.map {
        it?.addons ?: emptyList()
    }

    val magnetAddon = productAddons.map {
        it.find { it.type is ProductOptionType.Magnet }
    }

    val fragrance01Addon = productAddons.map {
        it.find { it.type is ProductOptionType.Fragrance01 }
    }

    val fragrance02Addon = productAddons.map {
        it.find { it.type is ProductOptionType.Fragrance02 }
    }

    val wunsch15Addon = productAddons.map {
        it.find { it.type is ProductOptionType.Voucher15 }
    }

    val wunsch25Addon = productAddons.map {
        it.find { it.type is ProductOptionType.Voucher25 }
    }

    val wunsch50Addon = productAddons.map {
        it.find { it.type is ProductOptionType.Voucher50 }
    }

    val confettiAddon = productAddons.map {
        it.find { it.type is ProductOptionType.Confetti }
    }

    /**
     * A null price also gives true, because null differs from every listed type.
     */
    val checkTextWritten = productPrice.map {
        it?.type != ProductType.PostcardSet
            && it?.type != ProductType.GreetingCardSet
            && it?.type != ProductType.Poster
            && it?.type != ProductType.UmbraFrameA6
    }

    val showPlusOnOptions = productPrice.map {
        it?.type != ProductType.Poster
    }

    val availableProductOptions = productOptions.map { allProductOptions ->
        if ( productPrice.value?.type == ProductType.Poster ) {
            // Posters only offer framed options unless a clear frame is chosen; A1 frames are never offered
            val clearFrame = PostCardFactory.getCardModel()?.frame != Frames.CLEARFRAME
            allProductOptions.filter { it.keyName.contains("Framed") == clearFrame && !it.keyName.contains("FramedA1") }
        } else {
            // Premium is kept only when no recipient country blocks it, and XL and XXL are dropped
            // when their hide flags are set.
            allProductOptions.filter { option ->
                when( option.type ) {
                    is ProductOptionType.Premium -> premiumUpsellAvailable()
                    is ProductOptionType.XXL -> !VariableManager.hide_XXL
                    is ProductOptionType.XL -> !VariableManager.hide_XL
                    else -> true
                }
            }
        }
    }

    /**
     * Needs at least one addon without "Video" in its key, the extras flag, a type other than
     * SuperSize and a card that is not perhaps-free; the next line is the SuperSize counterpart
     * without the flag.
     */
    val extraButtonVisible = productAddons.map { addons -> addons.any { !it.keyName.contains("Video") } && VariableManager.upsellScreen_showExtrasButton &&  productPrice.value?.type != ProductType.SuperSize && PostCardFactory.getCardModel()?.isPerhapsFreeCard == false }
    val extraButtonConfettiVisible = productAddons.map { addons -> addons.any { !it.keyName.contains("Video") } && productPrice.value?.type == ProductType.SuperSize && PostCardFactory.getCardModel()?.isPerhapsFreeCard == false }
    /**
     * Shown when any addon key contains "Voucher" and the voucher feature is enabled.
     */
    val wunschgutscheinGroupVisible = productAddons.map { addons -> addons.any { it.keyName.contains("Voucher") } && VariableManager.isWunschgutscheinEnabled() }
    val umbraConflictVisible = _selectedProductOption.map { it?.type is ProductOptionType.UmbraFrame }

    /**
     * productPrice.value is read at the moment the options emit, not observed, so the type is
     * whatever was last loaded.
     */
    val visibleProductOptions = availableProductOptions.map { options ->
        val type = productPrice.value?.type

        (when {
            // These product types and perhaps-free cards show no option list at all; the rest
            // become non-addon UI items.
            type == ProductType.AudioCard
                || type == ProductType.PostcardSet
                || type == ProductType.GreetingCardSet
                || type == ProductType.UmbraFrameA6
                || type == ProductType.SuperSize
                || PostCardFactory.getCardModel().isPerhapsFreeCard
            -> emptyList<LegacyProductOption>()

            else -> options
        }).map { toOptionUiItem(it, isAddon = false) }
    }

    /**
     * Prefers the option already stored on the card, matched by type class for normal cards and by
     * option code for audio cards, then the first entry marked preselected. The choice, or
     * Standard, is written back to the card model on each emission, but _selectedProductOption is
     * not set here.
     */
    val preSelectedProductOption = availableProductOptions.map {
        val card = PostCardFactory.getCardModel()

        val stored = it.find { option ->
            if ( !card.isAudioCard ) option.type::class == card.option::class else option.optionCode == card.option.optionCode
        }
        val preselected = it.find { it.preselected }
        val selected = stored ?: preselected

        setProductOptionByType(selected?.type ?: ProductOptionType.Standard())
        selected
    }

    /**
     * Matches the stored addon code; with no match the card's addon is reset to the code of
     * Standard.
     */
    val preSelectedProductAddon = productAddons.map {
        val card = PostCardFactory.getCardModel()

        val stored = it.find { option ->
            option.optionCode == card.addon
        }
        setProductAddonByType(stored?.type ?: ProductOptionType.Standard())
        stored
    }

    /**
     * Missing values become empty strings. The value passed as price is the localized name of the
     * product type.
     */
    fun uploadProduct() {
        val productOption = selectedProductOption.value?.optionCode ?: ""
        val productAddons = listOfNotNull(selectedProductAddon.value?.optionCode)
        val baseCode = productPrice.value?.baseCode ?: ""
        val price = productPrice.value?.type?.let { it.localizedName(context.resources, null) } ?: ""
        val addons = listOfNotNull(selectedProductAddon.value?.toProductOption())
        val unitPrice = unitPrice.value?.toString() ?: ""
        val shippingPrice = shippingPrice.value?.toString() ?: ""

        uploadProduct(productOption, productAddons, baseCode, price, addons, unitPrice, shippingPrice)
    }

    /**
     * Toggle: passing the class of the addon that is already activated clears it; any other class
     * activates the first addon of that class, or null if the addons are not loaded or none
     * matches.
     */
    fun setActivatedAddon(addonType: KClass<*>) {
        when(_activatedProductAddon.value?.type?.let { it::class } == addonType) {
            true -> _activatedProductAddon.value = null
            else -> {
                val address = productAddons.value?.find { it.type::class == addonType }
                _activatedProductAddon.value = address
            }
        }
    }

    /**
     * A null option clears the activated addon instead of toggling.
     */
    fun setActivatedAddon(productOption: LegacyProductOption?) {
        productOption?.let { setActivatedAddon(productOption.type::class) } ?: run { _activatedProductAddon.value = null }
    }

    fun applyActivatedAddon() {
        // deselect = false, so applying the addon that is already selected keeps it selected
        // rather than toggling it off.
        setSelectedAddon(_activatedProductAddon.value, deselect = false)
        checkProductCompatibility(_selectedProductOption, _selectedProductAddon)
    }

    /**
     * Example: with Magnet selected, passing Magnet::class with deselect true clears the addon and
     * stores Standard's code on the card; with deselect false Magnet is looked up and set again.
     */
    fun setSelectedAddon(addonType: KClass<*>, deselect: Boolean = true) {
        when (_selectedProductAddon.value?.type?.let { it::class } == addonType && deselect) {
            true -> {
                _selectedProductAddon.value = null
                setProductAddonByType(ProductOptionType.Standard())
            }
            else -> {
                val address = productAddons.value?.find { it.type::class == addonType }
                _selectedProductAddon.value = address
                setProductAddonByType(address?.type ?: ProductOptionType.Standard())
            }
        }
    }

    fun setSelectedAddon(productOption: LegacyProductOption?, deselect: Boolean = true) {
        // A null option always clears the selected addon and resets the card's addon code.
        productOption?.let { setSelectedAddon(productOption.type::class, deselect) } ?: run { _selectedProductAddon.value = null; setProductAddonByType(ProductOptionType.Standard()) }
    }

    fun setSelectedProductOption(productOption: LegacyProductOption?) {
        val cardData = PostCardFactory.getCardModel()

        // The frame color changes to BLACK_UMBRA, and the event fires, only on a switch from a
        // non-Umbra option to an Umbra one while the color is NONE; every other call sets the
        // color back to NONE.
        if ( _selectedProductOption.value?.type !is ProductOptionType.UmbraFrame && productOption?.type is ProductOptionType.UmbraFrame ) {
            if (cardData?.framedPrintFrameColor == FramedPrintFrameColor.NONE) {
                cardData.framedPrintFrameColor = FramedPrintFrameColor.BLACK_UMBRA
                _userProductSelection.value = ProductSelection.SelectUmbraFrame
            }
        } else {
            cardData?.framedPrintFrameColor = FramedPrintFrameColor.NONE
        }

        // Choosing the option that is already selected clears it, except when Economy is hidden or
        // the card is a poster, where it stays selected.
        _selectedProductOption.value = if (_selectedProductOption.value == productOption && !VariableManager.hide_Economy && !cardData.isPoster) null else productOption

        // An Umbra frame cannot be combined with any addon
        if (_selectedProductOption.value?.type is ProductOptionType.UmbraFrame) {
            setActivatedAddon(null)
            setSelectedAddon(null, deselect = false)
        }

        // The card model follows the selection; no selection is stored as Standard.
        setProductOptionByType(_selectedProductOption.value?.type ?: ProductOptionType.Standard())
    }

    private fun setProductOptionByType(optionType: ProductOptionType) {
        PostCardFactory.getCardModel()?.option = optionType
    }

    private fun setProductAddonByType(optionType: ProductOptionType) {
        PostCardFactory.getCardModel()?.addon = optionType.optionCode
    }

    /**
     * Keeps the selected option and drops both the pending and the selected addon.
     */
    fun denyCompatibilityConflict() {
        setActivatedAddon(null)
        setSelectedAddon(null, deselect = false)
    }

    fun resolveCompatibilityConflict() {
        // Reads the last mismatch that was emitted, so this must follow a compatibility event.
        val pairing = when(_compatibilityError.value) {
            is ProductCompatibilityMismatch.Envelope, is ProductCompatibilityMismatch.Magnet -> ProductOptionType.Envelope::class
            else -> ProductOptionType.Premium::class
        }

        // If no available option has the paired class, null is passed, which clears the selected
        // option.
        setSelectedProductOption(availableProductOptions.value?.find { it.type::class == pairing })
    }

    /**
     * Checks run in order, and a later match overwrites an earlier one; nothing is emitted when
     * the pair fits, and an earlier error is not cleared. Example: Confetti on a postcard with no
     * option gives Envelope, and Magnet with XL gives Magnet for any card type.
     */
    private fun checkProductCompatibility(productOption: LiveData<LegacyProductOption?>, productAddon: LiveData<LegacyProductOption?>) {
        // Confetti and fragrance addons on postcards conflict with the premium option or with no option at all
        if (PostCardFactory.getCardModel()?.type is ProductType.Postcard) {
            if (productAddon.value?.type is ProductOptionType.Confetti
                && (productOption.value?.type is ProductOptionType.Premium || productOption.value == null)) {
                _compatibilityError.value = ProductCompatibilityMismatch.Envelope
            }

            if ((productAddon.value?.type is ProductOptionType.Fragrance01
                        || productAddon.value?.type is ProductOptionType.Fragrance02
                        || productAddon.value?.type is ProductOptionType.Fragrance03) &&
                (productOption.value?.type is ProductOptionType.Premium || productOption.value == null)) {
                _compatibilityError.value = ProductCompatibilityMismatch.Envelope
            }
        }

        // Magnet with no option conflicts only on postcards; XXL, XL and Premium conflict for
        // every card type.
        if (productAddon.value?.type is ProductOptionType.Magnet
            && (productOption.value?.type is ProductOptionType.XXL
                || productOption.value?.type is ProductOptionType.XL
                || productOption.value?.type is ProductOptionType.Premium
                || (PostCardFactory.getCardModel()?.type is ProductType.Postcard && productOption.value == null))) {
                _compatibilityError.value = ProductCompatibilityMismatch.Magnet
        }
    }

    /**
     * Sums the postage of each recipient: the national or international base postage of the price,
     * plus the option and addon surcharges for that zone. Example: national 0.95 + addon 0.20 and
     * international 1.80 + addon 0.30 for two recipients gives "3.25". A null price or no
     * recipients gives "0.00".
     */
    private fun calculateFinalShipping(
        productOption: LiveData<LegacyProductOption?>,
        productAddon: LiveData<LegacyProductOption?>,
        productPrice: LiveData<LegacyProductPrice?>,
    ): String {
        val price       = productPrice.value
        val option      = productOption.value
        val addon       = productAddon.value

        val additionalPostageNational = BigDecimal(BigInteger.ZERO)
            .add(addon?.nationalPostage ?: ZERO)
            .add(option?.nationalPostage ?: ZERO)

        val additionalPostageInternational = BigDecimal(BigInteger.ZERO)
            .add(addon?.internationalPostage ?: ZERO)
            .add(option?.internationalPostage ?: ZERO)

        val shippingPrice = if (price != null) {
            val basePostageNational = price.nationalPostage
            val basePostageInternational = price.internationalPostage

            // Starting at scale 2 keeps at least two decimals in the string, since BigDecimal
            // addition keeps the larger scale.
            var reduce = BigDecimal("0.00")

            PostCardFactory.getCardModel().recipients.forEach {
                val addPostage = if (it.hasNationalShipping()) {
                    basePostageNational.add(additionalPostageNational)
                } else {
                    basePostageInternational.add(additionalPostageInternational)
                }

                reduce = reduce.add(addPostage)
            }

            reduce.toString()
        } else "0.00"

        return shippingPrice
    }

    /**
     * Total = (base + option + addon) × recipients + shipping; the unit price is base + option
     * without the addon. Example: 2.50 + 1.00 + 0.50 for 3 recipients with shipping 2.85 gives
     * 12.00 + 2.85 = "14.85".
     */
    private fun calculateFinalPrice(
        productOption: LiveData<LegacyProductOption?>,
        productAddon: LiveData<LegacyProductOption?>,
        productPrice: LiveData<LegacyProductPrice?>,
        justUnitPrice: Boolean = false,
    ): String {
        val basePrice = productPrice.value?.basePrice ?: ZERO
        val basePriceOption = productOption.value?.price ?: ZERO
        val basePriceAddon = productAddon.value?.price ?: ZERO
        // Shipping is also computed for the unit price but used only in the total, where the
        // string is parsed back with BigDecimal(String).
        val shippingPrice = calculateFinalShipping(productOption, productAddon, productPrice)

        val totalBasePrice = basePrice.add(basePriceOption)

        val totalPrice = when {
            justUnitPrice.not() -> {
                val recipientCount: Int = PostCardFactory.getCardModel().recipients.size
                totalBasePrice.add(basePriceAddon).multiply(BigDecimal(recipientCount)).add(BigDecimal(shippingPrice))
            }
            else -> totalBasePrice
        }

        return totalPrice.toString()
    }

    private fun premiumUpsellAvailable(): Boolean {
        val cardData = PostCardFactory.getCardModel()
        // Perhaps-free cards never offer premium.
        val recipients = cardData.takeIf { !it.isPerhapsFreeCard }?.recipients ?: run { return false }
        val countryList = context.resources.getStringArray(R.array.premium_not_available)

        // Recipients without a country code are skipped, so an empty recipient list, or one with
        // no codes, allows premium.
        val recipientCountryList = recipients
            .mapNotNull { it.countryiso?.uppercase() }.filter { countryList.contains(it) }

        return recipientCountryList.isEmpty()
    }

    private fun toOptionUiItem(option: LegacyProductOption, isAddon: Boolean): LegacyProductOptionItemAdapter.ProductOptionItem {
        // These option types get a guide, and only UmbraFrame also gets the celebration guide;
        // names are localized with the current product type.
        val showGuide = when {
            option.type is ProductOptionType.XL
                || option.type is ProductOptionType.XXL
                || option.type is ProductOptionType.Envelope
                || option.type is ProductOptionType.Premium
                || option.type is ProductOptionType.UmbraFrame
                || option.type is ProductOptionType.Confetti -> true
            else -> false
        }

        val celebrationGuide = option.type is ProductOptionType.UmbraFrame

        val optionName = option.type.localizedName(context.resources, productPrice.value?.type)

        return LegacyProductOptionItemAdapter.ProductOptionItem(option, optionName, isAddon, showGuide, celebrationGuide)
    }
}
