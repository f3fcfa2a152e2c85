/*
 * Supplies sample checkout states to Compose tooling previews through PreviewParameterProvider,
 * which renders one preview for each element of values. The fixed sample data sits in the
 * companion object, so both states share one payment config, one image set and one item list. The
 * two states differ only in recipientSize (1 vs 3) and the ready-formatted totalPrice string.
 */
package de.landavik.app.features.order.checkout.viewmodel

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.checkout.model.CheckoutPaymentConfig
import de.landavik.app.features.order.checkout.model.CheckoutItemUi

class CheckoutStatePreviewParameterProvider : PreviewParameterProvider<CheckoutUiState> {
    companion object {
        /**
         * Every flag is true, so any UI gated on these flags shows its enabled branch in previews.
         */
        private val paymentConfig = CheckoutPaymentConfig(
            braintreeEnabled = true,
            creditEnabled = true,
            sepaEnabled = true,
            promoCodeEnabled = true
        )
        private val checkoutImages = CheckoutImages(
            shippingImageUrl = "",
            promoCodeImageUrl = "",
            weeklyDealImageUrl = "",
            cashbackImageUrl = ""
        )
        /**
         * Double.toBigDecimal goes through the double's string form, so 3.99 becomes exactly 3.99
         * rather than its binary approximation; each item has parcelSize 1 and equal unit and
         * total prices.
         */
        private val checkoutItems = listOf(
            CheckoutItemUi(
                localizedName = "Postkarte Premium",
                imageUrl = "",
                parcelSize = 1,
                unitPrice = 3.99.toBigDecimal(),
                totalPrice = 3.99.toBigDecimal()
            ),
            CheckoutItemUi(
                localizedName = "Addon XYZ",
                imageUrl = "",
                parcelSize = 1,
                unitPrice = 10.99.toBigDecimal(),
                totalPrice = 10.99.toBigDecimal()
            )
        )
    }

    /**
     * The getter builds a new sequence on each access; totalPrice is passed in as a finished
     * string and is not computed from items.
     */
    override val values: Sequence<CheckoutUiState>
        get() = sequenceOf(
            CheckoutUiState(
                false,
                items = checkoutItems,
                totalPrice = "3.99",
                recipientSize = 1,
                paymentConfig = paymentConfig,
                images = checkoutImages
            ), CheckoutUiState(
                false,
                items = checkoutItems,
                totalPrice = "13.99",
                recipientSize = 3,
                paymentConfig = paymentConfig,
                images = checkoutImages
            )
        )
}
