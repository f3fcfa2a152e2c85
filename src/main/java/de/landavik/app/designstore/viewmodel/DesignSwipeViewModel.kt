package de.landavik.app.designstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.SwipeDesignItem
import de.landavik.app.designstore.data.parcel.DesignSwipeAttributes
import de.landavik.app.designstore.internet.paging.PagedDesignDataSourceFactory

/**
 * The designs of the full-screen swiper: the paged designs of the list it was opened from, or the
 * given designs (a single deep-linked design when only its id is known).
 */
class DesignSwipeViewModel(val attributes: DesignSwipeAttributes) : ViewModel() {

    val pagedDesigns: LiveData<PagedList<CardItem>>? = attributes.pagingAttributes?.let {
        LivePagedListBuilder(
            PagedDesignDataSourceFactory(it),
            PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
        ).build()
    }

    val cachedDesigns: ArrayList<SwipeDesignItem> =
        if (attributes.cachedDesignItems.isEmpty() && attributes.deeplinkedDesignId.isNotEmpty())
            arrayListOf(SwipeDesignItem(attributes.deeplinkedDesignId, CardItem(id = attributes.deeplinkedDesignId)))
        else attributes.cachedDesignItems

    /** The page to show first. */
    val firstIndex: Int get() = attributes.relativeFirstItemIndex
}
