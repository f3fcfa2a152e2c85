/*
 * Bundles a URL with the authentication token that goes with it.
 */
package de.landavik.app.arch.domain.model.orders

data class OrderEditData(
    val url: String,
    val authToken: String // authentication token
)
