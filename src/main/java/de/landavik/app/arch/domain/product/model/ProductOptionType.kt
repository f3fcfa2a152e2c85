/*
 * Models the option or addon a product carries as one sealed, Parcelable subtype per kind, each
 * holding the backend's option code. The companion's from turns the backend's free-form assigned
 * type text into one of these subtypes. It does so by matching substrings and suffixes in a fixed
 * order, and it falls back to Standard for null, empty or unmatched input.
 */
package de.landavik.app.arch.domain.product.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The option (format, upgrade) or addon chosen for a product. [optionCode] is the backend's
 * option code (empty for the standard product).
 */
sealed class ProductOptionType : Parcelable {
    /**
     * Every subtype carries the code as its only property, and the code defaults to empty.
     */
    abstract val optionCode: String

    /**
     * All subtypes are data classes, so two options are equal only when both their subtype and
     * their code match.
     */
    @Parcelize data class Standard(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Premium(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Glass(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class XXL(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class XL(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Envelope(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Magnet(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Confetti(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Fragrance01(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Fragrance02(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Fragrance03(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Voucher15(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Voucher25(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Voucher50(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class UmbraFrame(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class SuperSizePostcard(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class SuperSizeGreetingcard(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class Set8(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class A1(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class A2(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class A3(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class FramedA1(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class FramedA2(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class FramedA3(override val optionCode: String = "") : ProductOptionType()
    @Parcelize data class AudioTrack(override val optionCode: String = "") : ProductOptionType()

    /**
     * The code passed in is stored unchanged; only assignedType decides the subtype.
     */
    companion object {
        /**
         * The option type for the backend's `assignedtype` (a PaymentHelper.ProductOption name
         * such as "Postcard_Premium") or option name, with its code.
         */
        fun from(assignedType: String?, code: String): ProductOptionType {
            // Lowercases the text and drops every character that is not a letter or digit, so
            // "Postcard_Premium" becomes "postcardpremium" and null becomes empty.
            val key = assignedType.orEmpty().lowercase().filter { it.isLetterOrDigit() }
            return when {
                // The branches are tried from top to bottom and the first match wins. Longer keys
                // therefore come before shorter ones they contain: "supersizepostcard" is checked
                // before "supersize", and "xxl" before "xl". A text with two markers, such as
                // "Glass_Premium", gives Premium because that branch comes first.
                key.isEmpty() -> Standard(code)
                "premium" in key -> Premium(code)
                "glass" in key -> Glass(code)
                "xxl" in key -> XXL(code)
                // This is a suffix test rather than a contains test, and it runs after "xxl"
                // because "postcardxxl" also ends in "xl".
                key.endsWith("xl") -> XL(code)
                "envelope" in key -> Envelope(code)
                "magnet" in key -> Magnet(code)
                "confetti" in key -> Confetti(code)
                "fragrance01" in key -> Fragrance01(code)
                "fragrance02" in key -> Fragrance02(code)
                "fragrance03" in key -> Fragrance03(code)
                "voucher15" in key -> Voucher15(code)
                "voucher25" in key -> Voucher25(code)
                "voucher50" in key -> Voucher50(code)
                "umbra" in key -> UmbraFrame(code)
                "supersizepostcard" in key -> SuperSizePostcard(code)
                "supersize" in key -> SuperSizeGreetingcard(code)
                "framed" in key && key.endsWith("a1") -> FramedA1(code)
                "framed" in key && key.endsWith("a2") -> FramedA2(code)
                "framed" in key && key.endsWith("a3") -> FramedA3(code)
                // The plain sizes are checked after the framed ones, so "Poster_Framed_A2" (key
                // "posterframeda2") gives FramedA2, while "Poster_A2" (key "postera2") gives A2.
                key.endsWith("a1") -> A1(code)
                key.endsWith("a2") -> A2(code)
                key.endsWith("a3") -> A3(code)
                "set" in key -> Set8(code)
                "audio" in key || "song" in key -> AudioTrack(code)
                else -> Standard(code)
            }
        }
    }
}
