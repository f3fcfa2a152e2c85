/*
 * Binds one titled group of add-ons into a sectioned RecyclerView adapter, reusing the item and
 * header layouts and the view holder classes of OptionSection. Each row's tick is read from the
 * shared SelectionTracker when the row is bound. The circle area hands the add-on's code to the
 * tracker's select, and a tap elsewhere on the row reports the code to the caller.
 */
package de.landavik.app.features.order.summary.adapter.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.OptionAddonRecyclerItemBinding
import de.landavik.app.databinding.OptionAddonRecyclerSectionTitleBinding
import de.landavik.app.features.order.summary.model.ProductAddonUi
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The addons of one group under [title]: tapping the plus/tick toggles the addon in
 * [addonSelectionTracker], tapping the row opens its details ([onItemClick] with its code).
 */
class AddonSection(
    private val title: String,
    private val addonSelectionTracker: SelectionTracker<String>,
    private val items: List<ProductAddonUi>,
    private val onItemClick: (String) -> Unit,
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.option_addon_recycler_item)
        .headerResourceId(R.layout.option_addon_recycler_section_title)
        .build()
) {
    override fun getContentItemsTotal() = items.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        OptionSection.ItemViewHolder(OptionAddonRecyclerItemBinding.bind(view))

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder =
        OptionSection.HeaderViewHolder(OptionAddonRecyclerSectionTitleBinding.bind(view))

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as OptionSection.HeaderViewHolder).binding.txtSectionTitleOptionAddonRecyclerview.text = title
    }

    /**
     * Listeners are set anew on every bind because holders are recycled across positions; a
     * listener left from before would act on the add-on that row showed earlier.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = (holder as OptionSection.ItemViewHolder).binding.optionAddonViewRecyclerview
        view.setTitle(item.localizedName)
        Glide.with(view).load(item.imageUrl).into(view.binding.imgImage)
        // Here info is the add-on's compatibility message as ProductAddon.toUi fills it, not its
        // description, and it is empty when the add-on has none.
        view.setText(item.info)
        view.setPrice("+ " + CurrencyUtils.formatPrice(item.price))
        // The tick is only as current as the last bind, so a change in the tracker shows once this
        // row is bound again.
        view.setChecked(addonSelectionTracker.isSelected(item.optionCode))
        view.binding.layoutCircles.setOnClickListener { addonSelectionTracker.select(item.optionCode) }
        view.setOnClickListener { onItemClick(item.optionCode) }
    }
}
