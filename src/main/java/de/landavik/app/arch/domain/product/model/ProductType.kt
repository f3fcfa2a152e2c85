package de.landavik.app.arch.domain.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of product a card model or order is made for. [typeName] is the product type the
 * backend is asked for (`product_type`).
 */
sealed class ProductType(val typeName: String) : Parcelable {
    @Parcelize object Postcard : ProductType("postcard")
    @Parcelize object GreetingCard : ProductType("postcard/folding")
    @Parcelize object PostcardSet : ProductType("set/postcard")
    @Parcelize object GreetingCardSet : ProductType("set/folding")
    @Parcelize object SuperSize : ProductType("supersize")
    @Parcelize object Poster : ProductType("framedprints")
    @Parcelize object UmbraFrameA6 : ProductType("umbra")
    @Parcelize object AudioCard : ProductType("audiocard")
    @Parcelize object VideoCard : ProductType("videocard")
    @Parcelize object PhotoBox : ProductType("photoprints")
    @Parcelize object Calendar : ProductType("calendar")

    override fun toString(): String = javaClass.simpleName
}
