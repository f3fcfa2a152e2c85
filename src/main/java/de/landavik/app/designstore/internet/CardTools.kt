/*
 * Talks to the store backend through a Retrofit service that is created on each call from MpcApi's
 * cached client. It offers a paged design query that reports to a listener, a favourite toggle
 * that also updates the local StoreFavItem box, and a view counter. All three run on one shared
 * main-thread coroutine scope and switch to the IO dispatcher for network and database work.
 * Exceptions are caught and logged with Timber; only queryDesignsPaged passes them on, to its
 * listener.
 */
package de.landavik.app.designstore.internet

import com.google.gson.annotations.SerializedName
import de.landavik.app.CardApplication
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.model.StoreFavItem
import de.landavik.app.designstore.viewmodel.StoreViewModel
import de.landavik.app.rest.MpcApi
import de.landavik.app.rest.utils.interceptors.Host
import de.landavik.app.utils.SharedPreferencesMgr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import timber.log.Timber

/**
 * Design store queries: designs page by page (`store/designs.php`) and the view counter
 * (`store/track_view.php`).
 */
interface CardTools {

    /**
     * onStart runs on the caller's thread before the request; the outcome callbacks run later on
     * the main thread.
     */
    interface onQueryFinishListenerPaged {
        fun onStart()
        fun onSuccess(remoteDesigns: ArrayList<CardItem>?, page: Int, nextPage: Int)
        fun onError(errorCode: String?)
        fun onEmpty()
    }

    /** The store host's design endpoints. */
    interface StoreService {
        @Host(Host.Target.STORE)
        @FormUrlEncoded
        @POST("store/designs.php")
        suspend fun queryDesigns(
            @Field("page") page: Int,
            @Field("per_page") perPage: Int,
            @Field("tab") tab: String?,
            @Field("category_id") categoryId: String?,
            @Field("author_id") authorId: String?,
            @Field("filter[]") filter: List<String>,
            @Field("search") search: String?,
            @Field("lang") lang: String? = null,
        ): DesignsResponse

        @Host(Host.Target.STORE)
        @FormUrlEncoded
        @POST("store/track_view.php")
        suspend fun trackView(@Field("card_id") cardId: String): Any

        @FormUrlEncoded
        @POST("mobile/favorites.php")
        suspend fun setFavourite(@Field("action") action: String, @Field("card_id") cardId: String): Any
    }

    /**
     * A response counts as successful only when success is true; a missing next_page reaches the
     * listener as 0.
     */
    data class DesignsResponse(
        @SerializedName("success") val success: Boolean = false,
        @SerializedName("page") val page: Int = 1,
        @SerializedName("next_page") val nextPage: Int? = null,
        @SerializedName("designs") val designs: ArrayList<CardItem>? = null,
        @SerializedName("errorcode") val errorCode: String? = null,
    )

    companion object {
        /**
         * Designs per request; StaggeredDesignFragment also uses this value to turn a list
         * position into a page and an offset.
         */
        const val PAGE_SIZE = 20
        /**
         * Not cancelled anywhere here; the SupervisorJob keeps one failing request from cancelling
         * the scope or the other requests.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        private fun service(): StoreService = MpcApi.getCachedClient().create(StoreService::class.java)

        /**
         * Loads page [page] (1-based; 0 counts as 1) of the designs of store tab [tabId] in the store's
         * language, optionally of a category, an author, filtered by the filter sheet's [filter] or
         * matching [search]. The listener is called on the main thread; a next page of 0 means there
         * is none.
         */
        @JvmStatic
        @JvmOverloads
        fun queryDesignsPaged(
            page: Int,
            tabId: String?,
            categoryId: String?,
            authorId: String?,
            filter: ArrayList<String>,
            listener: onQueryFinishListenerPaged,
            search: String? = null,
        ) {
            listener.onStart()
            scope.launch {
                try {
                    val response = withContext(Dispatchers.IO) {
                        // A page below 1 is sent as 1 (0 or -3 becomes 1); the tab id passes
                        // through StoreViewModel.backendTab first.
                        service().queryDesigns(maxOf(page, 1), PAGE_SIZE, StoreViewModel.backendTab(tabId), categoryId, authorId, filter, search,
                            SharedPreferencesMgr.getStoreLang())
                    }
                    when {
                        // Checked first, so a failed response that still carries designs counts as
                        // an error.
                        !response.success -> listener.onError(response.errorCode)
                        // A null list and an empty list both go to onEmpty.
                        response.designs.isNullOrEmpty() -> listener.onEmpty()
                        else -> listener.onSuccess(response.designs, response.page, response.nextPage ?: 0)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // The message may be null.
                    listener.onError(e.message)
                }
            }
        }

        /**
         * Marks [cardItem] as favourite ([liked]) or not, on the server and in the local
         * favourites box.
         */
        @JvmStatic
        fun setFavourite(cardItem: CardItem, liked: Boolean) {
            scope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        // The server request comes first; if it throws, the local box stays
                        // unchanged.
                        service().setFavourite(if (liked) "add" else "remove", cardItem.id)
                        val box = CardApplication.getInstance().getBoxStore().boxFor(StoreFavItem::class.java)
                        // Removes every stored entry for this card before a like adds one, so this
                        // call leaves at most one entry for it.
                        box.remove(box.all.filter { it.cardId == cardItem.id })
                        if (liked) box.put(StoreFavItem(cardItem.id))
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        /** Counts a view of design [designId]; failures are only logged. */
        @JvmStatic
        fun trackViewedDesign(designId: String?) {
            // Null or empty ids return without a request.
            if (designId.isNullOrEmpty()) return
            scope.launch {
                try {
                    withContext(Dispatchers.IO) { service().trackView(designId) }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
