/*
 * Shows a bottom sheet where the user picks one order add-on (two fragrances, three vouchers,
 * confetti or a magnet) and then confirms it. Prices and availability come from an UploadViewModel
 * that is shared with the parent fragment. Tapping a row only records the choice through
 * setActivatedAddon. The activatedProductAddon observer then echoes that choice back as checked
 * rows and sets the confirm button's price and enabled state. The confirm button calls
 * applyActivatedAddon and closes the sheet. onCreateDialog opens the sheet fully expanded, and the
 * state callback closes the dialog once the sheet is collapsed or hidden.
 */
package de.landavik.app.features.order.summary.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.BottomsheetProductAddonBinding
import de.landavik.app.features.order.summary.viewmodel.UploadViewModel
import de.landavik.app.utils.VibrateUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class ProductAddonBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: BottomsheetProductAddonBinding? = null

    private val binding: BottomsheetProductAddonBinding
        get() = _binding!!

    /**
     * Resolved from the parent fragment, so the sheet and its parent work on the same view model
     * instance; requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val uploadViewModel by lazy {
        requireParentFragment().getViewModel<UploadViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomsheetProductAddonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the observers are bound to
        // viewLifecycleOwner, so they stop before this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on super.onCreateDialog returning a BottomSheetDialog, which
        // onCreateDialog below also assumes.
        val dialog = requireDialog() as BottomSheetDialog
        dialog.setDismissWithAnimation(true)

        // Listeners are attached before the observers, so the conflict observer's removal of
        // listeners acts on listeners that already exist.
        registerListeners()
        registerObservers()
    }

    private fun registerListeners() {
        binding.addAddon.setOnClickListener {
            VibrateUtils.vibrateShortFeedback(it)
            // Commits whatever add-on the row taps selected; with none selected the button is
            // disabled by the activatedProductAddon observer.
            uploadViewModel.applyActivatedAddon()
            // Allows dismissal even after the host has saved its state, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }

        // Each row only marks its option as the pending choice; nothing is applied until the add
        // button is pressed.
        binding.content.fragranceCinammonVanilla.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Fragrance01::class)
        }

        binding.content.fragranceRosesAndRomance.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Fragrance02::class)
        }

        binding.content.wunschgutschein15.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Voucher15::class)
        }

        binding.content.wunschgutschein25.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Voucher25::class)
        }

        binding.content.wunschgutschein50.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Voucher50::class)
        }

        binding.content.funConfetti.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Confetti::class)
        }

        binding.content.funMagnet.setOnClickListener {
            uploadViewModel.setActivatedAddon(ProductOptionType.Magnet::class)
        }

        // The cancel icon closes the sheet without applying the pending choice.
        binding.imgCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun registerObservers() {
        // A null option means the magnet is not offered, so its group is hidden; otherwise the
        // price is shown and the group is made visible again.
        uploadViewModel.magnetAddon.observe(viewLifecycleOwner) { productOption ->
            productOption?.let {
                binding.content.funMagnet.setPrice(CurrencyUtils.formatPrice(it.price))
            }
            binding.content.groupMagnet.visibility =
                if (productOption != null) View.VISIBLE else View.GONE
        }

        uploadViewModel.confettiAddon.observe(viewLifecycleOwner) { productOption ->
            productOption?.let {
                binding.content.funConfetti.setPrice(CurrencyUtils.formatPrice(it.price))
            }
            binding.content.groupConfetti.visibility =
                if (productOption != null) View.VISIBLE else View.GONE
        }

        // For the fragrances, null only hides the group; a later non-null value sets the price but
        // does not make the group visible again here.
        uploadViewModel.fragrance01Addon.observe(viewLifecycleOwner) { legacyProductOption ->
            if (legacyProductOption != null) {
                binding.content.fragranceCinammonVanilla.setPrice(
                    CurrencyUtils.formatPrice(
                        legacyProductOption.price
                    )
                )
            } else {
                binding.content.groupFragranceChristmas.visibility = View.GONE
            }
        }

        uploadViewModel.fragrance02Addon.observe(viewLifecycleOwner) { legacyProductOption ->
            if (legacyProductOption != null) {
                binding.content.fragranceRosesAndRomance.setPrice(
                    CurrencyUtils.formatPrice(
                        legacyProductOption.price
                    )
                )
            } else {
                binding.content.groupFragranceValentine.visibility = View.GONE
            }
        }

        // The voucher title repeats the formatted price through a format string, e.g. a price of
        // 15 is formatted once and used for both price and title; visibility is handled by
        // wunschgutscheinGroupVisible, not here.
        uploadViewModel.wunsch15Addon.observe(viewLifecycleOwner) { legacyProductOption ->
            if (legacyProductOption != null) {
                val formattedPrice = CurrencyUtils.formatPrice(legacyProductOption.price)
                binding.content.wunschgutschein15.setPrice(formattedPrice)

                val wunschLabel =
                    getString(R.string.label_wunschgutschein_betrag_last, formattedPrice)
                binding.content.wunschgutschein15.setTitle(wunschLabel)
            }
        }

        uploadViewModel.wunsch25Addon.observe(viewLifecycleOwner) { legacyProductOption ->
            if (legacyProductOption != null) {
                val formattedPrice = CurrencyUtils.formatPrice(legacyProductOption.price)
                binding.content.wunschgutschein25.setPrice(formattedPrice)

                val wunschLabel =
                    getString(R.string.label_wunschgutschein_betrag_last, formattedPrice)
                binding.content.wunschgutschein25.setTitle(wunschLabel)
            }
        }

        uploadViewModel.wunsch50Addon.observe(viewLifecycleOwner) { legacyProductOption ->
            if (legacyProductOption != null) {
                val formattedPrice = CurrencyUtils.formatPrice(legacyProductOption.price)
                binding.content.wunschgutschein50.setPrice(formattedPrice)

                val wunschLabel =
                    getString(R.string.label_wunschgutschein_betrag_last, formattedPrice)
                binding.content.wunschgutschein50.setTitle(wunschLabel)
            }
        }

        uploadViewModel.wunschgutscheinGroupVisible.observe(viewLifecycleOwner) { visible ->
            binding.content.groupWunschgutschein.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // While the conflict is shown, the confetti, magnet and fragrance rows lose their click
        // listeners, so they can no longer change the selection; the voucher rows are not
        // affected.
        uploadViewModel.umbraConflictVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) binding.content.funConfetti.setOnClickListener(null)
            binding.content.funConfetti.showUmbraConflict(isVisible)


            if (isVisible) binding.content.fragranceCinammonVanilla.setOnClickListener(null)
            binding.content.fragranceCinammonVanilla.showUmbraConflict(isVisible)

            if (isVisible) binding.content.funMagnet.setOnClickListener(null)
            binding.content.funMagnet.showUmbraConflict(isVisible)

            if (isVisible) binding.content.fragranceRosesAndRomance.setOnClickListener(null)
            binding.content.fragranceRosesAndRomance.showUmbraConflict(isVisible)
        }

        // Only one activated option exists, so at most one row is checked: e.g. a Voucher25 option
        // checks only wunschgutschein25 and enables the button with its price; null unchecks every
        // row and disables the button.
        uploadViewModel.activatedProductAddon.observe(viewLifecycleOwner) { legacyProductOption ->
            binding.content.funMagnet.setChecked(legacyProductOption?.type is ProductOptionType.Magnet)
            binding.content.funConfetti.setChecked(legacyProductOption?.type is ProductOptionType.Confetti)
            binding.content.fragranceCinammonVanilla.setChecked(legacyProductOption?.type is ProductOptionType.Fragrance01)
            binding.content.fragranceRosesAndRomance.setChecked(legacyProductOption?.type is ProductOptionType.Fragrance02)
            binding.content.wunschgutschein15.setChecked(legacyProductOption?.type is ProductOptionType.Voucher15)
            binding.content.wunschgutschein25.setChecked(legacyProductOption?.type is ProductOptionType.Voucher25)
            binding.content.wunschgutschein50.setChecked(legacyProductOption?.type is ProductOptionType.Voucher50)
            binding.addAddon.setEnabledState(legacyProductOption != null)
            // With no selection the button still shows a price, the formatted "0.00".
            val formattedPrice = legacyProductOption?.price?.let { CurrencyUtils.formatPrice(it) }
                ?: CurrencyUtils.formatPrice("0.00")
            binding.addAddon.setPrice(formattedPrice)
        }
    }


    // Collapsing or hiding the sheet closes the dialog
    private val bottomSheetBehaviourCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Logs each state change; only collapsed and hidden trigger any action.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("onStateChanged: $newState")
            when (newState) {
                // With peekHeight set to 0 a collapsed sheet shows nothing, so collapsing is
                // treated like hiding and closes the dialog.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }

        // Required by BottomSheetCallback; the slide position is not used.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * The sheet behavior is only reachable after the dialog is shown, so it is configured in the
     * show listener rather than here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            val behavior = (dialog as BottomSheetDialog).behavior

            // Registered on show, so the dismiss-on-collapse rule applies only from the first
            // display onward.
            behavior.setBottomSheetCallback(bottomSheetBehaviourCallback)

            // Starts fully expanded; together with peekHeight 0 and isHideable, dragging the sheet
            // down ends in a collapsed or hidden state, which the callback turns into a dismissal.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
            behavior.isHideable = true
        }

        return dialog
    }


}
