/*
 * Runs the buy-credits screen: it inflates a layout, places a child fragment chosen by a
 * layout-version variable, and turns checkout events from BuyCreditViewModel into launches of the
 * Braintree drop-in or SEPAActivity. Their results return through onActivityResult. There a
 * drop-in nonce becomes a PayPal or card processor that pays with the checkout details still held
 * in the view model. The processor reports back through this fragment's OnPaymentListener methods,
 * and its spinner callbacks switch the view model between loading and normal states.
 */
package de.landavik.app.activities.buycredits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.ISpinner
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.activities.checkout.SEPAActivity
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.Facebook
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.data.UIState
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.payment.BraintreeCardProcessor
import de.landavik.app.payment.BraintreePayPalProcessor
import de.landavik.app.payment.OnPaymentListener
import de.landavik.app.payment.PaymentProcessor
import de.landavik.app.widgets.BaseActivity

class BuyCreditsFragment : Fragment() , OnPaymentListener , IBaseFragment  {

    private lateinit var viewModel: BuyCreditViewModel
    /**
     * The two request codes tell onActivityResult which launched activity is answering, so they
     * must stay distinct.
     */
    private val REQUEST_CODE_SEPA = 12353
    private val REQUEST_CODE_BRAINTREE = 12352


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.act_buy_credits, container, false)
    }
    /**
     * The as? cast leaves the drawer untouched when the host is not a BaseActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? BaseActivity)?.setNavigationDrawerLocked(true)
    }

    /**
     * viewModel must be assigned before registerObservers runs, since reading the lateinit field
     * earlier throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logScreenView(javaClass.simpleName)
        Braze.openedChargeDepositEvent()

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        viewModel = ViewModelProviders.of(this).get(BuyCreditViewModel::class.java)
        showVersionFragment()
        setupToolbar()
        registerObservers()
    }

    /**
     * The title text comes from getFragmentTitleResId, and the back arrow calls the activity's
     * back handling.
     */
    private fun setupToolbar() {
        if (requireView().findViewById<Toolbar>(R.id.toolbar)  != null) {
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_backward)
            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        if (requireView().findViewById<TextView>(R.id.toolbar_title)  != null) {
            requireView().findViewById<TextView>(R.id.toolbar_title).text=getString(fragmentTitleResId)
            requireView().findViewById<TextView>(R.id.toolbar_title).gravity= Gravity.CENTER
        }
    }

    /**
     * The transaction goes through childFragmentManager, so the replaced fragment and its
     * back-stack entry belong to this fragment.
     */
    private fun showVersionFragment() {
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val fragment = getFragmentBasedOnAbTest()
        fragmentTransaction.replace(R.id.content_layout, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Every value of the variable, "V1" or any other, yields BuyCreditsV1Fragment.
     */
    private fun getFragmentBasedOnAbTest(): Fragment{
        return when (VariableManager.buyCredits_layoutVersion) {
            "V1" -> BuyCreditsV1Fragment.newInstance()
            else -> BuyCreditsV1Fragment.newInstance()
        }
    }

    private fun registerObservers() {
        viewModel.uiState.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Only ERROR states show feedback here; every other state is ignored by this observer.
            if (it.stateType == UIState.UIStateType.ERROR) {
                Toast.makeText(requireContext(), R.string.message_check_inet, Toast.LENGTH_LONG).show()
            }
        })

        // LiveData hands a new observer its current value at once. The snapshot taken before
        // observing lets the identity check skip the pair already present when the view is
        // recreated. A newly posted pair is a different object, so it still launches the drop-in.
        val shownDropIn = viewModel.dropInResult.value
        viewModel.dropInResult.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.takeIf { it !== shownDropIn }?.let {
                // In the pair, first builds the drop-in intent and second carries the checkout
                // details. A price string that does not parse as a number gives Facebook a null
                // value, and the quantity is always 1.
                Analytics.logProgressCheckout("Braintree", it.second, this::class.java.simpleName)
                Facebook.trackInitiatedCheckout(
                    it.second.getPrice(String::class.java).toDoubleOrNull(),
                    it.second.checkoutName,
                    1
                )
                startActivityForResult(
                    it.first.getIntent(requireContext()),
                    REQUEST_CODE_BRAINTREE
                )
            }
        })

        // This observer has no snapshot guard, so any non-null value present when observation
        // starts launches SEPAActivity.
        viewModel.sepaResult.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                Analytics.logProgressCheckout("instantELV", it, this::class.java.simpleName)
                Facebook.trackInitiatedCheckout(
                    it.getPrice(String::class.java).toDoubleOrNull(),
                    it.checkoutName,
                    1
                )
                val intent = Intent(activity, SEPAActivity::class.java)
                // SEPAActivity has to read the model under this same extra key.
                intent.putExtra("CheckoutV2Activity_MODEL", it)
                startActivityForResult(intent, REQUEST_CODE_SEPA)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_BRAINTREE) {
            if (resultCode == Activity.RESULT_OK) {
                // The drop-in result is read under its library extra key. A missing extra or a
                // null nonce ends handling without any message.
                val result = data?.getParcelableExtra<DropInResult>("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT")
                if (result != null) {
                    val nonce = result.paymentMethodNonce
                    var processor: PaymentProcessor? = null
                    if (nonce != null) {
                        // Relies on dropInResult still holding the pair whose observer launched
                        // this request. A null value here shows the payment error dialog.
                        val checkoutDetails = viewModel.dropInResult.value?.second ?: return onPaymentError("generic")
                        // A nonce that is neither PayPal nor card leaves processor null, so no
                        // payment is made and no error is shown.
                        when (nonce) {
                            is PayPalAccountNonce -> processor = BraintreePayPalProcessor(
                                spinnerListener,
                                nonce.nonce,
                                checkoutDetails.getPrice(String::class.java),
                                CardApplication.getInstance().currencyISO
                            )
                            is CardNonce -> processor = BraintreeCardProcessor(
                                spinnerListener,
                                nonce.nonce,
                                checkoutDetails.getPrice(String::class.java),
                                CardApplication.getInstance().currencyISO
                            )
                        }

                        if (processor != null) {
                            // Checkout details and device data are set before pay(this). The
                            // processor then reports back through onPaymentStart, onPaymentError
                            // or onPaymentDone on this fragment.
                            processor.setCheckoutDetails(checkoutDetails)
                            processor.setDeviceData(result.deviceData)
                            processor.pay(this)
                        }
                    }
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                var exception: Exception? = null
                val serializable = data?.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR")
                if (serializable is Exception) {
                    exception = serializable
                }
                val errorMsg = exception?.message ?: "generic"
                onPaymentError(errorMsg)
                if (exception != null)
                    FirebaseCrashlytics.getInstance().recordException(exception)
            }
        } else if (requestCode == REQUEST_CODE_SEPA){
            // For SEPA only RESULT_OK acts; every other result code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                onPaymentDone()
            }
        }
    }

    override fun onPaymentStart() {

    }

    /**
     * The dialog text is the base message followed by the error-code string, with "[XX]" replaced
     * case-insensitively. For example, errorCode "generic" turns "[XX]" into "generic", and a null
     * code turns it into an empty string.
     */
    override fun onPaymentError(errorCode: String?) {
        var errMsg = resources.getString(R.string.diag_message_payment_error)
        errMsg += resources.getString(R.string.error_code_payment)
            .replace("[XX]", errorCode ?: "", true)
        TextDialogFragment()
            .withTag("PayErr")
            .withTitle(resources.getString(R.string.diag_title_oops))
            .withText(errMsg)
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(fragmentManager)
    }

    /**
     * The balance refresh is requested before the success screen opens. The continue-shopping flag
     * is copied from the host activity's intent, defaulting to false. Any host other than
     * MPCAMainActivity is finished.
     */
    override fun onPaymentDone() {
        viewModel.refreshUserBalance()
        val intent =   Intent(activity, BuyCreditSuccessActivity::class.java)
            .putExtra(BuyCreditSuccessActivity.CONTINUE_SHOPPING_INTENT,
                requireActivity().intent.getBooleanExtra(BuyCreditSuccessActivity.CONTINUE_SHOPPING_INTENT, false))

        startActivity(intent)
        if (!(activity is MPCAMainActivity)) {
            activity?.finish()
        }
    }


    override fun getFragmentTitleResId(): Int = R.string.act_charge

    /**
     * Only show and hide change state, by moving the view model between loading and normal. The
     * text arguments are ignored, and the showOK and hideOK methods do nothing.
     */
    private val spinnerListener: ISpinner = object : ISpinner {

        override fun showSpinner(text: String?, subText: String?) {
            viewModel.setLoadingState()
        }

        override fun hideSpinner() {
            viewModel.setNormalState()
        }

        override fun showOK(length: Int) {

        }

        override fun showOK(msgResId: Int, length: Int) {

        }

        override fun hideOK() {

        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle.
         */
        fun newInstance(): BuyCreditsFragment {
            return BuyCreditsFragment()
        }
    }
}
