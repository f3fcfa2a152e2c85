package de.landavik.app.adapter.badges

import de.landavik.app.R
import de.landavik.app.arch.domain.model.badges.Badge

/** The badges of a category as a list; the row of [activeBadgeId] is shown selected. */
class ListBadgeAdapter(onClick: (Badge) -> Unit) : BadgeAdapter(R.layout.badge_item_list, onClick = onClick) {

    var activeBadgeId: Int? = null

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.isSelected = badgeDataSet[position].id == activeBadgeId
        holder.itemView.alpha = if (activeBadgeId == null || holder.itemView.isSelected) 1f else 0.6f
    }
}
