/*
 * Pairs a job id with one recipient and that recipient's order properties.
 */
package de.landavik.app.arch.domain.model.orders

data class OrderData(
    val jobId: String,
    val recipient: OrderRecipient,
    val properties: OrderProperties
)
