/*
 * Bottom sheet that lets the user start a postcard or a greeting card for the given contacts and
 * optional shipping date. The arguments are packed in newInstance and unpacked in onCreateView.
 * Either button asks the view model to prepare the card. Each emission of cardPrepared then opens
 * the main activity at the design selection and closes the sheet.
 */
package de.landavik.app.features.addressbook.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.activities.MPCAMainActivity
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.databinding.BottomsheetSendAsAddressbookBinding
import de.landavik.app.features.addressbook.viewmodel.SendAsProductViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * "Send as": pick postcard or greeting card for the given contacts (and shipping date); the card
 * then starts at the design selection of the main screen.
 */
class SendAsProductBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val CONTACT_IDS = "contactIds"
        private const val SHIPPING_DATE = "shippingDate"

        /**
         * A missing shipping date is stored as 0 because a Bundle long cannot hold null;
         * onCreateView turns 0 back into null.
         */
        fun newInstance(contactIds: List<Long> = emptyList(), shippingDate: Long? = null) = SendAsProductBottomSheet().apply {
            arguments = bundleOf(CONTACT_IDS to contactIds.toLongArray(), SHIPPING_DATE to (shippingDate ?: 0L))
        }
    }

    private val viewModel: SendAsProductViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetSendAsAddressbookBinding.inflate(inflater, container, false)
        // Ids of 0 or less are dropped and a missing array gives an empty list. For example,
        // newInstance(listOf(0, 5)) leads to contacts [5].
        val contactIds = requireArguments().getLongArray(CONTACT_IDS)?.toList().orEmpty().filter { it > 0 }
        // Any value of 0 or less means no shipping date.
        val shippingDate = requireArguments().getLong(SHIPPING_DATE).takeIf { it > 0 }

        // Both buttons make the same call and differ only in the product type.
        binding.btnPostcardSendAsBottomsheet.setOnClickListener { viewModel.startCard(ProductType.Postcard, contactIds, shippingDate) }
        binding.btnGreetingcardSendAsBottomsheet.setOnClickListener { viewModel.startCard(ProductType.GreetingCard, contactIds, shippingDate) }
        binding.imgCancelSendAsBottomsheet.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view lifecycle, so an emission after the view is gone does not start the
        // activity.
        viewModel.cardPrepared.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), MPCAMainActivity::class.java).putExtra(MPCAMainActivity.SHOW_SELECT_STYLE, true))
            dismiss()
        }
    }
}
