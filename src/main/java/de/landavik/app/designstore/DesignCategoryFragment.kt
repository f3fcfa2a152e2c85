/*
 * Shows one category's designs in the single-list store screen. newInstance stores the category id
 * as a string argument, and the only tab's page is a StaggeredDesignFragment filtered by that id.
 */
package de.landavik.app.designstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.designstore.fragments.StaggeredDesignFragment

/** The designs of one category. */
class DesignCategoryFragment : SingleListStoreFragment() {
    override fun screenTitle(): String = getString(R.string.design_store)

    /**
     * An id that is null or not an integer, such as "abc", becomes -1.
     */
    override fun onTabSetFragment(i: Int): Fragment =
        StaggeredDesignFragment.newInstance(0, categoryId = requireArguments().getString(ARG_CATEGORY_ID)?.toIntOrNull() ?: -1)

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"

        @JvmStatic
        fun newInstance(categoryId: String?) = DesignCategoryFragment().apply {
            arguments = Bundle().apply { putString(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
