package de.landavik.app.designstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import de.landavik.app.R
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.data.TabItem
import de.landavik.app.designstore.data.UIState
import de.landavik.app.designstore.internet.paging.PageKeyedDesignPagingSource
import de.landavik.app.designstore.internet.paging.PagedDesignDataSourceFactory
import de.landavik.app.utils.SharedPreferencesMgr

/**
 * The design store's tabs, its filter (store language and tags) and the paged designs of each
 * tab, category or creator.
 */
class StoreViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val storeMainTabs: LiveData<ArrayList<TabItem>> = MutableLiveData(
        ArrayList(TABS.map { (titleRes, id) -> TabItem(application.getString(titleRes), id) })
    )

    private val uiState = MutableLiveData(UIState.getIdleState())
    private val filterLanguage = MutableLiveData(SharedPreferencesMgr.getStoreLang())
    private val filterSize = MutableLiveData(SharedPreferencesMgr.getStoreFilter().size)
    private val currentFragmentTabId = MutableLiveData(0)

    /** The sources of the lists made by [pagedDesigns]; a new filter loads them again. */
    private val designSources = ArrayList<PagedDesignDataSourceFactory>()

    fun getUIState(): LiveData<UIState> = uiState
    fun getFilterLanguage(): LiveData<String> = filterLanguage
    fun getFilterSize(): LiveData<Int> = filterSize
    fun getCurrentFragmentTabId(): MutableLiveData<Int> = currentFragmentTabId

    /** Stores the filter (store language and tags); the lists load again with it. */
    fun setFilter(language: String, tags: Set<String>) {
        SharedPreferencesMgr.setStoreLang(language)
        SharedPreferencesMgr.setStoreFilter(tags)
        filterLanguage.value = language
        filterSize.value = tags.size
        designSources.forEach { it.sourceLiveData.value?.invalidate() }
    }

    /** Designs of tab position [tabId], or of a category/creator (-1 for none), page by page. */
    fun pagedDesigns(tabId: Int, categoryId: Int = -1, authorId: Int = -1): LiveData<PagedList<CardItem>> =
        LivePagedListBuilder(
            PagedDesignDataSourceFactory(PageKeyedDesignPagingSource.PageKeyedDesignAttributes(1, tabId, categoryId, authorId))
                .also { designSources += it },
            PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
        ).build()

    companion object {
        /** Tab title and backend tab key, by position; position 1 lists the categories. */
        val TABS = listOf(
            R.string.label_newest to "new",
            R.string.store_tab_categories to "categories",
            R.string.store_tab_popular to "popular",
        )

        /** The backend's tab key of tab position [tabId] (e.g. "0" → "new"); other values pass unchanged. */
        @JvmStatic
        fun backendTab(tabId: String?): String? = tabId?.toIntOrNull()?.let { TABS.getOrNull(it)?.second } ?: tabId
    }
}
