package de.landavik.app.arch.domain.model.orders

/**
 * The per-recipient design data of an order (text, font, frame, product extras).
 */
data class OrderProperties(
    val fontName: String = "",
    val fontSize: String = "",
    val frame: String = "",
    val frameColor: String = "",
    val frameColorUmbra: String = "",
    val frameColorPoster: String = "",
    val cardBacksideBackgroundId: Int = 0,
    val text: String = "",
    val textColor: String = "",
    val frontText: String = "",
    val frontTextOnImage: String = "",
    val frontTextColor: String = "",
    val photoBoxType: String = "",
    val photoBoxAmount: Int = 0,
    val photoBoxShippingType: String = "",
    val songId: Int = 0,
    val videoUrl: String = "",
    val qrCodeX: Double = 0.0,
    val qrCodeY: Double = 0.0,
    val quantity: Int = 1,
)
