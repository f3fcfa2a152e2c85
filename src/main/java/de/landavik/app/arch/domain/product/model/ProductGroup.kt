/*
 * Models a typed group of product items with localized and default texts.
 */
package de.landavik.app.arch.domain.product.model

data class ProductGroup(
    val id: Int,
    val type: Type,
    val localizedName: String,
    val localizedDescription: String,
    val defaultName: String,
    val items: List<ProductItem>
) {
    /**
     * ProductGroups looks up only Envelope, Addons and Gifts; Options and Undefined have no
     * shortcut.
     */
    enum class Type {
        Envelope,
        Options,
        Addons,
        Gifts,
        Undefined
    }
}
