/*
 * Drives the credit top-up screen: it loads the user's balance and the recharge price list into
 * LiveData, keeps the amount the user picked, and turns that choice into a checkout, either by
 * SEPA or through Braintree's drop-in. The Braintree path first fetches a client token on the IO
 * dispatcher; setting that token makes the mapped dropInResult build a DropInRequest from the
 * selected amount, so setSelectedAmount must run before either payment call. Loading, error and
 * normal states go through the inherited setters, and building each checkout also logs
 * add-to-basket and begin-checkout analytics events.
 */
package de.landavik.app.activities.buycredits

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.hadilq.liveevent.LiveEvent

import de.landavik.app.CardApplication
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.activities.checkout.PaymentHelper.ProductPriceQuery
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.VariableManager
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.CheckoutClient
import de.landavik.app.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyCreditViewModel : BaseBuyCreditViewModel() {

    private val _braintreeClientToken = MutableLiveData<String>()
    /**
     * The mapping runs only when a token is set and reads whatever amount is selected at that
     * moment, yielding null when none is.
     */
    val dropInResult = _braintreeClientToken.map { clientToken ->
        getDropInRequest(clientToken)
    }
    /**
     * LiveEvent hands each SEPA checkout to observers once, so a re-subscribing observer does not
     * start the same payment again.
     */
    private val _sepaResult = LiveEvent<CheckoutBuilder>()
    val sepaResult: LiveData<CheckoutBuilder> = _sepaResult

    private val _selectedAmount = MutableLiveData<ProductPriceQuery>()

    // The balance is fetched the first time the LiveData is created
    private val _currentUserBalance: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            refreshUserBalance()
        }
    }
    /**
     * Reading the lazy delegate here forces it during construction, so the balance request starts
     * as soon as the view model is created.
     */
    val currentUserBalance: LiveData<String> = _currentUserBalance

    // Prices are queried the first time the LiveData is created
    private val _rechargeAmounts: MutableLiveData<Pair<Int, List<ProductPriceQuery>>> by lazy {
        MutableLiveData<Pair<Int, List<ProductPriceQuery>>>().also {
            queryPrices()
        }
    }
    /**
     * A getter, unlike currentUserBalance, keeps the price query deferred until something first
     * reads this property.
     */
    val rechargeAmounts: LiveData<Pair<Int, List<ProductPriceQuery>>>
        get() = _rechargeAmounts

    fun setSelectedAmount(amount: ProductPriceQuery) {
        _selectedAmount.value = amount
    }

    fun payWithBraintree() {
        viewModelScope.launch {
            setLoadingState()

            val clientToken = getBraintreeClientToken()

            // getBraintreeClientToken returns an empty string on an exception or an unsuccessful
            // response, so that case is shown as an error.
            if (clientToken.isNotEmpty()) {
                _braintreeClientToken.value = clientToken
                setNormalState()
            } else {
                setErrorState()
            }
        }
    }

    fun payWithSEPA() {
        // Without a selected amount nothing is emitted and no analytics are logged.
        with(_selectedAmount.value) {
            val model = this?.let { getCheckoutModel(it) }
            model?.let {
                _sepaResult.value = it
            }
        }
    }

    private fun queryPrices() {
        val paymentHelper = PaymentHelper()
        // The pair carries the helper's preselected value with its product list; a disabled
        // recharge is shown as an error just like a failed query.
        paymentHelper.queryPriceRecharge(object : PaymentHelper.onPriceQueryCallback {
            override fun onStart() {
                setLoadingState()
            }

            override fun onSuccess() {
                setNormalState()
                _rechargeAmounts.postValue(
                    Pair(paymentHelper.preselected, paymentHelper.productList))
            }

            override fun onError() {
                setErrorState()
            }

            override fun onDisabled() {
                setErrorState()
            }
        }, VariableManager.ab_requestParameter)
    }


    suspend fun getBraintreeClientToken(): String {
        // Errors are swallowed and turned into an empty token, which callers check instead of
        // catching.
        return withContext(Dispatchers.IO) {
            var token = ""
            try {
                val response = MpcApi.getTokenService().getBraintreeClientToken(
                    Utils.getLoginCredentials()
                )
                if (response.success) {
                    token = response.clientToken
                }
            } catch (e: Exception) {
                // an empty token signals the failure to the caller
            }
            token
        }

    }

    /**
     * Returns the request together with its checkout model so the caller can finish payment with
     * the same model; null when no amount is selected.
     */
    private fun getDropInRequest(clientToken: String): Pair<DropInRequest, CheckoutBuilder>? {
        with(_selectedAmount.value) {
            val model = this?.let { getCheckoutModel(it) }
            if (model != null) {
                // 3-D Secure version 2 is requested only when the model requires it; PayPal and
                // 3-D Secure get the same price string.
                val shouldAsk3Ds = model.isThreeDSecureRequired
                val paypalRequest = PayPalRequest(model.getPrice(String::class.java))
                val paypalRequest2 =
                    paypalRequest.currencyCode(CardApplication.getInstance().currencyISO)
                        .intent(PayPalRequest.INTENT_AUTHORIZE)
                val threeDSecureRequest =
                    ThreeDSecureRequest().amount(model.getPrice(String::class.java))
                        .versionRequested(ThreeDSecureRequest.VERSION_2)
                // Google Pay and Venmo are hidden, cards are vaulted, and PayPal is set to
                // authorise rather than capture.
                val dropInRequest = DropInRequest()
                    .clientToken(clientToken)
                    .vaultManager(true)
                    .vaultCard(true)
                    .allowVaultCardOverride(true)
                    .cardholderNameStatus(2)
                    .disableGooglePayment()
                    .disableVenmo()
                    .paypalRequest(paypalRequest2)
                    .collectDeviceData(true)
                if (shouldAsk3Ds) {
                    dropInRequest.requestThreeDSecureVerification(true)
                    dropInRequest.threeDSecureRequest(threeDSecureRequest)
                }
                return Pair(dropInRequest, model)
            }
        }
        return null
    }

    private fun getCheckoutModel(amount: ProductPriceQuery): CheckoutBuilder {
        // The current user's uid becomes the checkout's job ID.
        val userCredentials = PostCardFactory.getUserModel().uid
        val bundleBeginCheckout = Bundle()
        bundleBeginCheckout.putString(FirebaseAnalytics.Param.ITEM_ID, amount.productCode)
        bundleBeginCheckout.putString(FirebaseAnalytics.Param.ITEM_NAME, amount.name)
        bundleBeginCheckout.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Credit Recharge")
        bundleBeginCheckout.putDouble(FirebaseAnalytics.Param.PRICE, amount.price.toDouble())
        bundleBeginCheckout.putString(
            FirebaseAnalytics.Param.CURRENCY,
            CardApplication.getInstance().currencyISO
        )
        bundleBeginCheckout.putLong(FirebaseAnalytics.Param.QUANTITY, 1)
        // Both events are logged before the checkout is built, so each call records them again,
        // and the same bundle is then attached to the checkout.
        Analytics.logAddToBasket(bundleBeginCheckout)
        Analytics.logBeginCheckout(
            bundleBeginCheckout, BuyCreditsFragmentActivity::class.java.getSimpleName()
        )
        return CheckoutBuilder()
            .setCheckoutName(amount.label)
            .setPrice(amount.price.toString())
            .setJobID(userCredentials)
            .setProduct(PaymentHelper.Product.ChargeDeposit)
            .setProductCode(amount.productCode)
            .setAnalyticsBundle(bundleBeginCheckout)
            .buildAndCheck()
    }

    fun refreshUserBalance() {
        CheckoutClient.refreshBalanceAsync(object : CheckoutClient.OnBalanceAsync {
            override fun onDone() {
                // The balance is written only while a user is logged in; otherwise the previous
                // value stays.
                if (AuthFactory.getInstance().userLoggedIn()) {
                    _currentUserBalance.value = PostCardFactory.getUserModel().balance
                }
            }

        })
    }
}
