/*
 * Drives the checkout screen by holding the current CheckoutBuilder in LiveData and deriving every
 * displayed price, label and visibility flag from it through Transformations.map. Coupon and deal
 * checks go through CheckoutClient. Their results are written back into the same builder and
 * announced as one-shot CouponEvent values. Payment either starts directly through the credit,
 * free or coupon processors, or first fetches a client token on the IO dispatcher, which feeds
 * dropInRequestEvent so the screen can launch the drop-in. The hosting activity must forward its
 * results to onActivityResult, and every payment path reports back through the shared
 * paymentListener as a one-shot Payment event.
 */
package de.landavik.app.activities.checkout

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.braintreepayments.cardform.view.CardForm
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hadilq.liveevent.LiveEvent

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.ISpinner
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.data.DealRepository
import de.landavik.app.dialogs.AccountBottomSheet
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
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.CheckoutClient
import de.landavik.app.utils.Utils

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class CheckoutViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Request codes that onActivityResult routes on; a result carrying any other code is ignored.
     */
    companion object {
        const val CREDIT_REQUEST_CODE = 12356
        const val BRAINTREE_REQUEST_CODE = 12355
        const val SEPA_REQUEST_CODE = 12354
        const val ACCOUNT_REQUEST_CODE = 12357
    }

    /**
     * Emitted through a LiveEvent, so each coupon outcome is delivered as a one-shot event rather
     * than replayed like ordinary LiveData state.
     */
    sealed class CouponEvent {
        class ErrorRedeem(val title: String, val message: String) : CouponEvent()
        class WithDialog(val title: String, val message: String, val couponData: CouponData) : CouponEvent()
        class ShowDiscount(val discountName: String, val discountValue: String) : CouponEvent()
        class HideDiscount : CouponEvent()
    }

    /**
     * Success carries the checkout model as it was when the payment finished; Failed carries an
     * error code or message, possibly empty.
     */
    sealed class Payment {
        class Success(val checkoutModel: CheckoutBuilder) : Payment()
        class Failed(val message: String) : Payment()
    }

    private val couponEventLiveData = LiveEvent<CouponEvent>()
    val couponEvent = couponEventLiveData as LiveData<CouponEvent>

    private val paymentLiveData = LiveEvent<Payment>()
    val payment = paymentLiveData

    /**
     * Client token paired with the guest flag from the token service; each new value is mapped
     * into a DropInRequest below.
     */
    private val braintreeTokenLiveData = LiveEvent<Pair<String, Boolean>>()
    private val checkoutModelLiveData = MutableLiveData<CheckoutBuilder>()
    private val couponCodeLiveData = MutableLiveData<String>()
    private val showLoadingSpinner = MutableLiveData<Boolean>()
    val loadingSpinner = showLoadingSpinner as LiveData<Boolean>
    private val balanceLiveData = MutableLiveData<String>()
    private val sepaAvailableLiveData = MutableLiveData<Boolean>()
    val sepaAvailable = sepaAvailableLiveData as LiveData<Boolean>

    val checkoutModel = checkoutModelLiveData as LiveData<CheckoutBuilder>

    private val dealRepository = DealRepository()

    /**
     * Yields null when no checkout model is set; Google Pay is attached only to a non-null
     * request.
     */
    val dropInRequestEvent = Transformations.map(braintreeTokenLiveData) { tokenPair ->
        getDropInRequest(tokenPair.first, tokenPair.second)?.apply {
            enableGooglePay(this)
        }
    } as LiveData<DropInRequest?>

    val couponRedeemVisible = Transformations.map(couponCodeLiveData) {
        it.isNotEmpty()
    } as LiveData<Boolean>

    val endPrice = Transformations.map(checkoutModelLiveData) {
        it.getPrice(String::class.java)
    } as LiveData<String>

    /**
     * Compares the formatted price string, so only a price rendered exactly as "0.00" counts as a
     * free order.
     */
    val freeOrder = Transformations.map(checkoutModelLiveData) {
        it.getPrice(String::class.java).equals("0.00")
    } as LiveData<Boolean>

    val subtotal = Transformations.map(checkoutModelLiveData) {
        it.itemPriceUI
    } as LiveData<String>

    val shippingPrice = Transformations.map(checkoutModelLiveData) {
        it.postagePrice
    } as LiveData<String>

    val addonPrice = Transformations.map(checkoutModelLiveData) {
        it.addonPrice
    } as LiveData<String>

    val productName = Transformations.map(checkoutModelLiveData) {
        getProductName(it.recipientAmount.toString(), it)
    } as LiveData<String>

    val addonName = Transformations.map(checkoutModelLiveData) {
        getAddonName(it.recipientAmount.toString(), it)
    } as LiveData<String>

    /**
     * Both flags follow the addon label. It is non-empty only when getAddonName found an addon
     * price other than "0.00", and the first flag also needs a fixed marker in that label.
     */
    val wunschgutscheinAddonVisible = Transformations.map(addonName) {
        it.contains("Wunschgutschein")
    } as LiveData<Boolean>

    val addonVisible = Transformations.map(addonName) {
        it.isNotEmpty()
    } as LiveData<Boolean>

    /**
     * Splits the total addon price into a per-unit price by dividing it by the recipient count.
     * For example, addonPrice "6.00" with amount "3" gives 2.00, so the label is "3x <addonName>
     * (formatted 2.00)". A price of "0.00" gives an empty label.
     */
    private fun getAddonName(amount: String, checkoutModel: CheckoutBuilder) : String {
        var label = ""
        if(checkoutModel.addonPrice != "0.00") {
            val addonPrice = BigDecimal(checkoutModel.addonPrice).divide(
                BigDecimal(
                    amount
                )
            )
            label =
                amount + "x " + checkoutModel.addonName + " (" + CardApplication.getInstance()
                    .formatPrice(addonPrice.toString()) + ")"
        }
        return label
    }

    /**
     * Appends a variant suffix chosen from the analytics bundle's item_variant. For example,
     * amount "2" with "XL" gives "2x <checkoutName> (Premium XL)". A missing bundle or an unknown
     * variant adds no suffix.
     */
    private fun getProductName(amount: String, checkoutModel: CheckoutBuilder) : String {
        var variant : String? = null
        val bundle = checkoutModel.analyticsBundle
        if(bundle != null) {
            val resources = this.getApplication<CardApplication>().resources
            variant = when(bundle["item_variant"]) {
                "XL" -> {
                    " (Premium XL)"
                }
                "XXL" -> {
                    " (Premium XXL)"
                }
                "Premium" -> {
                    " (Premium)"
                }
                "Envelope" -> {
                    " (" + resources.getString(R.string.send_in_envelope) + ")"
                }
                else -> {
                    ""
                }
            }
        }
        var label = ""
        label =
            amount + "x " + checkoutModel.checkoutName
        label += variant ?: ""
        return label
    }

    /**
     * Recomputed only when the balance changes, not when the checkout model changes; it reads the
     * model's current value and yields null if none is set. For example, price 10.00 with balance
     * 7.50 gives (false, "2.50"), and balance 12.00 gives (true, "0").
     */
    val userBalanceSufficient = Transformations.map(balanceLiveData) {
        checkoutModelLiveData.value?.let { model ->
            val priceAsBigDecimal = BigDecimal(model.getPrice(String::class.java))
            val priceUserAsBigDecimal = BigDecimal(it)
            val sufficient = priceUserAsBigDecimal >= priceAsBigDecimal
            val missingBalance = if (!sufficient) priceAsBigDecimal.subtract(
                priceUserAsBigDecimal
            ).toString() else "0"

            Pair(sufficient, missingBalance)
        }
    } as LiveData<Pair<Boolean, String>?>

    /**
     * Each read starts an asynchronous balance refresh and returns the same LiveData, which is
     * updated when the refresh finishes.
     */
    val userBalance: LiveData<String>
        get() {
            refreshUserBalance()
            return balanceLiveData
        }

    fun setCouponCode(code: String) {
        couponCodeLiveData.value = code
    }

    /**
     * Mutates the builder in place and then re-sets the same instance, so every derived price
     * re-runs. It does nothing when no model is set.
     */
    fun deleteCoupon() {
        checkoutModelLiveData.value?.apply {
            removeCoupon()
            checkoutModelLiveData.value = this
            couponEventLiveData.value = CouponEvent.HideDiscount()
        }
    }

    fun setCheckoutModel(checkoutModel: CheckoutBuilder) {
        checkoutModelLiveData.value = checkoutModel
    }

    /**
     * Applies the coupon kind by precedence: a non-empty fixed amount, then a non-zero count of
     * free recipients, then a percentage. It uses the code currently entered. The discount event
     * is posted before the model is re-set.
     */
    fun setCouponData(couponData: CouponData) {
        checkoutModelLiveData.value?.apply {
            val couponCode = couponCodeLiveData.value
            when {
                !couponData.amount().isNullOrEmpty() -> {
                    setCouponFreeAmount(couponCode, couponData.amount())
                }
                couponData.free_recipients() != 0 -> {
                    setCouponFreeRecipients(couponCode, couponData.free_recipients())
                }
                else -> {
                    setCouponPercentage(couponCode, couponData.percentage())
                }
            }

            val discountData = calculateDiscount(getApplication<Application>(), de.landavik.app.R.string.label_promo_code)
            couponEventLiveData.value = CouponEvent.ShowDiscount(discountData.first, discountData.second)
            checkoutModelLiveData.value = this
        }
    }

    /**
     * Only onPercentage acts; unsupported and dialog outcomes are ignored for deals.
     */
    fun redeemDeal() {
        val checkoutModel = checkoutModelLiveData.value
        CheckoutClient.checkDeal(checkoutModel, object : CheckoutClient.OnCouponCheckListener {
            override fun onNotSupported(errorTitle: String?, errorMessage: String?) {}

            override fun onPercentage(couponData: CouponData?) {

                checkoutModel?.apply {

                    // Badge discounts are dropped while the badges feature is off, and weekly
                    // deals are dropped while deals are disabled, leaving the model untouched.
                    if (!VariableManager.badgesFeatureEnabled.value() && couponData?.type() == "badge_discount") {
                        return
                    }

                    if(VariableManager.deal_disabled && couponData?.type() == "weekly_deal") {
                        return
                    }

                    // Any type other than badge_discount is labelled as the weekly deal.
                    val labelRes = when (couponData?.type()) {
                        "badge_discount" -> de.landavik.app.R.string.label_badges
                        else -> de.landavik.app.R.string.weekly_deal
                    }

                    setDiscountPercentageDeal(couponData?.user_deal_id() ?: -1, couponData?.type() ?: "", couponData!!.percentage())
                    calculateDiscount(getApplication<Application>(), labelRes).apply {
                        couponEventLiveData.value = CouponEvent.ShowDiscount(first, second)
                        // Re-assigning the same mutated instance is what makes observers and the
                        // mapped prices recompute.
                        checkoutModelLiveData.value = checkoutModel
                    }
                }
            }

            override fun onPercentageWithDialog(
                couponData: CouponData?,
                newDealAutoIntegrated: Boolean
            ) {}

        })
    }

    /**
     * A null or blank code does nothing. Otherwise the three check outcomes map to an error event,
     * a direct apply through setCouponData, or a dialog event that carries the coupon data.
     */
    fun redeemCoupon() {
        val couponCode = couponCodeLiveData.value
        if(!couponCode.isNullOrBlank()) {
            CheckoutClient.checkCoupon(couponCode, checkoutModelLiveData.value, object : CheckoutClient.OnCouponCheckListener {

                override fun onNotSupported(errorTitle: String?, errorMessage : String?) {
                    couponEventLiveData.value = CouponEvent.ErrorRedeem(errorTitle ?: "", errorMessage ?: "")
                }

                override fun onPercentage(couponData: CouponData) {
                    setCouponData(couponData)
                }

                override fun onPercentageWithDialog(couponData: CouponData, newDealAutomaticAdded: Boolean) {
                    couponEventLiveData.value = CouponEvent.WithDialog(couponData.successtitle() ?: "", couponData.successmessage() ?: "", couponData)
                }

            }, null)
        }
    }

    /**
     * The balance is read from the user model only after the asynchronous refresh reports
     * completion, and is then posted to balanceLiveData.
     */
    fun refreshUserBalance() {
        CheckoutClient.refreshBalanceAsync(object : CheckoutClient.OnBalanceAsync {
            override fun onDone() {
                balanceLiveData.value = PostCardFactory.getUserModel().balance
            }
        })
    }

    /**
     * Stops if the activity is finishing or an expired weekly deal had to be removed. A logged-out
     * user gets the account sheet, whose callback refreshes the balance and SEPA availability.
     */
    fun requestCreditModal(activity: AppCompatActivity) {
        if (!activity.isFinishing && removeDealIfInvalid()) {
            if (!AuthFactory.getInstance().userLoggedIn()) {
                AccountBottomSheet { refreshUserBalance(); checkSepaAvailability() }.showIfLoggedOut(activity.supportFragmentManager)
            } else {
                CheckoutDepositBottomSheet().show(activity.supportFragmentManager, "creditsheet")
            }
        }
    }

    fun requestSepaActivity(activity: AppCompatActivity) {
        if (!activity.isFinishing && removeDealIfInvalid()) {
            checkoutModel.value?.apply {
                val intent = Intent(activity, SEPAActivity::class.java)
                // The cast requires the CheckoutBuilder instance to be Parcelable; the SEPA screen
                // reads the model under this key.
                intent.putExtra("CheckoutV2Activity_MODEL", this as Parcelable)
                intent.putExtra(Constants.PaymentMode::class.java.name, Constants.PaymentMode.DIRECT)
                activity.startActivityForResult(intent, SEPA_REQUEST_CODE)
            }
        }
    }

    /**
     * Runs on viewModelScope. The spinner stays on across the deal check and the IO token fetch. A
     * null token shows a toast instead of posting, so no drop-in request is emitted.
     */
    fun requestBraintreeDropIn() {
        viewModelScope.launch {
            showLoadingSpinner.value = true

            if(!removeDealIfInvalid()) {
                showLoadingSpinner.value = false
                return@launch
            }

            val braintreeTokenResponse = getBraintreeClientToken()
            if (braintreeTokenResponse != null) {
                braintreeTokenLiveData.value = braintreeTokenResponse
            } else {
                Toast.makeText(getApplication<Application>(), this@CheckoutViewModel.getApplication<Application>().getString(R.string.error_service_unavailable), Toast.LENGTH_LONG).show()
            }
            showLoadingSpinner.value = false
        }
    }

    /**
     * The processor gets the current model and reports through paymentListener; the spinner is
     * driven through spinnerListener.
     */
    fun requestCreditPayment() {
        checkoutModelLiveData.value?.apply {
            val paymentProcessor = CreditProcessor(this@CheckoutViewModel.spinnerListener)
            paymentProcessor.checkoutDetails = this
            paymentProcessor.pay(paymentListener)
        }
    }

    fun requestFreePayment() {
        checkoutModelLiveData.value?.apply {
            val paymentProcessor: PaymentProcessor
            // A free order without a coupon uses FreeProcessor; one made free by a coupon uses
            // CouponProcessor.
            if(coupon.isNullOrEmpty()) {
                paymentProcessor = FreeProcessor(this@CheckoutViewModel.spinnerListener)
            } else {
                paymentProcessor = CouponProcessor(this@CheckoutViewModel.spinnerListener)
            }
            paymentProcessor.checkoutDetails = this
            paymentProcessor.pay(paymentListener)
        }
    }

    /**
     * Shared by every processor. onPaymentDone emits Success only if a checkout model is still
     * set.
     */
    private val paymentListener = object : OnPaymentListener {
        override fun onPaymentStart() {
            Braze.startedPaymentProcess()
        }
        override fun onPaymentError(errorCode: String?) {
            paymentLiveData.value = Payment.Failed(errorCode ?: "")
        }

        override fun onPaymentDone() {
            checkoutModelLiveData.value?.apply {
                paymentLiveData.value = Payment.Success(this)
            }
        }

    }

    /**
     * Only the show and hide spinner calls are mapped, onto loadingSpinner; the OK-message
     * callbacks are ignored.
     */
    private val spinnerListener = object : ISpinner {
        override fun hideOK() {
            // nothing todo here
        }

        override fun hideSpinner() {
            showLoadingSpinner.value = false
        }

        override fun showOK(length: Int) {
            // nothing todo here
        }

        override fun showOK(msgResId: Int, length: Int) {
            // nothing todo here
        }

        override fun showSpinner(header: String?, hint: String?) {
            showLoadingSpinner.value = true
        }
    }

    fun checkSepaAvailability() {
        sepaAvailableLiveData.value = (getApplication<Application>() as CardApplication).getSEPAAvailability()
    }

    /**
     * Returns false after stripping an invalid deal, and every caller aborts its payment step on
     * false.
     */
    private fun removeDealIfInvalid() : Boolean {
        if(!isDealActiveAndValid()) {
            deleteCoupon()
            return false
        }
        return true
    }

    /**
     * Only a weekly_deal is checked against the repository's active deal. Other deal types and a
     * missing model both count as valid.
     */
    private fun isDealActiveAndValid() : Boolean {
        return checkoutModelLiveData.value?.let {
            if(it.userDealType == "weekly_deal") {
                dealRepository.activeValidDeal != null
            } else {
                true
            }
        } ?: true
    }

    /**
     * For guest accounts, vaulting and vault overrides are turned off. 3-D Secure version 2 is
     * requested, for the same amount as PayPal, only when the model requires it. Returns null when
     * no model is set.
     */
    private fun getDropInRequest(token : String, isGuestAccount : Boolean) : DropInRequest? {
        val threeDSecureRequired = checkoutModelLiveData.value?.isThreeDSecureRequired ?: false
        checkoutModelLiveData.value?.apply {

            val paypalRequest = PayPalRequest(this.getPrice(String::class.java))
                .currencyCode((getApplication<CardApplication>()).getCurrencyISO())
                .intent("authorize")
            val threeDSecureRequest = ThreeDSecureRequest()
                .amount(this.getPrice(String::class.java))
                .versionRequested("2")

            Timber.d("Requesting DropInUi | threeDSecureRequired: $threeDSecureRequired | isGuest: $isGuestAccount | amount: ${this.getPrice(String::class.java)}")

            return DropInRequest()
                .clientToken(token)
                .vaultManager(!isGuestAccount)
                .vaultCard(!isGuestAccount)
                .allowVaultCardOverride(!isGuestAccount)
                .cardholderNameStatus(CardForm.FIELD_REQUIRED)
                .disableVenmo()
                .paypalRequest(paypalRequest)
                .collectDeviceData(true)
                .also { request ->
                    if (threeDSecureRequired) {
                        request.requestThreeDSecureVerification(true)
                        request.threeDSecureRequest(threeDSecureRequest)
                    }
                }
        }
        return null
    }

    /**
     * Uses the same currency and a final total price as the drop-in amount; shipping address,
     * phone, email and PayPal inside Google Pay are all turned off.
     */
    private fun enableGooglePay(dropInRequest: DropInRequest) {
        checkoutModelLiveData.value?.apply {
            val googlePaymentRequest = GooglePaymentRequest()
                .shippingAddressRequired(false)
                .phoneNumberRequired(false)
                .emailRequired(false)
                .paypalEnabled(false)
                .transactionInfo(TransactionInfo.newBuilder()
                    .setCurrencyCode((getApplication<CardApplication>()).getCurrencyISO())
                    .setTotalPrice(this.getPrice(String::class.java))
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .build())

            dropInRequest.googlePaymentRequest(googlePaymentRequest)
        }
    }

    /**
     * Sends the 3-D Secure requirement as "1" or "0". An unsuccessful response falls back to a
     * fixed tokenization key marked as guest, but only when 3-D Secure is not required. Any
     * exception yields null.
     */
    internal suspend fun getBraintreeClientToken() : Pair<String, Boolean>? {
        return withContext(Dispatchers.IO) {
            val threeDSecureRequired = checkoutModelLiveData.value?.isThreeDSecureRequired ?: false
            val strThreeDSecureRequired = if (threeDSecureRequired) "1" else "0"
            try {
                val response = MpcApi.getTokenService().getBraintreeClientToken(Utils.getLoginCredentials(), threeDSecureRequired = strThreeDSecureRequired)
                if (response.success) {
                    return@withContext Pair(response.clientToken, response.isGuest)
                } else {
                    // fallback guest key, only used when 3-D Secure is not required
                    if(!threeDSecureRequired) {
                        return@withContext Pair("BRAINTREE_TOKENIZATION_KEY_PLACEHOLDER", true)
                    }
                    return@withContext null
                }
            } catch (ex: Exception) {
                return@withContext null
            }
        }
    }

    /**
     * A cancel does nothing. RESULT_OK picks a processor by nonce type, with the nonce, price and
     * currency passed as arguments. Any other result code emits Failed with the error message, or
     * "generic" if there is none, and records the exception.
     */
    private fun handleBraintreeResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_CANCELED -> {
                // cancel
            }
            RESULT_OK -> {
                var paymentProcessor: PaymentProcessor? = null
                data?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)?.apply result@{
                    this.paymentMethodNonce?.let { paymentMethodNonce ->
                        checkoutModelLiveData.value?.let { checkoutModel ->
                            if (paymentMethodNonce is PayPalAccountNonce) {
                                paymentProcessor = BraintreePayPalProcessor(spinnerListener, arrayOf(paymentMethodNonce.nonce, checkoutModel.getPrice(String::class.java), (getApplication<CardApplication>()).getCurrencyISO()))
                            } else if (paymentMethodNonce is GooglePaymentCardNonce) {
                                paymentProcessor = BraintreeProcessor(spinnerListener, arrayOf(paymentMethodNonce.nonce, checkoutModel.getPrice(String::class.java), (getApplication<CardApplication>()).getCurrencyISO()))
                            } else if (paymentMethodNonce is CardNonce) {
                                paymentProcessor = BraintreeCardProcessor(spinnerListener, arrayOf(paymentMethodNonce.nonce, checkoutModel.getPrice(String::class.java), (getApplication<CardApplication>()).getCurrencyISO()))
                            }

                            // A nonce of any other type leaves no processor, so nothing is charged
                            // and no event is emitted.
                            paymentProcessor?.apply {
                                this.checkoutDetails = checkoutModel
                                // Device data collected by the drop-in is forwarded with the
                                // payment.
                                this.setDeviceData(this@result.deviceData)
                                this.pay(paymentListener)
                            }

                        }
                    }
                }
            }
            else -> {
                // error
                val exception = data?.getSerializableExtra(DropInActivity.EXTRA_ERROR) as? Exception
                val reason = exception?.message ?: "generic"
                paymentLiveData.value = Payment.Failed(reason)
                exception?.apply {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    /**
     * Only RESULT_OK with a model set emits Success; any other SEPA result emits nothing.
     */
    private fun handleSEPAResult(resultCode: Int, data: Intent?) {
        checkoutModelLiveData.value?.apply {
            if(resultCode == RESULT_OK) {
                paymentLiveData.value = Payment.Success(this)
            }
        }
    }

    /**
     * Credit results only refresh the balance. Account results also refresh SEPA availability,
     * because the signed-in user may have changed.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SEPA_REQUEST_CODE -> {
                handleSEPAResult(resultCode, data)
            }
            BRAINTREE_REQUEST_CODE -> {
                handleBraintreeResult(resultCode, data)
            }
            CREDIT_REQUEST_CODE -> {
                refreshUserBalance()
            }
            ACCOUNT_REQUEST_CODE -> {
                refreshUserBalance()
                checkSepaAvailability()
            }
        }
    }



}
