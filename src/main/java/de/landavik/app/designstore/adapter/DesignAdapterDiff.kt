/*
 * DiffUtil callback for design lists. Contents compare with data-class equals, which covers only
 * the constructor fields. So a changed title rebinds the row, but a changed orderDefaults does
 * not.
 */
package de.landavik.app.designstore.adapter

import androidx.recyclerview.widget.DiffUtil
import de.landavik.app.designstore.data.CardItem

/** Designs are the same item when their ids match. */
object DesignAdapterDiff {
    @JvmField
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardItem>() {
        override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem) = oldItem == newItem
    }
}
