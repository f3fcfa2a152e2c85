/*
 * Runs the checkout screen: it reads a CheckoutBuilder from the launching intent, hands it to
 * CheckoutViewModel, and then mirrors the view model's observable state into the bound views. User
 * actions such as typing or redeeming a coupon, deleting a discount and pressing a payment button
 * are forwarded to the view model. Braintree DropIn callbacks and activity results are routed back
 * to the view model as well. A successful payment starts PaymentSuccessActivity and closes this
 * screen. In onCreate the binding and the DropInClient are created before the observers are
 * registered, because the observers write to the binding and the dropInRequest observer launches
 * the client.
 */
package de.landavik.app.features.order.checkout.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import com.google.android.material.snackbar.Snackbar
import de.landavik.app.R
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.Facebook
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.databinding.ActCheckoutStep2Binding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.ext.SnackType
import de.landavik.app.ext.action
import de.landavik.app.ext.isGmsAvailable
import de.landavik.app.features.order.cashback.CashbackDialogs
import de.landavik.app.features.order.checkout.adapter.CheckoutItemAdapter
import de.landavik.app.features.order.checkout.viewmodel.CheckoutViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CouponData
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.VibrateUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements DropInListener so that the DropInClient created in onCreate reports its outcome
 * through onDropInSuccess and onDropInFailure.
 */
class CheckoutV3Activity : AppCompatActivity(), DropInListener {

    /**
     * Assigned in onCreate before registerObservers, so the dropInRequest observer never reaches
     * it uninitialised.
     */
    private lateinit var dropInClient: DropInClient
    /**
     * Koin resolves this lazily on first access in onCreate, so the login flag passed as a
     * parameter is the state at that moment, not at class construction.
     */
    private val braintreeClientTokenProvider: ClientTokenProvider by inject {
        parametersOf(
            AuthFactory.getInstance().userLoggedIn(),
            false
        )
    }

    /**
     * Obtained through Koin's viewModel delegate, so it is tied to this activity's ViewModelStore
     * rather than to a single instance of the activity.
     */
    internal val viewModel: CheckoutViewModel by viewModel()

    private lateinit var binding: ActCheckoutStep2Binding

    /**
     * Counts coupon error dialogs shown by this activity instance; it is not saved, so it starts
     * again from zero when the activity is recreated.
     */
    private var failedRedeemCouponCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCheckoutStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The dropInRequest observer in registerObservers calls launchDropIn on this client; the
        // listener is set immediately so no result is missed.
        dropInClient = DropInClient(this, braintreeClientTokenProvider)
        dropInClient.setListener(this)

        configureToolbar()

        setupLayout()
        // Loading starts before observers exist; the views only receive its results through the
        // observers registered two lines below.
        loadData()
        setListener()
        registerObservers()

        Braze.viewedScreen("Checkout")
    }

    /**
     * The weekly deal and SEPA checks always run. Coupon or deal redemption and tracking happen
     * only when the intent carries a CheckoutBuilder; without one, no checkout model is set at
     * all.
     */
    private fun loadData() {
        viewModel.queryWeeklyDeal()
        viewModel.checkSepaAvailability()

        intent.getParcelableExtra<CheckoutBuilder>(PAYMENT_MODEL).let {
            if (it != null) {
                viewModel.setCheckoutModel(it)

                // A coupon code from a deeplink takes precedence: when it is non-empty it is
                // redeemed, and otherwise the weekly deal is redeemed instead.
                if (DeeplinkHandler.couponcode.isNotEmpty()) {
                    viewModel.setCouponCode(DeeplinkHandler.couponcode)
                    viewModel.redeemCoupon()
                } else {
                    viewModel.redeemDeal()
                }

                Facebook.trackInitiatedCheckout(
                    it.getPrice(String::class.java).toDoubleOrNull(),
                    it.checkoutName,
                    it.recipientAmount
                )
            }
        }
    }

    private fun setupLayout() {
        // The Google Pay mark is shown on the Braintree button only when Google Play services are
        // present.
        binding.btnPay.imgGpay.visibility = if (this.isGmsAvailable()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.checkoutCheckoutItemRecycler.layoutManager = LinearLayoutManager(this)
    }

    private fun setListener() {
        // Every edit pushes the full current text to the view model; nothing is redeemed here,
        // only on the Done action or a tap on txtRedeem.
        binding.promocode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCouponCode(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The promocode field's end constraint is swapped on focus: while it is focused it stops
        // at the redeem button, and otherwise it stops at the half guideline. Reassigning
        // layoutParams makes the view lay itself out again.
        binding.promocode.setOnFocusChangeListener { _, isFocused ->
            if (isFocused) {
                binding.promocodeLayout.apply {
                    layoutParams =
                        (this.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                endToStart = binding.txtRedeem.id
                            }
                }
            } else {
                binding.promocodeLayout.apply {
                    layoutParams =
                        (this.layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                endToStart = binding.halfGuildeLine.id
                            }
                }
            }
        }

        binding.txtPrivacy.setOnClickListener {
            startActivity(Intent(this, ImprintAndCoActivity::class.java))
        }

        // The listener returns true only for IME_ACTION_DONE, so any other editor action keeps its
        // default handling.
        binding.promocode.setOnEditorActionListener { _, actionId, _ ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            if (handled) {
                viewModel.redeemCoupon()
            }
            handled
        }

        binding.txtRedeem.setOnClickListener {
            viewModel.redeemCoupon()
        }

        binding.checkoutCheckoutItemViewPromo.setDeleteListener {
            viewModel.deleteCoupon()
        }

        // Each payment button gives haptic feedback and then delegates. The credit and SEPA flows
        // receive this activity, and any results from activities they start come back through
        // onActivityResult below.
        binding.btnPayDeposit.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            viewModel.requestCreditModal(this)
        }

        binding.btnSepa.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            viewModel.requestSepaActivity(this)
        }

        binding.btnPay.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            // The view model answers this by emitting a dropInRequest, which the observer in
            // registerObservers passes to the DropInClient.
            viewModel.requestBraintreeDropIn()
        }

        binding.btnSendForFree.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            viewModel.requestFreePayment()
        }
        binding.btnSendForFree.txtButton.text = getString(R.string.send_now_for_free)
    }

    private fun registerObservers() {
        viewModel.sepaEnabled.observe(this) { show ->
            binding.btnSepa.btnPay.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.creditEnabled.observe(this) { show ->
            binding.btnPayDeposit.btnPay.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.braintreeEnabled.observe(this) { show ->
            binding.btnPay.btnPay.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.promoCodeEnabled.observe(this) { show ->
            binding.promocodeLayout.visibility = if (show) View.VISIBLE else View.GONE
        }

        // The spinners use INVISIBLE rather than GONE, so the buttons keep their size while
        // loading.
        viewModel.loadingSpinner.observe(this) {
            binding.btnPay.lottieSpinner.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.btnSendForFree.lottieSpinnerInclude.visibility =
                if (it) View.VISIBLE else View.INVISIBLE
        }

        // While loading, the content is made INVISIBLE so its layout is kept, and the promocode
        // input is forced GONE. When loading ends, this observer does not show it again; it
        // reappears only when promoCodeEnabled emits true.
        viewModel.loadingLayout.observe(this) { isLoading ->
            binding.bottomLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.lottieLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.progressLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.checkoutContentLayout.visibility =
                if (isLoading) View.INVISIBLE else View.VISIBLE
            if (isLoading) {
                binding.promocodeLayout.visibility = View.GONE
            }
        }

        // A new adapter is built for every emitted list instead of updating the existing one.
        viewModel.checkoutItems.observe(this) { items ->
            binding.checkoutCheckoutItemRecycler.adapter = CheckoutItemAdapter(items)
        }

        viewModel.couponRedeemVisible.observe(this) { isEnabled ->
            binding.txtRedeem.isEnabledState = isEnabled
        }

        viewModel.endPrice.observe(this) { endPrice ->
            binding.endPriceTextview.text = CurrencyUtils.formatPrice(endPrice)
        }

        viewModel.wunschgutscheinAddonVisible.observe(this) { shouldShow ->
            binding.txtHintWunschgutschein.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

        viewModel.parcelSize.observe(this) {
            binding.checkoutCheckoutItemViewShipping.setParcelSize(it, true)
            binding.checkoutCheckoutItemViewPromo.setParcelSize(it, true)
        }

        viewModel.discountImageUrl.observe(this) {
            binding.checkoutCheckoutItemViewPromo.setImageUrl(it)
        }

        viewModel.shippingImageUrl.observe(this) {
            binding.checkoutCheckoutItemViewShipping.setImageUrl(it)
        }

        // Shipping is hidden only when the price string is exactly "0.00"; for example "4.99"
        // shows the row and fills both the item and total values with the formatted price.
        viewModel.shippingPrice.observe(this) { price ->
            val show = price != "0.00"

            binding.checkoutCheckoutItemViewShipping.apply {
                visibility = if (show) View.VISIBLE else View.GONE

                setItemName(getString(R.string.act_payment_success))
                setItemValue(CurrencyUtils.formatPrice(price))
                setTotalValue(CurrencyUtils.formatPrice(price))
            }
        }

        // A free order replaces all payment options with the send-for-free button and hides the
        // coupon input. When the value is false, this observer does not show the input again.
        viewModel.freeOrder.observe(this) { isFreeOrder ->
            binding.layoutPayNotFree.visibility = if (isFreeOrder) View.GONE else View.VISIBLE
            binding.btnSendForFree.btnPay.visibility = if (isFreeOrder) View.VISIBLE else View.GONE

            if (isFreeOrder) {
                binding.layoutPromocodeInput.visibility = View.GONE
            }
        }

        // Each coupon outcome maps to exactly one UI reaction: an error dialog, a confirmation
        // dialog, a discount row, or hiding the discount.
        viewModel.couponEvent.observe(this) { event ->
            when (event) {
                is CheckoutViewModel.CouponEvent.ErrorRedeem -> showErrorRedeemDialog(
                    event.title,
                    event.message
                )

                is CheckoutViewModel.CouponEvent.WithDialog -> showRedeemWithDialog(
                    event.title,
                    event.message,
                    event.couponData
                )

                is CheckoutViewModel.CouponEvent.ShowDiscount -> showDiscount(
                    event.couponOrigin,
                    event.discountValue,
                    event.discountSavings
                )

                is CheckoutViewModel.CouponEvent.HideDiscount -> hidePromocodeDiscount()
            }
        }

        viewModel.dropInRequest.observe(this) { dropInRequest ->
            dropInClient.launchDropIn(dropInRequest)
        }

        // On success the activity hands over to PaymentSuccessActivity and finishes; on failure it
        // stays open and shows the error code.
        viewModel.payment.observe(this) { paymentEvent ->
            when (paymentEvent) {
                is CheckoutViewModel.Payment.Success -> redirectPaymentSuccess(paymentEvent.checkoutModel)
                is CheckoutViewModel.Payment.Failed -> showPaymentError(paymentEvent.message)
            }
        }

        // Any failure shows the same connectivity message with a retry action that asks the view
        // model to reload. maxLines is raised to 5 so longer text is not cut off, and the safe
        // call skips this when the text view is not found.
        viewModel.failure.observe(this) {
            val root: View = binding.root
            val snackbar = Snackbar.make(
                root,
                root.resources.getString(R.string.message_check_inet),
                Snackbar.LENGTH_LONG
            )
            snackbar.view.background =
                ResourcesCompat.getDrawable(root.resources, SnackType.ERROR.backgroundDrawable, null)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
            snackbar.setTextColor(Color.WHITE)
            snackbar.action(R.string.label_retry, R.color.white) {
                viewModel.reloadData()
            }
            snackbar.show()
        }
    }

    /**
     * Undoes showDiscount: the discount row disappears and the coupon input returns.
     */
    private fun hidePromocodeDiscount() {
        binding.checkoutCheckoutItemViewPromo.visibility = View.GONE
        binding.layoutPromocodeInput.visibility = View.VISIBLE
    }

    private fun showDiscount(
        couponOrigin: CouponData.CouponOrigin,
        discountValue: String,
        discountSavings: String
    ) {
        // Because this when is used as an expression it must cover every CouponOrigin, so adding
        // an origin requires a title here.
        val promoTitle = when (couponOrigin) {
            CouponData.CouponOrigin.BADGES -> getString(R.string.label_badges)
            CouponData.CouponOrigin.WEEKLY_DEAL -> getString(R.string.weekly_deal)
            CouponData.CouponOrigin.PROMO_CODE -> getString(R.string.label_promo_code)
            CouponData.CouponOrigin.CASHBACK_CODE -> getString(R.string.label_cashback)
        }

        // Only cashback phrases the savings as a credit to the account, for example "5.00" inside
        // label_credit_to_your_account; every other origin shows just the formatted amount.
        val discountTitle = if (couponOrigin == CouponData.CouponOrigin.CASHBACK_CODE) {
            getString(
                R.string.label_credit_to_your_account,
                CurrencyUtils.formatPrice(discountSavings)
            )
        } else {
            CurrencyUtils.formatPrice(discountSavings)
        }

        binding.checkoutCheckoutItemViewPromo.apply {
            visibility = View.VISIBLE
            // The row name combines origin and value, for example the promo code label followed by
            // the discount value in parentheses.
            setItemName("$promoTitle ($discountValue)")
            setItemValue(discountTitle)
            setTotalValue(CurrencyUtils.formatPrice(discountSavings))
        }

        // Cashback also opens an explanatory dialog, chosen by whether the user is logged in.
        if (couponOrigin == CouponData.CouponOrigin.CASHBACK_CODE) {
            if (AuthFactory.getInstance().userLoggedIn()) {
                CashbackDialogs.showHowItWorksDialog(this, supportFragmentManager)
            } else {
                CashbackDialogs.showRequirementDialog(this, supportFragmentManager)
            }
        }

        // Show Discount and hide input window + delete entry
        binding.layoutPromocodeInput.visibility = View.GONE
        // Clearing the text fires the TextWatcher, so the view model's coupon code also becomes
        // empty.
        binding.promocode.setText("")
        binding.promocode.hideKeyboard()
    }

    /**
     * The coupon is applied only through the right button. When show_cancel is 1, the right button
     * uses a different label and a Cancel button is added; otherwise the only choice is the right
     * button.
     */
    private fun showRedeemWithDialog(title: String, message: String, couponData: CouponData) {
        TextDialogFragment()
            .withTag("DonationDiag")
            .withTitle(title)
            .withText(message)
            .withRightButton(
                getString(
                    if (couponData.show_cancel == 1) {
                        R.string.diag_archive_ok
                    } else {
                        R.string.diag_button_ok_long
                    }
                ),
                object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
                    override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {
                        // nothing
                    }

                    override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                        viewModel.setCouponData(couponData)
                    }
                }
            )
            .apply {
                if (couponData.show_cancel == 1) {
                    withLeftButton(getString(R.string.cancel), null)
                }
            }
            .show(supportFragmentManager)
    }

    private fun showErrorRedeemDialog(title: String, message: String) {
        TextDialogFragment()
            .withTag("errorCheckout")
            .withTitle(title)
            .withText(message)
            .withRightButton(
                getString(R.string.diag_button_ok),
                null
            )
            .show(supportFragmentManager)

        // Every third failure is reported along with the running count, so failures 3, 6 and 9
        // send "3", "6" and "9", and all the others send nothing.
        failedRedeemCouponCount += 1
        if (failedRedeemCouponCount % 3 == 0) {
            Braze.errorRedeemingPromocode(failedRedeemCouponCount.toString())
        }
    }

    /**
     * The same CheckoutBuilder is passed on under PAYMENT_MODEL, and finish removes checkout from
     * the back stack so Back does not return to a paid order.
     */
    private fun redirectPaymentSuccess(checkoutBuilder: CheckoutBuilder) {
        Intent(this, PaymentSuccessActivity::class.java).apply {
            putExtra(PAYMENT_MODEL, checkoutBuilder)
            startActivity(this)
        }

        finish()
    }

    private fun showPaymentError(errorCode: String) {
        // Every "[XX]" in the error-code template is replaced, ignoring case, by the given code,
        // and the generic payment error message is placed in front of it.
        var paymentMessage = getString(R.string.error_code_payment)
        paymentMessage =
            getString(R.string.diag_message_payment_error) + paymentMessage.replace("[XX]", errorCode, true)

        TextDialogFragment()
            .withTag("PaymentError")
            .withTitle(resources.getString(R.string.diag_title_oops))
            .withText(paymentMessage)
            .withRightButton(
                getString(R.string.diag_button_ok),
                null
            )
            .show(supportFragmentManager)
    }

    /**
     * Both DropIn outcomes are handled entirely by the view model, which reports back through the
     * payment and failure observers.
     */
    override fun onDropInSuccess(dropInResult: DropInResult) {
        viewModel.handleBraintreeDropInResult(dropInResult)
    }

    override fun onDropInFailure(exception: Exception) {
        viewModel.handleBraintreeDropInError(exception)
    }

    /**
     * Every result is forwarded unchanged after super, including those for the request codes
     * declared in the companion object.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The keyboard is dismissed using this view's window token with no flags.
     */
    private fun View.hideKeyboard() {
        val inputManager =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The toolbar's navigation icon closes the activity without any further confirmation.
     */
    fun configureToolbar() {
        binding.tbCheckout.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key under which both this activity and PaymentSuccessActivity expect the
         * CheckoutBuilder.
         */
        const val PAYMENT_MODEL = "CheckoutV2Activity_MODEL"
        const val PAYMENT_PHOTOBOX = "CheckoutV2Activity_PHOTOBOX"
        const val REQUEST_CODE_SEPA = 12354
        const val REQUEST_CODE_LOGIN = 12357
        const val REQUEST_CODE_BUYCREDITS = 12356
    }
}
