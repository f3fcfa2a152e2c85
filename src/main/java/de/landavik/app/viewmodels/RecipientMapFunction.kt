/*
 * Pairs each job in an Order's data with its jobId and the RecipientData parsed from the recipient
 * address. Jobs whose address gives null are dropped, so the result can be shorter than data.
 */
package de.landavik.app.viewmodels

import androidx.arch.core.util.Function
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.model.RecipientData

class RecipientMapFunction: Function<Any?, Any?> {
    override fun apply(o: Any?) = ((o as Order).data.mapNotNull{
        val recipientData = RecipientData.fromAddress(it.recipient.address)
        if (recipientData != null) Pair(it.jobId, recipientData) else null
    })
}
