package de.landavik.app.arch.domain.product.model

/**
 * Represents a product add-on.
 *
 * @property badgeId The badge identifier for this product add-on
 * @property badge The badge for this product add-on
 * @property groupId The group identifier for this product add-on
 * @property groupType The group type for this product add-on
 * @property requiresGroupType The group type this product add-on requires
 * @property compatibility The add-on compatibility
 * @property foodInformation The food information for this add-on
 * @property ageVerificationRequired Whether add-on requires age verification
 */
data class ProductAddon(
    override val localizedName: String,
    override val localizedDescription: String,
    override val imageUrl: String,
    override val additionalPrice: ProductPrice,
    override val code: String,
    override val media: List<ProductMedia>,
    override val analyticsName: String,
    override val isImplicit: Boolean,
    val badgeId: Int?,
    val badge: ProductBadge?,
    val groupId: Int,
    val groupType: ProductGroup.Type,
    val requiresGroupType: ProductGroup.Type,
    val compatibility: ProductAddonCompatibility?,
    val foodInformation: ProductAddonFoodInformation,
    val ageVerificationRequired: Boolean,
): ProductItem
