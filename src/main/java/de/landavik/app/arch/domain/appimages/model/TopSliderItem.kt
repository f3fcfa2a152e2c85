/*
 * One top slider entry of five strings, each defaulting to empty.
 */
package de.landavik.app.arch.domain.appimages.model

internal data class TopSliderItem(
    val url: String = "",
    val type: String = "",
    val typeAction: String = "",
    val typeId: String = "",
    val identifier: String = ""
)
