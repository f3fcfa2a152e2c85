package de.landavik.app.arch.domain.product.model

/**
 * Product option item representation
 */
data class ProductOption(
    override val localizedName: String,
    override val localizedDescription: String,
    override val imageUrl: String,
    override val additionalPrice: ProductPrice,
    override val code: String,
    override val media: List<ProductMedia>,
    override val analyticsName: String,
    override val isImplicit: Boolean,

    val type: ProductOptionType,
    val preselected: Boolean,
    val groupId: Int,
) : ProductItem
