/*
 * Lists favourite designs inside the single-list store screen. The inner FavouritesListFragment
 * loads every design page through loadAllDesigns and keeps those flagged liked or whose id is
 * stored in the local StoreFavItem box. It shows them two columns wide. Tapping a design posts a
 * DesignClickEvent tagged FAVOURITES_TAB on the EventBus, and the heart toggles the favourite
 * through CardTools.
 */
package de.landavik.app.designstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.databinding.FragStoreTabBinding
import de.landavik.app.designstore.adapter.ListDesignAdapter
import de.landavik.app.designstore.events.DesignClickEvent
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.model.StoreFavItem
import org.greenrobot.eventbus.EventBus

/**
 * The designs the user marked as favourites (the local favourites box, filled from the server on
 * start, or marked by the server).
 */
class DesignFavouritesFragment : SingleListStoreFragment() {
    override fun screenTitle(): String = getString(R.string.design_store)

    override fun onTabSetFragment(i: Int): Fragment = FavouritesListFragment()

    class FavouritesListFragment : Fragment() {
        // Non-null only between onCreateView and onDestroyView. The load callback reads it afresh,
        // so a result arriving after the view is gone is dropped.
        private var _binding: FragStoreTabBinding? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragStoreTabBinding.inflate(inflater, container, false)
            _binding = binding
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val binding = _binding ?: return
            val adapter = ListDesignAdapter(
                false,
                { pos, list -> EventBus.getDefault().post(DesignClickEvent(list[pos], FAVOURITES_TAB)) },
                { item -> CardTools.setFavourite(item, !item.isLiked) },
                requireActivity(),
            )
            binding.contentListView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.contentListView.adapter = adapter
            binding.lottieLoading.visibility = View.VISIBLE
            // Read once before loading; the set makes each id check constant time. Without a box
            // store, favIds is empty and only server-flagged designs remain.
            val favIds = CardApplication.getInstance().getBoxStore()?.boxFor(StoreFavItem::class.java)?.all.orEmpty().map { it.cardId }.toSet()
            loadAllDesigns(null) { designs ->
                val favourites = designs.filter { it.isLiked || it.id in favIds }.onEach { it.setIsLiked(true) }
                _binding?.let {
                    it.lottieLoading.visibility = View.GONE
                    it.lottieEmpty.visibility = if (favourites.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(favourites)
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            _binding = null
        }
    }

    companion object {
        const val FAVOURITES_TAB = "favourites"

        @JvmStatic
        fun newInstance() = DesignFavouritesFragment()
    }
}
