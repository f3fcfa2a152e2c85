package de.landavik.app.features.shared.ext

import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

/*
 * What the back or the inside of a product holds. A super size card is a greeting card
 * (folded) with the SuperSizeGreetingcard option and a postcard otherwise.
 */

/** Folded cards: they have an inside instead of an address back. */
fun ProductType.isGreetingCard(option: ProductOptionType): Boolean = when (this) {
    ProductType.GreetingCard, ProductType.GreetingCardSet, ProductType.AudioCard, ProductType.VideoCard -> true
    ProductType.SuperSize -> option is ProductOptionType.SuperSizeGreetingcard
    else -> false
}

@JvmName("isGreetingCardOf")
fun isGreetingCard(type: ProductType, option: ProductOptionType): Boolean = type.isGreetingCard(option)

/** Cards with an address back. */
fun ProductType.isPostcard(option: ProductOptionType): Boolean = when (this) {
    ProductType.Postcard, ProductType.PostcardSet, ProductType.UmbraFrameA6 -> true
    ProductType.SuperSize -> option !is ProductOptionType.SuperSizeGreetingcard
    else -> false
}

/**
 * A text on the postcard's back or inside every greeting card, except the video card whose inside
 * holds the QR code.
 */
fun ProductType.insideTextAllowed(option: ProductOptionType): Boolean =
    (isPostcard(option) || isGreetingCard(option)) && this != ProductType.VideoCard

@JvmName("insideTextAllowedOf")
fun insideTextAllowed(type: ProductType, option: ProductOptionType): Boolean = type.insideTextAllowed(option)

/** Only the plain greeting cards (single, set, super size) are signed inside. */
fun ProductType.signatureAllowed(option: ProductOptionType): Boolean =
    isGreetingCard(option) && this != ProductType.AudioCard && this != ProductType.VideoCard

/** A photo inside: greeting cards and greeting card sets. */
fun ProductType.insidePhotoAllowed(option: ProductOptionType): Boolean =
    this == ProductType.GreetingCard || this == ProductType.GreetingCardSet
