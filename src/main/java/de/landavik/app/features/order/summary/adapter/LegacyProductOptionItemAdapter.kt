package de.landavik.app.features.order.summary.adapter

import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption

/**
 * Holder of the summary's option rows (legacy price list).
 */
class LegacyProductOptionItemAdapter {

    /**
     * One option row: the option, its display name, whether it is an add-on, whether the row shows
     * a guide and whether that guide is the celebration one.
     */
    data class ProductOptionItem(
        val option: LegacyProductOption,
        val optionName: String,
        val isAddon: Boolean,
        val showGuide: Boolean,
        val celebrationGuide: Boolean,
    )
}
