package de.landavik.app.designstore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.fragments.DesignDetailFragment

/**
 * Pager over a given list of designs for the old swiper. The page at [firstIndex] shows
 * [firstDesignItem] and takes part in the shared element transition from the list.
 */
class DesignSwipeAdapter(
    fragmentManager: FragmentManager,
    private val designItems: ArrayList<SwipeDesignItem>,
    private val firstDesignItem: CardItem?,
    private val firstIndex: Int,
    private val sourceTabId: String?,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val transitionName = if (position == firstIndex && firstDesignItem != null) "designImage${firstDesignItem.id}" else null
        return DesignDetailFragment.newInstance(designItems[position], transitionName, sourceTabId ?: "")
    }

    override fun getCount() = designItems.size

    /** The design of page [position], null outside the list. */
    fun getDesignItem(position: Int): SwipeDesignItem? = designItems.getOrNull(position)
}
