/*
 * Order details for a card: style and frame colour, size and format flags, texts, recipients,
 * image URLs and an optional coupon.
 */
package de.landavik.app.model

data class OrderDataResponce(
    val style: String?,
    val frameColor: String?,
    val isPremium: Boolean,
    val hasEnvelope: Boolean,
    val isXXLCard: Boolean,
    val isXLCard: Boolean,
    val isFoldingcard: Boolean,
    val text: String?,
    val frontText: String?,
    val recipientData: List<RecipientData>?,
    val imagePerfectFit: Boolean,
    val imageUrl: List<String>?,
    val coupon: String?
)
