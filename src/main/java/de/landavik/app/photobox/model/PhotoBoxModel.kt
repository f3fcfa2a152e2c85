package de.landavik.app.photobox.model

import de.landavik.app.photobox.util.BoxAttributes
import de.landavik.app.photobox.util.PhotoBoxAmount

/**
 * The photo box being made: print format, box, size, photos, optional message and the upload job.
 */
class PhotoBoxModel {
    var assignedStyle: BoxAttributes.PhotoStyle? = null
    var assignedBox: BoxAttributes.BoxStyle = BoxAttributes.BoxStyle.STANDARD
    var assignedAmount: PhotoBoxAmount? = null
    var assignedPictures: MutableList<Picture> = ArrayList()
    var tempPicture: Picture? = null
    var hasCustomMessage: Boolean = false
    var assignedCustomMessage: String = ""
    var jobID: String? = null
}
