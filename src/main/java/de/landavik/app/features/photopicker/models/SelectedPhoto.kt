/*
 * Mutable value holding a chosen photo's id, path and name.
 */
package de.landavik.app.features.photopicker.models

data class SelectedPhoto(
    var id: Long,
    var path: String,
    var name: String
)
