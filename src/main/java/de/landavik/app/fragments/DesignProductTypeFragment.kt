/*
 * Offers the three product types for a store design, each with a price text and a spinner fed from
 * the view model's LiveData. Prices are requested once per view creation through queryPrices,
 * after the observers are attached. A tap stores the type in the view model and goes to image
 * selection right away, without waiting for prices.
 */
package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.currency.CurrencyUtils.formatPrice
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragDesignChooseTypeBinding
import de.landavik.app.fragments.keys.extension.ImageSelectionKey
import de.landavik.app.viewmodels.DesignProductTypeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * For a design picked in the store: choose postcard, greeting card or audio card (each with its
 * price), then continue to the image selection.
 */
class DesignProductTypeFragment : BaseFragment() {

    private val viewModel: DesignProductTypeViewModel by viewModel()
    private var _binding: FragDesignChooseTypeBinding? = null

    override fun getFragmentTitleResId(): Int = R.string.design_store

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragDesignChooseTypeBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is copied into a local that the listeners and observers capture. The
        // nullable field exists only so onDestroyView can clear it.
        val binding = _binding ?: return
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_backward)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.postcardLayout.setOnClickListener { choose(ProductType.Postcard) }
        binding.flipcardLayout.setOnClickListener { choose(ProductType.GreetingCard) }
        binding.audiocardLayout.setOnClickListener { choose(ProductType.AudioCard) }
        // One loading flag shows or hides all three spinners together.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            val visibility = if (loading) View.VISIBLE else View.GONE
            binding.progressPostcard.visibility = visibility
            binding.progressFoldingcard.visibility = visibility
            binding.progressAudiocard.visibility = visibility
        }
        viewModel.prices.observe(viewLifecycleOwner) { prices ->
            binding.txtPricePostcard.text = prices[ProductType.Postcard]?.formatPrice() ?: ""
            binding.txtPriceGreetingcard.text = prices[ProductType.GreetingCard]?.formatPrice() ?: ""
            binding.txtPriceAudiocard.text = prices[ProductType.AudioCard]?.formatPrice() ?: ""
        }
        viewModel.queryPrices()
    }

    private fun choose(type: ProductType) {
        viewModel.selectType(type)
        // The chosen type is stored in the view model before navigating.
        BackstackService.getBackstack(requireActivity()).goTo(ImageSelectionKey.create())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = DesignProductTypeFragment()
    }
}
