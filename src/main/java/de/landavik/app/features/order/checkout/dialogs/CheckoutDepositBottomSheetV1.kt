/*
 * Shows a bottom sheet for paying a checkout with account credit. The view binding exists only
 * while the view does. Once the view is created, the sheet observes the activity-shared checkout
 * view model and fills and toggles its views from the spinner, price, balance and sufficiency
 * values. The sufficiency flag decides whether the main button asks the view model for a credit
 * payment or opens the credit recharge screen. The dialog is forced fully expanded each time it is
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
import de.landavik.app.databinding.BottomsheetCheckoutBuyWithCreditsAbBinding
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.creditrecharge.CreditRechargeSuccessActivity
import de.landavik.app.features.order.checkout.viewmodel.CheckoutViewModel
import de.landavik.app.utils.VibrateUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CheckoutDepositBottomSheetV1 : BottomSheetDialogFragment() {


    /**
     * Koin's sharedViewModel returns the host activity's instance, so this sheet shares checkout
     * state with the activity and its other fragments.
     */
    private val viewModel: CheckoutViewModel by sharedViewModel()

    private var _binding: BottomsheetCheckoutBuyWithCreditsAbBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetCheckoutBuyWithCreditsAbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icCancel.setOnClickListener {
            dismiss()
        }

        viewModel.apply {
            // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
            // recreated view does not get duplicate observers.
            loadingSpinner.observe(viewLifecycleOwner, {
                binding.btnPayBuy.lottieSpinnerInclude.visibility = if (it) View.VISIBLE else View.INVISIBLE
            })



            endPrice.observe(viewLifecycleOwner, {
                // The remaining amount is always shown as a formatted 0.00, whatever the price is.
                binding.endPriceTextview.text = CurrencyUtils.formatPrice("0.00")
                binding.txtItemsPrice.text = CurrencyUtils.formatPrice(it)
                // The credits line reuses the formatted items text with a leading minus, so items
                // text T is shown as "-T".
                binding.txtCreditsPrice.text = "-" + binding.txtItemsPrice.text
            })


            userBalance.observe(viewLifecycleOwner, {
                binding.txtCredit.text = CurrencyUtils.formatPrice(it)
            })


            userBalanceSufficient.observe(viewLifecycleOwner, {
                // A null value changes nothing. The first element is the sufficiency flag, and the
                // second is only forwarded to Braze.
                it ?: return@observe


                binding.priceLayout.visibility = if (it.first) View.VISIBLE else View.GONE
                binding.seperator2.visibility = if (it.first) View.VISIBLE else View.GONE
                binding.txtCreditsView.visibility = if (it.first) View.VISIBLE else View.GONE
                binding.txtCreditsPrice.visibility = if (it.first) View.VISIBLE else View.GONE




                binding.layoutErrorInsufficient.visibility = if (it.first) View.GONE else View.VISIBLE

                binding.txtCredit.setTextColor(
                    if (it.first)
                        resources.getColor(R.color.text_dark)
                    else
                        resources.getColor(R.color.red)
                )

                // The label copies the balance colour, so both turn red together.
                binding.txtCreditView.setTextColor(binding.txtCredit.currentTextColor)


                // Sufficient balance pays directly, otherwise the button leads to the credit recharge
                if (it.first) {
                    binding.btnPayBuy.txtButton.text = getString(R.string.label_buy_now)
                    // Each emission replaces the listener, so a tap always follows the latest
                    // sufficiency value.
                    binding.btnPayBuy.btnPay.setOnClickListener { view1 ->
                        VibrateUtils.vibrateShortFeedback(view1)
                        viewModel.requestCreditPayment()
                    }


                } else {
                    binding.btnPayBuy.txtButton.text = getString(R.string.label_charge)
                    binding.btnPayBuy.btnPay.setOnClickListener { view1 ->
                        VibrateUtils.vibrateShortFeedback(view1)
                        with(Intent(activity, CreditRechargeFragmentActivity::class.java)) {
                            putExtra(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT, true)
                            // The recharge screen is started from the host activity, so its result
                            // goes to the activity rather than this fragment. If the fragment is
                            // detached, nothing starts.
                            activity?.startActivityForResult(this, 12356)
                        }
                    }
                    // This is logged on every insufficient emission, including the redelivery when
                    // the view is recreated.
                    Braze.viewedInsufficientBalance(it.second, CurrencyUtils.getCurrencyISO())
                }

            })


        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The behaviour is set on show because the design_bottom_sheet container can be found only
        // once the dialog is displayed.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(it).skipCollapsed = true
                BottomSheetBehavior.from(it).isHideable = true
                // With skipCollapsed set and a zero peek height, dragging down hides the sheet
                // instead of leaving a collapsed strip.
                BottomSheetBehavior.from(it).peekHeight = 0
            }


        }


        return dialog
    }


}
