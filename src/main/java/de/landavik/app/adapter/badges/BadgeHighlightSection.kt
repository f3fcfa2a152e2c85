/*
 * Lays out the highlighted badges plus one trailing tile in the small badge layout, both for the
 * badges and for the tile. Positions below badges.size bind a badge, and position badges.size is
 * the "see all" tile, so an empty list shows only that tile.
 */
package de.landavik.app.adapter.badges

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.badges.Badge
import de.landavik.app.widgets.ui.BadgeImageView
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The highlighted badges of the profile as small tiles, followed by one "see all" tile.
 * A badge tile reports [onBadgeClick], the last tile [onShowAll].
 */
class BadgeHighlightSection(
    private val badges: List<Badge>,
    private val onBadgeClick: (Badge) -> Unit,
    private val onShowAll: () -> Unit,
) : Section(SectionParameters.builder().itemResourceId(R.layout.badge_item_small).build()) {

    /**
     * The + 1 is the "see all" tile: three badges give four items, and none give one.
     */
    override fun getContentItemsTotal(): Int = badges.size + 1

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = BadgeViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView ?: return
        if (position < badges.size) {
            val badge = badges[position]
            BadgeViewHolder.bind(itemView, badge)
            // The listener is set on every bind, so a recycled tile never keeps the previous
            // badge's click target.
            itemView.setOnClickListener { onBadgeClick(badge) }
        } else {
            // The tile reuses the badge layout, so each badge field is overwritten: the image
            // becomes the arrow and the amount is cleared. This keeps a recycled badge's count
            // from showing on the tile.
            itemView.findViewById<BadgeImageView>(R.id.img_badge)?.setImageResource(R.drawable.ic_arrow_next)
            itemView.findViewById<TextView>(R.id.txt_badge_name)?.text =
                itemView.context.getString(R.string.label_see_all_badges)
            itemView.findViewById<TextView>(R.id.txt_badge_amount)?.text = ""
            itemView.setOnClickListener { onShowAll() }
        }
    }
}
