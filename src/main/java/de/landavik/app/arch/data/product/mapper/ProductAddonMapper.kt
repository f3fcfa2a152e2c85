/*
 * Turns network addons into domain ProductAddon objects and provides two helpers for price text
 * and media that ProductMapper also uses. mapFrom does not compute badges or group types itself;
 * it looks them up in the lists the caller passes in, so a product's lookups are built once and
 * shared by all its addons.
 */
package de.landavik.app.arch.data.product.mapper

import de.landavik.app.arch.data.network.product.dto.NetworkProductAddon
import de.landavik.app.arch.data.network.product.dto.NetworkProductMedia
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductAddonCompatibility
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductBadge
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductMedia
import de.landavik.app.arch.domain.product.model.ProductPrice

/**
 * Price text that does not parse becomes zero instead of failing: "4.99" gives 4.99 and "abc"
 * gives 0.
 */
internal fun String.toPrice(): java.math.BigDecimal = toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO

/**
 * Only a type equal to "video", ignoring case, gives VIDEO; every other type, unknown ones
 * included, is treated as an image.
 */
internal fun List<NetworkProductMedia>.toMedia(): List<ProductMedia> = map {
    ProductMedia(if (it.type.equals("video", true)) ProductMedia.Type.VIDEO else ProductMedia.Type.IMAGE, it.url)
}

/**
 * Maps an addon; [groupTypes] gives the type of its group and of the group it requires,
 * [badges] its badge.
 */
class ProductAddonMapper {
    /**
     * With the default empty lookups, groupType falls back to Addons, requiresGroupType to
     * Undefined and badge to null. The badge is the first one whose id matches. Compatibility is
     * set only when compatibilityMismatch is true. The food HTML fragments are joined with
     * newlines into one string.
     */
    fun mapFrom(
        from: NetworkProductAddon,
        groupTypes: Map<Int, ProductGroup.Type> = emptyMap(),
        badges: List<ProductBadge> = emptyList(),
    ): ProductAddon = ProductAddon(
        localizedName = from.localizedName,
        localizedDescription = from.localizedDescription,
        imageUrl = from.imageUrl,
        additionalPrice = ProductPrice(from.price.toPrice(), from.postage.toPrice(), from.postageInt.toPrice()),
        code = from.code,
        media = from.mediaList.toMedia(),
        analyticsName = from.analyticsName,
        isImplicit = from.isImplicit,
        badgeId = from.badgeId,
        badge = badges.firstOrNull { it.id == from.badgeId },
        groupId = from.groupId,
        groupType = groupTypes[from.groupId] ?: ProductGroup.Type.Addons,
        requiresGroupType = from.requiresGroupId?.let { groupTypes[it] } ?: ProductGroup.Type.Undefined,
        compatibility = if (from.compatibilityMismatch)
            ProductAddonCompatibility(from.compatibilityResolveCode, from.compatibilityMessage) else null,
        foodInformation = ProductAddonFoodInformation(
            from.foodInformationHTMLStringList.joinToString("\n"),
            from.foodInformationImageUrl,
            from.foodNutritionList.map { ProductAddonFoodInformation.Nutrition(it.name, it.value) }
        ),
        ageVerificationRequired = from.ageVerificationRequired,
    )
}
