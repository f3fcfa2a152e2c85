/*
 * Runs the checkout screen: it shows the order summary, lets the user apply a coupon, and starts
 * one of four payment paths (credit deposit, SEPA, Braintree Drop-in, or a free order). The screen
 * logic lives in CheckoutViewModel. Clicks and text edits call into it, and its LiveData fields
 * drive every visible change, including launching Drop-in and navigating to the success screen.
 * onCreate creates the binding and DropInClient before anything else uses them, then loads data,
 * wires listeners and registers observers. Drop-in callbacks and activity results go straight back
 * to the view model.
 */
package de.landavik.app.features.order.checkout.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.braintreepayments.api.ClientTokenProvider
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.Facebook
import de.landavik.app.analytics.VariableManager
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.databinding.ActCheckoutV2Binding
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.ext.isGmsAvailable
import de.landavik.app.features.order.checkout.viewmodel.CheckoutViewModel
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.CouponData
import de.landavik.app.payment.CheckoutBuilder
import de.landavik.app.utils.VibrateUtils
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckoutV2Activity : AppCompatActivity(), DropInListener {

    private val viewModel: CheckoutViewModel by viewModel()

    /**
     * Koin's inject is lazy, so the logged-in flag is read on first access, which happens when
     * onCreate builds the DropInClient. It is not read when the activity object is constructed.
     */
    private val braintreeClientTokenProvider: ClientTokenProvider by inject {
        parametersOf(AuthFactory.getInstance().userLoggedIn(), false)
    }

    /**
     * A plain field, so it restarts at zero whenever the activity instance is recreated.
     * showErrorRedeemDialog reads it to throttle the analytics event.
     */
    private var failedRedeemCouponCount = 0

    private lateinit var binding: ActCheckoutV2Binding
    private lateinit var dropInClient: DropInClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActCheckoutV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client must exist before registerObservers runs, because the dropInRequest observer
        // calls it directly. Setting the listener routes results to onDropInSuccess and
        // onDropInFailure.
        dropInClient = DropInClient(this, braintreeClientTokenProvider).apply {
            setListener(this@CheckoutV2Activity)
        }

        // Observers are registered after loadData. LiveData hands an observer its latest value
        // once the lifecycle is started, so values set while loading still reach the views.
        configureToolbar()
        setupLayout()
        loadData()
        setListener()
        registerObservers()

        Braze.viewedScreen("Checkout")
    }

    private fun loadData() {
        viewModel.queryWeeklyDeal()
        viewModel.checkSepaAvailability()

        // Without the extra, no checkout model is set, no coupon or deal is redeemed and no
        // tracking event is sent. A non-empty deeplink coupon code takes priority over the
        // automatic deal.
        intent.getParcelableExtra<CheckoutBuilder>(PAYMENT_MODEL)?.let { model ->
            viewModel.setCheckoutModel(model)

            if (DeeplinkHandler.couponcode.isNotEmpty()) {
                viewModel.setCouponCode(DeeplinkHandler.couponcode)
                viewModel.redeemCoupon()
            } else {
                viewModel.redeemDeal()
            }

            // The price is read as a string and converted; "12.90" becomes 12.9, while an empty or
            // non-numeric string gives null instead of throwing.
            Facebook.trackInitiatedCheckout(model.getPrice(String::class.java).toDoubleOrNull(), model.getCheckoutName(), model.getRecipientAmount())
        }
    }

    private fun setupLayout() {
        // The Google Pay icon appears only on devices where GMS is available.
        binding.btnPay.imgGpay.isVisible = isGmsAvailable()
    }

    private fun setListener() {
        // Every edit pushes the whole field text to the view model, so a later redeemCoupon call
        // works on the current input.
        binding.promocode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCouponCode(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.txtPrivacy.setOnClickListener {
            startActivity(Intent(this, ImprintAndCoActivity::class.java))
        }

        // Returns true only for the Done action, which consumes it after redeeming. Other actions
        // return false and keep their default handling.
        binding.promocode.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also {
                if (it) {
                    viewModel.redeemCoupon()
                }
            }
        }

        binding.txtRedeem.setOnClickListener {
            viewModel.redeemCoupon()
        }

        binding.imgPromocodeCancel.setOnClickListener {
            viewModel.deleteCoupon()
        }

        // The deposit and SEPA handlers pass this activity to the view model. The Braintree and
        // free handlers pass nothing and react through the LiveData observers.
        binding.btnPayDeposit.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(view = it)

            viewModel.requestCreditModal(this)
        }

        binding.btnSepa.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(view = it)

            viewModel.requestSepaActivity(this)
        }

        binding.btnPay.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(view = it)

            viewModel.requestBraintreeDropIn()
        }

        binding.btnSendForFree.btnPay.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(view = it)

            viewModel.requestFreePayment()
        }

        binding.btnSendForFree.txtButton.text = getString(de.landavik.app.R.string.send_now_for_free)
    }

    private fun registerObservers() {
        // INVISIBLE rather than GONE keeps the spinner's space, so the pay buttons do not shift
        // when loading toggles.
        viewModel.loadingSpinner.observe(this) { show ->
            binding.btnPay.lottieSpinner.visibility = if (show) View.VISIBLE else View.INVISIBLE
            binding.btnSendForFree.lottieSpinnerInclude.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        // SEPA is shown only when available and the wunschgutschein addon is not exactly true. A
        // null addon value counts as not visible.
        viewModel.sepaAvailable.observe(this) { show ->
            binding.btnSepa.btnPay.visibility = if (show && viewModel.wunschgutscheinAddonVisible.value != true) View.VISIBLE else View.GONE
        }

        viewModel.couponRedeemVisible.observe(this) { show ->
            binding.txtRedeem.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        viewModel.endPrice.observe(this) { price ->
            binding.endPriceTextview.text = CurrencyUtils.formatPrice(price)
        }

        viewModel.subtotal.observe(this) { (price, _) ->
            binding.txtProductPrice.text = CurrencyUtils.formatPrice(price)
        }

        viewModel.productName.observe(this) { name ->
            binding.txtProduct.text = name
        }

        viewModel.addonVisible.observe(this) { show ->
            binding.groupExtraProduct.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.secondAddonVisible.observe(this) { show ->
            binding.groupExtraProduct2.visibility = if (show) View.VISIBLE else View.GONE
        }

        // Only the true case is handled, so nothing here restores the colours, label or hidden
        // buttons when this emits false. A later sepaAvailable emission keeps the SEPA button
        // hidden while this is true.
        viewModel.wunschgutscheinAddonVisible.observe(this) { show ->
            if (show) {
                binding.txtShippingPrice.setGradientColors(
                    resources.getColor(de.landavik.app.R.color.button_pink),
                    resources.getColor(de.landavik.app.R.color.button_pink_for_gradient)
                )

                binding.txtShipping.setGradientColors(
                    resources.getColor(de.landavik.app.R.color.button_pink),
                    resources.getColor(de.landavik.app.R.color.button_pink_for_gradient)
                )

                binding.txtShipping.text = getString(de.landavik.app.R.string.label_insured_shipping)

                binding.btnSepa.btnPay.visibility = View.GONE
                binding.btnPayDeposit.btnPay.visibility = View.GONE

                binding.txtHintWunschgutschein.visibility = View.VISIBLE

            }
        }

        viewModel.addonPrice.observe(this) { price ->
            binding.txtExtraProductPrice.text = CurrencyUtils.formatPrice(price)
        }

        viewModel.addonName.observe(this) { name ->
            binding.txtExtraProduct.text = name
        }


        viewModel.secondAddonPrice.observe(this) { price ->
            binding.txtExtraProduct2Price.text = CurrencyUtils.formatPrice(price)
        }

        viewModel.secondAddonName.observe(this) { name ->
            binding.txtExtraProduct2.text = name
        }

        viewModel.shippingPrice.observe(this) { price ->
            binding.txtShippingPrice.text = if (price == "0.00") getString(de.landavik.app.R.string.label_gratis_caps) else CurrencyUtils.formatPrice(price)
        }

        // The promo code input is hidden for free orders, but a later false emission does not show
        // it again.
        viewModel.freeOrder.observe(this) { isFree ->
            binding.layoutPayNotFree.visibility = if (isFree) View.GONE else View.VISIBLE
            binding.btnSendForFree.btnPay.visibility = if (isFree) View.VISIBLE else View.GONE

            if (isFree) {
                binding.layoutPromocodeInput.visibility = View.GONE
            }
        }

        // Each coupon event kind maps to exactly one UI action: an error dialog, a confirm dialog,
        // showing the discount row, or hiding it.
        viewModel.couponEvent.observe(this) { couponEvent ->
            when (couponEvent) {
                is CheckoutViewModel.CouponEvent.ErrorRedeem -> showErrorRedeemDialog(couponEvent.title, couponEvent.message)
                is CheckoutViewModel.CouponEvent.WithDialog -> showRedeemWithDialog(couponEvent.title, couponEvent.message, couponEvent.couponData)
                is CheckoutViewModel.CouponEvent.ShowDiscount -> showDiscount(couponEvent.couponOrigin, couponEvent.discountValue, couponEvent.discountSavings)
                is CheckoutViewModel.CouponEvent.HideDiscount -> hidePromocodeDiscount()
            }
        }

        viewModel.dropInRequest.observe(this) { dropInRequest ->
            dropInClient.launchDropIn(dropInRequest)
        }

        // A success leaves this screen for the success activity, while a failure keeps the user
        // here with an error dialog.
        viewModel.payment.observe(this) { payment ->
            when (payment) {
                is CheckoutViewModel.Payment.Success -> redirectPaymentSuccess(payment.checkoutModel)
                is CheckoutViewModel.Payment.Failed -> showPaymentError(payment.message)
            }
        }

    }

    private fun hidePromocodeDiscount() {
        binding.layoutPromocode.visibility = View.GONE
        binding.layoutPromocodeInput.visibility = View.VISIBLE
    }

    /**
     * The when covers every CouponOrigin value, so it yields a label for each. The row reads
     * label, a space, then discountValue, for example "<promo label> 10%".
     */
    private fun showDiscount(couponOrigin: CouponData.CouponOrigin, discountValue: String, discountSavings: String) {
        val couponName = when (couponOrigin) {
            CouponData.CouponOrigin.WEEKLY_DEAL -> getString(de.landavik.app.R.string.weekly_deal)
            CouponData.CouponOrigin.BADGES -> getString(de.landavik.app.R.string.label_badges)
            CouponData.CouponOrigin.PROMO_CODE -> getString(de.landavik.app.R.string.label_promo_code)
            CouponData.CouponOrigin.CASHBACK_CODE -> getString(de.landavik.app.R.string.label_cashback)
        }
        binding.layoutPromocode.visibility = View.VISIBLE
        binding.txtPromocodePercent.text = CurrencyUtils.formatPrice(discountSavings)
        binding.txtPromocode.text = "$couponName $discountValue"
        binding.layoutPromocodeInput.visibility = View.GONE
        // Clearing the field fires the TextWatcher, which sets the view model's coupon code to an
        // empty string.
        binding.promocode.setText("")

        hideKeyboard(binding.promocode)
    }

    /**
     * Only the right button acts, by handing couponData to the view model. When show_cancel is 1,
     * the OK label changes and a Cancel button with no listener is added; any other value gives a
     * single OK button.
     */
    private fun showRedeemWithDialog(title: String, message: String, couponData: CouponData) {
        val rightButton = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                this@CheckoutV2Activity.viewModel.setCouponData(couponData)
            }

            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {}
        }
        val okLabel = if (couponData.show_cancel == 1) de.landavik.app.R.string.diag_archive_ok else de.landavik.app.R.string.diag_button_ok_long

        TextDialogFragment().withTag("DonationDiag")
                .withTitle(title)
                .withText(message)
                .withRightButton(getString(okLabel), rightButton)
                .apply {
                    if (couponData.show_cancel == 1) {
                        withLeftButton(getString(de.landavik.app.R.string.cancel), null)
                    }
                }
                .show(supportFragmentManager)
    }

    private fun showErrorRedeemDialog(title: String, message: String) {
        TextDialogFragment().withTag("errorCheckout")
                .withTitle(title)
                .withText(message)
                .withRightButton(getString(de.landavik.app.R.string.diag_button_ok), null)
                .show(supportFragmentManager)

        // The counter rises once per error dialog. The event fires on the third, sixth, ninth and
        // later multiples of three failures, carrying the count as text.
        failedRedeemCouponCount++

        if (failedRedeemCouponCount % 3 == 0) {
            Braze.errorRedeemingPromocode("$failedRedeemCouponCount")
        }
    }

    /**
     * The model is passed under the same key loadData reads. finish removes checkout from the back
     * stack, so back from the success screen does not return here.
     */
    private fun redirectPaymentSuccess(checkoutModel: CheckoutBuilder) {
        Intent(this, PaymentSuccessActivity::class.java).apply {
            putExtra(PAYMENT_MODEL, (checkoutModel as Parcelable))
        }.also {
            startActivity(it)
            finish()
        }
    }

    /**
     * The text joins the generic payment error with the error-code template. Every "[XX]" in the
     * template is replaced by errorCode, matched regardless of case.
     */
    private fun showPaymentError(errorCode: String) {
        TextDialogFragment().withTag("PaymentError")
                .withTitle(resources.getString(de.landavik.app.R.string.diag_title_oops))
                .withText(getString(de.landavik.app.R.string.diag_message_payment_error) + getString(de.landavik.app.R.string.error_code_payment).replace("[XX]", errorCode, true))
                .withRightButton(getString(de.landavik.app.R.string.diag_button_ok), null)
                .show(supportFragmentManager)
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        viewModel.handleBraintreeDropInResult(dropInResult)
    }

    override fun onDropInFailure(exception: Exception) {
        viewModel.handleBraintreeDropInError(exception)
    }

    /**
     * Every result is forwarded unchanged, so the view model decides which request codes it
     * handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the view's window token, so the keyboard tied to that view's window is dismissed.
     */
    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
    }

    fun configureToolbar() {
        // The toolbar's navigation button closes the screen without any other cleanup.
        binding.tbCheckout.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * The request codes have distinct values, so results that come back through
         * onActivityResult can be told apart.
         */
        const val REQUEST_CODE_SEPA = 12354
        const val REQUEST_CODE_BUYCREDITS = 12356
        const val REQUEST_CODE_LOGIN = 12357

        /**
         * This key is both read in loadData and used for the extra sent to PaymentSuccessActivity.
         */
        const val PAYMENT_MODEL = "CheckoutV2Activity_MODEL"
        const val PAYMENT_PHOTOBOX = "CheckoutV2Activity_PHOTOBOX"

        /**
         * Picks the checkout activity from the layout version, ignoring case, for example "v2"
         * gives CheckoutV3Activity. "V1" and any other value give this class. Uppercasing with
         * Locale.US keeps the result the same whatever the device locale.
         */
        @JvmStatic
        fun getActivityClassForTest(): Class<*> {
            return when (VariableManager.checkout_layoutVersion.uppercase(Locale.US)) {
                "V1" -> CheckoutV2Activity::class.java
                "V2" -> CheckoutV3Activity::class.java
                else -> CheckoutV2Activity::class.java
            }
        }
    }
}
