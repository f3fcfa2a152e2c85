/*
 * Pairs a key name with an info title, info text and an Int image reference.
 */
package de.landavik.app.arch.domain.model

data class ProductOptionInfo(
    val keyName: String,
    val infoText: String,
    val infoTitle: String,
    val infoImageRes: Int
)
