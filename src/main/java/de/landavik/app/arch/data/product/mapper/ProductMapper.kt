/*
 * Assembles a domain Product from a network product plus its groups and badges. mapFrom first
 * converts the badges and derives one type per group id. It then maps options directly and hands
 * addons to ProductAddonMapper. Last, it builds option groups and addon groups from those two
 * lists. The group-type map is computed once and used both by the addon mapper and by the group
 * builder.
 */
package de.landavik.app.arch.data.product.mapper

import de.landavik.app.arch.data.network.product.dto.NetworkProduct
import de.landavik.app.arch.data.network.product.dto.NetworkProductBadge
import de.landavik.app.arch.data.network.product.dto.NetworkProductGroup
import de.landavik.app.arch.data.network.product.dto.toDomain
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductItem
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductPrice

/**
 * Maps a product with its groups and badges. Options and addons are sorted by their sort order
 * and collected into the groups they name; a group's type comes from its default name.
 */
class ProductMapper(private val addonMapper: ProductAddonMapper = ProductAddonMapper()) {

    fun mapFrom(from: Triple<NetworkProduct, List<NetworkProductGroup>, List<NetworkProductBadge>>): Product {
        val (product, groups, networkBadges) = from
        val badges = networkBadges.map { it.toDomain() }
        // If two groups share an id, associate keeps the type of the last one.
        val groupTypes = groups.associate { it.id to groupType(it.defaultName) }
        // Options are never marked implicit. Their type comes from the analytics name together
        // with the code.
        val options = product.options.sortedBy { it.sortOrder }.map {
            ProductOption(
                localizedName = it.localizedName,
                localizedDescription = it.localizedDescription,
                imageUrl = it.imageUrl,
                additionalPrice = ProductPrice(it.price.toPrice(), it.postage.toPrice(), it.postageInt.toPrice()),
                code = it.code,
                media = it.mediaList.toMedia(),
                analyticsName = it.analyticsName,
                isImplicit = false,
                type = ProductOptionType.from(it.analyticsName, it.code),
                preselected = it.preselected,
                groupId = it.groupId,
            )
        }
        val addons = product.addons.sortedBy { it.sortOrder }.map { addonMapper.mapFrom(it, groupTypes, badges) }
        // Keeps only the groups whose id occurs among the items, in the order of the groups list,
        // and fills each with the items carrying that id. getValue cannot miss, because groupTypes
        // holds every group's id. An item whose group id has no matching group ends up in no
        // group.
        fun groupsOf(items: List<ProductItem>, ids: List<Int>) = groups.filter { it.id in ids }.map { group ->
            ProductGroup(
                id = group.id,
                type = groupTypes.getValue(group.id),
                localizedName = group.localizedName,
                localizedDescription = group.localizedDescription,
                defaultName = group.defaultName,
                items = items.filter { (it as? ProductOption)?.groupId == group.id || (it as? de.landavik.app.arch.domain.product.model.ProductAddon)?.groupId == group.id },
            )
        }
        return Product(
            localizedName = product.localizedName,
            code = product.code,
            price = ProductPrice(product.price.toPrice(), product.postage.toPrice(), product.postageInt.toPrice()),
            options = options,
            optionGroups = groupsOf(options, options.map { it.groupId }),
            addons = addons,
            addonGroups = groupsOf(addons, addons.map { it.groupId }),
            badges = badges,
        )
    }

    /**
     * Checked on the lowercased name, and the first matching keyword wins: "Gift envelope"
     * contains "envelope" and so becomes Envelope rather than Gifts. Likewise "Extras" gives
     * Addons and "Paper finish" gives Options.
     */
    private fun groupType(defaultName: String): ProductGroup.Type {
        val name = defaultName.lowercase()
        return when {
            "envelope" in name -> ProductGroup.Type.Envelope
            "gift" in name -> ProductGroup.Type.Gifts
            "addon" in name || "extra" in name -> ProductGroup.Type.Addons
            "option" in name || "format" in name || "finish" in name -> ProductGroup.Type.Options
            else -> ProductGroup.Type.Undefined
        }
    }
}
