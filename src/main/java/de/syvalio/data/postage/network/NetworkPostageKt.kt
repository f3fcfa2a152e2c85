/*
 * Copies all five NetworkPostage fields one-to-one into a domain Postage, with no conversion.
 */
@file:JvmName("NetworkPostageKt")

package de.syvalio.data.postage.network

import de.syvalio.data.postage.model.Postage

/**
 * Maps an [NetworkPostage] to a domain model.
 */
internal fun NetworkPostage.toPostage(): Postage {
    return Postage(
        id = id,
        iconUrl = iconUrl,
        localizedName = localizedName,
        amount = amount,
        isInternational = isInternational
    )
}
