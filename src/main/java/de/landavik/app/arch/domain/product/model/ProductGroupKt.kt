/*
 * Wraps a group list in ProductGroups; JvmName sets this file's JVM class name.
 */
@file:JvmName("ProductGroupKt")

package de.landavik.app.arch.domain.product.model

fun List<ProductGroup>.toProductGroups(): ProductGroups {
    return ProductGroups(this)
}
