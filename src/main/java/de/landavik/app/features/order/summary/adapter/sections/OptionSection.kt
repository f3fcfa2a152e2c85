/*
 * Binds one titled group of product options the same way AddonSection binds add-ons, and owns the
 * view holder classes that both sections share. The row's selection is read once from the
 * SelectionTracker per bind and drives both the tick and the Umbra colour button. Taps on the
 * circle go to the tracker, taps on the colour button go to onUmbraColorClick, and taps on the
 * rest of the row go to onItemClick.
 */
package de.landavik.app.features.order.summary.adapter.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.OptionAddonRecyclerItemBinding
import de.landavik.app.databinding.OptionAddonRecyclerSectionTitleBinding
import de.landavik.app.features.order.summary.model.ProductOptionUi
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The product options under [title]: tapping the plus/tick toggles the option in
 * [optionSelectionTracker], tapping the row opens its details ([onItemClick] with its code); a
 * selected Umbra frame offers its colour choice ([onUmbraColorClick]).
 */
class OptionSection(
    private val title: String,
    private val optionSelectionTracker: SelectionTracker<String>,
    private val items: List<ProductOptionUi>,
    private val onUmbraColorClick: (() -> Unit)?,
    private val onItemClick: (String) -> Unit,
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.option_addon_recycler_item)
        .headerResourceId(R.layout.option_addon_recycler_section_title)
        .build()
) {
    /**
     * Holds the item binding so that binds reach the custom row view without a fresh lookup;
     * AddonSection uses this class too, so a change here affects both sections.
     */
    class ItemViewHolder(val binding: OptionAddonRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)
    class HeaderViewHolder(val binding: OptionAddonRecyclerSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getContentItemsTotal() = items.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ItemViewHolder(OptionAddonRecyclerItemBinding.bind(view))

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder =
        HeaderViewHolder(OptionAddonRecyclerSectionTitleBinding.bind(view))

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).binding.txtSectionTitleOptionAddonRecyclerview.text = title
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = (holder as ItemViewHolder).binding.optionAddonViewRecyclerview
        // Read once, so the tick and the colour button agree within this bind.
        val selected = optionSelectionTracker.isSelected(item.optionCode)
        view.setTitle(item.localizedName)
        Glide.with(view).load(item.imageUrl).into(view.binding.imgImage)
        view.setText(item.localizedDescription)
        view.setPrice("+ " + CurrencyUtils.formatPrice(item.price))
        view.setChecked(selected)
        // The colour button shows only for a selected Umbra frame when a handler exists: an Umbra
        // row that is not selected, or any row of a section built with a null handler, keeps it
        // hidden.
        view.showUmbraColor(item.isUmbraFrame && selected && onUmbraColorClick != null)
        view.binding.layoutCircles.setOnClickListener { optionSelectionTracker.select(item.optionCode) }
        view.binding.imgUmbraColor.setOnClickListener { onUmbraColorClick?.invoke() }
        view.setOnClickListener { onItemClick(item.optionCode) }
    }
}
