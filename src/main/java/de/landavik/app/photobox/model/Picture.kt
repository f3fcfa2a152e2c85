package de.landavik.app.photobox.model

import de.landavik.app.model.ImageModel

/**
 * One photo of a photo box: its source (gallery path, or an image from Instagram/Facebook), the
 * edited image, its 1-based position in the box, the generated print file and upload progress.
 */
class Picture(
    var imagePath: String? = null,
    var instagramImage: String? = null,
    var facebookImage: String? = null,
    var imageModel: ImageModel? = null,
    var assignedPosition: Int = 0,
    var generatedPath: String? = null,
) {
    /** Upload progress in percent (0..100). */
    var uploadProgress: Float = 0f
        private set

    constructor(other: Picture) : this(
        other.imagePath, other.instagramImage, other.facebookImage, other.imageModel,
        other.assignedPosition, other.generatedPath,
    )

    fun progressUpdateEvent(percent: Float, transferred: Float, total: Float) {
        uploadProgress = percent
    }
}
