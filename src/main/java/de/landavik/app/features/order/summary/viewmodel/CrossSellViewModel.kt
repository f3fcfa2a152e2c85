/*
 * Loads the product for the card held by PostCardFactory and turns its option and addon groups
 * into UI models. The chosen option and addons are kept both in LiveData and on the card model, so
 * a later load starts from them. Every change goes through applyOption or applyAddons, which write
 * both places and recompute the prices from the recipients and the chosen price modifiers. Taps
 * come out as one-shot click events; an addon needing an age confirmation or another option waits
 * in a pending field until the matching confirm or deny call.
 */
package de.landavik.app.features.order.summary.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductPrice
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.features.order.summary.model.ProductAddonUi
import de.landavik.app.features.order.summary.model.ProductOptionUi
import de.landavik.app.features.order.summary.model.toUi
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The cross-selling summary before the upload: the card's product with its options and addon
 * groups, the selected option and addons (kept in the card model), the resulting prices and the
 * upload. Addons that need an age confirmation or a certain option ask the user first.
 */
class CrossSellViewModel(
    private val productRepository: ProductRepository,
    uploadOrderUseCase: UploadOrderUseCase,
    private val saveOrderUseCase: SaveOrderUseCase,
    contactRepository: ContactRepository,
    private val context: Context,
) : BaseUploadViewModel(uploadOrderUseCase, contactRepository) {

    /**
     * Taps passed on to the fragment: Option and Addon carry a code to select, and Detail carries
     * a code plus the list it belongs to.
     */
    sealed class ClickEvent {
        class Option(val code: String) : ClickEvent()
        class Addon(val code: String) : ClickEvent()
        class Detail(val code: String, val isOption: Boolean) : ClickEvent()
    }

    /**
     * Stays null until a load succeeds. Meanwhile queryProductData treats the next load as the
     * first, applyAddons keeps codes unfiltered, and refreshPrice and uploadProduct return without
     * doing anything.
     */
    private var product: Product? = null

    /**
     * A null key stands for the untitled group used when the product has no option groups.
     */
    private val _productOptionGroups = MutableLiveData<Map<ProductGroup?, List<ProductOptionUi>>>()
    val productOptionGroups: LiveData<Map<ProductGroup?, List<ProductOptionUi>>> = _productOptionGroups

    private val _productAddonGroups = MutableLiveData<Map<ProductGroup?, List<ProductAddonUi>>>()
    val productAddonGroups: LiveData<Map<ProductGroup?, List<ProductAddonUi>>> = _productAddonGroups

    /**
     * Null means the plain product without an option.
     */
    private val _selectedOptionCode = MutableLiveData<String?>()
    val selectedOptionCode: LiveData<String?> = _selectedOptionCode

    private val _selectedAddonCodes = MutableLiveData<List<String>>(emptyList())
    val selectedAddonCodes: LiveData<List<String>> = _selectedAddonCodes

    private val _clickEvent = LiveEvent<ClickEvent>()
    val clickEvent: LiveData<ClickEvent> = _clickEvent

    private val _detailOption = MutableLiveData<ProductOptionUi>()
    val detailOption: LiveData<ProductOptionUi> = _detailOption

    private val _detailAddon = MutableLiveData<ProductAddonUi>()
    val detailAddon: LiveData<ProductAddonUi> = _detailAddon

    private val _totalPrice = MutableLiveData<String>()
    val totalPrice: LiveData<String> = _totalPrice

    private val _unitPrice = MutableLiveData<String>()
    val unitPrice: LiveData<String> = _unitPrice

    private val _totalShipping = MutableLiveData<String>()
    val totalShipping: LiveData<String> = _totalShipping

    private val _showShippingUi = MutableLiveData(false)
    val showShippingUi: LiveData<Boolean> = _showShippingUi

    /** The number of chosen items: the option (or the plain product) plus the addons. */
    private val _sumItems = MutableLiveData(1)
    val sumItems: LiveData<Int> = _sumItems

    /**
     * One-shot prompts, so a view that subscribes again does not replay an old dialog.
     */
    private val _showUmbraOptionColorSelection = LiveEvent<Boolean>()
    val showUmbraOptionColorSelection: LiveData<Boolean> = _showUmbraOptionColorSelection

    private val _addonMismatchMessage = LiveEvent<String>()
    val addonMismatchMessage: LiveData<String> = _addonMismatchMessage

    private val _showAgeVerificationDialog = LiveEvent<Boolean>()
    val showAgeVerificationDialog: LiveData<Boolean> = _showAgeVerificationDialog

    /**
     * Set on every load, whereas layoutLoading is set only on the first one.
     */
    private val _dataLoading = MutableLiveData(false)
    val dataLoading: LiveData<Boolean> = _dataLoading

    private val _layoutLoading = MutableLiveData(false)
    val layoutLoading: LiveData<Boolean> = _layoutLoading

    /** Addons the user confirmed the age for; asked once per view model. */
    private val ageConfirmedAddons = mutableSetOf<String>()
    /**
     * The addon waiting for the age dialog's answer. Both answers clear it first, so a second
     * answer is ignored.
     */
    private var pendingAgeAddon: ProductAddon? = null
    /**
     * The addon waiting for the user's answer to the option mismatch message, cleared the same
     * way.
     */
    private var pendingCompatibilityAddon: ProductAddon? = null

    /** Loads the card's product; the first load shows the white loading layout. */
    fun queryProductData() {
        val card = PostCardFactory.getCardModel()
        // Decided before the launch, so a reload while the first load runs still counts as a later
        // load.
        val firstLoad = product == null
        viewModelScope.launch {
            if (firstLoad) _layoutLoading.value = true
            _dataLoading.value = true
            try {
                // The option code goes first when set, then the addons: option "UMB" with addons
                // ["A", "B"] gives ["UMB", "A", "B"].
                val codes = buildList<String> {
                    card.option.optionCode.takeIf { it.isNotEmpty() }?.let { add(it) }
                    addAll(card.addonCodes)
                }
                val loaded = productRepository.getProductByTypeV2(
                    card.type, codes, AuthFactory.getInstance().userLoggedIn(), card.storeId,
                    VariableManager.upsell_ab_requestParameter,
                )
                // Stored before the groups and selections, because applyOption and applyAddons
                // look the codes up in it.
                product = loaded
                // Only ProductOption items are kept from each group; other item types are dropped.
                val optionGroups: Map<ProductGroup?, List<ProductOptionUi>> = loaded.optionGroups.associate { group ->
                    group to group.items.filterIsInstance<ProductOption>().map { it.toUi() }
                }
                // Without groups the options form one untitled group
                _productOptionGroups.value = optionGroups.ifEmpty { mapOf(null to loaded.options.map { it.toUi() }) }
                // Unlike options, addons get no fallback group, so a product without addon groups
                // yields an empty map.
                _productAddonGroups.value = loaded.addonGroups.associate { group ->
                    group to group.items.filterIsInstance<ProductAddon>().map { it.toUi() }
                }
                // The card's option wins; a fresh card takes the product's preselected option
                val option = loaded.options.firstOrNull { it.code == card.option.optionCode && it.code.isNotEmpty() }
                    ?: loaded.options.firstOrNull { it.type::class == card.option::class && card.option !is ProductOptionType.Standard }
                    ?: loaded.options.firstOrNull { it.preselected }.takeIf { !card.isOptionPreselectionApplied }
                // Marked after choosing, so the preselection applies once per card. If the user
                // later picks the plain product, the card holds Standard with an empty code, and a
                // reload finds no match in all three steps and keeps the plain product.
                card.isOptionPreselectionApplied = true
                applyOption(option)
                // Implicit addons are always included, and card codes the product no longer offers
                // fall away.
                val addonCodes = loaded.addons
                    .filter { it.code in card.addonCodes || it.isImplicit }
                    .map { it.code }
                applyAddons(addonCodes)
            } catch (e: CancellationException) {
                // Rethrown before the generic branch, because a CancellationException is also an
                // Exception and would otherwise show as a failure.
                throw e
            } catch (e: NetworkException) {
                _failure.value = Failure.Network
            } catch (e: Exception) {
                Timber.e(e)
                _failure.value = Failure.Unknown
            } finally {
                // Runs on every outcome, cancellation included, so no spinner stays on.
                _dataLoading.value = false
                _layoutLoading.value = false
            }
        }
    }

    fun setSelectedOptionCode(code: String?) {
        // A null or unknown code finds no option, which selects the plain product.
        val option = product?.options?.firstOrNull { it.code == code }
        applyOption(option)
        if (option?.type is ProductOptionType.UmbraFrame) {
            // An Umbra frame needs a colour; one the user already chose is kept
            if (PostCardFactory.getCardModel().framedPrintFrameColor == FramedPrintFrameColor.NONE) {
                _showUmbraOptionColorSelection.value = true
            }
        } else {
            // Leaving the Umbra frame clears the colour, so picking the frame again asks for a
            // colour afresh.
            PostCardFactory.getCardModel().framedPrintFrameColor = FramedPrintFrameColor.NONE
        }
    }

    /** Selection changes of single options are only logged; the option itself comes through setSelectedOptionCode. */
    fun notifyOptionItemStateChanged(optionCode: String, isSelected: Boolean) {
        Timber.d("Option $optionCode selected: $isSelected")
    }

    fun setSelectedAddonCodes(codes: List<String>) {
        applyAddons(codes)
    }

    /**
     * Called for an addon the user just selected: one needing an age confirmation or another
     * option asks first; until then it stays selected.
     */
    fun onAddonSelected(code: String) {
        // Ignored before the product is loaded or for a code the product does not offer.
        val addon = product?.addons?.firstOrNull { it.code == code } ?: return
        // The age question comes once per addon code per view model; after it is answered,
        // confirmAgeVerification picks up at the compatibility check.
        if (addon.ageVerificationRequired && code !in ageConfirmedAddons) {
            pendingAgeAddon = addon
            _showAgeVerificationDialog.value = true
            return
        }
        checkOptionCompatibility(addon)
    }

    private fun checkOptionCompatibility(addon: ProductAddon) {
        val compatibility = addon.compatibility ?: return
        // An addon that needs option "UMB" while the plain product is selected (null) differs here
        // and raises the message.
        if (compatibility.resolveOptionCode != _selectedOptionCode.value) {
            pendingCompatibilityAddon = addon
            _addonMismatchMessage.value = compatibility.localizedUserMessage
        }
    }

    fun confirmAgeVerification() {
        val addon = pendingAgeAddon ?: return
        pendingAgeAddon = null
        // The code is recorded before the compatibility check that the age question interrupted.
        ageConfirmedAddons.add(addon.code)
        checkOptionCompatibility(addon)
    }

    fun denyAgeVerification() {
        val addon = pendingAgeAddon ?: return
        pendingAgeAddon = null
        // Removed through applyAddons, so the card model and the prices follow.
        applyAddons(_selectedAddonCodes.value.orEmpty() - addon.code)
    }

    /** Switches to the option the pending addon needs. */
    fun resolveCompatibility() {
        val addon = pendingCompatibilityAddon ?: return
        pendingCompatibilityAddon = null
        // Goes through setSelectedOptionCode, so an Umbra frame still prompts for its colour.
        setSelectedOptionCode(addon.compatibility?.resolveOptionCode)
    }

    fun denyCompatibility() {
        val addon = pendingCompatibilityAddon ?: return
        pendingCompatibilityAddon = null
        applyAddons(_selectedAddonCodes.value.orEmpty() - addon.code)
    }

    /** Opens the details of an option ([isOption]) or addon. */
    fun clickAddonOptionDetail(isOption: Boolean, code: String) {
        if (isOption) {
            // When no UI model matches, the detail LiveData keeps its previous value, but the
            // event below still fires.
            _productOptionGroups.value?.values?.flatten()?.firstOrNull { it.optionCode == code }?.let { _detailOption.value = it }
        } else {
            _productAddonGroups.value?.values?.flatten()?.firstOrNull { it.optionCode == code }?.let { _detailAddon.value = it }
        }
        // Sent after the detail value is set, so an observer of the event reads the new detail.
        _clickEvent.value = ClickEvent.Detail(code, isOption)
    }

    fun clickSelectOptionCode(code: String) {
        _clickEvent.value = ClickEvent.Option(code)
    }

    fun clickSelectAddonCode(code: String) {
        _clickEvent.value = ClickEvent.Addon(code)
    }

    private fun applyOption(option: ProductOption?) {
        _selectedOptionCode.value = option?.code
        // Without an option the card holds a Standard type, which queryProductData then skips in
        // its type match.
        PostCardFactory.getCardModel().option = option?.type ?: ProductOptionType.Standard()
        refreshPrice()
    }

    private fun applyAddons(codes: List<String>) {
        val known = product?.addons?.map { it.code }?.toSet()
        // Until the product is loaded there is nothing to check against, so the codes pass
        // unfiltered.
        val selected = if (known == null) codes else codes.filter { it in known }
        _selectedAddonCodes.value = selected
        // A copy, so later changes to the card's list do not reach the LiveData value.
        PostCardFactory.getCardModel().addonCodes = ArrayList(selected)
        refreshPrice()
    }

    private fun selectedOption(): ProductOption? = product?.options?.firstOrNull { it.code == _selectedOptionCode.value }

    private fun selectedAddons(): List<ProductAddon> {
        val codes = _selectedAddonCodes.value.orEmpty()
        return product?.addons?.filter { it.code in codes }.orEmpty()
    }

    /** Prices per recipient, national recipients paying national postage, all others international. */
    private fun refreshPrice() {
        val product = product ?: return
        // Three recipients of which two ship nationally give national 2 and international 1.
        val (national, international) = PostCardFactory.getCardModel().recipients.partition { it.hasNationalShipping() }
        // The option's price, or an empty ProductPrice for the plain product, is always appended.
        // Two addons therefore give three modifiers, and sumItems becomes 3.
        val modifiers = selectedAddons().map { it.additionalPrice } + (selectedOption()?.additionalPrice ?: ProductPrice())
        val total = product.price.calculateTotalPrice(national.size, international.size, modifiers)
        val shipping = product.price.calculateShippingPrice(national.size, international.size, modifiers)
        _totalPrice.value = total.toPlainString()
        _totalShipping.value = shipping.toPlainString()
        // The shipping row shows only for a positive amount, so free shipping hides it.
        _showShippingUi.value = shipping > BigDecimal.ZERO
        // The unit price counts only the option; the addons enter the total only.
        _unitPrice.value = product.price.calculateUnitPrice(selectedOption()?.additionalPrice).toPlainString()
        _sumItems.value = modifiers.size
    }

    /** Uploads the card with the selected option and the addons the user picked. */
    fun uploadProduct() {
        val product = product ?: return
        val option = selectedOption()
        // Implicit addons are left out of the upload, although they count towards sumItems and the
        // shown total.
        val addons = selectedAddons().filter { !it.isImplicit }
        // The shipping price is the text of the last refreshPrice, not a fresh calculation.
        uploadProduct(
            optionCode = option?.code ?: "",
            addonCodes = addons.map { it.code },
            productCode = product.code,
            productName = product.localizedName,
            addons = addons,
            unitPrice = product.price.calculateUnitPrice(option?.additionalPrice).toPlainString(),
            shippingPrice = _totalShipping.value,
        )
    }
}
