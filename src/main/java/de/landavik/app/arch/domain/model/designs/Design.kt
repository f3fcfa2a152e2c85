/*
 * Holds a design's identifier and the URL of its thumbnail image asset.
 */
package de.landavik.app.arch.domain.model.designs

data class Design(
    val id: String,
    val thumbImageAssetUrl: String,
)
