/*
 * Base for store screens with a single list. It inflates act_store_main, binds its ButterKnife
 * views, and sets the activity title from screenTitle. It then hides the tab strip and configures
 * one tab, whose page the subclass supplies through onTabSetFragment.
 */
package de.landavik.app.designstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import de.landavik.app.R
import de.landavik.app.designstore.data.TabItem
import de.landavik.app.fragments.IBaseFragment

/**
 * A design store screen with the store's toolbar and one list ([onTabSetFragment]) under the
 * title [screenTitle].
 */
abstract class SingleListStoreFragment : StoreEventFragment(), IBaseFragment {
    private var unbinder: Unbinder? = null

    abstract fun screenTitle(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.act_store_main, container, false)
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureActivity(screenTitle(), false)
        tabLayout?.visibility = View.GONE
        // A single TabItem titled like the screen, so the pager gets exactly one page.
        configureTabs(arrayListOf(TabItem(screenTitle(), "0")))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun getFragmentTitleResId(): Int = R.string.design_store
}
