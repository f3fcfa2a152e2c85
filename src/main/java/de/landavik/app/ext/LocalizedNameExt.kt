/*
 * Turns product types and product options into the names shown to the user by picking one string
 * resource per case. The two functions work together for super size cards. A SuperSizePostcard or
 * SuperSizeGreetingcard option is named by calling the product function with the given type, or
 * SuperSize when the type is null, and passing itself as the option. The product function never
 * calls the option function, so this recursion ends after one step. Options without a branch are
 * shown by their raw optionCode.
 */
package de.landavik.app.ext

import android.content.res.Resources
import de.landavik.app.R
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType

/** The product's name as shown to the user; a super size card is named after its [option]. */
fun ProductType.localizedName(resources: Resources, option: ProductOptionType?): String = resources.getString(
    when (this) {
        ProductType.Postcard -> R.string.product_postcard
        ProductType.GreetingCard -> R.string.product_greetingcard
        ProductType.PostcardSet -> R.string.product_postcard_bulk
        ProductType.GreetingCardSet -> R.string.product_greetingcard_bulk
        // Only here does the option matter. SuperSizeGreetingcard gives the XXL greeting card
        // text, SuperSizePostcard the XXL postcard text, and any other option, null included, the
        // general super size text. Every other type ignores the option.
        ProductType.SuperSize -> when (option) {
            is ProductOptionType.SuperSizeGreetingcard -> R.string.product_xxl_greetingcard
            is ProductOptionType.SuperSizePostcard -> R.string.product_xxl_postcard
            else -> R.string.product_supersize_card
        }
        // Each of these types maps to exactly one string, whatever option is passed.
        ProductType.Poster -> R.string.product_poster
        ProductType.UmbraFrameA6 -> R.string.product_umbraframe
        ProductType.AudioCard -> R.string.product_audio_card
        ProductType.VideoCard -> R.string.product_video_card
        ProductType.PhotoBox -> R.string.photobox
        // A type with no branch of its own falls to the else below and is named like a postcard,
        // so the lookup always returns a string.
        ProductType.Calendar -> R.string.label_calendar
        else -> R.string.product_postcard
    }
)

/** The option's name as shown to the user; the super size options are named after the product [type]. */
fun ProductOptionType.localizedName(resources: Resources, type: ProductType?): String = when (this) {
    is ProductOptionType.Standard -> resources.getString(R.string.option_standard)
    is ProductOptionType.Premium -> resources.getString(R.string.option_premium)
    is ProductOptionType.Glass -> resources.getString(R.string.option_glass)
    is ProductOptionType.XXL -> resources.getString(R.string.option_xxl)
    is ProductOptionType.XL -> resources.getString(R.string.option_xl)
    is ProductOptionType.Envelope -> resources.getString(R.string.option_envelope)
    is ProductOptionType.Magnet -> resources.getString(R.string.option_magnet)
    is ProductOptionType.Confetti -> resources.getString(R.string.option_confetti)
    is ProductOptionType.Fragrance01, is ProductOptionType.Fragrance02, is ProductOptionType.Fragrance03 ->
        resources.getString(R.string.option_fragrance)
    is ProductOptionType.Voucher15 -> resources.getString(R.string.option_voucher, 15)
    is ProductOptionType.Voucher25 -> resources.getString(R.string.option_voucher, 25)
    is ProductOptionType.Voucher50 -> resources.getString(R.string.option_voucher, 50)
    is ProductOptionType.UmbraFrame -> resources.getString(R.string.option_umbra_frame)
    is ProductOptionType.SuperSizePostcard, is ProductOptionType.SuperSizeGreetingcard ->
        (type ?: ProductType.SuperSize).localizedName(resources, this)
    is ProductOptionType.Set8 -> resources.getString(R.string.option_set8)
    is ProductOptionType.A1 -> resources.getString(R.string.option_format, "A1")
    is ProductOptionType.A2 -> resources.getString(R.string.option_format, "A2")
    is ProductOptionType.A3 -> resources.getString(R.string.option_format, "A3")
    is ProductOptionType.FramedA1 -> resources.getString(R.string.option_framed_format, "A1")
    is ProductOptionType.FramedA2 -> resources.getString(R.string.option_framed_format, "A2")
    is ProductOptionType.FramedA3 -> resources.getString(R.string.option_framed_format, "A3")
    is ProductOptionType.AudioTrack -> resources.getString(R.string.option_audio_track)
    else -> optionCode
}
