/*
 * Groups photos under a folder name; photos is excluded from equals, hashCode and copy.
 */
package de.landavik.app.features.photopicker.models

data class PhotoFolder(
    var folderName: String
) {
    var photos: MutableList<SelectedPhoto> = mutableListOf()
}
