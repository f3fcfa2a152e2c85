/*
 * Pages through a paged list of CardItem values, creating one DesignDetailFragment per position.
 * The fragment gets the SwipeDesignItem built from that item and the tab id given to the adapter.
 */
package de.landavik.app.designstore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil

import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.fragments.DesignDetailFragment
import de.landavik.app.designstore.widgets.PagedListFragmentPagerAdapter

class PagedDesignSwipeAdapter(fragmentManager: FragmentManager, private val sourceTabId: String) :
    PagedListFragmentPagerAdapter<CardItem>(fragmentManager, DIFF_CALLBACK) {

    companion object {

        /**
         * Items match by id. Their contents count as equal when both id and title match, so
         * changes to other fields are not treated as updates.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardItem>() {
            override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                return oldItem.id == newItem.id && oldItem.title == newItem.title
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        // The second argument is always null, and sourceTabId is passed to every page.
        return DesignDetailFragment.newInstance(
            SwipeDesignItem.buildFrom(getItemData(position)),
            null,
            sourceTabId
        )
    }


}
