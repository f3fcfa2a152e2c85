/*
 * Pairs two Uris, uri and sourceUri, with a vesdkSettings String, and has no Gson annotations.
 */
package de.landavik.app.model

import android.net.Uri

data class VideoFile (
    val uri : Uri,
    val sourceUri : Uri,
    val vesdkSettings : String
)
