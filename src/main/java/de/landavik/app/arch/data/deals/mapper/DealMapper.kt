/*
 * Converts a network DealResponse into the domain DealModel, copying most fields unchanged and
 * turning the two integer status flags into booleans.
 */
package de.landavik.app.arch.data.deals.mapper

import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.data.network.deal.response.DealResponse
import de.landavik.app.arch.domain.deals.model.DealModel

class DealMapper : ObjectMapper<DealResponse, DealModel> {

    override fun mapFrom(from: DealResponse): DealModel {
        return DealModel(
            userDealID = from.userDealID,
            dealStart = from.dealStart,
            dealEnd = from.dealEnd,
            dealPercentage = from.dealPercentage,
            dealProduct = from.dealProduct,
            dealIsUnlocked = from.dealIsUnlocked == 1,
            dealIsBought = from.dealIsBought == 1,
            bgLocked = from.bgLocked,
            bgUsed = from.bgUsed,
            bgUnlocked = from.bgUnlocked,
        )
    }

    override fun mapTo(to: DealModel): DealResponse {
        TODO("Not yet implemented")
    }
}
