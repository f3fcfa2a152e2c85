/*
 * Holds one tile's job id, recipient and quantity for OrderDetailTileAdapter.
 */
package de.landavik.app.features.order.details.adapter

import de.landavik.app.model.RecipientData

data class OrderDetailTileData(
    val jobId: String,
    val recipientData: RecipientData,
    val quantity: Int
)
