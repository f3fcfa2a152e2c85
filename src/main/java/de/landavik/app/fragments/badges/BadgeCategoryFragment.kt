/*
 * Lists badge categories from an activity-scoped view model, one section per category with a title
 * header and a grid item layout for its badges. Each categories emission clears the adapter and
 * rebuilds every section. A tap on a badge passes it to the view model's detail handler, the back
 * arrow asks the view model to close the sheet, and the bottom button asks it to show product
 * selection. Categories are only queried when the view model holds none yet.
 */
package de.landavik.app.fragments.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.adapter.badges.BadgeViewHolder
import de.landavik.app.arch.domain.model.badges.Badge
import de.landavik.app.arch.domain.model.badges.BadgeCategory
import de.landavik.app.databinding.FragBadgeCategoriesBinding
import de.landavik.app.viewmodels.BadgeViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * All badges, one titled section per category. A tap on a badge opens its detail; back closes
 * the badge sheet; the button leads to sending a card.
 */
class BadgeCategoryFragment : Fragment() {

    private var _binding: FragBadgeCategoriesBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, where the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the categories and sheet actions are shared with other fragments
     * of the same activity and survive this fragment's view.
     */
    private val badgeViewModel: BadgeViewModel by activityViewModel()

    /**
     * Created with the fragment rather than the view, so it is simply attached again to the new
     * RecyclerView each time the view is made.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): BadgeCategoryFragment = BadgeCategoryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragBadgeCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.text = getString(R.string.label_badges_title)
        binding.imgBackarrow.setOnClickListener { badgeViewModel.closeBadgeSheet() }
        binding.button.txtButton.text = getString(R.string.badge_action_default)
        binding.button.buttonBadgeLastItem.setOnClickListener { badgeViewModel.showProductSelection() }

        binding.badgeCategoryRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.badgeCategoryRecycler.adapter = sectionAdapter

        // Every emission replaces all sections; notifyDataSetChanged is needed because the whole
        // content changes at once.
        badgeViewModel.badgeCategories.observe(viewLifecycleOwner) { categories ->
            sectionAdapter.removeAllSections()
            categories.forEach { sectionAdapter.addSection(CategorySection(it, badgeViewModel::showBadgeDetail)) }
            sectionAdapter.notifyDataSetChanged()
        }
        // Skips the query when categories are already loaded, for example on returning to this
        // screen; the observer above then receives the stored value.
        if (badgeViewModel.badgeCategories.value == null) badgeViewModel.queryBadgeCategories()
    }

    /**
     * Holds one category and a click callback; the callback is the view model's showBadgeDetail,
     * bound when the section is made.
     */
    private class CategorySection(
        private val category: BadgeCategory,
        private val onBadgeClick: (Badge) -> Unit,
    ) : Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.badge_item_small_grid)
            .headerResourceId(R.layout.badges_section_title_item)
            .build()
    ) {
        /**
         * The item count is the number of badges in this category.
         */
        override fun getContentItemsTotal(): Int = category.badges.size

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = BadgeViewHolder(view)

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // The position counts from the first badge of this section, not from the start of the
            // whole list.
            val badge = category.badges[position]
            (holder as BadgeViewHolder).bind(badge)
            // The listener is set again on every bind because recycled holders keep the previous
            // badge's listener.
            holder.itemView.setOnClickListener { onBadgeClick(badge) }
        }

        /**
         * The header holder keeps no fields; its title view is looked up on each bind.
         */
        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
            // Safe calls leave the header unchanged when the holder or the title view is missing.
            holder?.itemView?.findViewById<TextView>(R.id.txt_section_title)?.text = category.localizedName
        }
    }
}
