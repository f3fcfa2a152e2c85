/*
 * Bottom sheet telling the user they earned cashback, offering to create an account or log in, or
 * to decline. The amount travels through the fragment arguments set in newInstance and is read
 * inside the Compose content built by setUI. View binding lives from onCreateView to
 * onDestroyView, and setUI runs in onViewCreated, inside that window. onCreateDialog sets the
 * sheet to open fully expanded, and both buttons close this sheet.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetCashbackLoginRegisterBinding
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.ui.base.compose.elements.ButtonColor
import de.landavik.app.ui.base.compose.elements.ButtonSize
import de.landavik.app.ui.base.compose.elements.Style
import de.landavik.app.ui.base.compose.elements.MPCBasicButton
import de.landavik.app.ui.base.compose.elements.MPCBasicText
import de.landavik.app.ui.base.compose.theme.CustomTheme
import de.landavik.app.ui.base.compose.theme.MPCTheme
import de.landavik.app.ui.base.compose.utils.annotateRecursively
import ir.kaaveh.sdpcompose.sdp

class CashbackLoginBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Argument key shared by newInstance and the amount lookup in setUI; both must use the
         * same key or the sheet shows the fallback amount.
         */
        private const val CASHBACK_AMOUNT_EXTRA = "cash_amount_extra"

        /**
         * Putting the amount in the arguments Bundle, not a field, lets the FragmentManager
         * restore it when it recreates the fragment.
         */
        fun newInstance(cashbackAmount: String): CashbackLoginBottomSheet {
            val fragment = CashbackLoginBottomSheet()
            val args = Bundle().apply {
                putString(CASHBACK_AMOUNT_EXTRA, cashbackAmount)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: BottomsheetCashbackLoginRegisterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that range.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetCashbackLoginRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the old view hierarchy after its
        // view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Behaviour is changed in the show listener because design_bottom_sheet, the Material
        // container view, is only found once the dialog is shown; if it is missing, nothing is
        // changed.
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(sheet).skipCollapsed = true
                BottomSheetBehavior.from(sheet).isHideable = true
                BottomSheetBehavior.from(sheet).peekHeight = 0
            }
        }
        return dialog
    }

    private fun setUI() {
        binding.ComposeViewCashbackLogin.setContent {
            MPCTheme {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {

                    Image(
                        painter = painterResource(R.drawable.cashback_login_header),
                        contentDescription = "CashbackLoginHeaderImage", modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    MPCBasicText(
                        stringResource(R.string.label_just_earned_cashback),
                        modifier = Modifier.padding(
                            horizontal = 10.sdp, vertical = 12.sdp
                        ),
                        style = Style.TITLE,
                        align = TextAlign.Center,
                        inverseLines = true
                    )

                    // If the key is missing, the default "0.00" is still passed through
                    // CurrencyUtils.formatPrice. Only when arguments is null is the literal "0.00"
                    // used without formatting.
                    val amountString: String = arguments?.getString(CASHBACK_AMOUNT_EXTRA, "0.00")?.let {
                        CurrencyUtils.formatPrice(it)
                    } ?: "0.00"
                    // The formatted amount is filled into the resource string and then listed with
                    // a bold SpanStyle. annotateRecursively receives that pair together with the
                    // full text, so the amount can be set apart from the text around it.
                    val text =
                        stringResource(R.string.label_cashback_create_account, amountString)
                    val annotatedStringWithSubString =
                        annotateRecursively(
                            listOf(
                                amountString to SpanStyle(fontWeight = FontWeight.Bold)
                            ),
                            text
                        )
                    // Shows the annotated text built above, so the amount keeps its bold span
                    // rather than appearing as plain text.
                    MPCBasicText(
                        annotatedStringWithSubString,
                        modifier = Modifier.padding(
                            start = 10.sdp, end = 10.sdp, bottom = 20.sdp
                        ),
                        style = Style.BIG,
                        align = TextAlign.Center
                    )

                    MPCBasicText(
                        stringResource(R.string.label_already_have_account),
                        modifier = Modifier.padding(
                            horizontal = 10.sdp
                        ),
                        style = Style.BIG,
                        align = TextAlign.Center,
                        color = CustomTheme.colors.textGray,
                        inverseLines = true
                    )
                    MPCBasicText(
                        stringResource(R.string.label_login_name_password),
                        modifier = Modifier.padding(
                            start = 10.sdp, end = 10.sdp, bottom = 20.sdp
                        ),
                        style = Style.BIG,
                        align = TextAlign.Center,
                        color = CustomTheme.colors.textGray,
                    )
                    MPCBasicButton(
                        modifier = Modifier.padding(
                            start = 10.sdp, end = 10.sdp, bottom = 10.sdp
                        ),
                        text = stringResource(R.string.label_create_account_login),
                        size = ButtonSize.FULL,
                    ) {
                        // The account sheet is shown on parentFragmentManager because this
                        // fragment is dismissed right after. A sheet on its own child manager
                        // would go away with it. The empty lambda means nothing is done here after
                        // the account sheet finishes.
                        AccountBottomSheet{
                        }.showIfLoggedOut(parentFragmentManager)
                        // Dismisses even when showIfLoggedOut decides not to show anything.
                        dismiss()
                    }
                    MPCBasicButton(
                        modifier = Modifier.padding(
                            start = 10.sdp, end = 10.sdp, bottom = 40.sdp
                        ),
                        text = stringResource(R.string.label_decline_cashback),
                        size = ButtonSize.FULL,
                        style = ButtonColor.WHITEWFRAME
                    ) {
                        // Declining only closes the sheet; nothing about the choice is saved here.
                        dismiss()
                    }

                }
            }
        }
    }
}
