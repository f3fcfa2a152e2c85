package de.landavik.app.features.order.checkout.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.GooglePayCardNonce
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.UserCanceledException
import com.google.android.gms.wallet.TransactionInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.checkout.CheckoutRepository
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.checkout.model.CheckoutPaymentConfig
import de.landavik.app.arch.domain.deals.DealRepository
import de.landavik.app.arch.domain.deals.model.DealModel
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.ext.isGmsAvailable
import de.landavik.app.ext.combine
import de.landavik.app.ext.invalidate
import de.landavik.app.features.order.checkout.activity.SEPAActivity
import de.landavik.app.features.order.checkout.dialogs.CheckoutDepositBottomSheetV1
import de.landavik.app.features.order.checkout.dialogs.CheckoutDepositBottomSheetV2
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CouponData
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.BraintreeCardProcessor
import de.landavik.app.payment.BraintreePayPalProcessor
import de.landavik.app.payment.BraintreeProcessor
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.payment.CouponProcessor
import de.landavik.app.payment.CreditProcessor
import de.landavik.app.payment.FreeProcessor
import de.landavik.app.payment.OnPaymentListener
import de.landavik.app.payment.PaymentProcessor
import de.landavik.app.resources.Constants
import de.landavik.app.utils.CheckoutClient
import de.landavik.app.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import java.util.Locale

class CheckoutViewModel(
    private val context: Context,
    private val dealRepository: DealRepository,
    private val checkoutRepository: CheckoutRepository,
) : ViewModel() {

    sealed class CouponEvent {
        class WithDialog(val title: String, val message: String, val couponData: CouponData) : CouponEvent()
        class HideDiscount : CouponEvent()
        class ShowDiscount(
            val couponOrigin: CouponData.CouponOrigin,
            val discountValue: String,
            val discountSavings: String
        ) : CouponEvent()
        class ErrorRedeem(val title: String, val message: String) : CouponEvent()
    }

    sealed class Payment {
        class Success(val checkoutModel: CheckoutBuilder) : Payment()
        class Failed(val message: String) : Payment()
    }

    /**
     * LiveEvent values are one-shot. An observer added later does not receive an earlier coupon
     * event.
     */
    internal val couponEventLiveData = LiveEvent<CouponEvent>()
    private val paymentLiveData = LiveEvent<Payment>()
    internal val checkoutModelLiveData = MutableLiveData<CheckoutBuilder>()
    private val couponCodeLiveData = MutableLiveData<String>()
    private val balanceLiveData = MutableLiveData<String>()
    private val sepaAvailableLiveData = MutableLiveData<Boolean>()
    private val showLoadingSpinner = MutableLiveData<Boolean>()
    private val _loadingLayout = MutableLiveData<Boolean>()

    private val _dropInRequest = LiveEvent<DropInRequest>()
    private val _paymentConfig = MutableLiveData<CheckoutPaymentConfig>()
    private val _checkoutItems = MutableLiveData<List<CheckoutItemUi>>()
    private val _checkoutImages = MutableLiveData<CheckoutImages>()
    private val _weeklyDeal = MutableLiveData<DealModel>()
    private val _failure = LiveEvent<Failure>()

    /**
     * SEPA is shown only when both the backend config and the global SEPA flag allow it.
     */
    val sepaEnabled = _paymentConfig.map { config -> config.sepaEnabled && VariableManager.isSEPAGlobalEnabled }
    val promoCodeEnabled = _paymentConfig.map { config -> config.promoCodeEnabled }
    val creditEnabled = _paymentConfig.map { config -> config.creditEnabled }
    val braintreeEnabled = _paymentConfig.map { config -> config.braintreeEnabled }
    /**
     * Only ShowDiscount events choose an image, picked by coupon origin. Every other event, and
     * missing image data, gives "". Images arriving without a coupon event do not set a URL on
     * their own.
     */
    val discountImageUrl = _checkoutImages.combine(couponEventLiveData).map {
        val data = it.first
        val event = it.second
        return@map when (event) {
            is CouponEvent.ShowDiscount -> when (event.couponOrigin) {
                CouponData.CouponOrigin.PROMO_CODE -> data?.promoCodeImageUrl
                CouponData.CouponOrigin.WEEKLY_DEAL -> data?.weeklyDealImageUrl
                CouponData.CouponOrigin.BADGES -> data?.badgeDiscountImageUrl
                CouponData.CouponOrigin.CASHBACK_CODE -> data?.cashbackImageUrl
            }
            else -> null
        } ?: ""
    }
    val shippingImageUrl = _checkoutImages.map { it.shippingImageUrl }
    val checkoutItems: LiveData<List<CheckoutItemUi>> = _checkoutItems
    val couponEvent: LiveData<CouponEvent> = couponEventLiveData
    val payment: LiveEvent<Payment> = paymentLiveData
    val loadingSpinner: LiveData<Boolean> = showLoadingSpinner
    val loadingLayout: LiveData<Boolean> = _loadingLayout
    val failure: LiveData<Failure> = _failure
    val sepaAvailable: LiveData<Boolean> = sepaAvailableLiveData
    val checkoutModel: LiveData<CheckoutBuilder> = checkoutModelLiveData
    val dropInRequest: LiveData<DropInRequest> = _dropInRequest

    /**
     * Whitespace counts as non-empty here.
     */
    val couponRedeemVisible = couponCodeLiveData.map { it.isNotEmpty() }
    val endPrice = checkoutModelLiveData.map { it.getPrice(String::class.java) }
    /**
     * True only when getPrice returns exactly "0.00". A zero formatted any other way, such as "0"
     * or "0.0", reads as not free.
     */
    val freeOrder = checkoutModelLiveData.map { it.getPrice(String::class.java) == "0.00" }
    val subtotal = checkoutModelLiveData.map { it.itemPriceUI to it.recipientAmount }
    val productItemPrice = checkoutModelLiveData.map { it.itemPrice.toString() }
    val parcelSize = checkoutModelLiveData.map { it.recipientAmount }
    val shippingPrice = checkoutModelLiveData.map { it.postagePrice }
    val productName = checkoutModelLiveData.map { getProductName(it.recipientAmount.toString(), it) }
    val addonPrice = checkoutModelLiveData.map { it.addonPrice }
    val addonName = checkoutModelLiveData.map { getAddonName(it.recipientAmount.toString(), it) }
    val secondAddonPrice = checkoutModelLiveData.map { it.secondAddonPrice }
    val secondAddonName = checkoutModelLiveData.map { getSecondAddonName(it.recipientAmount.toString(), it) }
    /**
     * Matched by substring in either addon name, so any name containing the word counts.
     */
    val wunschgutscheinAddonVisible =
        checkoutModelLiveData.map { it.addonName.contains("Wunschgutschein") || it.secondAddonName.contains("Wunschgutschein") }
    val addonVisible = checkoutModelLiveData.map { it.addonName.isNotEmpty() }
    val secondAddonVisible = checkoutModelLiveData.map { it.secondAddonName.isNotEmpty() }
    /**
     * Yields null until a checkout model is set. With price 12.50 and balance 10.00 the result is
     * (false, "2.50"). With balance 15.00 it is (true, "0"). A balance string that is not numeric
     * makes BigDecimal throw NumberFormatException.
     */
    val userBalanceSufficient = balanceLiveData.map {
        checkoutModelLiveData.value?.let { model ->
            val endPriceBD = BigDecimal(model.getPrice(String::class.java))
            val balance = BigDecimal(it)
            val sufficient = balance >= endPriceBD
            val remainingBalance = if (!sufficient) {
                endPriceBD.subtract(balance).toString()
            } else {
                "0"
            }
            return@map sufficient to remainingBalance
        }
    }

    private val paymentListener = object : OnPaymentListener {
        override fun onPaymentStart() {
            showLoadingSpinner.value = true
            Braze.startedPaymentProcess()
        }

        override fun onPaymentDone() {
            showLoadingSpinner.value = false
            // Success is emitted only while a checkout model is present. The spinner is cleared
            // either way.
            checkoutModelLiveData.value?.let {
                paymentLiveData.value = Payment.Success(it)
            }
        }

        override fun onPaymentError(errorCode: String?) {
            showLoadingSpinner.value = false
            // A null error code becomes an empty message.
            paymentLiveData.value = Payment.Failed(errorCode ?: "")
        }
    }

    private fun getAddonName(amount: String, checkoutModel: CheckoutBuilder): String {
        var addOn = ""
        if (checkoutModel.addonPrice != "0.00") {
            val addonPriceBD = BigDecimal(checkoutModel.addonPrice)
            val recipientAmount = BigDecimal(amount)
            // BigDecimal.divide without a MathContext throws ArithmeticException when the quotient
            // does not terminate, for example 1.00 / 3, or when amount is 0. With 6.00 and amount
            // 3, the per-unit price is 2.00.
            val pricePerUnit = addonPriceBD.divide(recipientAmount)
            val priceFormatted = CurrencyUtils.formatPrice(pricePerUnit)
            addOn = amount + "x " + checkoutModel.addonName + " (" + priceFormatted + ")"
        }
        return addOn
    }

    private fun getSecondAddonName(amount: String, checkoutModel: CheckoutBuilder): String {
        var addOn = ""
        if (checkoutModel.secondAddonPrice != "0.00") {
            val addonPriceBD = BigDecimal(checkoutModel.secondAddonPrice)
            val recipientAmount = BigDecimal(amount)
            // The same divide rules apply here: a non-terminating quotient or a zero amount
            // throws.
            val pricePerUnit = addonPriceBD.divide(recipientAmount)
            val priceFormatted = CurrencyUtils.formatPrice(pricePerUnit)
            addOn = amount + "x " + checkoutModel.secondAddonName + " (" + priceFormatted + ")"
        }
        return addOn
    }

    private fun getProductName(amount: String, checkoutModel: CheckoutBuilder): String {
        val extras = checkoutModel.analyticsBundle

        var premium = ""
        if (extras != null) {
            val res = context.resources
            // Maps the variant to a name suffix. For example, 3 recipients with "XL" gives "3x
            // <checkoutName> (Premium XL)". Unknown variants, or no analytics bundle, get no
            // suffix.
            if (extras["item_variant"]
                == "XL"
            ) {
                premium = " (Premium XL)"
            } else if (extras["item_variant"]
                == "XXL"
            ) {
                premium = " (Premium XXL)"
            } else if (extras["item_variant"]
                == "Premium"
            ) {
                premium = " (Premium)"
            } else if (extras["item_variant"]
                == "Envelope"
            ) {
                premium = " (" + res.getString(R.string.send_in_envelope) + ")"
            } else {
                premium = ""
            }

        }
        return amount + "x " +
                checkoutModel.checkoutName +
                premium
    }

    /**
     * Each call starts a balance refresh. The returned LiveData updates when the refresh
     * completes.
     */
    fun getUserBalance(): LiveData<String> {
        refreshUserBalance()
        return balanceLiveData
    }

    fun setCouponCode(code: String) {
        couponCodeLiveData.value = code
    }

    fun deleteCoupon() {
        checkoutModelLiveData.value?.let { model ->
            model.removeCoupon()
            // Assigning the same instance again makes MutableLiveData dispatch, so the price and
            // addon mappings above recompute after removeCoupon.
            checkoutModelLiveData.value = model
            couponEventLiveData.value = CouponEvent.HideDiscount()
        }
    }

    fun setCheckoutModel(checkoutModel: CheckoutBuilder) {
        this.checkoutModelLiveData.value = checkoutModel
        // Every call reloads checkout details from the repository, including calls made through
        // reloadData.
        queryCheckoutDetails(checkoutModel.jobID, checkoutModel.recipientAmount)
    }

    fun reloadData() {
        checkoutModelLiveData.value?.let {
            setCheckoutModel(it)
        }
    }

    fun setCouponData(couponData: CouponData) {
        // Does nothing without a checkout model. couponCode may be null if no code was ever set.
        checkoutModelLiveData.value?.let { model ->
            val couponCode = couponCodeLiveData.value
            val result = when (couponData.couponType) {
                CouponData.CouponType.FREE_AMOUNT -> {
                    model.setCouponFreeAmount(couponCode, couponData.amount)
                    "-" + (couponData.amount?.let { CurrencyUtils.formatPrice(it) } ?: "") to model.calculateDiscount()
                }

                CouponData.CouponType.FREE_RECIPIENTS -> {
                    model.setCouponFreeRecipients(couponCode, couponData.free_recipients)
                    "" to model.calculateDiscount()
                }

                CouponData.CouponType.PERCENTAGE -> {
                    model.setCouponPercentage(couponCode, couponData.percentage)
                    "-" + couponData.percentage + "%" to model.calculateDiscount()
                }

                // The savings figure for a cashback coupon comes from a second CheckoutBuilder
                // built from model with the cashback percentage applied as a regular percentage
                // coupon. model itself only receives setCouponCashback, so the shown savings and
                // the charged price come from different builders.
                CouponData.CouponType.CASHBACK -> {
                    val clonedModel = CheckoutBuilder(model)
                        .setCouponPercentage(couponCode, couponData.cashback_percentage)
                    model.setCouponCashback(couponCode, couponData.cashback_percentage)
                    "" + couponData.cashback_percentage + "%" to clonedModel.calculateDiscount()
                }
            }
            val name = result.first
            val savings = result.second
            couponEventLiveData.value = CouponEvent.ShowDiscount(couponData.couponOrigin, name, savings)
            checkoutModelLiveData.invalidate { }
        }
    }

    private fun queryCheckoutDetails(jobId: String, parcelSize: Int) {
        val coroutineScope = viewModelScope
        coroutineScope.launch {
            _loadingLayout.value = true
            val loggedIn = AuthFactory.getInstance().userLoggedIn()
            val result = checkoutRepository.getCheckoutDetails(loggedIn, jobId)
            // Holds the loading layout 400 ms beyond the response, whether the request succeeded
            // or failed.
            delay(400)
            _loadingLayout.value = false
            when (result) {
                is Either.Right -> {
                    _paymentConfig.value = result.b.paymentConfig
                    _checkoutImages.value = result.b.images
                    // Each line total is unit price times parcel size. For example, 1.80 × 3 gives
                    // 5.40.
                    _checkoutItems.value = result.b.items.map {
                        CheckoutItemUi(
                            localizedName = it.localizedName,
                            imageUrl = it.imageUrl,
                            parcelSize = parcelSize,
                            unitPrice = it.price,
                            totalPrice = it.price * BigDecimal.valueOf(parcelSize.toLong()),
                        )
                    }
                }

                is Either.Left -> {
                    _failure.value = result.a
                }
            }
        }
    }

    fun redeemDeal(){
        val checkoutModel = checkoutModelLiveData.value
        // checkoutModel is captured when redeemDeal is called. The callback applies the deal to
        // that instance even if the LiveData holds a different model by then. It does nothing if
        // the model was null.
        CheckoutClient.checkDeal(checkoutModel, object : CheckoutClient.OnCouponCheckListener {
            override fun onPercentage(couponData: CouponData?) {
                if (checkoutModel != null) {
                    if (couponData != null) {
                        // Badge discounts apply only while the badges feature is on. Weekly-deal
                        // discounts are skipped while deal_disabled is set. When either check
                        // fails, no event is emitted and the model is left unchanged.
                        if (VariableManager.badgesFeatureEnabled.value() || couponData.couponOrigin != CouponData.CouponOrigin.BADGES) {
                            if (!VariableManager.deal_disabled || couponData.couponOrigin != CouponData.CouponOrigin.WEEKLY_DEAL) {
                                checkoutModel.setDiscountPercentageDeal(
                                    couponData.user_deal_id,
                                    couponData.type,
                                    couponData.percentage
                                )
                                couponEventLiveData.value = CouponEvent.ShowDiscount(
                                    couponData.couponOrigin,
                                    "-" + couponData.percentage + "%",
                                    checkoutModel.calculateDiscount()
                                )
                                checkoutModelLiveData.invalidate { }
                            }
                        }
                    }
                }
            }

            override fun onPercentageWithDialog(couponData: CouponData?, showCancel: Boolean) {}

            override fun onNotSupported(errorTitle: String?, errorMessage: String?) {
            }
        })
    }

    fun redeemCoupon() {
        // Null or blank codes do nothing. couponRedeemVisible can still be true for a
        // whitespace-only code.
        couponCodeLiveData.value.let {
            if (!it.isNullOrBlank()) {
                CheckoutClient.checkCoupon(
                    it,
                    checkoutModelLiveData.value,
                    object : CheckoutClient.OnCouponCheckListener {
                        override fun onPercentage(couponData: CouponData) {
                            setCouponData(couponData)
                        }

                        override fun onPercentageWithDialog(
                            couponData: CouponData,
                            showCancel: Boolean
                        ) {
                            val title = couponData.successtitle ?: ""
                            val message = couponData.successmessage ?: ""
                            couponEventLiveData.value = CouponEvent.WithDialog(title, message, couponData)
                        }

                        override fun onNotSupported(errorTitle: String?, errorMessage: String?) {
                            couponEventLiveData.value =
                                CouponEvent.ErrorRedeem(errorTitle ?: "", errorMessage ?: "")
                        }
                    })
            }
        }
    }

    fun refreshUserBalance() {
        CheckoutClient.refreshBalanceAsync {
            balanceLiveData.value = PostCardFactory.getUserModel().getBalance()
        }
    }

    fun requestCreditModal(activity: AppCompatActivity) {
            // A finishing activity must not show fragments.
            if (activity.isFinishing) return

            if (!AuthFactory.getInstance().userLoggedIn()) {
                // After login through the sheet, balance and SEPA availability are refreshed so
                // the checkout reflects the new account.
                AccountBottomSheet{ refreshUserBalance(); checkSepaAvailability() }.showIfLoggedOut(
                    activity.supportFragmentManager
                )
            } else {
                // "v1" is compared case-insensitively. Every other value, including an empty one,
                // shows the V2 sheet.
                when (VariableManager.checkout_creditVersion.lowercase(Locale.ROOT)) {
                    "v1" -> {
                        CheckoutDepositBottomSheetV1().show(activity.supportFragmentManager,
                            "creditsheet"
                        )
                    }
                    else -> {
                        CheckoutDepositBottomSheetV2().show(activity.supportFragmentManager,
                            "creditsheet"
                        )
                    }
                }
            }
    }

    fun requestSepaActivity(activity: AppCompatActivity) {
        // A finishing activity must not start another activity.
        if (activity.isFinishing) return

        this.checkoutModel.value?.let {
            val intent = Intent(activity, SEPAActivity::class.java)
            intent.putExtra("CheckoutV2Activity_MODEL", it)
            intent.putExtra(Constants.PaymentMode::class.java.name, Constants.PaymentMode.DIRECT)
            // Request code 12354 must match the branch in onActivityResult that routes to
            // handleSEPAResult.
            activity.startActivityForResult(intent, 12354)
        }
    }

    fun requestBraintreeDropIn() {
        viewModelScope.launch {
            showLoadingSpinner.value = true
            _dropInRequest.value = buildDropInRequest()
            // The spinner stays on for a fixed 1.5 s after the request is posted. This is not tied
            // to the drop-in opening or closing.
            delay(1500L)
            showLoadingSpinner.value = false
        }
    }

    fun requestCreditPayment() {
        checkoutModelLiveData.value?.let {
            CreditProcessor(context).apply {
                setCheckoutDetails(it)
                // May pass null when queryWeeklyDeal has not produced a deal yet.
                setDealDetails(_weeklyDeal.value)
                pay(paymentListener)
            }
        }
    }

    fun requestFreePayment() {
        checkoutModelLiveData.value?.let {
            // A null or empty coupon goes to FreeProcessor. Any coupon goes to CouponProcessor.
            val processor = if (it.coupon.isNullOrEmpty()) FreeProcessor(context) else CouponProcessor(context)
            processor.setCheckoutDetails(it)
            processor.pay(paymentListener)
        }
    }

    fun checkSepaAvailability() {
        // This is separate from sepaEnabled. It needs the currency to be EUR (case-insensitive),
        // the device locale country to be DE, a logged-in user and the global SEPA flag. It does
        // not look at the backend payment config.
        val sepaAvailable = CurrencyUtils.getCurrencyISO().equals("EUR", false) &&
                Locale.getDefault().country == "DE" &&
                Utils.userLoggedIn() &&
                VariableManager.isSEPAGlobalEnabled
        sepaAvailableLiveData.value = sepaAvailable
    }

    fun queryWeeklyDeal() {
        viewModelScope.launch {
            val response = dealRepository.getWeeklyDeal(AuthFactory.getInstance().userLoggedIn(), null, VariableManager.deal_ab_requestParameter)
            when (response) {
                is Either.Left -> {
                    // NO-OP
                }

                is Either.Right -> {
                    _weeklyDeal.value = response.b!!
                }
            }
        }
    }

    private fun buildDropInRequest(): DropInRequest? {
        // Read before the let block. When there is no model this is false, and the function
        // returns null, so a null request is posted.
        val threeDSRequired = checkoutModelLiveData.value?.isThreeDSecureRequired == true

        return checkoutModelLiveData.value?.let {
            // PayPal config
            val payPalCheckoutRequest = PayPalCheckoutRequest(it.getPrice(String::class.java))
            payPalCheckoutRequest.currencyCode = CurrencyUtils.getCurrencyISO()
            // Asks PayPal to authorize the amount rather than capture it.
            payPalCheckoutRequest.intent = "authorize"

            // Credit Card 3DS config
            val cardRequest = ThreeDSecureRequest()
            cardRequest.amount = it.getPrice(String::class.java)
            cardRequest.versionRequested = "2"

            // Google Pay config
            val googlePayRequest = GooglePayRequest()
            googlePayRequest.isShippingAddressRequired = false
            googlePayRequest.isPhoneNumberRequired = false
            googlePayRequest.isEmailRequired = false
            googlePayRequest.setPayPalEnabled(false)
            googlePayRequest.transactionInfo = TransactionInfo.newBuilder()
                .setCurrencyCode(CurrencyUtils.getCurrencyISO()!!)
                .setTotalPrice(it.getPrice(String::class.java))
                .setTotalPriceStatus(3)
                .build()

            // Vaulting and the saved-card default are offered only to logged-in users. Guests
            // cannot store a card.
            val sdkEnabledForShopper = AuthFactory.getInstance().userLoggedIn()

            Timber.d("Requesting DropInUi | threeDSecureRequired: $threeDSRequired | loggedIn: ${AuthFactory.getInstance().userLoggedIn()} | amount: ${it.getPrice(String::class.java)}")

            DropInRequest().apply {
                isVaultManagerEnabled = sdkEnabledForShopper
                vaultCardDefaultValue = sdkEnabledForShopper
                allowVaultCardOverride = sdkEnabledForShopper
                cardholderNameStatus = 2
                isVenmoDisabled = true
                payPalRequest = payPalCheckoutRequest
                // Google Pay is offered only when Google Play services are available on the
                // device.
                if (isGmsAvailable(context)) {
                    this.googlePayRequest = googlePayRequest
                }
                // The 3DS request, version 2, is attached only when the checkout model requires
                // it.
                if (threeDSRequired) threeDSecureRequest = cardRequest
            }
        }
    }

    fun handleBraintreeDropInResult(result: DropInResult) {
        (result.paymentMethodNonce as? PaymentMethodNonce)?.let { paymentMethodNonce ->
            val checkoutModel = checkoutModelLiveData.value ?: return
            val processor: PaymentProcessor? = when(paymentMethodNonce) {
                is PayPalAccountNonce -> BraintreePayPalProcessor(
                    context,
                    paymentMethodNonce.string,
                    checkoutModel.getPrice(String::class.java),
                    CurrencyUtils.getCurrencyISO()
                )
                is GooglePayCardNonce -> BraintreeProcessor(
                    context, paymentMethodNonce.string, checkoutModel.getPrice(String::class.java),
                    CurrencyUtils.getCurrencyISO()
                )
                is CardNonce -> BraintreeCardProcessor(
                    context, paymentMethodNonce.string, checkoutModel.getPrice(String::class.java),
                    CurrencyUtils.getCurrencyISO()
                )
                else -> null
            }
            // A nonce type not matched above leaves the processor null, so nothing is paid and no
            // event is emitted.
            processor?.apply {
                setCheckoutDetails(checkoutModel)
                setDeviceData(result.deviceData)
                setDealDetails(_weeklyDeal.value)
                pay(paymentListener)
            }
        }
    }

    fun handleBraintreeDropInError(error: Exception) {
        // A user cancelling emits nothing. Other errors emit Failed, using "generic" when there is
        // no message, and are recorded in Crashlytics.
        if (error !is UserCanceledException) {
            paymentLiveData.value = Payment.Failed(error.message ?: "generic")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    private fun handleSEPAResult(resultCode: Int, data: Intent?) {
        checkoutModelLiveData.value?.let {
            // Only RESULT_OK emits Success. Any other result code, or no checkout model, emits
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                paymentLiveData.value = Payment.Success(it)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            12354 -> handleSEPAResult(resultCode, data)
            12356 -> refreshUserBalance()
            12357 -> {
                refreshUserBalance()
                checkSepaAvailability()
            }
        }
    }
}
