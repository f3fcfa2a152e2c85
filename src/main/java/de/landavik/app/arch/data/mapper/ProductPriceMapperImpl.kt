/*
 * Builds the domain LegacyProductPrice from a NetworkProductPrice. mapFrom resolves the product
 * type once and hands it to option for every option and addon, so display names are localized for
 * that product through the Android resources of context. Price strings pass through decimal. The
 * public productType in the companion resolves the type from the response's name and assigned
 * type.
 */
package de.landavik.app.arch.data.mapper

import android.content.Context
import de.landavik.app.arch.data.network.dto.NetworkProductOption
import de.landavik.app.arch.data.network.dto.NetworkProductPrice
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductOption
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.ext.localizedName
import java.math.BigDecimal

/**
 * Missing prices count as 0.00; options and addons keep the order of the response. The product
 * type comes from the type path in `name` (e.g. "set/postcard"), else from `assignedtype`.
 */
class ProductPriceMapperImpl(private val context: Context) : ProductPriceMapper {

    override fun mapFrom(from: NetworkProductPrice): LegacyProductPrice {
        val type = productType(from.nameIdentifier, from.typeIdentifier)
        return LegacyProductPrice(
            type = type,
            baseCode = from.code ?: "",
            basePrice = decimal(from.price),
            nationalPostage = decimal(from.postage),
            internationalPostage = decimal(from.postageInt),
            productOptions = from.options.orEmpty().map { option(it.key, it.value, type) },
            addons = from.addons.orEmpty().map { option(it.key, it.value, type) },
        )
    }

    /**
     * productType is null when the response names no known product; it is passed on as is to
     * localizedName.
     */
    private fun option(key: String, option: NetworkProductOption, productType: ProductType?): LegacyProductOption {
        val code = option.code ?: ""
        // The option's own type identifier wins; without one the map key is used, always together
        // with the option code.
        val type = ProductOptionType.from(option.typeIdentifier ?: key, code)
        return LegacyProductOption(
            type = type,
            displayName = type.localizedName(context.resources, productType),
            keyName = key,
            optionCode = code,
            price = decimal(option.price),
            nationalPostage = decimal(option.postage),
            internationalPostage = decimal(option.postageInt),
            // The legacy endpoint sends "1"; the product endpoint's style "true" counts too
            preselected = option.preselected == "1" || option.preselected == "true",
        )
    }

    /**
     * Null or blank values become 0.00, e.g. "" or "  ", while "1.99" stays 1.99. A non-blank text
     * that is not a number makes BigDecimal throw NumberFormatException out of mapFrom.
     */
    private fun decimal(value: String?): BigDecimal =
        if (value.isNullOrBlank()) BigDecimal("0.00") else BigDecimal(value)

    companion object {
        private val productTypes = listOf(
            ProductType.Postcard, ProductType.GreetingCard, ProductType.PostcardSet, ProductType.GreetingCardSet,
            ProductType.SuperSize, ProductType.Poster, ProductType.UmbraFrameA6, ProductType.AudioCard,
            ProductType.VideoCard, ProductType.PhotoBox, ProductType.Calendar,
        )

        /** null when neither the type path nor the assigned type names a known product. */
        fun productType(name: String?, assignedType: String?): ProductType? {
            // The name has to equal a typeName exactly, and the first match in productTypes is
            // taken.
            productTypes.firstOrNull { it.typeName == name }?.let { return it }
            // The assigned type is lowercased and stripped to letters and digits before matching,
            // so "Postcard-Folding" becomes "postcardfolding" and yields GreetingCard; null
            // becomes an empty string and yields null.
            return when (assignedType.orEmpty().lowercase().filter { it.isLetterOrDigit() }) {
                "postcard" -> ProductType.Postcard
                "postcardfolding", "greetcard" -> ProductType.GreetingCard
                "postcardset" -> ProductType.PostcardSet
                "foldingset" -> ProductType.GreetingCardSet
                "supersize" -> ProductType.SuperSize
                "prints", "poster" -> ProductType.Poster
                "umbra" -> ProductType.UmbraFrameA6
                "audiocard" -> ProductType.AudioCard
                "videocard" -> ProductType.VideoCard
                "photobox" -> ProductType.PhotoBox
                "calendar" -> ProductType.Calendar
                else -> null
            }
        }
    }
}
