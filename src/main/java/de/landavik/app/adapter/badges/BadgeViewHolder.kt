package de.landavik.app.adapter.badges

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.badges.Badge
import de.landavik.app.widgets.ui.BadgeImageView

/** A badge row or tile: picture, name, progress ("2/6") and, where the layout has them, description and done mark. */
class BadgeViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    fun bind(badge: Badge) = bind(itemView, badge)

    companion object {
        /** Fills the badge views found in [view] (any of the badge item layouts or the detail screen). */
        @JvmStatic
        fun bind(view: View, badge: Badge) {
            view.findViewById<BadgeImageView>(R.id.img_badge)?.setBadge(badge)
            view.findViewById<TextView>(R.id.txt_badge_name)?.text = badge.localizedName
            view.findViewById<TextView>(R.id.txt_badge_desc)?.text = badge.localizedDescription
            view.findViewById<TextView>(R.id.txt_badge_amount)?.text = badge.completionProgressLabel
            view.findViewById<View>(R.id.img_badge_done)?.isVisible = badge.unlocked
        }
    }
}
