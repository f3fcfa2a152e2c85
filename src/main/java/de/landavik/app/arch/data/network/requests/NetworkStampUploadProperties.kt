/*
 * Request body serialized with Moshi for a stamp upload, pairing an optional upload secret and
 * recipients with required product, postage and price fields under dbm_ prefixed keys.
 */
package de.landavik.app.arch.data.network.requests

import com.squareup.moshi.Json

/**
 * Only secret and recipients have null defaults; every other field must be given.
 */
data class NetworkStampUploadProperties (
    @Json(name = "uploadSecret") val secret: String? = null,
    @Json(name = "receipts") val recipients: String? = null,

    @Json(name = "dbm_product_name") val productName: String,
    @Json(name = "dbm_nonce") val jobNonce: String,
    @Json(name = "dbm_product_id") val productId: Int,
    @Json(name = "dbm_postage_id") val postageId: Int,
    @Json(name = "dbm_total_price") val totalPrice: Double,
    @Json(name = "dbm_postage_price") val postagePrice: Double
)
