/*
 * Holds the numeric ids, the wide-stamp flag and the separate stamp and product quantities of an
 * order.
 */
package de.syvalio.data.order.model

data class OrderData(
    val productId: Int,
    val postageId: Int,
    val isWideStamp: Boolean,
    val backgroundId: Int,
    val stampQuantity: Int,
    val productQuantity: Int,
)
