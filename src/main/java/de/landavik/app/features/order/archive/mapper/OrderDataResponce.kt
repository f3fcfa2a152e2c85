/*
 * Holds one archived order's card style, frame, size and option flags, texts, recipients, image
 * URLs and coupon as an immutable value; only the Boolean flags are never null.
 */
package de.landavik.app.features.order.archive.mapper

import de.landavik.app.model.RecipientData

/**
 * As a data class, equality and copy cover all thirteen properties.
 */
data class OrderDataResponce(
    val style : String?,
    val frameColor : String?,
    val isPremium : Boolean,
    val hasEnvelope : Boolean,
    val isXXLCard : Boolean,
    val isXLCard : Boolean,
    val isFoldingcard : Boolean,
    val text : String?,
    val frontText : String?,
    val recipientData : List<RecipientData>?,
    val imagePerfectFit : Boolean,
    val imageUrl : List<String>?,
    val coupon: String?
)
