package de.landavik.app.photobox.util

import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.model.RecipientData
import java.math.BigDecimal
import java.math.RoundingMode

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

    companion object {
        /**
         * The box of [amount] photos priced from the photo box's price entry, whose base price is
         * per picture: 24 photos at 0.39 cost 9.36. A postage of zero is free shipping.
         */
        fun of(amount: Int, name: String, style: BoxAttributes.PhotoStyle, price: LegacyProductPrice) = PhotoBoxAmount(
            amount = amount,
            productCode = price.baseCode,
            name = name,
            price = price.basePrice.multiply(BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString(),
            priceExtra = "0.00",
            parentStyle = style,
            nationalShipping = shipping(price.nationalPostage),
            internationalShipping = shipping(price.internationalPostage),
        )

        private fun shipping(postage: BigDecimal) = PhotoBoxShipping(
            postage.setScale(2, RoundingMode.HALF_UP).toPlainString(), postage.setScale(2, RoundingMode.HALF_UP).toPlainString(), postage.signum() == 0,
        )
    }
}
