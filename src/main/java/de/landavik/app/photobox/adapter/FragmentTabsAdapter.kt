package de.landavik.app.photobox.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import de.landavik.app.designstore.data.TabItem

/**
 * A view pager page per tab; the tab strip shows the tabs' titles. Subclasses make the page of
 * each tab position.
 */
abstract class FragmentTabsAdapter(
    fragmentManager: FragmentManager,
    private val tabs: Array<TabItem>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun onGetTabFragment(tabPosition: Int): Fragment

    override fun getItem(position: Int): Fragment = onGetTabFragment(position)

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title
}
