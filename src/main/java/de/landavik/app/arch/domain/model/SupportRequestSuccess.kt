package de.landavik.app.arch.domain.model

/** The answer to a support request: whether it was filed, and its ticket number. */
data class SupportRequestSuccess(
    val success: Boolean,
    val ticketId: Int? = null,
)
