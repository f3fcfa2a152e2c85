/*
 * Builds a new design paging source for the paging library each time one is needed, using the same
 * query attributes every time. Every new source is also posted to sourceLiveData, so observers can
 * reach the current source, for example to invalidate it.
 */
package de.landavik.app.designstore.internet.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import de.landavik.app.designstore.data.CardItem

class PagedDesignDataSourceFactory(
    private val attributes: PageKeyedDesignPagingSource.PageKeyedDesignAttributes
) : DataSource.Factory<Int, CardItem>() {
    private var _latestDataSource: PageKeyedDesignPagingSource? = null
    val sourceLiveData = MutableLiveData<PageKeyedDesignPagingSource>()

    override fun create(): DataSource<Int, CardItem> {
        val newSource = PageKeyedDesignPagingSource(attributes).also { _latestDataSource = it }
        // postValue may be called off the main thread; if several sources are posted before
        // delivery, observers only see the last.
        sourceLiveData.postValue(newSource)
        return newSource
    }
}
