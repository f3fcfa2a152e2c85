/*
 * Immutable in-memory view of the persisted order session, whose defaults of zeros, empty strings
 * and a null nonce describe an empty session.
 */
package de.syvalio.data.session.model

import com.auth0.android.jwt.JWT

data class Session(
    val productId: Int = 0,
    val postageId: Int = 0,
    val quantity: Int = 0,
    val stampAmount: Int = 0,
    val editableStampAmount: Int = 0,
    val isWideStampSelected: Boolean = false,
    val backgroundId: Int = 0,
    val backgroundImageUrl: String = "",
    val isBackgroundSelectionEnabled: Boolean = false,
    val shippingAddressId: Long = 0,
    val billingAddressId: Long = 0,
    val jobNonce: JWT? = null,
    val thumbnailImageUrl: String = "",
    val totalGrossPrice: Double = 0.0,
    val postageValue: Double = 0.0,
    val localizedProductName: String = "",
) {
    /**
     * Computed once at construction, so the default Session is invalid, and productId 5 with
     * postageId 0 also gives false.
     */
    val valid = productId != 0 && postageId != 0
}
