/*
 * Pairs a localized title and message for a successful redemption.
 */
package de.landavik.app.arch.domain.model

internal data class RedeemSuccess(
	val localizedSuccessTitle: String,
	val localizedSuccessMessage: String
)
