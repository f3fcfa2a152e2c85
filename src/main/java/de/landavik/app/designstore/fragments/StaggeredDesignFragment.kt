/*
 * Shows paged designs in a two-column staggered grid. designs() takes the PagedList from the
 * parent fragment's StoreViewModel, keyed by the tab, category and author ids in the arguments,
 * with -1 when one is absent; subclasses may override it. Each new list goes to a
 * PagedDesignAdapter. Its click callback turns the tapped position into a paging source and pushes
 * a swipe key onto the activity's backstack, and its heart callback toggles the favourite through
 * CardTools. The loading and empty animations follow the list, and a ProfileDetailFragment parent
 * also receives each list.
 */
package de.landavik.app.designstore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.landavik.app.databinding.FragStoreTabBinding
import de.landavik.app.designstore.adapter.PagedDesignAdapter
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.data.BackstackService
import de.landavik.app.designstore.ProfileDetailFragment
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.designstore.internet.paging.PageKeyedDesignPagingSource
import de.landavik.app.designstore.keys.DesignSwipeKeyKt
import de.landavik.app.designstore.viewmodel.StoreViewModel

/**
 * A design store list in two staggered columns: the designs of a tab, a category or a creator,
 * loaded page by page. A click on a design shows the list's designs full-screen from that one, the
 * heart marks it as favourite.
 */
open class StaggeredDesignFragment : Fragment() {

    private var _binding: FragStoreTabBinding? = null
    /**
     * Throws outside onCreateView to onDestroyView; the observer runs only while the view
     * lifecycle is active, which keeps its uses in range.
     */
    protected val binding get() = _binding!!

    /**
     * requireArguments throws without arguments; a missing tab id reads as 0.
     */
    protected val tabId: Int get() = requireArguments().getInt(ARG_TAB_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragStoreTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PagedDesignAdapter(
            { position, _ ->
                // The swiper pages through this list's own designs, from the page of the tapped one.
                val args = requireArguments()
                // With PAGE_SIZE 20, a tap on position 45 gives page 45 / 20 + 1 = 3 (1-based) and
                // offset 45 % 20 = 5 on that page.
                val source = PageKeyedDesignPagingSource.PageKeyedDesignAttributes(
                    position / CardTools.PAGE_SIZE + 1, tabId, args.getInt(ARG_CATEGORY_ID, -1), args.getInt(ARG_AUTHOR_ID, -1))
                // The swiper is pushed onto the activity's backstack, with the tab id passed as a
                // string.
                BackstackService.getBackstack(requireActivity()).goTo(DesignSwipeKeyKt.create(
                    DesignSwipeAttributes(source, tabId.toString(), relativeFirstItemIndex = position % CardTools.PAGE_SIZE)))
            },
            { item -> CardTools.setFavourite(item, !item.isLiked) },
            requireActivity(),
        )
        // Two vertical columns whose cells keep their own heights.
        binding.contentListView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.contentListView.adapter = adapter
        binding.lottieLoading.visibility = View.VISIBLE
        designs().observe(viewLifecycleOwner) { list ->
            binding.lottieLoading.visibility = View.GONE
            adapter.submitList(list)
            // A list that starts empty may fill as pages load, and this callback hides the empty
            // animation on the first insert. The callback is held weakly, and the null snapshot
            // means earlier items are not replayed.
            list.addWeakCallback(null, object : PagedList.Callback() {
                override fun onInserted(position: Int, count: Int) {
                    // Uses _binding because pages can still arrive after the view is destroyed.
                    _binding?.lottieEmpty?.visibility = View.GONE
                }
                override fun onChanged(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
            })
            // Based on the items loaded so far; onInserted above corrects it when later pages
            // arrive.
            binding.lottieEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            (parentFragment as? ProfileDetailFragment)?.showCreator(list)
        }
    }

    /** The designs this list shows, from the store view model of the hosting store screen (whose filter sheet reloads them). */
    protected open fun designs(): LiveData<PagedList<CardItem>> {
        val args = requireArguments()
        // Scoped to the parent fragment, so sibling tabs share one view model;
        // requireParentFragment throws without a parent.
        return ViewModelProvider(requireParentFragment())[StoreViewModel::class.java]
            .pagedDesigns(tabId, args.getInt(ARG_CATEGORY_ID, -1), args.getInt(ARG_AUTHOR_ID, -1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_TAB_ID = "tabId"
        const val ARG_CATEGORY_ID = "categoryId"
        const val ARG_AUTHOR_ID = "authorId"

        @JvmStatic
        @JvmOverloads
        fun newInstance(tabId: Int, categoryId: Int = -1, authorId: Int = -1) = StaggeredDesignFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TAB_ID, tabId)
                putInt(ARG_CATEGORY_ID, categoryId)
                putInt(ARG_AUTHOR_ID, authorId)
            }
        }
    }
}
