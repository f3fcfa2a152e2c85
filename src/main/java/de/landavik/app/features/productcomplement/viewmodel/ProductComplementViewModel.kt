/*
 * Loads the product for the card held in PostCardFactory.cardModel, settles which option and
 * addons are selected, keeps the addon set consistent through AddonCompatibilityResolver, and
 * publishes everything, prices included, through uiState. queryProductData fetches the product,
 * resolves the option, filters the addons and stores the result before refreshPrice recomputes
 * totals. selectAddon and confirmUserNotification both pass a proposed addon set to
 * checkCompatibility. That call either posts a notification for the user or hands the set to
 * applyAddonsInternal, which writes addon codes back to cardModel. setSelectedOption clears the
 * addons and runs the query again. uploadProduct passes the final, non-implicit selection to the
 * base class.
 */
package de.landavik.app.features.productcomplement.viewmodel

import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductPrice
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.toProductGroups
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.features.order.summary.viewmodel.BaseUploadViewModel
import de.landavik.app.features.productcomplement.compatibility.AddonCompatibilityResolver
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.FramedPrintFrameColor
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductComplementViewModel(
    private val productRepository: ProductRepository,
    uploadOrderUseCase: UploadOrderUseCase,
    contactRepository: ContactRepository,
) : BaseUploadViewModel(uploadOrderUseCase, contactRepository) {
    /**
     * The try/catch in queryProductData handles only NetworkException; any other throwable from
     * that coroutine ends up here and is stored as failure. The lambda refers to _uiState, which
     * is declared further down. This works because the lambda only runs when a coroutine fails,
     * and by then construction has finished.
     */
    private val coroutineExceptionHandler =
        reportingCoroutineExceptionHandler { throwable ->
            _uiState.update {
                it.copy(
                    failure = throwable,
                )
            }
        }

    private val _uiState: MutableStateFlow<ProductComplementUiState> = MutableStateFlow(ProductComplementUiState())
    val uiState: StateFlow<ProductComplementUiState> = _uiState.asStateFlow()

    /**
     * Addons whose age check the user has confirmed during this view model's lifetime. selectAddon
     * consults this set, so each addon prompts at most once. Nothing in this class ever clears it.
     */
    private val ageConfirmedAddons = mutableSetOf<ProductAddon>()

    /**
     * The resolver is chosen once, from the card type at construction. Greeting cards get the
     * default rules plus a rule demanding at least one envelope. A later change of the card type
     * does not swap the resolver.
     */
    private val addonCompatibilityResolver =
        if (PostCardFactory.cardModel.type == ProductType.GreetingCard) {
            AddonCompatibilityResolver(
                AddonCompatibilityResolver.defaultRuleSet +
                    AddonCompatibilityResolver.AtLeastOneGroupRule(ProductGroup.Type.Envelope),
            )
        } else {
            AddonCompatibilityResolver()
        }

    /**
     * isLoading is set at the start and cleared in finally, so it also drops after a failure. A
     * NetworkException becomes failure here; other exceptions go to coroutineExceptionHandler.
     */
    fun queryProductData() {
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                _uiState.update {
                    it.copy(isLoading = true)
                }
                val optionCode = PostCardFactory.cardModel.option.optionCode
                val addonCodes = PostCardFactory.cardModel.addonCodes
                // The option code comes first if it is non-empty, followed by the card's addon
                // codes. For example, option "A" with addons ["X", "Y"] gives ["A", "X", "Y"],
                // while an empty option code gives ["X", "Y"].
                val codes =
                    buildList {
                        if (optionCode.isNotEmpty()) {
                            add(optionCode)
                        }
                        addAll(addonCodes)
                    }
                val product =
                    productRepository.getProductByTypeV2(
                        PostCardFactory.cardModel.type,
                        codes,
                        AuthFactory.instance.userLoggedIn(),
                        PostCardFactory.cardModel.storeId,
                        VariableManager.upsell_ab_requestParameter,
                    )
                // Options are matched by the class of their type, not by equality, so any option
                // of the same kind as the card's current option counts as a match.
                var option = product.options.firstOrNull { it.type::class == PostCardFactory.cardModel.option::class }
                // With no match, the preselected option is used only if preselection has not yet
                // been applied. After the first load a miss leaves option null, and the card then
                // falls back to Standard.
                if (option == null) {
                    option =
                        product.options
                            .firstOrNull { it.preselected }
                            .takeIf { !PostCardFactory.cardModel.isOptionPreselectionApplied }
                }
                PostCardFactory.cardModel.option = option?.type ?: ProductOptionType.Standard()
                PostCardFactory.cardModel.isOptionPreselectionApplied = true
                // An addon is kept if the card already lists its code or if it is implicit. Only
                // the implicit ones are candidates for removal in the loop below.
                val addons =
                    product.addons
                        .filter { PostCardFactory.cardModel.addonCodes.contains(it.code) || it.isImplicit }
                        .toMutableSet()
                // Implicit addons are dropped one at a time, first match each pass, until the
                // resolver reports no issue or no implicit addon is left. Addons the user picked
                // are never removed here.
                while (addonCompatibilityResolver.checkCompatibility(addons) != AddonCompatibilityResolver.Issue.None) {
                    val implicitAddon = addons.firstOrNull { it.isImplicit }
                    if (implicitAddon != null) {
                        addons.remove(implicitAddon)
                    } else {
                        break
                    }
                }
                _uiState.update {
                    it.copy(
                        product = product,
                        selectedOption = option,
                        selectedAddons = addons,
                        productOptions = product.optionGroups.flatMap { group -> group.items },
                        productAddonGroups = product.addonGroups.toProductGroups(),
                    )
                }
                // Runs after the state update because refreshPrice reads product, option and
                // addons from _uiState.
                refreshPrice()
            } catch (e: NetworkException) {
                _uiState.update {
                    it.copy(failure = e)
                }
            } finally {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Returns true if the next screen shall be the addon selection,
     * false if the umbra option is selected
     */
    fun shallNavigateToAddonSelection(): Boolean = _uiState.value.selectedOption?.code != UMBRA_OPTION_CODE

    /**
     * Recipients are split by hasNationalShipping into two counts. The price modifiers are every
     * selected addon's additionalPrice plus the option's price, or an empty ProductPrice when no
     * option is selected. For example, two addons give three modifiers and a checkoutCount of 3.
     * Without a product, both prices are zero.
     */
    private fun refreshPrice() {
        val selectedOption = _uiState.value.selectedOption
        val selectedAddons = _uiState.value.selectedAddons ?: emptySet()
        val product = _uiState.value.product
        val recipients = PostCardFactory.cardModel.recipients
        val (shippable, nonShippable) = recipients.partition { it.hasNationalShipping() }
        val addonPrices = selectedAddons.map { it.additionalPrice }
        val optionPrice = selectedOption?.additionalPrice ?: ProductPrice()
        val priceModifiers = addonPrices + optionPrice

        val totalPrice =
            product?.price?.calculateTotalPrice(
                shippable.size,
                nonShippable.size,
                priceModifiers,
            ) ?: BigDecimal.ZERO
        val shippingPrice =
            product?.price?.calculateShippingPrice(
                shippable.size,
                nonShippable.size,
                priceModifiers,
            ) ?: BigDecimal.ZERO

        totalPrice.let {
            _uiState.update { uiState ->
                uiState.copy(
                    totalPrice = it,
                    shippingPrice = shippingPrice,
                    checkoutCount = priceModifiers.size.coerceAtLeast(1), // the 1 is for option
                )
            }
        }
    }

    /**
     * The notification is cleared before it is acted on, so each one is handled at most once. The
     * changes are made to a copy of the selection and then go through checkCompatibility again
     * with added = true. The exception is EnvelopeRemoved, which applies its result directly.
     */
    fun confirmUserNotification() {
        val selectedAddons = _uiState.value.selectedAddons?.toMutableSet() ?: mutableSetOf()
        val notification = _uiState.value.userNotification
        _uiState.update { it.copy(userNotification = null) }
        when (notification) {
            is ProductComplementUiState.UserNotification.AgeConfirmation -> {
                selectedAddons.add(notification.addon)
                ageConfirmedAddons.add(notification.addon)
                checkCompatibility(selectedAddons, notification.addon, true)
            }
            is ProductComplementUiState.UserNotification.MaxAddonsReached -> {
                // Replaces the whole Addons group with the new addon. For example, {A1 (Addons),
                // G1 (Gifts)} confirmed for A2 becomes {G1, A2}. The Gifts branch below does the
                // same for the Gifts group.
                selectedAddons.removeAll { it.groupType == ProductGroup.Type.Addons }
                selectedAddons.add(notification.addon)
                checkCompatibility(selectedAddons, notification.addon, true)
            }
            is ProductComplementUiState.UserNotification.MaxGiftsReached -> {
                selectedAddons.removeAll { it.groupType == ProductGroup.Type.Gifts }
                selectedAddons.add(notification.addon)
                checkCompatibility(selectedAddons, notification.addon, true)
            }
            is ProductComplementUiState.UserNotification.EnvelopeRequired -> {
                selectedAddons.add(notification.addon)
                checkCompatibility(selectedAddons, notification.addon, true)
            }
            is ProductComplementUiState.UserNotification.EnvelopeRemoved -> {
                // Removes the envelopes and every addon that requires an envelope, so the set
                // cannot keep an addon whose required group is gone.
                selectedAddons.removeAll {
                    it.groupType == ProductGroup.Type.Envelope ||
                        it.requiresGroupType == ProductGroup.Type.Envelope
                }
                applyAddonsInternal(selectedAddons)
            }
            is ProductComplementUiState.UserNotification.UmbraFrameColorRequired -> {}
            null -> {
                // nothing to do
            }
        }
    }

    /**
     * Drops the pending notification with no change to the selection, so the addon that triggered
     * it is not applied.
     */
    fun dismissUserNotification() {
        _uiState.update {
            it.copy(userNotification = null)
        }
    }

    /**
     * Tapping the option that is already selected deselects it: actualOption becomes null and the
     * card's option reverts to Standard.
     */
    fun setSelectedOption(option: ProductOption) {
        val actualOption = option.takeIf { it != _uiState.value.selectedOption }

        val isNewOptionUmbra = actualOption?.code == UMBRA_OPTION_CODE
        val isOldOptionUmbra = _uiState.value.selectedOption?.code == UMBRA_OPTION_CODE

        // The frame handling runs whenever the tapped option or the previous option has the umbra
        // code. Re-tapping the selected umbra option yields isNewOptionUmbra = false, which takes
        // the deselection path.
        if (option.code == UMBRA_OPTION_CODE || isOldOptionUmbra) {
            handleUmbraSelection(isNewOptionUmbra)
        }

        // Changing the option clears the selected addons, the addon groups and the card's addon
        // codes, so addons from the old option are never carried over; the product is then queried
        // again for the chosen option, which brings its addon groups.
        _uiState.update {
            it.copy(
                selectedOption = actualOption,
                selectedAddons = emptySet(),
                productAddonGroups = emptyList<ProductGroup>().toProductGroups(),
            )
        }
        PostCardFactory.cardModel.addonCodes = arrayListOf()
        PostCardFactory.cardModel.option = actualOption?.type ?: ProductOptionType.Standard()
        // Until the new query finishes, this price uses the old product with the new option and no
        // addons.
        refreshPrice()
        queryProductData()
    }

    /**
     * When the option is selected and the card has no frame colour, the colour is set to
     * BLACK_UMBRA, the addons are cleared and a notification is raised. An existing colour is left
     * as it is, with no notification. On deselection the colour is reset to NONE whatever it was.
     */
    private fun handleUmbraSelection(selected: Boolean) {
        Timber.d("Handle umbra selection: selected - $selected")

        if (selected &&
            PostCardFactory.cardModel?.framedPrintFrameColor == FramedPrintFrameColor.NONE
        ) {
            PostCardFactory.cardModel?.framedPrintFrameColor =
                FramedPrintFrameColor.BLACK_UMBRA
            _uiState.update {
                it.copy(
                    selectedAddons = emptySet(),
                    userNotification =
                    ProductComplementUiState.UserNotification.UmbraFrameColorRequired,
                )
            }
        }

        if (!selected) {
            PostCardFactory.cardModel?.framedPrintFrameColor =
                FramedPrintFrameColor.NONE
        }
        Timber.d(
            "Umbra frame color - ${PostCardFactory.cardModel?.framedPrintFrameColor}",
        )
    }

    /**
     * Toggles the addon in a copy of the selection. The age prompt appears only if the addon is
     * neither selected nor already confirmed, so removing an age-gated addon never prompts.
     */
    fun selectAddon(addon: ProductAddon) {
        val selectedAddons = _uiState.value.selectedAddons?.toMutableSet() ?: mutableSetOf()

        if (addon.ageVerificationRequired && !(addon in selectedAddons || addon in ageConfirmedAddons)) {
            _uiState.update {
                it.copy(userNotification = ProductComplementUiState.UserNotification.AgeConfirmation(addon))
            }
            return
        }

        // add returns false when the addon is already present, and the addon is then removed
        // unless it is implicit. Implicit addons therefore cannot be switched off here. The add
        // result is passed on as the added flag.
        val newAddon = selectedAddons.add(addon)
        if (!newAddon && !addon.isImplicit) {
            selectedAddons.remove(addon)
        }
        checkCompatibility(selectedAddons, addon, newAddon)
    }

    /**
     * The unit price is based on the option's additional price only, and implicit addons are left
     * out of both the addon list and the codes. Missing option or product codes and names become
     * empty strings, and both prices are passed as strings.
     */
    fun uploadProduct() {
        val uiState = _uiState.value
        val product = uiState.product
        val unitPrice = product?.price?.calculateUnitPrice(uiState.selectedOption?.additionalPrice)
        val addons = uiState.selectedAddons?.filter { !it.isImplicit } ?: emptyList()
        val addonCodes = addons.map { it.code }
        uploadProduct(
            optionCode = uiState.selectedOption?.code ?: "",
            addonCodes = addonCodes,
            productCode = product?.code ?: "",
            productName = product?.localizedName ?: "",
            addons = addons,
            unitPrice = unitPrice.toString(),
            shippingPrice = uiState.shippingPrice.toString(),
        )
    }

    /**
     * Each issue either applies a set straight away or posts a notification. In the notification
     * cases the selection stays unchanged until confirmUserNotification runs.
     */
    private fun checkCompatibility(
        selectedAddons: Set<ProductAddon>,
        addon: ProductAddon,
        added: Boolean,
    ) {
        when (val issue = addonCompatibilityResolver.checkCompatibility(selectedAddons)) {
            is AddonCompatibilityResolver.Issue.MaxOneOfGroup ->
                when (issue.group) {
                    ProductGroup.Type.Addons -> {
                        _uiState.update {
                            it.copy(userNotification = ProductComplementUiState.UserNotification.MaxAddonsReached(addon))
                        }
                    }
                    ProductGroup.Type.Gifts -> {
                        _uiState.update {
                            it.copy(userNotification = ProductComplementUiState.UserNotification.MaxGiftsReached(addon))
                        }
                    }
                    ProductGroup.Type.Options,
                    ProductGroup.Type.Undefined,
                    -> applyAddonsInternal(selectedAddons)
                    // A second envelope is resolved without asking: every envelope is removed and
                    // the addon just acted on is added back.
                    ProductGroup.Type.Envelope -> {
                        val selectedAddonsWithoutOtherEnvelopes =
                            selectedAddons.toMutableSet().apply {
                                removeAll { it.groupType == ProductGroup.Type.Envelope }
                                add(addon)
                            }
                        applyAddonsInternal(selectedAddonsWithoutOtherEnvelopes)
                    }
                }
            is AddonCompatibilityResolver.Issue.AtLeastOneGroup ->
                when (issue.group) {
                    ProductGroup.Type.Addons,
                    ProductGroup.Type.Gifts,
                    ProductGroup.Type.Options,
                    ProductGroup.Type.Undefined,
                    -> {
                        // only a missing envelope is completed automatically
                    }
                    // A missing envelope is filled with the first implicit item of the envelope
                    // group. If that group has no implicit item, the set is applied without an
                    // envelope.
                    ProductGroup.Type.Envelope -> {
                        val implicitAddon =
                            _uiState.value.productAddonGroups.envelope
                                ?.items
                                ?.firstOrNull { it.isImplicit } as ProductAddon?
                        applyAddonsInternal(
                            selectedAddons.toMutableSet().apply {
                                if (implicitAddon != null) {
                                    add(implicitAddon)
                                }
                            },
                        )
                    }
                }
            is AddonCompatibilityResolver.Issue.EnvelopeRequired -> {
                // Adding an addon that needs an envelope asks to confirm that addon. Removing an
                // envelope that others depend on asks to confirm the removal, which also drops
                // those dependents.
                val notification =
                    if (added) {
                        ProductComplementUiState.UserNotification.EnvelopeRequired(addon)
                    } else {
                        ProductComplementUiState.UserNotification.EnvelopeRemoved
                    }
                _uiState.update {
                    it.copy(userNotification = notification)
                }
            }
            AddonCompatibilityResolver.Issue.None ->
                applyAddonsInternal(selectedAddons)
        }
    }

    private fun applyAddonsInternal(addons: Set<ProductAddon>) {
        // Only non-implicit codes are written to the card. Implicit addons are derived again from
        // the isImplicit filter whenever queryProductData runs.
        PostCardFactory.cardModel.addonCodes = ArrayList(addons.filter { !it.isImplicit }.map { it.code })
        _uiState.update {
            it.copy(selectedAddons = addons)
        }
        refreshPrice()
    }

    /**
     * Called once the UI has shown the failure, so the same failure is not shown again.
     */
    fun resetFailure() {
        _uiState.update { it.copy(failure = null) }
    }

    companion object {
        /**
         * Compared with option codes in shallNavigateToAddonSelection and setSelectedOption, where
         * it triggers the frame colour handling.
         */
        const val UMBRA_OPTION_CODE = "PU8dY"
    }
}
