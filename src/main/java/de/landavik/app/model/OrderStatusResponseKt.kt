/*
 * Order status response mapped by Gson from snake_case JSON keys such as "date_ordered"; every
 * field defaults to null, so keys missing from the JSON leave it null.
 */
package de.landavik.app.model

import com.google.gson.annotations.SerializedName

data class OrderStatusResponseKt(
    @SerializedName("jobid") val jobid: String? = null,
    @SerializedName("status") val orderStatus: OrderStatus? = null,
    @SerializedName("date_ordered") val orderedTimestamp: Long? = null,
    @SerializedName("date_posted") val sentTimestamp: Long? = null,
    @SerializedName("date_scheduled") val scheduledTimestamp: Long? = null,
    @SerializedName("edit_deadline") val editDeadlineTimestamp: Long? = null,
)
