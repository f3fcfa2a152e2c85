package de.landavik.app.features.order.checkout.viewmodel

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.checkout.model.CheckoutPaymentConfig
import de.landavik.app.features.order.checkout.model.CheckoutItemUi

/**
 * Supplies two checkout states that share the same items, payment config and images, and differ
 * only in totalWeight and pricing.
 */
class CheckoutStatePreviewParameterProvider : PreviewParameterProvider<CheckoutUiState> {
    companion object {
        /**
         * Every payment option is enabled.
         */
        private val paymentConfig = CheckoutPaymentConfig(
            paypalPlus = true,
            invoice = true,
            telephone = true,
            directDebit = true,
            credit = true
        )
        private val checkoutImages = CheckoutImages(
            paypal = "",
            paypalPlus = "",
            invoice = "",
            directDebit = ""
        )
        /**
         * Double.toBigDecimal goes through the decimal string form, so 3.99 stays exactly 3.99.
         * Each line's price equals pricePer because its quantity is 1.
         */
        private val checkoutItems = listOf(
            CheckoutItemUi(
                name = "Postkarte Premium",
                previewUrl = "",
                quantity = 1,
                pricePer = 3.99.toBigDecimal(),
                price = 3.99.toBigDecimal()
            ),
            CheckoutItemUi(
                name = "Addon XYZ",
                previewUrl = "",
                quantity = 1,
                pricePer = 10.99.toBigDecimal(),
                price = 10.99.toBigDecimal()
            )
        )
    }

    /**
     * The getter builds a new sequence on every access.
     */
    override val values: Sequence<CheckoutUiState>
        get() = sequenceOf(
            CheckoutUiState(
                false,
                items = checkoutItems,
                totalWeight = "3.99",
                pricing = 1,
                paymentConfig = paymentConfig,
                images = checkoutImages
            ), CheckoutUiState(
                false,
                items = checkoutItems,
                totalWeight = "13.99",
                pricing = 3,
                paymentConfig = paymentConfig,
                images = checkoutImages
            )
        )
}
