package de.landavik.app.photobox.util

import de.landavik.app.model.RecipientData

/**
 * One photo box size offered for a print format: number of photos, product code, name and
 * prices (decimal texts). [premiumAmount] is the same size in the premium box, if offered.
 */
data class PhotoBoxAmount(
    val amount: Int,
    val productCode: String,
    val name: String,
    val price: String,
    val priceExtra: String,
    val parentStyle: BoxAttributes.PhotoStyle,
    val nationalShipping: PhotoBoxShipping,
    val internationalShipping: PhotoBoxShipping,
    val premiumAmount: PhotoBoxAmount? = null,
) {
    /** The shipping for [recipient]: national within the shop's country, else international. */
    fun getShippingType(recipient: RecipientData): PhotoBoxShipping =
        if (recipient.hasNationalShipping()) nationalShipping else internationalShipping
}
