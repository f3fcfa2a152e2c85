/*
 * Shows a poster tile and a framed-prints tile, each titled from a string resource, and a tap on a
 * tile pushes that product's style key onto the activity's backstack. The view model's two price
 * LiveData are observed with the view's lifecycle owner, so each emitted price rewrites only its
 * own tile's label, and observation stops when the view is destroyed. The binding exists only
 * between onCreateView and onDestroyView.
 */
package de.landavik.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.databinding.FragWalldecorBinding
import de.landavik.app.fragments.keys.extension.PhotoFrameStyleKey
import de.landavik.app.fragments.keys.extension.PosterStyleKey
import de.landavik.app.data.BackstackService
import de.landavik.app.viewmodels.WallDecorViewModel
import de.landavik.app.widgets.product.WallDecorProduct

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Wall-decor hub: posters and framed prints with their starting prices; a tile opens the first
 * step of its product.
 */
class WallDecorFragment : BaseFragment() {

    private var _binding: FragWalldecorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding: FragWalldecorBinding get() = _binding!!

    private val viewModel: WallDecorViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragWalldecorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.productPoster.setTitle(getString(R.string.product_poster))
        binding.productFramedPrints.setTitle(getString(R.string.product_framed_print))
        binding.productPoster.setOnClickListener {
            BackstackService.getBackstack(requireActivity()).goTo(PosterStyleKey.create())
        }
        binding.productFramedPrints.setOnClickListener {
            BackstackService.getBackstack(requireActivity()).goTo(PhotoFrameStyleKey.create())
        }
        // Observing with viewLifecycleOwner, not the fragment, keeps a price from reaching a
        // binding that onDestroyView has already dropped.
        viewModel.posterPrice.observe(viewLifecycleOwner) { binding.productPoster.showPrice(it) }
        viewModel.framedPrintsPrice.observe(viewLifecycleOwner) { binding.productFramedPrints.showPrice(it) }
    }

    /**
     * A known price becomes the from label, a space and the application's formatted price; a null
     * price passes null to setPrice.
     */
    private fun WallDecorProduct.showPrice(price: BigDecimal?) = setPrice(
        price?.let { "${getString(R.string.label_from)} ${CardApplication.getInstance().formatPrice(it)}" }
    )

    override fun getFragmentTitleResId(): Int = R.string.product_walldecor

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view tree while the fragment itself may stay on
        // the backstack.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = WallDecorFragment()
    }
}
