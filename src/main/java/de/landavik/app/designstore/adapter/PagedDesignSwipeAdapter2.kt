/*
 * Feeds a fragment pager from paged CardItem data, building a DesignDetailFragment for each
 * position from a SwipeDesignItem made of that position's item, tagged with the tab id given at
 * construction.
 */
package de.landavik.app.designstore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.fragments.DesignDetailFragment
import de.landavik.app.designstore.widgets.PagedDataPagerAdapter

class PagedDesignSwipeAdapter2(
    fragmentManager: FragmentManager,
    private val sourceTabId: String
) : PagedDataPagerAdapter<CardItem>(fragmentManager, DIFF_CALLBACK) {


    /**
     * A new fragment is created on each call, and the second argument is always null here.
     */
    override fun getItem(position: Int): Fragment {
        return DesignDetailFragment.newInstance(
            SwipeDesignItem.buildFrom(getItemData(position)),
            null,
            sourceTabId
        )
    }

    companion object {
        /**
         * Only id and title are compared, so changes in any other field of a CardItem are not
         * treated as content changes.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardItem>() {
            override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                // Items are identified by their ID
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                // Incorrectly returning false here will result in too many animations.
                return oldItem.id == newItem.id && oldItem.title == newItem.title
            }
        }
    }
}
