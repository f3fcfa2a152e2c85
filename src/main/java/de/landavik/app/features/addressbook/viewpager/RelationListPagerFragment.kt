/*
 * Shows one relation category's relations as a three-column grid with single selection, one
 * instance per pager page. The category id comes from the arguments set by create and is used to
 * pick that category's relations from the parent fragment's shared RelationListViewModel.
 * Selection flows both ways: tracker changes are reported to the view model, and its
 * selectedRelationId is pushed back into the tracker, which keeps sibling pages in step.
 * prepareRecyclerView runs before registerObservers so the tracker exists when the selected id
 * first arrives.
 */
package de.landavik.app.features.addressbook.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import de.landavik.app.databinding.RecyclerviewAddressbookRelationshipBinding
import de.landavik.app.features.addressbook.adapter.RelationAdapter
import de.landavik.app.features.addressbook.adapter.selection.LongItemDetailsLookup
import de.landavik.app.features.addressbook.viewmodel.RelationListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RelationListPagerFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so every page sees the same instance; first access must come
     * after the fragment is attached to its parent.
     */
    private val sharedViewModel by lazy {
        requireParentFragment().getViewModel<RelationListViewModel>()
    }

    /**
     * Null only when no arguments bundle exists; a null id matches no category, so the page stays
     * empty.
     */
    private var relationCategoryId: Int? = null

    private var _binding: RecyclerviewAddressbookRelationshipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * Belongs to the fragment, not the view, so it survives view recreation and keeps its dataset.
     */
    private val relationAdapter = RelationAdapter()

    private var selectionTracker: SelectionTracker<Long>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerviewAddressbookRelationshipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Extract arguments
        relationCategoryId = arguments?.getInt(RELATION_CAT_ID_EXTRA)

        prepareRecyclerView()
        registerObservers()
    }


    private fun prepareRecyclerView() {

        binding.recyclerViewRelationship.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewRelationship.adapter = relationAdapter

        // Keys are relation ids widened to Long, not adapter positions, so a selection still
        // points to the same relation after the list changes.
        selectionTracker = SelectionTracker.Builder<Long>(
            "relationSelection",
            binding.recyclerViewRelationship,
            RelationKeyProvider(relationAdapter),
            LongItemDetailsLookup(relationRecyclerView = binding.recyclerViewRelationship),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
            .build()
            .also {
                it.addObserver(
                    object : SelectionTracker.SelectionObserver<Long>() {
                        override fun onSelectionChanged() {
                            super.onSelectionChanged()
                            // Single selection means at most one key; firstOrNull yields null once
                            // it is cleared, and toInt reverses the Long widening of the key
                            // provider.
                            sharedViewModel.relationSelected(
                                selectionTracker?.selection?.firstOrNull()
                                    ?.toInt()
                            )
                        }
                    }
                )
            }
            .also {
                relationAdapter.setTracker(it)
            }
    }

    private fun registerObservers() {
        sharedViewModel.relationCategories.observe(viewLifecycleOwner) {
            // For example, with relationCategoryId 3 this takes the relations of the category
            // whose id is 3; no match gives an empty list.
            val list = it.firstOrNull { relationCategory ->
                relationCategory.id == relationCategoryId
            }?.relations ?: listOf()
            relationAdapter.setRelationDataset(list)
            // The whole dataset is replaced, so the full refresh redraws every cell.
            relationAdapter.notifyDataSetChanged()
        }
        sharedViewModel.selectedRelationId.observe(viewLifecycleOwner) {
            // null (the relation let go on any page) clears this page's selection; select takes no null key
            if (it == null) selectionTracker?.clearSelection() else selectionTracker?.select(it)
        }
    }

    companion object {

        const val RELATION_CAT_ID_EXTRA = "relationCatId"

        @JvmStatic
        fun create(relationId: Int): RelationListPagerFragment {
            return RelationListPagerFragment().apply {
                arguments = Bundle().also {
                    it.putInt(RELATION_CAT_ID_EXTRA, relationId)
                }
            }
        }
    }

    private class RelationKeyProvider(private val relationAdapter: RelationAdapter) :
        ItemKeyProvider<Long>(1) {

        /**
         * Returns null past the end of the dataset.
         */
        override fun getKey(position: Int): Long? =
            relationAdapter.relationDataset.getOrNull(position)?.id?.toLong()

        /**
         * Returns -1 when no relation in the current dataset has this id.
         */
        override fun getPosition(key: Long): Int =
            relationAdapter.relationDataset.indexOfFirst { it.id == key.toInt() }

    }
}
