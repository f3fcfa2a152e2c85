/*
 * Feeds a paged list into a fragment pager. submitList hands each new list to an
 * AsyncPagedListDiffer, which diffs it in the background with the given item callback and reports
 * the result to a listener that refreshes the whole pager. getCount and getItemData both read the
 * differ's current list, so subclasses building pages see only what the differ has committed. Only
 * the page on screen is moved to the resumed state.
 */
package de.landavik.app.designstore.widgets

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

abstract class PagedListFragmentPagerAdapter<T : Any>(
    fragmentManager: FragmentManager,
    diffUtilItemCallback: DiffUtil.ItemCallback<T>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), CommonPagerAdapter<T> {

    private val adapterListUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            // every change reloads the whole pager
            notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyDataSetChanged()
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the current list and is the only source for both the page count and the page items.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private val asyncPagedListDiffer: AsyncPagedListDiffer<T> = AsyncPagedListDiffer(
        adapterListUpdateCallback,
        AsyncDifferConfig.Builder(diffUtilItemCallback).build()
    )

    @Suppress("EXPOSED_PARAMETER_TYPE")
    @JvmOverloads
    fun submitList(list: PagedList<T>, commitCallback: Runnable? = null) {
        // The diff finishes later, so getCount can still report the old size until the callback
        // fires; commitCallback runs once the list is shown.
        asyncPagedListDiffer.submitList(list, commitCallback)
    }

    /**
     * Returns null for a placeholder that is not loaded yet, and asks the paged list to load
     * around this position.
     */
    override fun getItemData(position: Int): T? {
        return asyncPagedListDiffer.getItem(position)
    }

    override fun getCount() = asyncPagedListDiffer.itemCount
}
