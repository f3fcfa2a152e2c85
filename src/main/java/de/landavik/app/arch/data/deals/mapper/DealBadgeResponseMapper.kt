/*
 * Converts a network DealBadgeResponse into the domain DealBadgeModel, passing promo id, dialog
 * title and dialog text by position.
 */
package de.landavik.app.arch.data.deals.mapper

import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.network.deal.response.DealBadgeResponse
import de.landavik.app.arch.domain.deals.model.DealBadgeModel

class DealBadgeResponseMapper : ObjectMapper<DealBadgeResponse, DealBadgeModel> {
    override fun mapFrom(from: DealBadgeResponse): DealBadgeModel {
        return DealBadgeModel(
            from.promoId ?: "",
            from.dialogTitle ?: "",
            from.dialogText ?: ""
        )
    }

    override fun mapTo(to: DealBadgeModel): DealBadgeResponse {
        TODO("Not yet implemented")
    }
}
