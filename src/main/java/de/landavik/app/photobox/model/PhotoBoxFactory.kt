package de.landavik.app.photobox.model

/**
 * Holds the photo box being made; every photo box screen reads and changes this one model.
 */
object PhotoBoxFactory {

    private var photoBoxModel = PhotoBoxModel()

    @JvmStatic
    fun getPhotoBoxModel(): PhotoBoxModel = photoBoxModel

    /** Starts a new, empty photo box. */
    @JvmStatic
    fun resetPhotoBox() {
        photoBoxModel = PhotoBoxModel()
    }

    /**
     * Clears what an upload run produced (job id, generated files, progress) before a new run;
     * the box, its size and the chosen photos stay.
     */
    @JvmStatic
    fun resetPhotoStats() {
        photoBoxModel.jobID = null
        photoBoxModel.tempPicture = null
        photoBoxModel.assignedPictures = photoBoxModel.assignedPictures
            .map { Picture(it).apply { generatedPath = null } }
            .toMutableList()
    }
}
