/*
 * Acts as the wrapped group list through delegation and adds lookups for specific group types.
 */
package de.landavik.app.arch.domain.product.model

class ProductGroups(private val productGroupList: List<ProductGroup>) :
    List<ProductGroup> by productGroupList  {

    /**
     * Computed once on first read; null if no group has this type, and later matches are ignored.
     */
    val envelope: ProductGroup? by lazy {
        this.firstOrNull {
            it.type == ProductGroup.Type.Envelope
        }
    }

    val addons: ProductGroup? by lazy {
        this.firstOrNull {
            it.type == ProductGroup.Type.Addons
        }
    }

    val gifts: ProductGroup? by lazy {
        this.firstOrNull {
            it.type == ProductGroup.Type.Gifts
        }
    }

}
