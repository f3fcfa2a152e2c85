/*
 * Loads the design slider from the injected repository in a coroutine tied to the view's
 * lifecycle. Each slider is mapped to a CatItem carrying its featured thumbnails, and the list
 * goes to a CategoryAdapter in a vertical list. A loading animation shows until the result
 * arrives; a failed or empty result then shows the empty animation.
 */
package de.landavik.app.designstore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.repository.DesignRepository
import de.landavik.app.databinding.FragStoreTabBinding
import de.landavik.app.designstore.adapter.CategoryAdapter
import de.landavik.app.designstore.data.CardItemWrapper
import de.landavik.app.designstore.data.CatItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The design store's category tab: each category with three of its featured designs. A click
 * raises a CategoryClickEvent.
 */
class CategoryListFragment : Fragment() {

    private val designRepository: DesignRepository by inject()
    private var _binding: FragStoreTabBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragStoreTabBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.contentListView.layoutManager = LinearLayoutManager(requireContext())
        binding.lottieLoading.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // A Left result is treated like no categories, so the user sees the empty state and no
            // error message.
            val categories = when (val result = designRepository.getDesignSlider()) {
                is Either.Right -> result.b.map { slider ->
                    CatItem(slider.categoryId, slider.localizedCategoryName, slider.featuredDesigns.map { CardItemWrapper(it.thumbImageAssetUrl) })
                }
                is Either.Left -> emptyList()
            }
            // Reads _binding again instead of the captured binding, so a view torn down while the
            // request ran is not touched.
            _binding?.let {
                it.lottieLoading.visibility = View.GONE
                it.lottieEmpty.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
                // Set even when the list is empty, which replaces any earlier adapter.
                it.contentListView.adapter = CategoryAdapter(categories)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) = CategoryListFragment().apply {
            // Stores the position under StaggeredDesignFragment's ARG_TAB_ID key.
            arguments = Bundle().apply { putInt(StaggeredDesignFragment.ARG_TAB_ID, position) }
        }
    }
}
