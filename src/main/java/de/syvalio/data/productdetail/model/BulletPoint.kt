/*
 * Holds one bullet point as an icon URL, a title and a description.
 */
package de.syvalio.data.productdetail.model

data class BulletPoint(
    val iconUrl: String,
    val title: String,
    val description: String
)
