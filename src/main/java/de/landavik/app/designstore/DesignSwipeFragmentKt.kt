/*
 * Full-screen design pager. The view model is built from attributes parsed out of the
 * "fragmentKey" argument. It supplies either a LiveData of paged designs or a fixed cached list,
 * plus a start index. onViewCreated picks the matching adapter, opens at firstIndex, and reports
 * the shown design to CardTools.trackViewedDesign on start and on page changes.
 */
package de.landavik.app.designstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import de.landavik.app.R
import de.landavik.app.databinding.ActDesignDetailViewpagerBinding
import de.landavik.app.designstore.adapter.CachedDesignSwipeAdapter
import de.landavik.app.designstore.adapter.PagedDesignSwipeAdapter
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.designstore.keys.DesignSwipeKey
import de.landavik.app.designstore.keys.DesignSwipeKeyKt
import de.landavik.app.designstore.viewmodel.DesignSwipeViewModel
import de.landavik.app.fragments.IBaseFragment
import de.landavik.app.designstore.widgets.CommonPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Designs full-screen, one per page; swiping moves through the list the design was opened from.
 * Each shown design counts as viewed.
 */
class DesignSwipeFragmentKt : StoreEventFragment(), IBaseFragment {

    private var _binding: ActDesignDetailViewpagerBinding? = null
    /**
     * Created by Koin on first access, which is when attributesFromKey reads the arguments; that
     * first access happens in onViewCreated.
     */
    private val viewModel: DesignSwipeViewModel by viewModel { parametersOf(attributesFromKey()) }

    override fun getFragmentTitleResId(): Int = R.string.design_store

    /**
     * Throws on any call, since this screen builds its pager itself rather than through tabs.
     */
    override fun onTabSetFragment(i: Int): Fragment = throw UnsupportedOperationException("no tabs")

    /** The swiper's designs from this screen's key (the Kotlin key, or the older one with a design list). */
    private fun attributesFromKey(): DesignSwipeAttributes = when (val key = arguments?.getParcelable<android.os.Parcelable>("fragmentKey")) {
        is DesignSwipeKeyKt -> key.designSwipeAttributes ?: DesignSwipeAttributes()
        is DesignSwipeKey -> {
            // A DesignSwipeKey with no list but a first design gets a one-item list, so the pager
            // still has that design to show. With neither, the list stays empty.
            val items = key.designItems ?: arrayListOf()
            val first = key.firstDesignItem
            if (items.isEmpty() && first != null) items.add(SwipeDesignItem.buildFrom(first))
            // Null tab and design ids are passed on as empty strings.
            DesignSwipeAttributes(sourceTabId = key.tabId ?: "", deeplinkedDesignId = key.designId ?: "", cachedDesignItems = items)
        }
        else -> DesignSwipeAttributes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActDesignDetailViewpagerBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val sourceTab = viewModel.attributes.sourceTabId
        // Typed with a wildcard so the page listener below can call getItemData on whichever
        // adapter is chosen.
        val adapter: CommonPagerAdapter<*>
        val paged = viewModel.pagedDesigns
        if (paged != null) {
            val pagedAdapter = PagedDesignSwipeAdapter(childFragmentManager, sourceTab)
            binding.designViewPager.adapter = pagedAdapter
            binding.lottieLoading.visibility = View.VISIBLE
            paged.observe(viewLifecycleOwner) {
                // Hidden on every emission, including an empty list.
                binding.lottieLoading.visibility = View.GONE
                // The tapped design's page exists only once the list is diffed in; it opens there without scrolling.
                pagedAdapter.submitList(it) { binding.designViewPager.setCurrentItem(viewModel.firstIndex, false) }
            }
            adapter = pagedAdapter
        } else {
            val cachedAdapter = CachedDesignSwipeAdapter(childFragmentManager, sourceTab, viewModel.cachedDesigns)
            binding.designViewPager.adapter = cachedAdapter
            binding.designViewPager.currentItem = viewModel.firstIndex
            adapter = cachedAdapter
            // getOrNull turns an out-of-range firstIndex into null, for which trackView does
            // nothing.
            trackView(viewModel.cachedDesigns.getOrNull(viewModel.firstIndex))
        }
        // Two pages on each side of the current one are kept alive, so neighbouring designs are
        // ready before a swipe.
        binding.designViewPager.offscreenPageLimit = 2
        binding.designViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Tracks each newly selected page through the adapter chosen above.
            override fun onPageSelected(position: Int) = trackView(adapter.getItemData(position))
        })
    }

    private fun trackView(item: Any?) {
        // Items of any other type, including null, are not tracked.
        when (item) {
            is SwipeDesignItem -> CardTools.trackViewedDesign(item.designId)
            is CardItem -> CardTools.trackViewedDesign(item.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = DesignSwipeFragmentKt()
    }
}
