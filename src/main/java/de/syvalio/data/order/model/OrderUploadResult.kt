/*
 * Pairs a job nonce with a thumbnail URL as one immutable value.
 */
package de.syvalio.data.order.model

data class OrderUploadResult(
    val jobNonce: JobNonce,
    val thumbnailUrl: String
)
