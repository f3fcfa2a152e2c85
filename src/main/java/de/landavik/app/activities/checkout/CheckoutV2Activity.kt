/*
 * Runs the checkout screen. It shows an order's price breakdown, lets the user redeem or remove a
 * promo code, and starts one of several payment routes: credits, SEPA, Braintree drop-in or a free
 * order. onCreate reads the CheckoutBuilder from the intent into CheckoutViewModel, starts a
 * coupon or deal redemption, then wires UI listeners and LiveData observers. User actions only
 * call into the view model, and its LiveData then drives visibility, texts, dialogs and
 * navigation. Activity results go back to the view model, and a successful payment hands the model
 * to PaymentSuccessActivity and closes this screen.
 */
package de.landavik.app.activities.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.BaseActionActivity
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.Facebook
import de.landavik.app.analytics.VariableManager
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.model.CouponData
import de.landavik.app.payment.CheckoutBuilder
import kotlinx.android.synthetic.main.act_checkout_v2.*

class CheckoutV2Activity : BaseActionActivity() {

    // Obtained through viewModels(), so it outlives configuration changes and keeps the checkout
    // state while the activity is recreated.
    private val viewModel: CheckoutViewModel by viewModels()
    // Counts error dialogs shown for failed redemptions; it is not saved in the instance state, so
    // it starts again at 0 when the activity is recreated.
    private var failedRedeemCouponCount = 0


    companion object {
        /**
         * Intent extra key for the CheckoutBuilder; the same key is reused when forwarding the
         * model to PaymentSuccessActivity.
         */
        const val PAYMENT_MODEL = "CheckoutV2Activity_MODEL"
        const val PAYMENT_PHOTOBOX = "CheckoutV2Activity_PHOTOBOX"

        //activity result codes
        const val REQUEST_CODE_BRAINTREE = 12355
        /**
         * Only REQUEST_CODE_BRAINTREE is used in this class; onActivityResult passes every request
         * code on to the view model unchanged.
         */
        const val REQUEST_CODE_BUYCREDITS = 12356
        const val REQUEST_CODE_LOGIN = 12357
        const val REQUEST_CODE_SEPA = 12354

        /**
         * This method is only needed for AndroidTesting in order to be able to override the activity to be tested
         * So in case of a test always the CheckoutV2Activity is taken
         */
        @JvmStatic
        fun getActivityClassForTest(): Class<*> {
            // Both branches return CheckoutV2Activity, so the layout version never changes the
            // result.
            return when (VariableManager.checkout_layoutVersion) {
                "V1" -> CheckoutV2Activity::class.java
                else -> CheckoutV2Activity::class.java
            }
        }
    }

    // Order matters: the layout must be inflated before synthetic view access in setUI, and the
    // model must be set before any redemption reads it. Observers are registered last; LiveData
    // delivers the latest value once the observer becomes active, so results of the early calls
    // still reach the UI.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_checkout_v2)
        //set title + back button
        configureActionBar(resources.getString(R.string.act_checkout), true, false, false, false, false)
        Braze.viewedScreen("Checkout")

        //check sepa
        viewModel.checkSepaAvailability()

        // handle payment model
        intent.getParcelableExtra<CheckoutBuilder>(PAYMENT_MODEL)?.let { model ->
            viewModel.checkoutModel = model
            // A coupon code from a deep link takes precedence over the deal. If no PAYMENT_MODEL
            // extra is present, this whole block is skipped and no redemption or tracking happens.
            if(DeeplinkHandler.couponcode.isNotEmpty()){
                viewModel.couponCode = DeeplinkHandler.couponcode
                viewModel.redeemCoupon()
            } else {
                viewModel.redeemDeal()
            }

            Facebook.trackInitiatedCheckout(
                model.getPrice(String::class.java).toDoubleOrNull(),
                model.checkoutName,
                model.recipientAmount
            )
        }

        //setup UI
        setUI()
        //register viewModel observers
        registerObservers()
    }

    private fun setUI() {
        //observe changes to coupon input field
        promocode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps couponCode equal to the field text on every edit, so each redeem trigger
                // uses the current input. Clearing the field in showPromocodeDiscount also resets
                // it to an empty string.
                viewModel.couponCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //redirect to data and privacy
        txt_privacy.setOnClickListener {
            startActivity(Intent(this, ImprintAndCoActivity::class.java))
        }

        //request redeem coupon by keyboarAction
        promocode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                // Redeems only on the Done action; the listener returns true in that case to
                // consume the event, and false otherwise.
                viewModel.redeemCoupon()
            (actionId == EditorInfo.IME_ACTION_DONE)
        }

        //click on coupon redeem text
        txt_redeem.setOnClickListener {
            viewModel.redeemCoupon()
        }

        //delete coupon
        img_promocode_cancel.setOnClickListener {
            viewModel.deleteCoupon()
        }

        //request Credits payment
        btn_pay_deposit.setOnClickListener { viewModel.requestCreditModal(this) }

        //requestSepa payment
        btn_sepa.setOnClickListener { viewModel.requestSepaActivity(this) }

        //request Braintree drop-in payment
        btn_pay.setOnClickListener { viewModel.requestBraintreeDropIn() }

        //request payment for free order
        btn_send_for_free.setOnClickListener { viewModel.requestFreePayment() }

        //set text for payment button
        txt_button.text = getString(R.string.send_now_for_free)
    }


    private fun registerObservers() {
        //observe price and translation data from payment model
        viewModel.loadingSpinner.observe(this, Observer { shouldShow ->
            lottie_spinner.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
            lottie_spinner_include.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        })

        // SEPA is shown only when it is available and the wunschgutschein addon is not visible; !=
        // true treats a null addon value as not visible.
        viewModel.sepaAvailable.observe(this, Observer { available ->
            btn_sepa.visibility = if (available && viewModel.wunschgutscheinAddonVisible.value != true) View.VISIBLE else View.GONE
        })

        viewModel.couponRedeemVisible.observe(this, Observer { visible ->
            txt_redeem.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        })

        viewModel.endPrice.observe(this, Observer { price ->
            end_price_textview.text = CardApplication.getInstance().formatPrice(price)
        })

        viewModel.subtotal.observe(this, Observer { subtotal ->
            txt_product_price.text = CardApplication.getInstance().formatPrice(subtotal)
        })

        viewModel.productName.observe(this, Observer { productText ->
            txt_product.text = productText
        })

        viewModel.addonVisible.observe(this, Observer { visible ->
            group_extra_product.visibility = if (visible) View.VISIBLE else View.GONE
        })

        // Only the true case changes views; a later false emission does not restore the shipping
        // text, colours or hidden buttons.
        viewModel.wunschgutscheinAddonVisible.observe(this, Observer { visible ->
            if (visible) {
                //change shipping text
                txt_shipping_price.setGradientColors(
                    resources.getColor(
                        R.color.button_pink
                    ), resources.getColor(R.color.button_pink_for_gradient)
                )
                txt_shipping.setGradientColors(
                    resources.getColor(
                        R.color.button_pink
                    ), resources.getColor(R.color.button_pink_for_gradient)
                )
                txt_shipping.text = getString(R.string.label_insured_shipping)
                //hide sepa button
                btn_sepa.visibility = View.GONE
                //hide payment on credit
                btn_pay_deposit.visibility = View.GONE
                //show hint for wunschgutschein
                txt_hint_wunschgutschein.visibility = View.VISIBLE
            }

        })

        viewModel.addonPrice.observe(this, Observer { addonPrice ->
            txt_extra_product_price.text = CardApplication.getInstance().formatPrice(addonPrice)
        })

        viewModel.addonName.observe(this, Observer { addonText ->
            txt_extra_product.text = addonText
        })

        // Compares the raw string exactly: "0.00" shows the free label, while "0.0" or "0" would
        // be formatted as a price.
        viewModel.shippingPrice.observe(this, Observer { shippingText ->
            txt_shipping_price.text = if (shippingText == "0.00") getString(R.string.label_gratis_caps) else CardApplication.getInstance().formatPrice(shippingText)
        })

        viewModel.freeOrder.observe(this, Observer { isFree ->
            layout_pay_not_free.visibility = if (isFree) View.GONE else View.VISIBLE
            btn_send_for_free.visibility = if (isFree) View.VISIBLE else View.GONE

            // The promo input is hidden for a free order but not shown again when isFree turns
            // false; only hidePromocodeDiscount makes it visible again.
            if (isFree) {
                layout_promocode_input.visibility = View.GONE
            }
        })

        //coupon
        viewModel.couponEvent.observe(this, Observer { couponEvent ->
            when (couponEvent) {
                is CheckoutViewModel.CouponEvent.ErrorRedeem -> showErrorRedeemDialog(couponEvent.title, couponEvent.message)
                is CheckoutViewModel.CouponEvent.WithDialog -> showRedeemWithDialog(couponEvent.title, couponEvent.message, couponEvent.couponData)
                is CheckoutViewModel.CouponEvent.ShowDiscount -> showPromocodeDiscount(couponEvent.discountName, couponEvent.discountValue)
                is CheckoutViewModel.CouponEvent.HideDiscount -> hidePromocodeDiscount()
            }
        })

        //dropIn Braintree request
        viewModel.dropInRequestEvent.observe(this, Observer { dropInRequest ->
            dropInRequest?.let {
                // Null events are ignored; otherwise the drop-in result comes back through
                // onActivityResult with REQUEST_CODE_BRAINTREE.
                startActivityForResult(it.getIntent(this), REQUEST_CODE_BRAINTREE)
            }
        })

        //payment
        viewModel.payment.observe(this, Observer { payment ->
            when (payment) {
                is CheckoutViewModel.Payment.Success -> redirectPaymentSuccess(payment.checkoutModel)
                is CheckoutViewModel.Payment.Failed -> showPaymentError(payment.message)
            }
        })
    }

    // Swaps the applied-discount row back to the code input field.
    private fun hidePromocodeDiscount() {
        layout_promocode.visibility = View.GONE
        layout_promocode_input.visibility = View.VISIBLE
    }

    // Replaces the input with the applied discount row. setText("") fires afterTextChanged, which
    // also clears viewModel.couponCode.
    private fun showPromocodeDiscount(discountLabel: String, discountValue: String) {
        //show discount layout
        layout_promocode.visibility = View.VISIBLE
        //set value and label
        txt_promocode_percent.text = discountValue
        txt_promocode.text = discountLabel
        //hide text input
        layout_promocode_input.visibility = View.GONE
        //clear input promocode
        promocode.setText("")

        //hide keyboard
        hideKeyboard(promocode)
    }

    // The coupon is applied only when the user taps the right button, which hands couponData to
    // the view model; the left button, if present, does nothing.
    private fun showRedeemWithDialog(title: String, message: String, couponData: CouponData) {
        val onClickListener: BaseDialogFragment.OnClickListener<TextDialogFragment> = object : BaseDialogFragment.OnClickListener<TextDialogFragment>() {
            override fun onLeftButton(dialog: TextDialogFragment, mTag: String) {

            }

            override fun onRightButton(dialog: TextDialogFragment, mTag: String) {
                viewModel.couponData = couponData
            }
        }

        //get right button label
        val rightButton = if (couponData.show_cancel() == 1) {
            R.string.diag_archive_ok
        } else {
            R.string.diag_button_ok_long
        }

        TextDialogFragment()
            .withTag("DonationDiag")
            .withTitle(title)
            .withText(message)
            .withRightButton(getString(rightButton), onClickListener).apply {
                // show_cancel() == 1 adds a cancel button and changes the right label. Any other
                // value gives a single-button dialog, so that coupon can only be confirmed.
                if (couponData.show_cancel() == 1) {
                    withLeftButton(getString(R.string.cancel), null)
                }
            }.show(supportFragmentManager)
    }

    private fun showErrorRedeemDialog(title: String, message: String) {
        TextDialogFragment()
            .withTag("errorCheckout")
            .withTitle(title)
            .withText(message)
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(supportFragmentManager)

        //braze analytics: failed promocode
        failedRedeemCouponCount += 1
        // Reports to Braze only on every third failure: the 3rd and 6th failures send "3" and "6",
        // while the 1st, 2nd, 4th and 5th send nothing.
        if (failedRedeemCouponCount % 3 == 0) {
            Braze.errorRedeemingPromocode(failedRedeemCouponCount.toString())
        }
    }

    private fun redirectPaymentSuccess(checkoutModel: CheckoutBuilder) {
        //forward to success page
        val intent = Intent(this, PaymentSuccessActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra.
            putExtra(PAYMENT_MODEL, checkoutModel as Parcelable)
        }

        startActivity(intent)
        // Finishing removes checkout from the back stack, so Back from the success page does not
        // return to a paid checkout.
        finish()
    }

    // replace binds to the second getString only: "[XX]" is replaced, ignoring case, in the
    // error-code text, which is then appended to the general message, e.g. code "E42" yields
    // message plus the code text with E42 inserted.
    private fun showPaymentError(errorCode: String) {
        // show error
        val message = getString(R.string.diag_message_payment_error) + getString(R.string.error_code_payment)
            .replace("[XX]", errorCode, true)

        TextDialogFragment()
            .withTag("PaymentError")
            .withTitle(resources.getString(R.string.diag_title_oops))
            .withText(message)
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model decides what to do by request code; this activity does no result handling
        // of its own.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }


    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hides the keyboard with no extra conditions; the view's window token identifies
        // which window to hide it from.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // The action bar's cancel action closes checkout without any payment.
    override fun onCancelClick() = finish()
}
