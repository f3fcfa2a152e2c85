/*
 * Pairs a file URI string with its order file type.
 */
package de.landavik.app.arch.domain.model.orders

data class OrderFile(
    val uri: String,
    val type: OrderFileType
)
