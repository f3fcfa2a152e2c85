/*
 * Holds a payment handler's reply: a required success flag plus a nullable error code, message and
 * title.
 */
package de.landavik.app.arch.data.payment.network

import com.squareup.moshi.Json

data class PaymentProcessorResponse (
    @Json(name = "success") val success: Boolean,
    @Json(name = "errorcode") val errorCode: String?,
    @Json(name = "errormessage") val errorMessage: String?,
    @Json(name = "errortitle") val errorTitle: String?,
)
