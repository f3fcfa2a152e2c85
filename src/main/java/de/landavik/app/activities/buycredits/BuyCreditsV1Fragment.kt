/*
 * Shows purchasable credit amounts and starts a payment through a view model shared with the
 * parent fragment. VariableManager.buyCredits_layoutVersion picks the layout and the list's layout
 * manager, and CreditAmountAdapter reads the same value to pick its row holders. LiveData
 * observers rebuild the adapter when amounts arrive, toggle the spinner while loading, and reveal
 * the balance once it is known. Both pay buttons go through AccountBottomSheet and then hand the
 * adapter's selected amount to the view model before asking it to pay.
 */
package de.landavik.app.activities.buycredits

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.analytics.Analytics
import de.landavik.app.analytics.VariableManager
import de.landavik.app.designstore.data.UIState
import de.landavik.app.dialogs.AccountBottomSheet

class BuyCreditsV1Fragment : Fragment() {

    private lateinit var viewModel: BuyCreditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            // The view model is scoped to the parent fragment, so its state is shared with that
            // fragment. requireParentFragment throws when this fragment is not nested. The elvis
            // branch fires only when activity is null, because apply returns the activity itself.
            viewModel = ViewModelProviders.of(requireParentFragment()).get(BuyCreditViewModel::class.java)
        } ?: throw Exception("Activity not initialized Exception")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getMainLayoutForAB(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The balance labels stay hidden until currentUserBalance emits. The safe calls let
        // layouts that lack these views still work.
        requireView().findViewById<TextView>(R.id.txt_credit)?.isVisible = false
        requireView().findViewById<TextView>(R.id.txt_current_credit)?.isVisible = false

        // The V4 layout gets a single-column list, and every other layout gets a two-column grid.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            if (getMainLayoutForAB() == R.layout.frag_buy_credits_v4)
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            else
                GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)

        viewModel.rechargeAmounts.observe(viewLifecycleOwner) {
            // In the pair, second is the amount list and first is the index of the preselected
            // amount, so (1, [a, b, c]) preselects b. An index outside the list throws. Each
            // emission builds a new adapter, which drops any earlier selection.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                CreditAmountAdapter(arrayListOf<PaymentHelper.ProductPriceQuery>().apply { addAll(it.second) }, it.second[it.first]) { creditAmount ->
                    onCreditAmountClicked(creditAmount)
                }
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it.stateType) {
                // Only LOADING shows the spinner. INVISIBLE keeps its space, so the layout does
                // not shift.
                UIState.UIStateType.LOADING -> requireView().findViewById<LottieAnimationView>(R.id.lottie_spinner).visibility = View.VISIBLE
                else -> requireView().findViewById<LottieAnimationView>(R.id.lottie_spinner).visibility = View.INVISIBLE
            }
        }

        viewModel.currentUserBalance.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.txt_current_credit)?.text = CardApplication.getInstance().formatPrice(it)
            requireView().findViewById<TextView>(R.id.txt_credit)?.isVisible = true
            requireView().findViewById<TextView>(R.id.txt_current_credit)?.isVisible = true
        }

        requireView().findViewById<View>(R.id.btn_pay).setOnClickListener {
            // The block refreshes the balance and re-checks SEPA visibility before paying.
            // AccountBottomSheet decides when the block runs.
            AccountBottomSheet {
                viewModel.refreshUserBalance()
                checkSEPAAvailability()
                payWithBraintree()
            }.showIfLoggedOut(parentFragmentManager)
        }

        requireView().findViewById<View>(R.id.btn_sepa).setOnClickListener {
            AccountBottomSheet {
                viewModel.refreshUserBalance()
                checkSEPAAvailability()
                payWithSEPA()
            }.showIfLoggedOut(parentFragmentManager)
        }

        requireView().findViewById<TextView>(R.id.txt_privacy).setOnClickListener {
            startActivity(Intent(context, ImprintAndCoActivity::class.java))
        }

        checkSEPAAvailability()
    }

    /**
     * Nothing happens if no adapter is set yet or nothing is selected. The selection must reach
     * the view model before the pay call.
     */
    private fun payWithBraintree() {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as? CreditAmountAdapter)?.let { creditAdapter ->
            creditAdapter.selectedAmount?.let {
                viewModel.setSelectedAmount(it)
                viewModel.payWithBraintree()
            }
        }
    }

    private fun payWithSEPA() {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as? CreditAmountAdapter)?.let { creditAdapter ->
            creditAdapter.selectedAmount?.let {
                viewModel.setSelectedAmount(it)
                viewModel.payWithSEPA()
            }
        }
    }

    private fun checkSEPAAvailability() {
        // Comparing with == false keeps the button visible unless the flag is exactly false.
        if (CardApplication.getInstance().sepaAvailability == false)
            requireView().findViewById<View>(R.id.btn_sepa).visibility = View.GONE
        else
            requireView().findViewById<View>(R.id.btn_sepa).visibility = View.VISIBLE
    }

    private fun onCreditAmountClicked(creditAmount: PaymentHelper.ProductPriceQuery) {
        // A tap only logs a product view and starts no payment. The screen name logged is
        // BuyCreditsFragmentActivity's, not this fragment's.
        Analytics.logProductView(creditAmount.productCode, creditAmount.name, BuyCreditsFragmentActivity::class.java.simpleName)
    }

    /**
     * Uppercasing makes the match case-insensitive, so "v4" selects V4, and unknown values fall
     * back to the cards layout. This must stay in step with
     * CreditAmountAdapter.onCreateViewHolder.
     */
    private fun getMainLayoutForAB() =
        when (VariableManager.buyCredits_layoutVersion.uppercase()) {
            "V5" -> R.layout.frag_buy_credits_v5
            "V4" -> R.layout.frag_buy_credits_v4
            else -> R.layout.frag_buy_credits_cards
        }

    companion object {
        fun newInstance() = BuyCreditsV1Fragment()
    }
}
