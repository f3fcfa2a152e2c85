/*
 * Bundles optional recipients, coupon, text and font size with one mutable flag that defaults to
 * false.
 */
package de.landavik.app.designstore.data

import de.landavik.app.model.RecipientData

data class OrderDefaults(
    val recipients: ArrayList<RecipientData>?,
    val coupon: String?,
    val text: String?,
    val fontSize: String?,
    var localCouponCheckFree: Boolean = false,
)
