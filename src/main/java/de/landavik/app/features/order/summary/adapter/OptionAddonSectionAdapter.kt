/*
 * Builds a sectioned RecyclerView list from one option section and any number of addon sections.
 * All sections share the two selection trackers and click callbacks given to the constructor.
 * setOptionSection replaces the option section, addAddonSection adds another addon section, and
 * clearAddonSections removes them all. After the trackers change, notifySelectionChanged refreshes
 * every row.
 */
package de.landavik.app.features.order.summary.adapter

import de.landavik.app.features.order.summary.adapter.sections.AddonSection
import de.landavik.app.features.order.summary.adapter.sections.OptionSection
import de.landavik.app.features.order.summary.model.ProductAddonUi
import de.landavik.app.features.order.summary.model.ProductOptionUi
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import de.landavik.app.utils.Utils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class OptionAddonSectionAdapter(
    private val optionSelectionTracker: SelectionTracker<String>,
    private val addonSelectionTracker: SelectionTracker<String>,
    private val onUmbraColorClick: (() -> Unit)? = {},
    private val onOptionClick: (String) -> Unit = {},
    private val onAddonClick: (String) -> Unit = {},
) : SectionedRecyclerViewAdapter() {

    fun setOptionSection(
        title: String,
        options: List<ProductOptionUi>,
    ) {
        // Removing the old section first means a repeated call replaces it instead of adding a
        // second option section.
        removeSection(OPTION_TAG)

        addSection(
            OPTION_TAG,
            OptionSection(
                title = title,
                optionSelectionTracker = optionSelectionTracker,
                items = options,
                onUmbraColorClick = onUmbraColorClick,
                onItemClick = onOptionClick
            )
        )
    }

    fun addAddonSection(
        title: String,
        addons: List<ProductAddonUi>,
    ) {
        // Each addon section gets a unique tag so several can coexist
        addSection(
            "addon_${Utils.generateRandomString()}",
            AddonSection(
                title = title,
                addonSelectionTracker = addonSelectionTracker,
                items = addons,
                onItemClick = onAddonClick
            )
        )
    }

    fun clearAddonSections() {
        // A substring match catches every generated tag, such as "addon_" plus a random suffix,
        // while "option" never matches.
        val addonSections = copyOfSectionsMap.filter { it.key.contains(ADDON_TAG) }
        addonSections.values.forEach { section: Section -> removeSection(section) }
    }

    fun notifySelectionChanged() {
        // Passes SELECTION_PAYLOAD so binders can treat this as a selection refresh; nothing is
        // notified when the list is empty.
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount, SELECTION_PAYLOAD)
    }

    companion object {
        private const val SELECTION_PAYLOAD = "selection"
        private const val OPTION_TAG = "option"
        private const val ADDON_TAG = "addon"
    }
}
