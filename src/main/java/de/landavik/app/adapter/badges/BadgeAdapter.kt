/*
 * Shows a list of badges in a RecyclerView, one row per list entry, using the layout resource
 * passed in. Each row is inflated into a BadgeViewHolder, filled by its bind call, and reports the
 * tapped badge to the onClick callback.
 */
package de.landavik.app.adapter.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.landavik.app.arch.domain.model.badges.Badge

open class BadgeAdapter(
    private val viewHolderResId: Int,
    var badgeDataSet: List<Badge> = emptyList(),
    private val onClick: (Badge) -> Unit
) : RecyclerView.Adapter<BadgeViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BadgeViewHolder {
        // Passing false for attachToRoot is required, because RecyclerView adds the row view to
        // the parent itself.
        val root = LayoutInflater.from(parent.context)
            .inflate(viewHolderResId, parent, false)
        return BadgeViewHolder(root)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badge = badgeDataSet[position]
        holder.bind(badge)
        // The listener is set again on every bind, so a reused holder always reports the badge at
        // its current position.
        holder.itemView.setOnClickListener {
            onClick(badge)
        }
    }

    override fun getItemCount(): Int = badgeDataSet.size
}
