/*
 * Defines the fixed set of order addons, each pairing a remote option code with a remote key name.
 */
package de.landavik.app.arch.domain.model.orders

sealed class OrderAddon(
    val remoteOptionCode: String,
    val remoteKeyName: String
) {
    object None : OrderAddon("", "")
    object Voucher15 : OrderAddon("FV15e", "Voucher15")
    object Voucher25 : OrderAddon("FV25e", "Voucher25")
    object Voucher50 : OrderAddon("FV50e", "Voucher50")
}
