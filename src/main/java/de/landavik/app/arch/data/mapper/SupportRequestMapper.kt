/*
 * Converts between the support endpoint's response and the domain's SupportRequestSuccess, copying
 * the ticket id.
 */
package de.landavik.app.arch.data.mapper

import de.landavik.app.arch.data.network.responses.SupportRequestResponse
import de.landavik.app.arch.domain.model.SupportRequestSuccess

class SupportRequestMapper : ObjectMapper<SupportRequestResponse, SupportRequestSuccess> {
    /**
     * A null or false apiSuccess counts as no success, so mapping back never yields null.
     */
    override fun mapFrom(from: SupportRequestResponse): SupportRequestSuccess =
        SupportRequestSuccess(success = from.apiSuccess == true, ticketId = from.ticketId)

    override fun mapTo(to: SupportRequestSuccess): SupportRequestResponse =
        SupportRequestResponse(apiSuccess = to.success, ticketId = to.ticketId)
}
