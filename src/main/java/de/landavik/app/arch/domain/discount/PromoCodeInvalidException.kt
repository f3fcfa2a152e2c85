package de.landavik.app.arch.domain.discount

/** The backend refused a promo code; title and message are its texts. */
class PromoCodeInvalidException(
    val localizedMessageTitle: String,
    private val localizedMessage: String,
) : Exception(localizedMessage) {
    fun customLocalizedMessage(): String = localizedMessage
}
