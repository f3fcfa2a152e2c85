package de.landavik.app.arch.data.network.responses

import com.squareup.moshi.Json
import de.landavik.app.arch.data.network.ApiResponse

/** The answer of mobile/support.php: the number of the filed ticket. */
data class SupportRequestResponse(
    @Json(name = "success") override val apiSuccess: Boolean? = null,
    @Json(name = "errortitle") override val localizedErrorTitle: String? = null,
    @Json(name = "errormessage") override val localizedErrorMessage: String? = null,
    @Json(name = "ticket_id") val ticketId: Int? = null,
) : ApiResponse
