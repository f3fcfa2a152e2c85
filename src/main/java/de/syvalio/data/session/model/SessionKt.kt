/*
 * Converts between the persisted SessionData message and the Session model in both directions, one
 * field at a time. The only field that changes type is jobNonce, which is stored as a string and
 * exposed as a parsed JWT. The empty string stands for no nonce, so a null nonce survives a round
 * trip.
 */
@file:JvmName("SessionKt")

package de.syvalio.data.session.model

import com.auth0.android.jwt.JWT
import de.syvalio.data.session.SessionData
import de.syvalio.data.session.copy

fun SessionData.toSession() = Session(
    productId = productId,
    postageId = postageId,
    quantity = quantity,
    stampAmount = stampAmount,
    editableStampAmount = editableStampAmount,
    isWideStampSelected = isWideStampSelected,
    backgroundId = backgroundId,
    backgroundImageUrl = backgroundImageUrl,
    isBackgroundSelectionEnabled = isBackgroundSelectionEnabled,
    shippingAddressId = shippingAddressId,
    billingAddressId = billingAddressId,
    jobNonce = jobNonce.takeIf { it.isNotEmpty() }?.let(::JWT), // If the serialized JWT is not empty, parse it. Otherwise, return null.
    thumbnailImageUrl = thumbnailImageUrl,
    totalGrossPrice = totalGrossPrice,
    postageValue = postageValue,
    localizedProductName = localizedProductName,
)

/**
 * Copies onto the receiver rather than building a new message, so any SessionData field not set
 * below keeps the receiver's value.
 */
fun SessionData.fromSession(session: Session): SessionData = this.copy {
    productId = session.productId
    postageId = session.postageId
    quantity = session.quantity
    stampAmount = session.stampAmount
    editableStampAmount = session.editableStampAmount
    isWideStampSelected = session.isWideStampSelected
    backgroundId = session.backgroundId
    backgroundImageUrl = session.backgroundImageUrl
    isBackgroundSelectionEnabled = session.isBackgroundSelectionEnabled
    shippingAddressId = session.shippingAddressId
    billingAddressId = session.billingAddressId
    // A null nonce is written as the empty string, which toSession reads back as null.
    jobNonce = session.jobNonce?.toString() ?: ""
    thumbnailImageUrl = session.thumbnailImageUrl
    totalGrossPrice = session.totalGrossPrice
    postageValue = session.postageValue
    localizedProductName = session.localizedProductName
}
