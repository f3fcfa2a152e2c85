/*
 * Bottom sheet fragment that reads a cashback amount from its arguments, formats it and draws a
 * Compose column (header image, title, amount text, confirm button) into the ComposeView of its
 * view binding. When the dialog is shown it is opened fully, and the button closes it.
 */
package de.landavik.app.features.order.cashback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetCashbackReceivedBinding
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.theme.MPCTheme
import ir.kaaveh.sdpcompose.sdp

/**
 * Bottom sheet telling a logged-in user that the cashback of the order was added to the credit.
 * Build it through newInstance so the amount survives fragment recreation.
 */
class CashbackReceivedBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Key shared by newInstance, which writes the amount, and onViewCreated, which reads it;
         * both sides must use the same string.
         */
        private const val CASHBACK_AMOUNT_EXTRA = "cash_amount_extra"

        fun newInstance(cashbackAmount: String): CashbackReceivedBottomSheet =
            CashbackReceivedBottomSheet().apply {
                arguments = Bundle().apply { putString(CASHBACK_AMOUNT_EXTRA, cashbackAmount) }
            }
    }

    private var _binding: BottomsheetCashbackReceivedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetCashbackReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Done on show because the Material sheet container, design_bottom_sheet, is looked up
        // from the shown dialog; if it is not found, nothing changes and the default sheet
        // behavior stays.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                // With collapsing skipped, dragging the sheet down hides it instead of stopping at
                // the peek height.
                BottomSheetBehavior.from(sheet).skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "0.00" both when there are no arguments and when the key is absent, so
        // formatPrice always gets a string; the amount is computed once, outside setContent.
        val amount = CurrencyUtils.formatPrice(arguments?.getString(CASHBACK_AMOUNT_EXTRA, "0.00") ?: "0.00")
        binding.ComposeViewCashbackReceived.setContent {
            MPCTheme {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.cashback_verify_header),
                        contentDescription = "CashbackReceivedHeaderImage", modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    MPCBasicText(
                        stringResource(R.string.label_just_earned_cashback),
                        modifier = Modifier.padding(horizontal = 10.sdp, vertical = 12.sdp),
                        style = Style.TITLE,
                        align = TextAlign.Center,
                    )
                    // The formatted amount fills the format argument of label_cashback_received.
                    MPCBasicText(
                        stringResource(R.string.label_cashback_received, amount),
                        modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, bottom = 20.sdp),
                        style = Style.BIG,
                        align = TextAlign.Center
                    )
                    MPCBasicButton(
                        modifier = Modifier.padding(start = 10.sdp, end = 10.sdp, bottom = 40.sdp),
                        text = stringResource(R.string.label_got_it),
                        size = ButtonSize.FULL,
                    ) {
                        // The button only closes the sheet.
                        dismiss()
                    }
                }
            }
        }
    }
}
