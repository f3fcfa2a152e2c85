/*
 * Shows a checkout bottom sheet for paying with account credit, driven by a CheckoutViewModel
 * shared with the host activity. LiveData streams for loading, end price, balance and balance
 * sufficiency update the sheet's views. The sufficiency stream also decides what the main button
 * does: pay with credit, or open the buy-credits screen to top up. The dialog is forced fully
 * expanded when shown.
 */
package de.landavik.app.activities.checkout

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.activities.buycredits.BuyCreditSuccessActivity
import de.landavik.app.activities.buycredits.BuyCreditsFragmentActivity
import de.landavik.app.analytics.Braze

import kotlin.Pair

class CheckoutDepositBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreate, so it is ready before any observer in onViewCreated is registered.
     */
    lateinit var viewModel: CheckoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the sheet sees the same state as the activity and its other
        // fragments. With no attached activity this throws.
        viewModel =
            activity?.let { ViewModelProviders.of(it).get(CheckoutViewModel::class.java) }
                ?: throw Exception("Activity not initialized Exception")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.bottomsheet_checkout_buy_with_credits,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ic_cancel).setOnClickListener {
            dismiss()
        }

        // Observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed and
        // are not duplicated if the view is recreated.
        viewModel.loadingSpinner.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(showLoading: Boolean) {
                // INVISIBLE keeps the spinner's space in the layout.
                requireView().findViewById<LottieAnimationView>(R.id.lottie_spinner_include)
                    .visibility = if (showLoading) View.VISIBLE else View.INVISIBLE

            }

        })
        viewModel.endPrice.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(endPrice: String?) {

                // formatPrice receives the value exactly as the LiveData delivers it, including
                // null.
                requireView().findViewById<TextView>(R.id.end_price_textview).text =
                    CardApplication.getInstance().formatPrice(endPrice)
            }
        })

        viewModel.userBalance.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(userBalance: String?) {
                requireView().findViewById<TextView>(R.id.txt_credit).text =
                    CardApplication.getInstance().formatPrice(userBalance)

            }

        })

        // first says whether the balance covers the price; second is passed to the analytics event
        // when it does not.
        viewModel.userBalanceSufficient.observe(viewLifecycleOwner, object : Observer<Pair<Boolean, String>> {
            override fun onChanged(result: Pair<Boolean, String>) {
                requireView().findViewById<ConstraintLayout>(R.id.layout_error_insufficient).visibility = if (result.first) View.INVISIBLE else View.VISIBLE
                requireView().findViewById<TextView>(R.id.txt_credit).setTextColor(if(result.first) (resources.getColor(R.color.text_dark)) else (resources.getColor(R.color.red)))

                if(result.first){
                    requireView().findViewById<TextView>(R.id.txt_button).text = getString(R.string.label_buy_now)
                    // The click listener is replaced on every emission, so the button follows the
                    // latest sufficiency result.
                    requireView().findViewById<View>(R.id.btn_pay_buy).setOnClickListener {
                        viewModel.requestCreditPayment()
                    }
                }else {
                    requireView().findViewById<TextView>(R.id.txt_button).text = getString(R.string.label_charge)
                    requireView().findViewById<View>(R.id.btn_pay_buy).setOnClickListener {
                        val intent =
                            Intent(activity, BuyCreditsFragmentActivity::class.java)
                        intent.putExtra(BuyCreditSuccessActivity.CONTINUE_SHOPPING_INTENT, true)
                        // The launch goes through the activity, so the activity's onActivityResult
                        // receives request code 12356, not this fragment.
                        activity?.startActivityForResult(intent, 12356)
                    }
                    // Fires on each insufficient emission, not once per sheet.
                    Braze.viewedInsufficientBalance(result.second, CardApplication.getInstance().currencyISO)
                }



            }

        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behaviour can only be adjusted once the dialog is shown and its design_bottom_sheet
        // container exists. If the container is missing, nothing changes.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state, together with a zero peek height, means a downward
                // drag hides the sheet instead of leaving it half open.
                behavior.isSkipCollapsed = true
                behavior.isHideable = true
                behavior.peekHeight = 0
            }
        }
        return dialog
    }

}
