package de.landavik.app.model.photoframe

import de.landavik.app.resources.FramedPrintFrameColor

/**
 * Holds the framed print being made; the framed print screens all read and change this one model.
 */
object PhotoFrameFactory {

    private var photoFrameModel = PhotoFrameModel()

    @JvmStatic
    fun getPhotoFrameModel(): PhotoFrameModel = photoFrameModel

    /** Starts a new framed print with the defaults (one photo, black wood, 20x20). */
    @JvmStatic
    fun resetPhotoFrameModel() {
        photoFrameModel = PhotoFrameModel()
    }

    /** Starts a new Umbra frame (black by default). */
    @JvmStatic
    fun createUmbraModel() {
        photoFrameModel = PhotoFrameModel(
            style = PhotoFrameStyle.UMBRA,
            frameColor = FramedPrintFrameColor.BLACK_UMBRA,
        )
    }
}
