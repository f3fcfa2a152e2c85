/*
 * Wraps a store card as a Parcelable swiper page, keyed by the card's id, so a page can be passed
 * in fragment arguments.
 */
package de.landavik.app.designstore.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the full-screen design swiper.
 */
@Parcelize
data class SwipeDesignItem(
    val designId: String,
    val cardItem: CardItem?,
) : Parcelable {
    companion object {
        /**
         * A null card still gives a page, with an empty design id.
         */
        @JvmStatic
        fun buildFrom(cardItem: CardItem?): SwipeDesignItem = SwipeDesignItem(cardItem?.id ?: "", cardItem)
    }
}
