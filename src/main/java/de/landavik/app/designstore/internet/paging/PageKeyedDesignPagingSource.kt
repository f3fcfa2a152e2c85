/*
 * Loads store designs page by page from the network for one tab, optionally narrowed to a category
 * and an author, and marks each design as liked when its id is among the favourites saved locally
 * in ObjectBox. The three load callbacks of the paging library all go through
 * requestDesignContent, which turns the page number and next page reported by the server into
 * previous and next page keys. Failed or empty queries deliver an empty list with no keys, so
 * paging stops in that direction. The attributes are Parcelable so the query settings can be
 * stored and restored.
 */
package de.landavik.app.designstore.internet.paging

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PageKeyedDataSource

import de.landavik.app.CardApplication
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.internet.CardTools
import de.landavik.app.model.StoreFavItem
import de.landavik.app.utils.SharedPreferencesMgr

import io.objectbox.Box

import timber.log.Timber

class PageKeyedDesignPagingSource(
    private val attributes: PageKeyedDesignAttributes
) : PageKeyedDataSource<Int, CardItem>() {
    // No box where ObjectBox's native library can't load: then no design is marked as favourite.
    private val storeFavouriteBox: Box<StoreFavItem>? =
        CardApplication.getInstance().getBoxStore()
            ?.boxFor(StoreFavItem::class.java)

    /**
     * Query settings of one paged list; a categoryId or authorId of -1 means no filter on that
     * field.
     */
    data class PageKeyedDesignAttributes(
        val initialPage: Int = 0,
        val tabId: Int,
        val categoryId: Int,
        val authorId: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // The write order must match the positional read order in Creator, or fields come back
        // swapped.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(initialPage)
            dest.writeInt(tabId)
            dest.writeInt(categoryId)
            dest.writeInt(authorId)
        }

        class Creator : Parcelable.Creator<PageKeyedDesignAttributes> {
            override fun createFromParcel(source: Parcel): PageKeyedDesignAttributes {
                return PageKeyedDesignAttributes(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PageKeyedDesignAttributes?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CardItem>
    ) {
        // The initial load ignores params.key and always starts at attributes.initialPage.
        requestDesignContent(attributes.initialPage) { nextPageKey, prevPageKey, content ->
            callback.onResult(
                content,
                prevPageKey,
                nextPageKey
            )
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CardItem>
    ) {
        // Only the next key is kept, so appending continues until the server reports no further
        // page.
        requestDesignContent(params.key) { nextPageKey, _, content ->
            callback.onResult(
                content,
                nextPageKey
            )
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CardItem>
    ) {
        requestDesignContent(params.key) { _, prevPageKey, content ->
            callback.onResult(
                content,
                prevPageKey
            )
        }
    }

    // action receives the next page key, the previous page key and the loaded designs
    private fun requestDesignContent(
        pageToLoad: Int,
        action: (Int?, Int?, List<CardItem>) -> Unit,
    ) {
        // Favourites are read once per request, before the query, and any whose cardId is not a
        // number is dropped.
        val allLocallySavedFavourites =
            storeFavouriteBox?.all.orEmpty().mapNotNull { it.cardId.toIntOrNull() }

        CardTools.queryDesignsPaged(pageToLoad, attributes.tabId.toString(),
            if(attributes.categoryId == -1) null else attributes.categoryId.toString(),
            if(attributes.authorId == -1) null else attributes.authorId.toString(),
            ArrayList(SharedPreferencesMgr.getStoreFilter()),
            object : CardTools.onQueryFinishListenerPaged {
                override fun onStart() {}

                override fun onSuccess(
                    remoteDesigns: ArrayList<CardItem>?,
                    page: Int,
                    nextPage: Int
                ) {
                    // Example: page 3 with nextPage 4 gives prev 2 and next 4, while page 1 gives
                    // no previous key and nextPage 0 or below gives no next key, ending loading on
                    // that side.
                    val prevPage = if(page > 1 ) page - 1 else null
                    val nextPageLoaded = if(nextPage > 0) nextPage else null
                    Timber.d(
                        "loaded page: $page" +
                        " | next page: $nextPageLoaded" +
                        " | prev page: $prevPage" +
                        " | loaded count: ${remoteDesigns?.size}" +
                        " | tabPositionId: ${attributes.tabId}" +
                        " | categoryId: ${attributes.categoryId}" +
                        " | authorId: ${attributes.authorId}")

                    remoteDesigns?.forEach {
                        // Matching is done on the design id as an Int against the parsed favourite
                        // ids.
                        it.setIsLiked(allLocallySavedFavourites.contains(it.id.toInt()))
                    }

                    action(nextPageLoaded, prevPage, remoteDesigns ?: listOf())
                }

                // An error and an empty result are handled alike: an empty list with both keys
                // null, so no further pages are requested.
                override fun onError(errorCode: String?) {
                    action(null, null, listOf())
                }

                override fun onEmpty() {
                    action(null, null, listOf())
                }

            })
    }
}
