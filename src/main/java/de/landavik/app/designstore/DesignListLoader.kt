package de.landavik.app.designstore

import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.internet.CardTools

/**
 * Loads all pages of a design query (up to [maxPages]) through CardTools and hands the designs
 * to [onDone]; an error ends the loading with what was loaded so far.
 */
internal fun loadAllDesigns(
    search: String?,
    maxPages: Int = 10,
    onDone: (List<CardItem>) -> Unit,
) {
    val loaded = ArrayList<CardItem>()
    fun load(page: Int) {
        CardTools.queryDesignsPaged(page, null, null, null, ArrayList(), object : CardTools.onQueryFinishListenerPaged {
            override fun onStart() {}
            override fun onSuccess(remoteDesigns: ArrayList<CardItem>?, page: Int, nextPage: Int) {
                loaded.addAll(remoteDesigns.orEmpty())
                if (nextPage > 0 && page < maxPages) load(nextPage) else onDone(loaded)
            }
            override fun onError(errorCode: String?) = onDone(loaded)
            override fun onEmpty() = onDone(loaded)
        }, search)
    }
    load(1)
}
