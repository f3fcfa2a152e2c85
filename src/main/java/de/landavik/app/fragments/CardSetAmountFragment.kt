/*
 * Shows the set sizes offered for the card in a NumberPicker and keeps the view model told which
 * size is picked. It writes the option the view model derives back onto the card model. The picker
 * counts from FIRST (1) while the option list counts from 0, so every index is shifted by FIRST
 * when passed between them. The next screen comes from the fragment's BaseKey argument.
 */
package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragSetAmountBinding
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.viewmodels.CardSetAmountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks how many cards a set holds (the set options of the product's price list), shows the price
 * of the set and per card, and goes on with the chosen size stored as the card's option.
 */
class CardSetAmountFragment : BaseFragment() {

    private var _binding: FragSetAmountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: CardSetAmountViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragSetAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pickerDisplayItems.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) return@observe
            with(binding.numberpicker) {
                // Displayed values are cleared before the range changes, because NumberPicker
                // rejects a range wider than its current label array. The new labels are set once
                // the range fits.
                displayedValues = null
                minValue = FIRST
                maxValue = items.size
                displayedValues = items.toTypedArray()
                // The card's set size, else the preselected one
                val options = viewModel.currentProductOptions.value.orEmpty()
                // Example: with options [A, B, C], B preselected and the card on C, the index is 2
                // and the picker value is 3. Without a match it falls back to B, giving value 2.
                // With neither, index 0 gives value 1.
                val current = options.indexOfFirst { it.optionCode == PostCardFactory.getCardModel().option.optionCode }
                    .takeIf { it >= 0 } ?: options.indexOfFirst { it.preselected }.coerceAtLeast(0)
                value = current + FIRST
                // Setting value in code does not fire the change listener, so the view model is
                // told the start value directly.
                viewModel.selectedAmount(FIRST, value)
            }
        }
        binding.numberpicker.setOnValueChangedListener { _, _, newValue -> viewModel.selectedAmount(FIRST, newValue) }
        viewModel.price.observe(viewLifecycleOwner) { binding.price.text = CurrencyUtils.formatPrice(it) }
        viewModel.unitPrice.observe(viewLifecycleOwner) { binding.unitprice.text = CurrencyUtils.formatPrice(it) }
        viewModel.optionType.observe(viewLifecycleOwner) { PostCardFactory.getCardModel().option = it }
        viewModel.failure.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.diag_title_internet_error, Toast.LENGTH_LONG).show()
        }
        binding.arrowView.setOnClickListener {
            // With no key argument or no next key, the arrow does nothing.
            arguments?.getParcelable<BaseKey>(BaseKey.KEY_ARGUMENT)?.nextFragKey?.let {
                BackstackService.getBackstack(requireContext()).goTo(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_choose_format_title

    companion object {
        private const val FIRST = 1

        fun newInstance() = CardSetAmountFragment()
    }
}
