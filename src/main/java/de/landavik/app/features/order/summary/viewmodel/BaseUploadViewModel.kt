/*
 * Runs the upload-and-checkout step for the card held by PostCardFactory. It checks that the card
 * has a recipient and text, keeps the chosen shipping timestamp in both LiveData and the shared
 * card model, uploads the order, and on success emits a CheckoutBuilder for payment. Observers get
 * one-shot LiveEvents for the upload dialog, failures, validity results and the payment model.
 * uploadProduct does not itself call validateProduct, and launchCheckout is reached only through a
 * successful upload.
 */
package de.landavik.app.features.order.summary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder
import com.hadilq.liveevent.LiveEvent

import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.designstore.viewmodel.BaseViewModel
import de.landavik.app.ext.DefaultDateTimeFormatter
import de.landavik.app.ext.EpochType
import de.landavik.app.ext.toLocalDate
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.SharedPreferencesManager
import de.landavik.app.utils.Utils

import kotlinx.coroutines.launch

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

import timber.log.Timber

/**
 * uploadCard performs the order upload and returns an Either-like result, and contactRepository
 * supplies the local user's contact used as return address.
 */
abstract class BaseUploadViewModel(
    private val uploadCard: UploadOrderUseCase,
    private val contactRepository: ContactRepository,
) : BaseViewModel() {

    /**
     * Set to true just before the upload call and back to false after either outcome.
     */
    private val _showUploadDialog = LiveEvent<Boolean>()
    val showUploadDialog: LiveData<Boolean> get() = _showUploadDialog

    /**
     * Receives the Left value of a failed upload.
     */
    val _failure = LiveEvent<Failure>()
    val failure: LiveData<Failure> get() = _failure

    /**
     * Carries the outcome of each validateProduct call.
     */
    private val _showProductValidity = LiveEvent<ProductValidity>()
    val showProductValidity: LiveData<ProductValidity> get() = _showProductValidity

    /**
     * Emits the checkout built after a successful upload.
     */
    private val _paymentModel = LiveEvent<CheckoutBuilder>()
    val paymentModel: LiveData<CheckoutBuilder> get() = _paymentModel

    /**
     * The initial value is read from the card model once, when the ViewModel is created, so later
     * changes to scheduledTimestamp made elsewhere do not reach this LiveData.
     */
    private val _selectedShippingDateTimestamp = MutableLiveData(PostCardFactory.getCardModel().scheduledTimestamp)
    val shippingDateTimestamp: LiveData<Long> get() = _selectedShippingDateTimestamp

    /**
     * Zero or negative timestamps mean no date and map to null; positive values are epoch seconds
     * read as a UTC date, so 86400 becomes 1970-01-02 before formatting.
     */
    val shippingDate = _selectedShippingDateTimestamp.map {
        it.takeIf { it > 0 }?.toLocalDate(EpochType.SECONDS, ZoneOffset.UTC)
            ?.format(DefaultDateTimeFormatter.DATE_FORMATTER)
    }

    /**
     * Writes to both the LiveData and the shared card model so the upload sees the same date;
     * passing 0 clears the schedule and sends no Braze event.
     */
    fun setSelectedShippingDate(timestamp: Long) {
        _selectedShippingDateTimestamp.value = timestamp
        val cardModel = PostCardFactory.getCardModel()
        cardModel.scheduledTimestamp = timestamp

        if (timestamp != 0L) {
            Braze.scheduledCard(timestamp)
        }
    }

    /**
     * Checks run in fixed priority, so a card with neither recipient nor text reports
     * AddressMissing. When checkTextWritten is false, missing text is ignored and the result is
     * Valid.
     */
    fun validateProduct(checkTextWritten: Boolean) {
        val cardModel = PostCardFactory.getCardModel()

        if (!cardModel.hasValidRecipient()) {
            _showProductValidity.value = ProductValidity.AddressMissing
            return
        }

        if (cardModel.isTextMissing()) {
            if (checkTextWritten) {
                _showProductValidity.value = ProductValidity.TextMissing
                return
            }
        }

        _showProductValidity.value = ProductValidity.Valid
    }

    fun uploadProduct(
        optionCode: String,
        addonCodes: List<String>,
        productCode: String,
        productName: String,
        addons: List<ProductItem>,
        unitPrice: String,
        shippingPrice: String?,
    ) {
        Timber.d(
            "Upload product parameters: optionCode: $optionCode " +
                "addonCodes: $addonCodes " +
                "productCode: $productCode " +
                "productName: $productName " +
                "addons: $addons " +
                "unitPrice: $unitPrice " +
                "shippingPrice: $shippingPrice",
        )

        // Runs on viewModelScope, which uses the main dispatcher, so the LiveEvent values set
        // inside are assigned on the main thread; the work is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            val gson = GsonBuilder().create()
            val cardModel = PostCardFactory.getCardModel()
            // Recipients are sent as a JSON string built by a default Gson instance.
            val recipientsSting = gson.toJson(cardModel.recipients)
            // The user's own contact is only sent as return address when that setting is enabled
            val returnAddress =
                if (SharedPreferencesManager.isSubscriptionReturnAddressEnabled()) {
                    contactRepository.getLocalContacts().firstOrNull { it.isLocalUser }
                } else {
                    null
                }

            // jobId is left empty here; the job id used for checkout comes back as the Right value
            // of the upload. A new random upload secret is made on every call.
            val order = cardModel.toOrder(
                jobId = "",
                orderedTimestamp = Instant.now().epochSecond,
                uploadSecret = Utils.generateRandomString(),
            )

            // The option code comes first, then the addon codes, and an empty option code is
            // dropped, so "" with ["A","B"] gives ["A","B"].
            val productCodes = mutableListOf<String>()
            if (optionCode.isNotEmpty()) {
                productCodes.add(optionCode)
            }
            if (addonCodes.isNotEmpty()) {
                productCodes.addAll(addonCodes)
            }

            _showUploadDialog.value = true
            val result = uploadCard(
                order = order,
                supportRegistered = AuthFactory.getInstance().userLoggedIn(),
                productCodes = productCodes,
                recipients = recipientsSting,
                returnAddress = returnAddress?.address,
            )

            // Both branches hide the dialog before reporting their result.
            result.fold(
                ifLeft = {
                    _showUploadDialog.value = false
                    _failure.value = it
                },
                ifRight = { jobId ->
                    _showUploadDialog.value = false

                    Timber.d("Success! $jobId")
                    launchCheckout(
                        cardModel = cardModel,
                        jobId = jobId,
                        productCode = productCode,
                        productName = productName,
                        unitPrice = unitPrice,
                        shippingPrice = shippingPrice,
                        addons = addons,
                    )
                }
            )
        }
    }

    private fun launchCheckout(
        cardModel: CardModel,
        jobId: String,
        productCode: String,
        productName: String,
        unitPrice: String,
        shippingPrice: String?,
        addons: List<ProductItem>,
    ) {
        // Analytics is Java: its parameters are passed by position (product code, name, price).
        val bundle = Analytics.generateProductBundle(cardModel, productCode, productName, unitPrice)
        Analytics.appendAddonBundle(bundle, addons)
        Analytics.logAddToBasket(bundle)
        // The same bundle object is reused for every analytics event and is then handed to the
        // checkout.
        Analytics.logBeginCheckout(bundle, "UpsellScreen")

        _paymentModel.value =
            CheckoutBuilder().apply {
                setCheckoutName(productName)
                setProductCode(productCode)
                setJobID(jobId)
                setProduct(PaymentHelper.Product.Postcard)
                setRecipientAmount(cardModel.recipients.size)
                setPrice(unitPrice)
                setAnalyticsBundle(bundle)
                // Postage is set only when a price is given and is not exactly "0.00"; "0" or
                // "0.0" would still be set.
                if (shippingPrice != null && shippingPrice != "0.00") {
                    setPostage(shippingPrice)
                }

                // Only the first three addons reach the checkout setters, while the analytics
                // bundle gets the whole list.
                addons.getOrNull(0)?.also {
                    setAddon(
                        it.additionalPrice.price.toString(),
                        it.localizedName,
                    )
                }

                addons.getOrNull(1)?.also {
                    setSecondAddon(
                        it.additionalPrice.price.toString(),
                        it.localizedName,
                    )
                }

                addons.getOrNull(2)?.also {
                    setThirdAddon(
                        it.additionalPrice.price.toString(),
                        it.localizedName,
                    )
                }

                // Store cards also pass their store and category ids.
                if (cardModel.isStoreCard) {
                    setFromStore(cardModel.storeId, cardModel.categoryId)
                }
                // Runs after all setters; apply returns the builder itself whatever buildAndCheck
                // returns.
                buildAndCheck()
            }
    }

    /**
     * The three results validateProduct can emit.
     */
    sealed class ProductValidity {
        object Valid : ProductValidity()

        object TextMissing : ProductValidity()

        object AddressMissing : ProductValidity()
    }
}
