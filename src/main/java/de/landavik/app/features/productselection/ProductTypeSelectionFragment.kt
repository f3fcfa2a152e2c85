/*
 * The first step of a format tile. Subclasses supply the offered formats as LiveData, and the
 * fragment lists them in a RecyclerView. On a tap it writes the chosen product, its option and the
 * classic style into the shared card model, then moves on to the layout choice. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package de.landavik.app.features.productselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.adapter.designproduct.ProductTypeAdapter
import de.landavik.app.adapter.designproduct.ProductTypeItem
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragChooseSupersizeProductTypeBinding
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.fragments.keys.extension.SelectStyleKey
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Constants
import de.landavik.app.widgets.BaseActivity

/**
 * A format tile's first step (XXL, super size): the formats of postcard and greeting card with
 * their prices. The chosen format becomes the card's product and option, then the layout choice
 * follows.
 */
abstract class ProductTypeSelectionFragment : BaseFragment() {

    private var _binding: FragChooseSupersizeProductTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /** The formats offered, from the screen's view model. */
    protected abstract val productItems: LiveData<List<ProductTypeItem>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragChooseSupersizeProductTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.setText(R.string.frag_choose_format_title)
        (activity as? BaseActivity)?.showLeftArrow { v -> BackstackService.getBackstack(v.context).goBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Observed with the view's lifecycle, so updates stop with the view. Each new list
        // replaces the whole adapter rather than updating it.
        productItems.observe(viewLifecycleOwner) { items ->
            binding.recyclerView.adapter = ProductTypeAdapter(items, ::onProductChosen)
        }
    }

    /**
     * The card model is written before goTo, so it already holds the new format when the layout
     * step opens. The style is set back to classic on every format choice.
     */
    private fun onProductChosen(item: ProductTypeItem) {
        PostCardFactory.getCardModel().apply {
            type = item.productType
            option = item.optionType
            style = Constants.Style.CLASSIC
        }
        BackstackService.getBackstack(requireActivity()).goTo(SelectStyleKey.create())
    }

    override fun getFragmentTitleResId(): Int = R.string.frag_choose_format_title

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy while it sits on the
        // back stack.
        _binding = null
    }
}
