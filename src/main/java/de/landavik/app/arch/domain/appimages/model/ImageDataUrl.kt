/*
 * One image entry: a URL plus type fields, all defaulting to empty strings.
 */
package de.landavik.app.arch.domain.appimages.model

data class ImageDataUrl(
    val url: String = "",
    val type: String = "",
    val typeAction: String = "",
    val typeId: String = "",
    val identifier : String = ""
)
