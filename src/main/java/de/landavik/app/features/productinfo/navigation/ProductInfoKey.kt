/*
 * Back stack key for a product's info page. It carries which product the page shows and a
 * parcelable target that the page's button continues to, and each time the back stack needs it, it
 * builds a new ProductInfoFragment.
 */
package de.landavik.app.features.productinfo.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.landavik.app.features.productinfo.ProductInfoFragment
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import kotlinx.parcelize.Parcelize

/**
 * The info page of a product ([destination]); its button continues to [navigationTarget] (a
 * FragmentKeyNavigationTarget or an ActivityNavigationTarget).
 */
@Parcelize
data class ProductInfoKey(
    val destination: Destination,
    val navigationTarget: Parcelable?,
    override val nextFragKey: Key? = null,
) : BaseKey() {

    /**
     * The product whose info page is shown.
     */
    enum class Destination {
        Postcard, GreetingCard, Store, AudioCard, FramedPrints, PhotoBox, PhotoBook, Poster, Set, SuperSize,
        Umbra, XXL, Stamp, Calendar
    }

    override fun createFragment(): Fragment = ProductInfoFragment()

    override fun includeProductInFragmentName(): Boolean = false

    companion object {
        /**
         * Leaves nextFragKey at null, and navigationTarget may be null too.
         */
        fun create(destination: Destination, navigationTarget: Parcelable?): ProductInfoKey =
            ProductInfoKey(destination, navigationTarget)
    }
}
