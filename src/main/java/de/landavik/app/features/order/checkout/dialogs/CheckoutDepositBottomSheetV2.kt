/*
 * Shows a bottom sheet for paying with account credit, driven by a CheckoutViewModel shared with
 * the hosting activity. onViewCreated observes the view model's spinner, end price, balance and
 * sufficiency values and rewrites the sheet's texts, colors and pay-button action on each update.
 * The pay button either asks the view model for a credit payment or, when the balance falls short,
 * opens the credit recharge screen. onCreateDialog sets up the sheet's behavior once the dialog is
 * shown.
 */
package de.landavik.app.features.order.checkout.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetCheckoutBuyWithCreditsBinding
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.creditrecharge.CreditRechargeSuccessActivity
import de.landavik.app.features.order.checkout.viewmodel.CheckoutViewModel
import de.landavik.app.utils.VibrateUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CheckoutDepositBottomSheetV2 : BottomSheetDialogFragment() {

    private var _binding: BottomsheetCheckoutBuyWithCreditsBinding? = null
    /**
     * Throws if read outside the view lifecycle, after onDestroyView or before onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Koin's sharedViewModel scopes this to the activity, so the sheet sees the same checkout
     * state as the screen that opened it.
     */
    private val viewModel: CheckoutViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetCheckoutBuyWithCreditsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid keeping the
        // destroyed views alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icCancel.setOnClickListener {
            dismiss()
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not stacked
        // when the view is recreated.
        viewModel.loadingSpinner.observe(viewLifecycleOwner) { show ->
            binding.btnPayBuy.lottieSpinnerInclude.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        viewModel.endPrice.observe(viewLifecycleOwner) {
            binding.endPriceTextview.text = CurrencyUtils.formatPrice(it)
        }

        viewModel.userBalance.observe(viewLifecycleOwner) {
            binding.txtCredit.text = CurrencyUtils.formatPrice(it)
        }

        viewModel.userBalanceSufficient.observe(viewLifecycleOwner) {
            // A null value is ignored and leaves the previous state of the sheet in place.
            it ?: return@observe
            // first is true when the balance covers the price. Then the error is hidden and the
            // credit text is dark, otherwise the error shows and the text turns red.
            binding.layoutErrorInsufficient.visibility = if (it.first) View.INVISIBLE else View.VISIBLE
            binding.txtCredit.setTextColor(if (it.first) resources.getColor(R.color.text_dark) else resources.getColor(R.color.red))
            if (it.first) {
                binding.btnPayBuy.txtButton.text = getString(R.string.label_buy_now)
                // The click listener is replaced on every emission, so the button always acts on
                // the latest sufficiency value.
                binding.btnPayBuy.btnPay.setOnClickListener { v ->
                    VibrateUtils.vibrateShortFeedback(v)
                    viewModel.requestCreditPayment()
                }
            } else {
                binding.btnPayBuy.txtButton.text = getString(R.string.label_charge)
                // Not enough credit: offer a recharge instead of the purchase
                binding.btnPayBuy.btnPay.setOnClickListener { v ->
                    VibrateUtils.vibrateShortFeedback(v)
                    val intent = Intent(activity, CreditRechargeFragmentActivity::class.java)
                    intent.putExtra(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT, true)
                    // Started from the activity, so the result goes to the activity's
                    // onActivityResult, not to this fragment.
                    activity?.startActivityForResult(intent, 12356)
                }
                // Runs on every insufficient emission, including the latest value that LiveData
                // redelivers when the view is recreated.
                Braze.viewedInsufficientBalance(it.second, CurrencyUtils.currencyISO)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Open the sheet fully expanded and let it close without a collapsed state
        dialog.setOnShowListener { d ->
            val dd = d as BottomSheetDialog
            // Looks up the Material sheet container. If it is not found, the dialog keeps its
            // default behavior.
            val bottomSheetInternal = dd.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheetInternal).skipCollapsed = true
                BottomSheetBehavior.from(bottomSheetInternal).isHideable = true

                // With a zero peek height and hiding allowed, dragging down dismisses the sheet
                // instead of leaving a visible strip.
                BottomSheetBehavior.from(bottomSheetInternal).peekHeight = 0
            }
        }
        return dialog
    }

}
