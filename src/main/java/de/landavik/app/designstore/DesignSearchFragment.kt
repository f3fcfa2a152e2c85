/*
 * Searches the design store and shows the matches in a two-column grid. search is called when the
 * user presses search or Enter, or on opening with a non-blank searchTag argument. It pages
 * through results via loadAllDesigns and renders them in showResults, with searchGeneration
 * letting only the latest search update the screen. Tapping a design opens the swiper through the
 * backstack tagged SEARCH_TAB; the profile list and its title stay hidden.
 */
package de.landavik.app.designstore

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.landavik.app.R
import de.landavik.app.databinding.ActSearchBinding
import de.landavik.app.designstore.adapter.ListDesignAdapter
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.data.BackstackService
import de.landavik.app.designstore.keys.DesignSwipeKey
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.fragments.IBaseFragment

/**
 * Design search: the designs whose name or tags match the entered text (or the tag the screen
 * was opened with).
 */
class DesignSearchFragment : Fragment(), IBaseFragment {

    private var _binding: ActSearchBinding? = null
    /**
     * Set in onViewCreated, which must run before search or showResults use it.
     */
    private lateinit var adapter: ListDesignAdapter
    /**
     * Counts calls to search. Each async result compares the value it captured with this one, so
     * older, slower results are ignored.
     */
    private var searchGeneration = 0

    override fun getFragmentTitleResId(): Int = R.string.design_store

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActSearchBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_backward)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        adapter = ListDesignAdapter(
            false,
            { pos, list ->
                BackstackService.getBackstack(requireActivity())
                    .goTo(DesignSwipeKey.create(null, list[pos], null, "designImage" + list[pos].id, SEARCH_TAB))
            },
            { item -> CardTools.setFavourite(item, !item.isLiked) },
            requireActivity(),
        )
        binding.recyclerViewDesigns.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerViewDesigns.adapter = adapter
        binding.recyclerViewProfiles.visibility = View.GONE
        binding.txtProfilesTitle.visibility = View.GONE
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(v.text.toString())
                true
            } else false
        }
        // Clearing the text does not call search, so the previous results stay on screen.
        binding.imgSearchClear.setOnClickListener { binding.editSearch.setText("") }
        // A blank tag is skipped, so the screen opens without the no-result layout.
        requireArguments().getString(ARG_SEARCH_TAG)?.takeIf { it.isNotBlank() }?.let {
            binding.editSearch.setText(it)
            search(it)
        }
    }

    /** Searches the designs for [text]; a blank text clears the results. */
    fun search(text: String) {
        val binding = _binding ?: return
        // Incremented before the blank check, so clearing also discards any load still in flight.
        // For example, results for "rose" (generation 1) arriving after search("") (generation 2)
        // fail the check and are dropped.
        val generation = ++searchGeneration
        if (text.isBlank()) {
            showResults(emptyList())
            return
        }
        binding.lottieLoading.visibility = View.VISIBLE
        // Surrounding spaces are trimmed from the query. The loading indicator stays until the
        // result of this generation arrives.
        loadAllDesigns(text.trim()) { if (generation == searchGeneration) showResults(it) }
    }

    private fun showResults(designs: List<CardItem>) {
        val binding = _binding ?: return
        binding.lottieLoading.visibility = View.GONE
        binding.layoutNoResult.visibility = if (designs.isEmpty()) View.VISIBLE else View.GONE
        binding.txtDesignsTitle.visibility = if (designs.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(designs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val SEARCH_TAB = "search"
        private const val ARG_SEARCH_TAG = "searchTag"

        @JvmStatic
        fun newInstance(searchTag: String?) = DesignSearchFragment().apply {
            arguments = Bundle().apply { putString(ARG_SEARCH_TAG, searchTag) }
        }
    }
}
