/*
 * Serves a fixed list of swipe design items as pager pages, building a DesignDetailFragment for
 * each position from the item, a null second argument and the source tab id. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed, and
 * getItemData returns the same list entry that backs a page.
 */
package de.landavik.app.designstore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.fragments.DesignDetailFragment
import de.landavik.app.designstore.widgets.CommonPagerAdapter

import java.util.ArrayList

class CachedDesignSwipeAdapter(
    fragmentManager: FragmentManager,
    private val sourceTabId: String,
    private val cachedDesignSwipeItems: ArrayList<SwipeDesignItem>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), CommonPagerAdapter<SwipeDesignItem> {

    override fun getItem(position: Int): Fragment {
        return DesignDetailFragment.newInstance(cachedDesignSwipeItems[position], null, sourceTabId)
    }

    override fun getCount() = cachedDesignSwipeItems.size

    override fun getItemData(position: Int) = cachedDesignSwipeItems[position]

}
