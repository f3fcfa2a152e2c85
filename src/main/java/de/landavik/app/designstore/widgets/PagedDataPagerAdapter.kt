package de.landavik.app.designstore.widgets

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil

/**
 * A fragment pager over a PagedList of [T]; subclasses build the page fragments.
 */
abstract class PagedDataPagerAdapter<T : Any>(fragmentManager: FragmentManager, diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListFragmentPagerAdapter<T>(fragmentManager, diffCallback)
