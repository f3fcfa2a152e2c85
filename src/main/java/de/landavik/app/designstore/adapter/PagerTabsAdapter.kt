/*
 * Base pager adapter for tab strips. Page count and titles come from the tabs array, and
 * subclasses build each page in onGetTabFragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the visible page is resumed; off-screen pages stay merely started.
 */
package de.landavik.app.designstore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.landavik.app.designstore.data.TabItem

/**
 * Pages of a tab strip; the fragment of each tab comes from [onGetTabFragment].
 */
abstract class PagerTabsAdapter(fragmentManager: FragmentManager, private val tabs: Array<TabItem>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun onGetTabFragment(position: Int): Fragment

    override fun getItem(position: Int): Fragment = onGetTabFragment(position)

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title
}
